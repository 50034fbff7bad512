/*
 * Runs a timed mock driving exam. initData reads the vehicle and subject from preferences, sizes
 * the paper and asks QuestionLoader for questions. Once loading completes, showAnswerCard hands
 * them to AnswerCardView and unlocks the countdown. Answers arrive through the card's listener,
 * which updates the correct and error tallies, the stored counters and the question statistics;
 * page changes drive the navigation buttons and the one-time tips. timerRunnable ticks once a
 * second while the activity is resumed, and both the time-up dialog and the submit button end in
 * finishExam, which stores the score and opens the result screen.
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
import app.shared.common.util.dialog.ExamDialog;

import java.util.ArrayList;

public class ExamActivity extends BaseActivity {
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
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.iv_commit)
    public TextView iv_commit;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout cl_bottom;
    @BindView(R.id.cl_tips_error)
    public ConstraintLayout cl_tips_error;
    @BindView(R.id.tv_error_tips)
    public TextView tv_error_tips;
    @BindView(R.id.cl_tips_success)
    public ConstraintLayout cl_tips_success;
    @BindView(R.id.tv_tips_time_over)
    public TextView tv_tips_time_over;
    @BindView(R.id.cl_warn)
    public ConstraintLayout cl_warn;

    /**
     * Filled by QuestionLoader's onLoaded callback and handed to AnswerCardView; null until
     * loading delivers it.
     */
    public ArrayList<AnswerBean> answerList;
    public int currentIndex; // 当前题目位置，从 0 开始

    /**
     * These are defaults; initData overwrites the subject and type from preferences.
     */
    public String practiceKmType = "km1";
    public String driveType = "xc";
    public int totalCount = 100;
    public int passScore = 90;
    /**
     * These tallies change only in onAnswered. Their sum is the answered count, and totalCount
     * minus that sum is the unanswered count shown in the submit and time-up dialogs.
     */
    public int errorCount = 0;
    public int correctCount = 0;
    public int remainSeconds = 45 * 60; // 倒计时时间，默认45分钟=2700秒
    /**
     * The error tip appears once errorCount exceeds errorLmt - 3, so with the default 10 it first
     * shows at 8 errors, and with km4's 5 at 3 errors.
     */
    public int errorLmt = 10;

    /**
     * Each tip is shown at most once: its flag is cleared when the tip is shown, and both flags
     * are cleared when time runs out.
     */
    public boolean errorTipsAllowed = true;
    public boolean successTipsAllowed = true;
    public boolean loading = true;
    public boolean overtime = false;
    /**
     * Stays false until showAnswerCard, so ticks during loading redraw the same time without
     * counting down.
     */
    public boolean countStart = false;

    // 定时器相关
    public Handler timerHandler = new Handler();
    /**
     * Reposts itself every second while time remains, and its null checks end the loop once the
     * view bindings are cleared. At exactly 60 seconds it starts the blinking warning. At zero it
     * blocks tips, stops itself and shows the time-up dialog: confirm submits the paper, and
     * cancel opens ExamTipsActivity and closes the exam.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (tv_time == null || answerCardView == null) {
                return;
            }

            if (countStart) {
                remainSeconds--;
            }
            tv_time.setText(formatTime(remainSeconds));
            if (remainSeconds == 60) {
                showTimeOverTips(); // 提示还剩一分钟
            }
            if (remainSeconds > 0) {
                timerHandler.postDelayed(this, 1000);
            } else {
                //提交
                overtime = true;
                successTipsAllowed = false;
                errorTipsAllowed = false;
                timerHandler.removeCallbacks(this);
                hideTips();

                ExamDialog.showTimeUpDialog(ExamActivity.this, errorCount + correctCount, totalCount - errorCount - correctCount, new ExamDialog.OnDialogClickListener() {
                    @Override public void onConfirm() {
                        finishExam();
                    }
                    @Override public void onCancel() {
                        startActivity(new Intent(ExamActivity.this, ExamTipsActivity.class));
                        finish();
                    }
                });
            }
        }
    };

    public Handler warnHandler = new Handler();
    // 最后一分钟警告框闪烁
    public Runnable warnRunnable = new Runnable() {
        @Override
        public void run() {
            if (tv_time == null) {
                return;
            }
            // Each run schedules the next one 750 ms later, flips the boolean stored under the
            // preference key and shows or hides cl_warn to match. The box therefore toggles every
            // 750 ms until hideTips or onDestroy removes the callback.
            if (warnHandler != null) {
                warnHandler.postDelayed(this, 750);
                boolean showWarn = PreferenceUtil.getBoolean("x9qmz", false);
                showWarn = !showWarn;
                PreferenceUtil.put("x9qmz", showWarn);
                setWarnShow(PreferenceUtil.getBoolean("x9qmz", false));
            }
        }
    };

    // 交卷并跳转结果页
    public final void finishExam() {
        // These guards stop a second submit once the activity is closing, or when isFastClick
        // reports a quick repeat.
        if (isFinishing()) return;
        if (isFastClick()) return;
        // km1 scores one point per correct answer and other subjects score two. A 50-question km4
        // paper with 45 correct therefore scores 90, which is the same as its passScore of 45
        // correct answers.
        if (practiceKmType.equals("km1")) {
            PreferenceUtil.put("examScore", correctCount);
        } else {
            PreferenceUtil.put("examScore", correctCount * 2);
        }
        PreferenceUtil.put("examError", errorCount);
        // Running out of time replaces the score just stored with 0; the error count is kept.
        if (overtime) {
            PreferenceUtil.put("examScore", 0);
        }
        // Logs the minutes used, derived from whole minutes left: with 1530 seconds remaining,
        // 1530 / 60 = 25, so 45 - 25 = 20.
        PrefKeys.logEvent(this, "059-2.9.0-function47", "time", String.valueOf(45 - (remainSeconds / 60)));
        startActivity(new Intent(this, ExamScoreActivity.class));
        finish();
    }

    public final void showAnswerCard() {
        // Called when loading completes. It closes the loading dialog, starts the countdown and
        // enables submit by clearing loading.
        dismissLoading();
        countStart = true;
        loading = false;
        cl_bottom.setVisibility(View.VISIBLE);
        answerCardView.setData(true, true, false, false, false, true, answerList, new AnswerCardView.AnswerListener() {
            @Override
            public void onPageSelected(int position) {
                Log.e("asfwasf", "2");
                ExamActivity.this.currentIndex = position; // 记录当前题目位置
                Log.i(logTag, "onPageSelected: " + position);
                updateNavigation(position, totalCount);
                if (tv_tm_pos != null) {
                    tv_tm_pos.setText(String.valueOf(position + 1));
                    // These checks run on page change, so they use the counts from answers given
                    // so far. A tip that has been shown stays until the next page change hides it.
                    if (errorCount > errorLmt - 3 && errorTipsAllowed) {
                        errorTipsAllowed = false;
                        cl_tips_error.setVisibility(View.VISIBLE);
                        tv_error_tips.setText("已答错" + errorCount + "题，加油！");
                    } else {
                        cl_tips_error.setVisibility(View.INVISIBLE);
                    }
                    if (correctCount >= passScore && successTipsAllowed) {
                        successTipsAllowed = false;
                        cl_tips_success.setVisibility(View.VISIBLE);
                    } else {
                        cl_tips_success.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnswered(AnswerBean answeredQuestion, boolean isCorrect) {
                Log.i(logTag, "onAnswer: " + isCorrect);
                // Both counters are keyed per vehicle and subject: numKey counts every answer and
                // currentKey only correct ones, each adding one to the stored value.
                String currentKey = driveType + "_" + practiceKmType + "_examCurrent";
                String numKey = driveType + "_" + practiceKmType + "_examNum";
                PreferenceUtil.put(numKey, PreferenceUtil.getInt(numKey, 0) + 1);
                QuestionStats.record(answeredQuestion.getId(), isCorrect);
                if (isCorrect) {
                    correctCount++;
                    PreferenceUtil.put(currentKey, PreferenceUtil.getInt(currentKey, 0) + 1);
                } else {
                    errorCount++;
                    // Only wrong answers go to AnswerRecorder; its callback just logs the outcome.
                    AnswerRecorder.record(answeredQuestion.getId(), PreferenceUtil.getString("driveType", ""), answeredQuestion.getKm(), isCorrect, new AnswerRecorder.AnswerRecordCallback() {
                        @Override
                        public void onSuccess() {
                            Log.i(logTag, "onSuccess: ");
                        }

                        @Override
                        public void onError(String msg) {
                            Log.i(logTag, "onError: " + msg);
                        }
                    });
                }
            }
        });
    }

    public final void showTimeOverTips() {
        if (tv_tips_time_over == null) {
            return;
        }
        tv_tips_time_over.setVisibility(View.VISIBLE);
        // Removing before posting keeps a single blink loop even if this is called twice.
        warnHandler.removeCallbacks(warnRunnable);
        warnHandler.post(warnRunnable);
    }

    public final void hideTips() {
        if (tv_tips_time_over == null) {
            return;
        }
        warnHandler.removeCallbacks(warnRunnable);
        tv_tips_time_over.setVisibility(View.INVISIBLE);
        cl_warn.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty override, so the back key cannot leave the exam. With swipe-back also disabled in
     * initData, the paper closes only through submit, time-up or a load error.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.tv_down, R.id.tv_up, R.id.iv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_commit:
                // Submit is ignored until the paper is shown.
                if (loading) {
                    return;
                }
                // The current page is asked to submit its answer before the tallies are read, so
                // the counts below may include it.
                answerCardView.autoSubmitAnswer(currentIndex);
                int unansweredCount = totalCount - errorCount - correctCount;
                int answeredCount = errorCount + correctCount;
                // A confirm dialog appears only when questions remain and time has not run out;
                // otherwise the paper is handed in directly.
                if (unansweredCount != 0 && !overtime) {
                    ExamDialog.showSubmitDialog(ExamActivity.this, answeredCount, unansweredCount, new ExamDialog.OnDialogClickListener() {
                        @Override public void onConfirm() {
                            finishExam();
                        }
                        @Override public void onCancel() {
                        }
                    });
                } else {
                    finishExam();
                }
                break;
            case R.id.tv_down:
                // On the last question a toast is shown, and nextPage is still called.
                if (currentIndex == totalCount - 1) {
                    PrefKeys.showToast(this,  "已在最后一题");
                }
                answerCardView.nextPage();
                break;
            case R.id.tv_up:
                answerCardView.previousPage();
                break;
        }
    }

    /**
     * Formats seconds as m:ss. For example, 125 gives 2 minutes and 5 seconds, padded to 2:05;
     * zero or a negative value gives 0:00.
     */
    public final String formatTime(int totalSeconds) {
        if (totalSeconds > 0) {
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            if (seconds < 10) {
                return minutes + ":0" + seconds;
            } else {
                return minutes + ":" + seconds;
            }
        } else {
            return "0:00";
        }
    }

    /**
     * Hides the back button on the first question and the next button on the last one. For
     * example, with total 50, position 49 hides next.
     */
    public final void updateNavigation(int pos, int total) {
        if (tv_up == null) {
            return;
        }
        if (pos == 0) {
            tv_up.setVisibility(View.INVISIBLE);
        } else {
            tv_up.setVisibility(View.VISIBLE);
        }
        if (pos >= total - 1) {
            tv_down.setVisibility(View.INVISIBLE);
        } else {
            tv_down.setVisibility(View.VISIBLE);
        }
    }

    public final void setWarnShow(boolean isShow) {
        if (cl_warn == null) {
            return;
        }
        if (isShow) {
            cl_warn.setVisibility(View.VISIBLE);
        } else {
            cl_warn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is disabled so the exam cannot be dismissed by a gesture.
        getSwipeBackLayout().setEnableGesture(false);
        setupScreenView(iv_screen);
        addScaleTouch(tv_down);
        addScaleTouch(tv_up);
        addScaleTouch(iv_commit);
        driveType = PreferenceUtil.getString("driveType", "");
        practiceKmType = PreferenceUtil.getString("practiceKmType", "");
        // Only km4 changes the paper, to 50 questions, 5 errors and 45 to pass; every other
        // subject keeps the 100, 10 and 90 defaults.
        if (practiceKmType.equals("km4")) {
            tv_tm_num.setText("50");
            totalCount = 50;
            errorLmt = 5;
            passScore = 45;
        }
        updateNavigation(0, totalCount);
        tv_time.setText(formatTime(remainSeconds));

        ExamDialog.reset();
        // The bottom bar holding the buttons stays hidden until showAnswerCard reveals it.
        cl_bottom.setVisibility(View.INVISIBLE);
        LoadingDialog.show(this, "题库加载中...");

        // onLoaded stores the list and onComplete shows it, so showAnswerCard relies on answerList
        // having been set first.
        QuestionLoader.loadExamQuestions(driveType, practiceKmType, new QuestionLoader.QuestionLoadCallback() {
            @Override
            public void onLoaded(ArrayList<AnswerBean> beanList) {
                answerList = beanList;
            }

            @Override
            public void onComplete() {
                showAnswerCard();
            }

            // On error there is no paper to sit: the message is shown and the exam closes.
            @Override
            public void onError(String errorMsg) {
                dismissLoading();
                PrefKeys.showToast(ExamActivity.this, errorMsg);
                finish();
            }
        });
    }

    public final void dismissLoading() {
        // The dialog closes 500 ms later, on a new Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both loops are removed so that neither posts again after the activity is destroyed.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        if (warnHandler != null) {
            warnHandler.removeCallbacks(warnRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the countdown stops on pause, so time spent away from the screen is not counted;
        // the blink loop keeps running.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting leaves exactly one pending tick, and the first tick after
        // resuming comes one second later.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler.postDelayed(timerRunnable, 1000);
        }
    }
}
