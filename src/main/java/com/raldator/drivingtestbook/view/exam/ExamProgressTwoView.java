/*
 * Drives a home-screen card with two switchable panels, practice progress and mock-exam progress,
 * plus buttons to practise, to take an exam and to refresh the question bank. Progress counts,
 * medal flags and scores come from preferences, under keys built from the drive type and the
 * subject. bindKmType fills both panels for one subject. refreshProgress reloads the question
 * count and redraws the practice bar. Every tap goes through onViewClicked, which drops fast
 * repeats. It may show an ad dialog before practice, and for the update button it shows a tip,
 * then a reward dialog whose reward stores the date and signals the activity.
 */
package com.raldator.drivingtestbook.view.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.ExamTipsActivity;
import com.raldator.drivingtestbook.MainActivity;
import com.raldator.drivingtestbook.PracticeActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.drivingtestbook.bean.answer.AnswerBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.drivingtest.core.question.QuestionLoader;
import com.raldator.drivingtestbook.util.PrefKeys;
import app.book.core.util.DialogUtil;
import app.book.core.util.dialog.RewardCallback;
import app.book.core.util.dialog.LoadingDialog;
import common.base.app.util.dialog.PracticeAdDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamProgressTwoView extends BaseConstraintLayout {
    @BindView(R.id.tv_my_practice)
    public TextView tv_my_practice;
    @BindView(R.id.tv_my_exam)
    public TextView tv_my_exam;
    @BindView(R.id.cl_practice)
    public ConstraintLayout cl_practice;
    @BindView(R.id.cl_exam)
    public ConstraintLayout cl_exam;

    @BindView(R.id.iv_medal)
    public ImageView iv_medal;
    @BindView(R.id.cl_home_exam_medal)
    public ConstraintLayout cl_home_exam_medal;//考试模式勋章
    @BindView(R.id.iv_progress_bg)
    public ImageView iv_progress_bg;

    @BindView(R.id.tv_learn)
    public TextView tv_learn;
    @BindView(R.id.iv_update)
    public ImageView iv_update;
    @BindView(R.id.tv_update_done)
    public TextView tv_update_done;
    @BindView(R.id.tv_learn_progress)
    public TextView tv_learn_progress;//学习进度值
    @BindView(R.id.tv_learn_tm_num)
    public TextView tv_learn_tm_num;//学习的总题目
    @BindView(R.id.iv_home_practice_medal)
    public ImageView iv_home_practice_medal;//学习模式下的勋章

    @BindView(R.id.tv_score)
    public TextView tv_score;//模考成绩
    @BindView(R.id.tv_score_f)
    public TextView tv_score_f;
    @BindView(R.id.tv_exam)
    public TextView tv_exam;
    @BindView(R.id.tv_exam_progress)
    public TextView tv_exam_progress;//模考进度值
    /**
     * This changes only in the two panel-tab branches, which return early when their panel is
     * already showing.
     */
    public int mode = 0;//0 我的练习 , 1我的模考

    /**
     * bindKmType sets this, and it is used in the practice click's key and in updateHomeMedal.
     */
    public String kmType = "km1";
    /**
     * This starting count is used until refreshProgress loads a non-empty list, and it divides the
     * learned position to get the bar percentage.
     */
    public int totalQuestions = 1768;
    /**
     * This is the stored 0-based practice position plus one, so it is 0 when nothing is stored; it
     * is passed to the practice ad dialog.
     */
    public int learnedCount;//已做题目数目
    @BindView(R.id.pb_practice)
    public ProgressBar pb_practice;

    public ExamProgressTwoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Bound views are used here, so binding must be done by the time the base constructor
        // returns.
        setClickAnimation(tv_learn);
        setClickAnimation(tv_exam);
        //考试默认 我的练习模块
        cl_practice.setVisibility(VISIBLE);
        cl_exam.setVisibility(INVISIBLE);
    }

    /**
     * Scores fall into bands: below 80 gets result_1, 80–89 result_2, 90–95 result_3, and 96 or
     * above result_4. For example, 92 gets result_3 with white text.
     */
    private void setExamMedal(int score) {
        tv_score.setText(String.valueOf(score));
        if (score >= 80) {
            if (score < 90) {
                iv_medal.setImageResource(R.mipmap.icon_exam_result_2);
                tv_score.setTextColor(0xFF2A3C70);
                tv_score_f.setTextColor(0xFF2A3C70);
            } else if (score < 96) {
                iv_medal.setImageResource(R.mipmap.icon_exam_result_3);
                tv_score.setTextColor(0xFFFFFFFF);
                tv_score_f.setTextColor(0xFFFFFFFF);
            } else {
                iv_medal.setImageResource(R.mipmap.icon_exam_result_4);
                tv_score.setTextColor(0xFFFFFFFF);
                tv_score_f.setTextColor(0xFFFFFFFF);
            }
        } else {
            iv_medal.setImageResource(R.mipmap.icon_exam_result_1);
            tv_score.setTextColor(0xFF313645);
            tv_score_f.setTextColor(0xFF313645);
        }
    }

    @OnClick({R.id.tv_my_practice, R.id.tv_my_exam, R.id.tv_learn, R.id.tv_exam, R.id.iv_update})
    public void onViewClicked(View view) {
        //防抖
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_update:
                PrefKeys.reportEvent(mContext, "055-2.4.0-function43");
                DialogUtil.showTipDialog(mContext, "广告后立即更新题库");
                // The update starts 2000 ms after the tip. The activity may finish meanwhile, so
                // it is checked after the tip is dismissed. context must be an Activity here.
                new Handler().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissTipDialog();
                        if (((Activity) mContext).isFinishing()) return;
                        // onShow only reports an event. onReward records the date and, if the
                        // activity is still alive, asks it to run the update.
                        LoadingDialog.showConfirm(((Activity) mContext), true, new RewardCallback() {
                            @Override
                            public void onShow() {
                                PrefKeys.reportEvent(mContext, "031-2.0.0-function17");
                            }

                            @Override
                            public void onReward() {
                                PrefKeys.reportEvent(mContext, "032-2.0.0-function18");
                                // The date is stored as year-month-day text under
                                // "updateTopicDate". The context must be a BaseActivity for the
                                // sendEvent call below.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String updateTime = simpleDateFormat.format(new Date());
                                PreferenceUtil.put("updateTopicDate", updateTime);
                                // The reward arrives after the ad, so the activity's state is
                                // checked again before it is used.
                                if (((Activity) mContext).isFinishing()) return;
                                ((BaseActivity) mContext).sendEvent(2, false);
                            }
                        });
                    }
                }), 2000);
                break;
            case R.id.tv_learn:
                // The key joins subject and drive type; for example, km1 with drive type xc gives
                // "km1_xc_examPracticeDate".
                String practiceDateKey = kmType + "_" + PreferenceUtil.getString("driveType", "") + "_examPracticeDate";
                // Practice opens without the dialog when the stored time passes
                // PrefKeys.isRecordedToday, or when no time is stored yet (0 or less).
                if (PrefKeys.isRecordedToday(practiceDateKey) || PreferenceUtil.getLong(practiceDateKey, 0) <= 0) {
                    mContext.startActivity(new Intent(mContext, PracticeActivity.class));
                    break;
                }
                // This keeps the total passed to the dialog at 1 or more.
                if (totalQuestions <= 0) totalQuestions = 1;
                PracticeAdDialog.show(mContext, practiceDateKey, learnedCount, totalQuestions, new PracticeAdDialog.PracticeCallback() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdResult(boolean adShow) {
                        if (adShow) {
                            PrefKeys.reportEvent(mContext, "022-2.0.0-function8");
                            // The time is stored only when the ad was shown, so later clicks check
                            // against this time.
                            PreferenceUtil.put(practiceDateKey, System.currentTimeMillis());
                        }
                        // Practice opens whether or not the ad was shown.
                        mContext.startActivity(new Intent(mContext, PracticeActivity.class));
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onTaskResult(boolean adShow) {
                        // The context must be a MainActivity here for the cast below.
                        if (adShow) {
                            ((MainActivity) mContext).sendEvent(3, "");
                        }
                    }
                });
                break;
            case R.id.tv_exam:
                Intent intent = new Intent(mContext, ExamTipsActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_my_exam:
                if (mode == 1) return;
                mode = 1;
                // This swaps to the exam panel: the background, title colours and weights flip,
                // and the practice panel is hidden.
                iv_progress_bg.setImageResource(R.mipmap.icon_exam_progress_bg_right);
                tv_my_practice.setTextColor(0xFF676F6D);
                tv_my_exam.setTextColor(0xFFFFFFFF);
                tv_my_practice.setTypeface(Typeface.DEFAULT);
                tv_my_exam.setTypeface(Typeface.DEFAULT_BOLD);
                cl_practice.setVisibility(INVISIBLE);
                cl_exam.setVisibility(VISIBLE);
                break;
            case R.id.tv_my_practice:
                if (mode == 0) return;
                mode = 0;
                // This mirrors the exam branch and returns to the default practice panel.
                iv_progress_bg.setImageResource(R.mipmap.icon_exam_progress_bg_left);
                tv_my_practice.setTextColor(0xFFFFFFFF);
                tv_my_exam.setTextColor(0xFF676F6D);
                tv_my_practice.setTypeface(Typeface.DEFAULT_BOLD);
                tv_my_exam.setTypeface(Typeface.DEFAULT);
                cl_practice.setVisibility(VISIBLE);
                cl_exam.setVisibility(INVISIBLE);
                break;
        }
    }

    public void performLearnClick() {
        // This goes through onViewClicked, so the fast-click check and the ad check apply just as
        // for a real tap.
        if (tv_learn != null) onViewClicked(tv_learn);
    }

    /**
     * 更新首页的学习模块的勋章
     */
    public final void updateHomeMedal() {
        // The most advanced medal is checked first, and the first match wins. For example, if both
        // the 300 and the 100 flags are set, medal_t_3 is shown. The practiceOver flag outranks
        // all of them.
        String key = kmType + "_" + PreferenceUtil.getString("driveType", "xc") + "_medal";
        if (PreferenceUtil.getInt(PrefKeys.getKey("practiceOver"), 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_8);
        } else if (PreferenceUtil.getInt(key + "1500", 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_7);
        } else if (PreferenceUtil.getInt(key + "1200", 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_6);
        } else if (PreferenceUtil.getInt(key + "888", 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_5);
        } else if (PreferenceUtil.getInt(key + "666", 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_4);
        } else if (PreferenceUtil.getInt(key + "300", 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_3);
        } else if (PreferenceUtil.getInt(key + "100", 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_2);
        } else if (PreferenceUtil.getInt(key + "30", 0) > 0) {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_1);
        } else {
            iv_home_practice_medal.setImageResource(R.mipmap.icon_medal_t_0);
        }
    }

    public void setUpdateVisible(boolean visible) {
        if (iv_update != null) {
            // The ad background is set only while ads are open. Hiding the button shows the done
            // label in its place.
            if (visible) {
                iv_update.setVisibility(View.VISIBLE);
                tv_update_done.setVisibility(View.GONE);
                if (PrefKeys.isAdOpen())
                    iv_update.setBackgroundResource(R.mipmap.icon_home_learn_t_ad);
            } else {
                iv_update.setVisibility(View.GONE);
                tv_update_done.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getLayout() {
        return R.layout.view_exam_progress_two;
    }


    public void refreshProgress(String kmType) {
        // The kmType parameter, not the field, builds the keys here, and the field is left
        // unchanged. totalQuestions changes only when onLoaded gets a non-empty list; onComplete
        // reads whatever value it holds at that point.
        QuestionLoader.load(PreferenceUtil.getString("driveType", "xc"), kmType, new QuestionLoader.QuestionLoadCallback() {

            @Override
            public void onComplete() {
                if (tv_learn_tm_num != null)
                    tv_learn_tm_num.setText(" /" + totalQuestions + "题");
                String learnPosKey = PreferenceUtil.getString("driveType", "") + "_" + kmType + "_learn_pos";
                if (totalQuestions > 0) {
                    // Integer percentage of the 0-based position plus one. For example, position
                    // 99 of 1000 questions gives 100*100/1000 = 10.
                    int progress = (PreferenceUtil.getInt(learnPosKey, 0) + 1) * 100 / totalQuestions;
                    pb_practice.setProgress(progress);
                }
            }

            @Override
            public void onLoaded(ArrayList<AnswerBean> tLearningList) {
                if (tLearningList != null && tLearningList.size() > 0)
                    totalQuestions = tLearningList.size();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void bindKmType(String kmType) {
        // If views are not bound, nothing is shown and kmType is not stored.
        if (tv_exam == null) {
            return;
        }
        this.kmType = kmType;
        //获取练习模式科目的进度
        String learnPosKey = PreferenceUtil.getString("driveType", "") + "_" + kmType + "_learn_pos";
        // A default of -1 means the subject was never practised. Positions are 0-based, so a
        // stored 0 is shown as "1".
        if (PreferenceUtil.getInt(learnPosKey, -1) == -1) {
            tv_learn_progress.setText("0");
            tv_learn.setText("开始练习");
            pb_practice.setProgress(0);
            updateHomeMedal();
        } else {
            tv_learn.setText("继续练习");
            tv_learn_progress.setText(String.valueOf(PreferenceUtil.getInt(learnPosKey, 0) + 1));
            //设置进度
            if (totalQuestions != 0) {
                int progress = (PreferenceUtil.getInt(learnPosKey, 0) + 1) * 100 / totalQuestions;
                pb_practice.setProgress(progress);
            }
            updateHomeMedal();
        }
        // This yields 0 when no position is stored.
        learnedCount = PreferenceUtil.getInt(learnPosKey, -1) + 1;
        //获取考试进度
        String examCurrentKey = PreferenceUtil.getString("driveType", "") + "_" + kmType + "_examCurrent";
        String examNumKey = PreferenceUtil.getString("driveType", "") + "_" + kmType + "_examNum";
        if (PreferenceUtil.getInt(examCurrentKey, 0) > 0) {
            // The share of exam questions done is cut down to one decimal place. For example, 1 of
            // 3 gives 33.333, then 333, then 33.3. This branch runs only when at least one
            // question is done.
            float examPercent = (float) (PreferenceUtil.getInt(examCurrentKey, 0) * 100) / PreferenceUtil.getInt(examNumKey, 0);
            examPercent = (int) (examPercent * 10);
            examPercent /= 10;
            tv_exam_progress.setText(String.valueOf(examPercent));
        } else {
            tv_exam_progress.setText("0.0");
        }
        //设置考试勋章
        if (PreferenceUtil.getInt(PrefKeys.getKey("nowExamScore"), -1) >= 0) {
            // A missing score reads as -1 and hides the medal; a score of 0 still shows it.
            cl_home_exam_medal.setVisibility(VISIBLE);
            setExamMedal(PreferenceUtil.getInt(PrefKeys.getKey("nowExamScore"), -1));
        } else {
            cl_home_exam_medal.setVisibility(INVISIBLE);
        }
    }
}
