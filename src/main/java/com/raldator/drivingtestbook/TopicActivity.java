/*
 * Runs a practice session for one topic: the topic id read from preferences picks the title and
 * one QuestionLoader query, the loaded AnswerBean list fills AnswerCardView, and page changes
 * drive the previous, next and again buttons and the position label. Wrong answers are counted and
 * sent to AnswerRecorder. For topics 18, 19 and 20, moving off the starting page runs ZxlxHelper's
 * access check, which may close the page.
 */
package com.raldator.drivingtestbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.bean.answer.AnswerBean;
import com.raldator.drivingtestbook.view.answerView.AnswerCardView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.drivingtest.core.question.QuestionLoader;
import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionStats;
import com.raldator.drivingtestbook.util.PrefKeys;
import app.book.core.util.dialog.LoadingDialog;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;

import java.util.ArrayList;

/**
 * 练习页面
 */
public class TopicActivity extends BaseActivity {

  @BindView(R.id.iv_screen)
  ImageView iv_screen;
  @BindView(R.id.tv_tm_pos)
  TextView tv_tm_pos;
  @BindView(R.id.tv_tm_num)
  TextView tv_tm_num;
  @BindView(R.id.tv_down)
  TextView tv_down;
  @BindView(R.id.tv_up)
  TextView tv_up;
  @BindView(R.id.answerCardView)
  AnswerCardView answerCardView;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.iv_back)
  TextView iv_back;
  @BindView(R.id.cl_bottom)
  ConstraintLayout cl_bottom;
  @BindView(R.id.tv_again)
  TextView tv_again;

  /**
   * These defaults are replaced in initView by the stored values, whose own fallback is an empty
   * string.
   */
  private String driveType = "xc";
  private String kmType = "km1";
  /**
   * Set by a loader's onLoaded and read by setupAnswerCard; stays null until a load delivers a
   * list.
   */
  private ArrayList<AnswerBean> answers;
  private int questionCount;
  /**
   * Starting page: set to 0 in initView and only lowered by the clamp in setupAnswerCard, so
   * paging never moves it.
   */
  private int currentIndex;
  private String mkId;
  /**
   * True only for topic ids 18, 19 and 20, the ids whose page changes run the access check.
   */
  private boolean isSpecialTopic;

  @Override
  public int getLayoutId() {
    return R.layout.activity_topic;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // mkId must be read before the title and the loader are chosen, since both switch on it.
    mkId = PreferenceUtil.getString("intoMkId", "");
    isSpecialTopic = mkId.equals("18") || mkId.equals("19") || mkId.equals("20");
    setupScreenView(iv_screen);
    addScaleTouch(tv_down);
    addScaleTouch(tv_up);
    addScaleTouch(iv_back);
    driveType = PreferenceUtil.getString("driveType", "");
    kmType = PreferenceUtil.getString("practiceKmType", "");
    currentIndex = 0;
    tv_title.setText(getTopicTitle(mkId));
    loadQuestions();
  }

  /**
   * Any id without a case, including the empty default, gets the generic fallback title.
   */
  private String getTopicTitle(String id) {
    switch (id) {
      case "9":
        return "考点速记";
      case "10":
        return "内部资料";
      case "11":
        return "难题攻克";
      case "13":
        return "必考重点";
      case "15":
        return "精选500题";
      case "16":
        return "易错题";
      case "18":
        return "文字题";
      case "19":
        return "图片题";
      case "20":
        return "夺命题";
    }
    return "练习模式";
  }

  /**
   * Hides the bottom bar until setupAnswerCard shows it, then starts the loader chosen by mkId;
   * ids 9, 10 and 15 share one query. An id with no case starts no load.
   */
  private void loadQuestions() {
    cl_bottom.setVisibility(View.INVISIBLE);
    LoadingDialog.show(this, "题库加载中...");
    switch (mkId) {
      case "9":
      case "10":
      case "15":
        QuestionLoader.loadSelectedQuestions(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
          // setupAnswerCard reads answers, so this relies on onLoaded having run first; if it has
          // not, answers is still null and the card setup only dismisses the dialog.
          @Override
          public void onComplete() {
            setupAnswerCard();
          }

          @Override
          public void onLoaded(ArrayList<AnswerBean> answerList) {
            answers = answerList;
          }

          // On failure the dialog is dismissed and the message shown, but the bottom bar stays
          // hidden because setupAnswerCard never runs.
          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: ");
            hideLoadingDelayed();
            PrefKeys.showToast(TopicActivity.this, message);
          }
        });
        break;
      case "11":
        QuestionLoader.loadHardQuestions(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
          @Override
          public void onComplete() {
            setupAnswerCard();
          }

          @Override
          public void onLoaded(ArrayList<AnswerBean> answerList) {
            answers = answerList;
          }

          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: ");
            hideLoadingDelayed();
            PrefKeys.showToast(TopicActivity.this, message);
          }
        });
        break;
      case "13":
        Log.e("asfasf", "1");
        QuestionLoader.loadMustTestQuestions(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
          @Override
          public void onComplete() {
            Log.e("asfasf", "2");
            setupAnswerCard();
          }

          @Override
          public void onLoaded(ArrayList<AnswerBean> answerList) {
            answers = answerList;
          }

          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: ");
            hideLoadingDelayed();
            PrefKeys.showToast(TopicActivity.this, message);
          }
        });
        break;
      case "16":
        QuestionLoader.loadErrorProneQuestions(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
          @Override
          public void onComplete() {
            setupAnswerCard();
          }

          @Override
          public void onLoaded(ArrayList<AnswerBean> answerList) {
            answers = answerList;
          }

          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: ");
            hideLoadingDelayed();
            PrefKeys.showToast(TopicActivity.this, message);
          }
        });
        break;
      case "18":
        QuestionLoader.loadTextQuestions(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
          @Override
          public void onComplete() {
            setupAnswerCard();
          }

          @Override
          public void onLoaded(ArrayList<AnswerBean> answerList) {
            answers = answerList;
          }

          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: ");
            hideLoadingDelayed();
            PrefKeys.showToast(TopicActivity.this, message);
          }
        });
        break;
      case "19":
        QuestionLoader.loadImageQuestions(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
          @Override
          public void onComplete() {
            setupAnswerCard();
          }

          @Override
          public void onLoaded(ArrayList<AnswerBean> answerList) {
            answers = answerList;
          }

          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: ");
            hideLoadingDelayed();
            PrefKeys.showToast(TopicActivity.this, message);
          }
        });
        break;
      case "20":
        QuestionLoader.loadDeadlyQuestions(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
          @Override
          public void onComplete() {
            setupAnswerCard();
          }

          @Override
          public void onLoaded(ArrayList<AnswerBean> answerList) {
            answers = answerList;
          }

          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: ");
            hideLoadingDelayed();
            PrefKeys.showToast(TopicActivity.this, message);
          }
        });
        break;
    }
  }

  /**
   * The no-argument Handler posts to the calling thread's looper, so the dialog closes 500 ms
   * after the call.
   */
  private void hideLoadingDelayed() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        LoadingDialog.dismiss();
      }
    }, 500);
  }

  /**
   * Previous is hidden on the first page, and on the last page next is swapped for again. With
   * count 5, index 4 gives 4 >= 4, so next hides and again shows. The null check covers calls that
   * arrive after the bindings are cleared.
   */
  private void updateNavButtons(int index, int count) {
    if (tv_up == null) {
      return;
    }
    tv_up.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
    if (index >= count - 1) {
      tv_down.setVisibility(View.INVISIBLE);
      tv_again.setVisibility(View.VISIBLE);
    } else {
      tv_down.setVisibility(View.VISIBLE);
      tv_again.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Builds the card from answers: counts the list, clamps the start index into range, sets the
   * buttons and total label, wires the listener, then jumps to the start page. With an empty list
   * the clamp sets the index to -1.
   */
  private void setupAnswerCard() {
    Log.e("hhc", "2");
    hideLoadingDelayed();
    // The views are null once unbound, and answers is null if no list arrived; either way nothing
    // is shown beyond dismissing the dialog.
    if (tv_tm_num == null || answers == null) {
      return;
    }
    questionCount = answers.size();
    cl_bottom.setVisibility(View.VISIBLE);
    if (currentIndex >= questionCount) {
      currentIndex = questionCount - 1;
    }
    updateNavButtons(currentIndex, questionCount);
    tv_tm_num.setText(String.valueOf(questionCount));
    answerCardView.setData(true, true, true, false, false, false, answers, new AnswerCardView.AnswerListener() {
      @Override
      public void onAnswered(AnswerBean answerBean, boolean isRight) {
        Log.i(logTag, "onAnswer: " + isRight);
        // A wrong answer not yet in the error records raises the new-error counter by one, so
        // repeating a known mistake is not counted again.
        if (!isRight) {
          if (!QuestionStats.isErrorRecorded(answerBean.getId(), PreferenceUtil.getString("driveType", "xc"), answerBean.getKm())) {
            PreferenceUtil.put(PrefKeys.getKey("newErrorKm"),
                    PreferenceUtil.getInt(PrefKeys.getKey("newErrorKm"), 0) + 1);
          }
        }
        // Every answer updates the stats, right or wrong.
        QuestionStats.record(answerBean.getId(), isRight);

        // Only wrong answers go on to AnswerRecorder.
        if (isRight) {
          return;
        }

        AnswerRecorder.record(answerBean.getId(), PreferenceUtil.getString("driveType", ""), answerBean.getKm(), isRight, new AnswerRecorder.AnswerRecordCallback() {
          @Override
          public void onSuccess() {
            Log.i(logTag, "onSuccess: ");
          }

          @Override
          public void onError(String message) {
            Log.i(logTag, "onError: " + message);
          }
        });
      }

      @Override
      public void onPageSelected(int position) {
        Log.i(logTag, "onPageSelected: " + position);
        updateNavButtons(position, questionCount);
        if (tv_tm_pos == null) {
          return;
        }
        tv_tm_pos.setText(String.valueOf(position + 1));
        // Because currentIndex is not updated on paging, every page other than the start page runs
        // the check each time it is selected.
        if (position != currentIndex) {
          if (isSpecialTopic) {
            // The unlock key is derived from the topic id; after a reward the current time is
            // stored under it.
            String unlockKey = PrefKeys.getKey(mkId);
            ZxlxHelper.checkAccess(mkId, false, false, unlockKey, TopicActivity.this, new ZxlxHelper.ZxlxCallback() {
              @Override
              public void onCheckDetail(boolean rewarded, boolean closeOperate) {
                // When the ad was watched, the event is logged and the time is stored under this
                // topic's key. Otherwise the page closes.
                if (rewarded) {
                  PrefKeys.logEvent(TopicActivity.this, "034-2.0.0-function20", "zxlxtype", ZxlxHelper.getTypeName(mkId));
                  PreferenceUtil.put(unlockKey, System.currentTimeMillis());
                } else {
                  finish();
                  if (closeOperate) {
                    sendEvent(3, mkId);
                  }
                }
              }

              @Override
              public void onCheckResult(boolean locked) {

              }
            });
          }
        }
      }
    });
    answerCardView.jumpToPage(currentIndex);
  }

  @OnClick({R.id.iv_back, R.id.tv_down, R.id.tv_up, R.id.tv_again})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_down:
        answerCardView.nextPage();
        break;
      case R.id.tv_up:
        answerCardView.previousPage();
        break;
      case R.id.iv_back:
        // sendEvent is called before finish while the activity is still running.
        sendEvent(3, mkId);
        finish();
        break;
      case R.id.tv_again:
        // The new instance gets no extras; it rereads the topic id and settings from preferences,
        // so the same topic loads again from its first page.
        Intent intent = new Intent(this, TopicActivity.class);
        startActivity(intent);
        finish();
        break;
    }
  }
}
