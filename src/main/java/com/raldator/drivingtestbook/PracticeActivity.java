/*
 * Loads a question bank for the drive type and subject stored in preferences, shows it page by
 * page in an AnswerCardView, and saves the current page under learnPosKey so a later visit resumes
 * there. initData shows a loading dialog and calls QuestionLoader; onLoaded must store the list
 * before onComplete calls setupAnswerCardView, or setup returns early. The answer listener updates
 * counters in PreferenceUtil and records wrong answers. The page listener updates navigation,
 * saves the position and may open ad, milestone or medal dialogs, which rewrite the saved position
 * while they are shown. lastPage, set on page selection, is shared with the answer listener and
 * the back button.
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

import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionLoader;
import app.drivingtest.core.question.QuestionStats;
import com.raldator.drivingtestbook.util.PrefKeys;
import app.book.core.util.dialog.LoadingDialog;
import common.base.app.util.dialog.PracticeAdDialog;
import core.shared.app.util.popup.PracticeDialogs;

import java.util.ArrayList;

public class PracticeActivity extends BaseActivity {
    /**
     * Both type fields are overwritten in initData from preferences, whose default is an empty
     * string, so these initial values do not carry into the keys.
     */
    public String kmType = "km1";
    public String driveType = "xc";
    /**
     * Built as driveType_kmType_learn_pos, e.g. "xc_km1_learn_pos"; it holds the zero-based page
     * to resume at.
     */
    public String learnPosKey = "";

    public int questionCount;
    /**
     * The page read from preferences at start. After setup it marks the opening page, on which the
     * page dialogs are not shown.
     */
    public int currentIndex;
    public int answeredCount;
    /**
     * Last page reported by onPageSelected, starting at 0. Equal to questionCount - 1 means the
     * user is on the final question.
     */
    public int lastPage;
    /**
     * True when the latest page change went to a higher page number than lastPage; the dialogs use
     * it to decide which neighbouring page to store.
     */
    public boolean isMovingForward = false;

    @BindView(R.id.iv_back)
    public TextView iv_back;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_tm_pos)
    public TextView tv_tm_pos;
    @BindView(R.id.tv_tm_num)
    public TextView tv_tm_num;
    @BindView(R.id.tv_down)
    public TextView tv_down;
    @BindView(R.id.tv_up)
    public TextView tv_up;
    @BindView(R.id.answerCardView)
    public AnswerCardView answerCardView;
    @BindView(R.id.cl_practice_guide)
    public ConstraintLayout cl_practice_guide;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout cl_bottom;
    @BindView(R.id.tv_again)
    public TextView tv_again;


    /**
     * Filled by QuestionLoader's onLoaded; stays null if loading fails, and setupAnswerCardView
     * then stops.
     */
    public ArrayList<AnswerBean> answers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupScreenView(iv_screen);
        addScaleTouch(tv_down);
        addScaleTouch(tv_up);
        addScaleTouch(iv_back);

        driveType = PreferenceUtil.getString("driveType", "");
        kmType = PreferenceUtil.getString("practiceKmType", "");
        learnPosKey = driveType + "_" + kmType + "_learn_pos";
        currentIndex = PreferenceUtil.getInt(learnPosKey, 0);
        // Shows the one-based position before the bank loads, e.g. saved index 4 is shown as "5".
        tv_tm_pos.setText(String.valueOf(currentIndex + 1));

        // The navigation bar stays hidden until setupAnswerCardView has a question count.
        cl_bottom.setVisibility(View.INVISIBLE);
        LoadingDialog.show(PracticeActivity.this, "题库加载中...");
        QuestionLoader.load(driveType, kmType, new QuestionLoader.QuestionLoadCallback() {
            @Override
            public void onComplete() {
                setupAnswerCardView();
            }

            @Override
            public void onLoaded(ArrayList<AnswerBean> questions) {
                answers = questions;
            }

            @Override
            public void onError(String errorMessage) {
                // The error path only dismisses the loading dialog and may show the guide; the
                // card view is never set up.
                showPracticeGuide();
            }
        });
    }

    /**
     * Called on both the success and error paths, so it is what closes the loading dialog. After
     * 500 ms it dismisses it and shows the guide overlay unless the "practiceGuide" flag is set.
     */
    public final void showPracticeGuide() {
        new Handler().postDelayed(() -> {
            LoadingDialog.dismiss();

            boolean practiceGuide = PreferenceUtil.getBoolean("practiceGuide", false);
            if (!practiceGuide) {
                runOnUiThread(() -> {
                    // The delayed task can run after the views were unbound and set to null, hence
                    // the check.
                    if (cl_practice_guide != null)
                        cl_practice_guide.setVisibility(View.VISIBLE);
                });
            }
        }, 500);
    }

    @OnClick({R.id.cl_practice_guide, R.id.iv_back, R.id.tv_again, R.id.tv_down, R.id.tv_up,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_practice_guide:
                // Setting the flag keeps the guide from appearing on later visits.
                PreferenceUtil.put("practiceGuide", true);
                cl_practice_guide.setVisibility(View.GONE);
                break;
            case R.id.tv_down:
                answerCardView.nextPage();
                break;
            case R.id.tv_up:
                answerCardView.previousPage();
                break;
            case R.id.iv_back:
                PrefKeys.logEvent(PracticeActivity.this, "060-2.9.0-function48", "backNum", String.valueOf(answeredCount));
                // Leaving from the final page resets the saved position to 0 so the next visit
                // starts at the first question.
                if (lastPage == questionCount - 1)
                    PreferenceUtil.put(learnPosKey, 0);
                sendEvent(3, "");
                finish();
                break;
            case R.id.tv_again:
                // Stores -1 as the position and restarts this activity, which reads it back in
                // initData.
                PreferenceUtil.put(learnPosKey, -1);
                Intent intent = new Intent(PracticeActivity.this, PracticeActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    public final void setupAnswerCardView() {
        showPracticeGuide();

        // Guards against running after the views were unbound.
        if (tv_tm_num == null) return;

        if (answers == null) return;

        questionCount = answers.size();

        // Clamps a stale position to the last question, e.g. saved 1200 with 1000 questions
        // becomes 999. With an empty list the clamp gives -1.
        if (currentIndex >= questionCount) currentIndex = questionCount - 1;

        updateNavButtons(currentIndex, questionCount);
        tv_tm_num.setText(String.valueOf(questionCount));
        cl_bottom.setVisibility(View.VISIBLE);

        answerCardView.setData(true, true, true, false, false,
                false, answers, new AnswerCardView.AnswerListener() {
                    @Override
                    public void onAnswered(AnswerBean question, boolean isCorrect) {
                        Log.i(logTag, "onAnswer: " + isCorrect);
                        answeredCount++;
                        // The new-error counter only grows for a wrong answer that was not already
                        // recorded as an error for this question. The check runs before
                        // QuestionStats.record and AnswerRecorder.record.
                        if (!isCorrect && !QuestionStats.isErrorRecorded(question.getId(), PreferenceUtil.getString("driveType", "xc"), question.getKm())) {
                            PreferenceUtil.put(PrefKeys.getKey("newErrorKm"), PreferenceUtil.getInt(PrefKeys.getKey("newErrorKm"), 0) + 1);
                        }
                        QuestionStats.record(question.getId(), isCorrect);

                        // Per-bank counters, e.g. "xc_km1_practiceNum" counts every answer and
                        // "xc_km1_practiceCurrent" counts correct ones.
                        String practiceCurrent = driveType + "_" + kmType + "_practiceCurrent";
                        String practiceNum = driveType + "_" + kmType + "_practiceNum";
                        PreferenceUtil.put(practiceNum, PreferenceUtil.getInt(practiceNum, 0) + 1);
                        if (isCorrect) {
                            // Only wrong answers go to AnswerRecorder.record; every answer goes
                            // on to the last-page check below.
                            PreferenceUtil.put(practiceCurrent, PreferenceUtil.getInt(practiceCurrent, 0) + 1);
                        } else {
                            // Both callbacks only log; a failed record does not change anything on
                            // screen.
                            AnswerRecorder.record(question.getId(), PreferenceUtil.getString("driveType", ""), question.getKm(), isCorrect, new AnswerRecorder.AnswerRecordCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.i(logTag, "onSuccess: ");

                                }

                                @Override
                                public void onError(String error) {
                                    Log.i(logTag, "onError: " + error);

                                }
                            });
                        }
                        // Uses lastPage, so with 1000 questions the finished dialog opens for an
                        // answer given while page 999 is selected.
                        if (lastPage == questionCount - 1) {
                            PracticeDialogs.showFinished(PracticeActivity.this, new PracticeDialogs.FinishListener() {
                                @Override
                                public void onShow() {
                                    PrefKeys.logEvent(PracticeActivity.this, "056-2.6.0-function44", "type", "题库做完");
                                }

                                @Override
                                public void onAction(int addShowType) {
                                    // Marks the bank finished and sets the resume position to -1.
                                    // Type 1 opens ExamTipsActivity, type 3 restarts practice, and
                                    // any other type only finishes.
                                    PreferenceUtil.put(learnPosKey, -1);
                                    PreferenceUtil.put(PrefKeys.getKey("practiceOver"), 1);
                                    if (addShowType == 1) {
                                        Intent intent = new Intent(PracticeActivity.this, ExamTipsActivity.class);
                                        startActivity(intent);
                                    } else if (addShowType == 3) {
                                        startActivity(new Intent(PracticeActivity.this, PracticeActivity.class));
                                    }
                                    finish();
                                }
                            });
                        }

                    }

                    @Override
                    public void onPageSelected(int pageNumber) {
                        Log.i(logTag, "onPageSelected: " + pageNumber);
                        isMovingForward = false;
                        // E.g. going from page 7 to 8 sets it true, and from 8 to 7 leaves it
                        // false.
                        if (pageNumber > lastPage) isMovingForward = true;
                        lastPage = pageNumber;
                        updateNavButtons(pageNumber, questionCount);
                        // Saved on every page change, so the position survives the activity being
                        // closed at any time.
                        PreferenceUtil.put(learnPosKey, pageNumber);
                        if (tv_tm_pos == null) return;
                        tv_tm_pos.setText(String.valueOf(pageNumber + 1));
                        // This key puts kmType before driveType, the reverse order of learnPosKey.
                        // The same key is later passed to isRecordedToday.
                        String date = kmType + "_" + driveType + "_examPracticeDate";

                        // Skipped on the opening page and on pages 0 to 4; from page 5 on, the
                        // dialog gets the one-based number, e.g. 6, and the total.
                        if (pageNumber != currentIndex && pageNumber > 4) {
                            PracticeAdDialog.show(PracticeActivity.this, date, pageNumber + 1, questionCount, new PracticeAdDialog.PracticeCallback() {
                                @Override
                                public void onShow() {
                                    // Store the page the user came from
                                    if (isMovingForward) {
                                        // E.g. arriving at page 10 going forward stores 9, going
                                        // backward stores 11, until onAdResult restores 10.
                                        PreferenceUtil.put(learnPosKey, pageNumber - 1);

                                    } else {
                                        PreferenceUtil.put(learnPosKey, pageNumber + 1);

                                    }
                                }

                                @Override
                                public void onAdResult(boolean cancelClicked) {
                                    PreferenceUtil.put(learnPosKey, pageNumber);
                                    if (cancelClicked) {
                                        PrefKeys.reportEvent(PracticeActivity.this, "022-2.0.0-function8");
                                        // A cancel stores the current time under the same date key
                                        // that the medal check below reads.
                                        PreferenceUtil.put(date, System.currentTimeMillis());
                                    }
                                }

                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onTaskResult(boolean clickedTodo) {
                                    // The activity finishes first; sendEvent runs only when
                                    // clickedTodo is set.
                                    finish();

                                    if (clickedTodo) {
                                        sendEvent(3, "");
                                    }
                                }
                            });
                        }
                        // Runs on every page from 500 on, apart from the opening page. Page 750
                        // uses kmType_driveType_500 with hint "500", and page 1200 uses the _1000
                        // key with hint "1000".
                        if (pageNumber != currentIndex && pageNumber >= 500) {
                            String medal = kmType + "_" + driveType + "_500";
                            String hint = "500";
                            if (pageNumber >= 1000) {
                                medal = kmType + "_" + driveType + "_1000";
                                hint = "1000";
                            }
                            PracticeDialogs.showMilestone(PracticeActivity.this, medal, hint);
                        }
                        if (pageNumber != currentIndex && PrefKeys.isRecordedToday(date)) {
                            String medal = kmType + "_" + driveType + "_medal";
                            PracticeDialogs.showMedal(PracticeActivity.this, pageNumber, medal, new PracticeDialogs.MedalListener() {
                                @Override
                                public void onShow() {
                                    // Same position handling as the ad dialog: the neighbouring
                                    // page is saved while the medal shows and onDismiss restores
                                    // the current page.
                                    if (isMovingForward) {
                                        PreferenceUtil.put(learnPosKey, pageNumber - 1);

                                    } else {
                                        PreferenceUtil.put(learnPosKey, pageNumber + 1);

                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    PreferenceUtil.put(learnPosKey, pageNumber);
                                }
                            });
                        }
                    }
                });

        // Opens the saved position; the later page changes go through onPageSelected above.
        answerCardView.jumpToPage(currentIndex);
    }

    /**
     * With total 10: position 0 hides the up button, and position 9 hides the down button and
     * shows the again button. Only tv_up is null-checked, as all three are bound and cleared
     * together.
     */
    public final void updateNavButtons(int position, int total) {
        if (tv_up == null) return;
        tv_up.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        tv_down.setVisibility(position >= total - 1 ? View.INVISIBLE : View.VISIBLE);
        tv_again.setVisibility(position >= total - 1 ? View.VISIBLE : View.INVISIBLE);

    }


}
