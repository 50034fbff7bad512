/*
 * Shows a fixed set of questions in an AnswerCardView and logs how each one is answered. initView
 * asks QuestionLoader for the "xc"/"km4" set. onLoaded keeps the list, onError shows a toast, and
 * onComplete binds the card view and the two paging buttons. Every answer goes to QuestionStats.
 * Wrong answers are also sent to AnswerRecorder.
 */
package com.raldator.drivingtestbook;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.bean.answer.AnswerBean;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.view.answerView.AnswerCardView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.drivingtest.core.question.QuestionLoader;
import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionStats;

import java.util.ArrayList;

public class AnswerActivity extends BaseActivity {
    @BindView(R.id.answerCardView)
    AnswerCardView answerCardView;

    private ArrayList<AnswerBean> answerList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // answerList is assigned only in onLoaded. setupCardView runs from onComplete, so it gets
        // whatever onLoaded stored, or null if onLoaded never ran. The "xc"/"km4" set is fixed
        // here rather than read from preferences.
        QuestionLoader.load("xc", "km4", new QuestionLoader.QuestionLoadCallback() {
            @Override
            public void onLoaded(ArrayList<AnswerBean> list) {
                answerList = list;
            }

            @Override
            public void onError(String message) {
                PrefKeys.showToast(AnswerActivity.this, message);
            }

            @Override
            public void onComplete() {
                setupCardView();
            }
        });
    }

    private void setupCardView() {
        // The listener is handed to the card view together with the list, so answer and page
        // events begin only after loading completes.
        answerCardView.setData(true, true, false, false, false, true, answerList, new AnswerCardView.AnswerListener() {
            @Override
            public void onAnswered(AnswerBean question, boolean correct) {
                Log.i(logTag, "onAnswer: " + correct);
                QuestionStats.record(question.getId(), correct);
                // Correct answers stop here. Because of this, the flag passed to AnswerRecorder
                // below is always false.
                if (correct) {
                    return;
                }
                // The drive type is read from preferences at answer time, and is "" when it was
                // never saved. The subject comes from the question itself.
                AnswerRecorder.record(question.getId(), PreferenceUtil.getString("driveType", ""), question.getKm(), correct, new AnswerRecorder.AnswerRecordCallback() {
                    @Override
                    public void onSuccess() {
                        // Success needs no further action; only the outcome is logged.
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
            }
        });
        // These click listeners are attached only inside setupCardView, so before loading
        // completes the previous/next buttons do nothing.
        findViewById(R.id.tv_last).setOnClickListener(this::onLastClicked);
        findViewById(R.id.tv_next).setOnClickListener(this::onNextClicked);
    }

    private void onLastClicked(View v) {
        answerCardView.previousPage();
    }

    private void onNextClicked(View v) {
        answerCardView.nextPage();
    }
}
