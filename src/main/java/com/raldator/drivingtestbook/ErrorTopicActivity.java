/*
 * Lists the user's wrongly answered questions for the saved drive type and subject, and lets the
 * user page through them and remove one. initView loads the questions: onLoaded keeps the list,
 * onError shows the empty-state view, and onComplete builds the card view. onPageSelected keeps
 * currentIndex, the position and count texts, and the up/down buttons in step with the list.
 * Removing a question first records it as answered correctly through AnswerRecorder, and only then
 * removes it from the card view. When onPageSelected finds the list empty, it closes the screen.
 */
package com.raldator.drivingtestbook;

import android.os.Bundle;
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
import app.drivingtest.core.util.dialog.ConfirmDialog;

import java.util.ArrayList;

public class ErrorTopicActivity extends BaseActivity {


    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;

    @BindView(R.id.tv_remove)
    TextView tv_remove;
    @BindView(R.id.answerCardView)
    AnswerCardView answerCardView;
    @BindView(R.id.tv_tm_num)
    TextView tv_tm_num;
    @BindView(R.id.tv_tm_pos)
    TextView tv_tm_pos;
    @BindView(R.id.cl_no_error_topic)
    ConstraintLayout cl_no_error_topic;
    private ArrayList<AnswerBean> errorList;
    /**
     * Both defaults are replaced in initView by saved preferences, which give "" when unset.
     */
    private String type = "km1";
    private String qzType = "xc";
    /**
     * The list size when setupQuestions ran. Later counts read errorList.size() directly.
     */
    private int totalCount;
    /**
     * The page last reported by onPageSelected. The remove action uses it to pick the question's
     * id.
     */
    private int currentIndex;
    /**
     * Clamped to the last index in setupQuestions before the jump. For example, with 3 questions
     * it stays 0.
     */
    private int startPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_topic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the counter stored under PrefKeys.getKey("newErrorKm") back to 0 each time the
        // screen opens.
        PreferenceUtil.put(PrefKeys.getKey("newErrorKm"), 0);
        setupScreenView(iv_screen);
        addScaleTouch(tv_down);
        addScaleTouch(tv_up);
        // Read before loading, because the loader and the remove call both use these two values.
        qzType = PreferenceUtil.getString("driveType", "");
        type = PreferenceUtil.getString("practiceKmType", "");

        QuestionLoader.loadErrorQuestions(qzType, type, new QuestionLoader.QuestionLoadCallback() {
            @Override
            public void onLoaded(ArrayList<AnswerBean> arrayList) {
                errorList = arrayList;
                Log.e("asafsasf", errorList.size() + "");
            }

            @Override
            public void onError(String message) {
                // A late callback can arrive after unbind has nulled the views, so it returns
                // early.
                if (cl_no_error_topic == null) {
                    return;
                }
                cl_no_error_topic.setVisibility(View.VISIBLE);
                // With no list to show there is nothing to remove, so the button is hidden.
                tv_remove.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                setupQuestions();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_down, R.id.tv_remove, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:

                answerCardView.nextPage();
                break;
            case R.id.tv_up:

                answerCardView.previousPage();
                break;
            case R.id.tv_remove:
                // currentIndex comes from onPageSelected, which removeQuestion also calls.
                if (errorList == null || currentIndex >= errorList.size()) {
                    return;
                }
                // The question is removed only after the user confirms in this dialog.
                ConfirmDialog.show(this, new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Checked again, since the list may have changed while the dialog was
                        // open.
                        if (errorList.size() == 0) {
                            return;
                        }
                        String id = errorList.get(currentIndex).getId();
                        // Records the question as answered correctly, under the current drive type
                        // and subject. The card view drops it only on success. On error the
                        // failure is just logged and the question stays.
                        AnswerRecorder.record(id, qzType, type, true, new AnswerRecorder.AnswerRecordCallback() {
                            @Override
                            public void onSuccess() {
                                Log.i(logTag, "onSuccess: " + currentIndex + "sss" + errorList.size());
                                answerCardView.removeQuestion(id);
                                tv_tm_num.setText(String.valueOf(errorList.size()));
                                PrefKeys.showToast(ErrorTopicActivity.this, "已移除此错题");
                            }

                            @Override
                            public void onError(String message) {
                                Log.i(logTag, "onError: " + message);
                            }
                        });


                    }
                });

                break;
        }
    }

    /**
     * Hides up on the first page and down on the last. For example, with total 5: index 0 hides
     * up, and index 4 hides down. With total 1, both are hidden. INVISIBLE keeps the buttons'
     * layout space.
     */
    private void updateNavButtons(int index, int total) {
        if (tv_up == null) {
            return;
        }
        if (index == 0) {
            tv_up.setVisibility(View.INVISIBLE);
        } else {
            tv_up.setVisibility(View.VISIBLE);
        }
        if (index >= total - 1) {
            tv_down.setVisibility(View.INVISIBLE);
        } else {
            tv_down.setVisibility(View.VISIBLE);
        }
    }

    private void setupQuestions() {
        // Returns without building anything when the views are unbound, or when onLoaded never
        // stored a list.
        if (tv_tm_num == null || errorList == null) {
            return;
        }
        totalCount = errorList.size();
        if (startPosition >= totalCount) {
            startPosition = totalCount - 1;
        }
        tv_tm_num.setText(String.valueOf(totalCount));
        updateNavButtons(0, totalCount);

        // setData receives the same list object that this activity keeps, and the activity later
        // reads its size.
        answerCardView.setData(true, true, true, false, true, false, errorList, new AnswerCardView.AnswerListener() {
            @Override
            public void onAnswered(AnswerBean question, boolean isCorrect) {
                QuestionStats.record(question.getId(), true);
            }

            @Override
            public void onPageSelected(int position) {
                if (tv_tm_pos == null || errorList == null) {
                    return;
                }
                // An empty list closes the screen, for example after its last question has been
                // removed.
                if (errorList.size() == 0) {
                    finish();
                    return;
                }
                // The buttons and tv_tm_num follow the live size.
                updateNavButtons(position, errorList.size());
                tv_tm_num.setText(String.valueOf(errorList.size()));
                currentIndex = position;
                // Shown 1-based: position 0 displays "1".
                tv_tm_pos.setText(String.valueOf(position + 1));
            }
        });
        // Runs after setData, so the card view already holds the list when it moves to the start
        // page.
        answerCardView.jumpToPage(startPosition);
    }
}
