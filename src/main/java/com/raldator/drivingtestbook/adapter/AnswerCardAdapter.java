/*
 * Pages are bound from shown, a view of answers that applyFilter narrows, and each tap changes the
 * AnswerBean itself. onOptionClick edits the bean's current picks. submit then stores them as the
 * answer result, marks the bean answered, redraws its page and reports correctness through the
 * callback. setData replaces the flags, the list and the callback together and reapplies the last
 * keyword. Option colors come only from the reveal flag and the picks, so rebinding a page is
 * enough to show its new state.
 */
package com.raldator.drivingtestbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.bean.answer.AnswerBean;

import java.util.ArrayList;
import java.util.Arrays;

import app.drivingtest.core.question.QuestionStats;

/**
 * The pages of the answer card: the question, its image when it has one, the options and, once
 * revealed, the right answer and the analysis. A tap on a judgment or single-choice option submits
 * it; a multiple-choice question is submitted by its confirm button. In review mode taps only pick
 * options: the card submits them when the page is left, and nothing is marked.
 */
public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.PageHolder> {

    /**
     * Indexed by getType(), so type codes must lie in 0..2.
     */
    private static final String[] TYPE_NAMES = {"判断题", "单选题", "多选题"};
    /**
     * Four option rows at most; options past the fourth are never shown.
     */
    private static final int[] OPTION_IDS = {R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d};

    public interface AnswerCallback {
        void onAnswer(AnswerBean answer, boolean correct);
    }

    private final Context context;
    /** canSubmit: options take taps; showAnswer: a submitted answer is marked right or wrong with
     * the analysis; canMark: the right answer is marked from the start. */
    private boolean canSubmit, showAnswer, canMark, reviewMode;
    private ArrayList<AnswerBean> answers = new ArrayList<>();
    /**
     * The same list as answers while no keyword is set, and a filtered copy otherwise; pager
     * positions always refer to this list.
     */
    private ArrayList<AnswerBean> shown = answers;
    /**
     * Kept so setData can apply the current search to a new list.
     */
    private String keyword = "";
    private AnswerCallback callback;

    public AnswerCardAdapter(Context context) {
        this.context = context;
    }

    public void setData(boolean canSubmit, boolean showAnswer, boolean canMark, boolean reviewMode,
                        ArrayList<AnswerBean> answers, AnswerCallback callback) {
        this.canSubmit = canSubmit;
        this.showAnswer = showAnswer;
        this.canMark = canMark;
        this.reviewMode = reviewMode;
        this.answers = answers;
        this.callback = callback;
        applyFilter(keyword);
    }

    /** Shows only the questions whose text holds the keyword; "" shows all. */
    public void applyFilter(String keyword) {
        this.keyword = keyword;
        // isEmpty() throws on null, so callers pass "" to clear the filter.
        if (keyword.isEmpty()) {
            shown = answers;
        } else {
            shown = new ArrayList<>();
            for (AnswerBean answer : answers) {
                if (answer.getQuestion().contains(keyword)) {
                    shown.add(answer);
                }
            }
        }
        // A whole-list refresh, since positions shift when the filter changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_answer_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        AnswerBean answer = shown.get(position);
        // Revealed when marking from the start, or once the question is answered with answers
        // shown outside review mode; in review mode only canMark reveals.
        boolean reveal = canMark || (showAnswer && !reviewMode && answer.isAnswer());
        // Numbered by position in the shown list, so filtered pages renumber from 1.
        holder.tvQuestion.setText((position + 1) + ". [" + TYPE_NAMES[answer.getType()] + "] " + answer.getQuestion());
        holder.ivImage.setVisibility(answer.getImage().isEmpty() ? View.GONE : View.VISIBLE);
        if (!answer.getImage().isEmpty()) {
            // Image names are paths inside the app's assets.
            Glide.with(context).load("file:///android_asset/" + answer.getImage()).into(holder.ivImage);
        }
        String[] options = answer.getOptions();
        // Whichever array is used is indexed with the same i as options, so it must be at least as
        // long as options.
        boolean[] picked = answer.isAnswer() ? answer.getAnswerResult() : answer.getCurrentAnswer();
        for (int i = 0; i < holder.tvOptions.length; i++) {
            TextView option = holder.tvOptions[i];
            option.setVisibility(i < options.length ? View.VISIBLE : View.GONE);
            if (i >= options.length) {
                continue;
            }
            option.setText((char) ('A' + i) + ". " + options[i]);
            int color = R.color.option_normal;
            // Right options take precedence over picks. Example: reveal on, right answer B, pick C
            // gives A normal, B right, C wrong, D normal; with reveal off, C shows only as picked.
            if (reveal && answer.isRightOption(i)) {
                color = R.color.option_right;
            } else if (reveal && picked[i]) {
                color = R.color.option_wrong;
            } else if (picked[i]) {
                color = R.color.option_picked;
            }
            option.setBackgroundResource(color);
            int index = i;
            // The position is read at tap time rather than captured at bind, so it matches where
            // the page sits when tapped.
            option.setOnClickListener(v -> onOptionClick(answer, index, holder.getBindingAdapterPosition()));
        }
        // Only unanswered multiple-choice pages that can be submitted outside review mode show
        // confirm; other types submit on the tap itself.
        holder.tvConfirm.setVisibility(answer.getType() == AnswerBean.TYPE_MULTIPLE && canSubmit && !reviewMode
                && !answer.isAnswer() ? View.VISIBLE : View.GONE);
        holder.tvConfirm.setOnClickListener(v -> submit(answer, holder.getBindingAdapterPosition()));
        holder.tvAnalysis.setVisibility(reveal ? View.VISIBLE : View.GONE);
        holder.tvAnalysis.setText(context.getString(R.string.answer_analysis, answer.getAnswerKey(), answer.getAnalysis()));
    }

    private void onOptionClick(AnswerBean answer, int index, int position) {
        // Answered questions are locked, and all taps are ignored while canSubmit is off.
        if (!canSubmit || answer.isAnswer()) {
            return;
        }
        boolean[] picked = answer.getCurrentAnswer();
        if (answer.getType() == AnswerBean.TYPE_MULTIPLE) {
            // Multiple choice toggles one option and waits for confirm.
            picked[index] = !picked[index];
        } else {
            // Other types clear every option first so exactly one stays picked; outside review
            // mode that pick is submitted at once, and submit does the redraw.
            Arrays.fill(picked, false);
            picked[index] = true;
            if (!reviewMode) {
                submit(answer, position);
                return;
            }
        }
        // Redraws only the tapped page to show the new pick.
        notifyItemChanged(position);
    }

    /** Submits the picked options; nothing picked is no answer. */
    private void submit(AnswerBean answer, int position) {
        boolean[] picked = answer.getCurrentAnswer();
        // Submits on the first true entry; an all-false array returns with no callback, so confirm
        // with nothing picked does nothing.
        for (boolean p : picked) {
            if (p) {
                answer.setAnswerResult(picked);
                answer.setAnswer(true);
                notifyItemChanged(position);
                // Correctness is judged by QuestionStats from the bean as just updated, after the
                // redraw has been requested.
                callback.onAnswer(answer, QuestionStats.isCorrect(answer));
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final TextView tvQuestion, tvConfirm, tvAnalysis;
        final ImageView ivImage;
        /**
         * Sized by OPTION_IDS; the item layout must hold all four ids, because the findViewById
         * results are used without checks.
         */
        final TextView[] tvOptions = new TextView[OPTION_IDS.length];

        PageHolder(View view) {
            super(view);
            tvQuestion = view.findViewById(R.id.tv_question);
            ivImage = view.findViewById(R.id.iv_image);
            for (int i = 0; i < OPTION_IDS.length; i++) {
                tvOptions[i] = view.findViewById(OPTION_IDS[i]);
            }
            tvConfirm = view.findViewById(R.id.tv_confirm);
            tvAnalysis = view.findViewById(R.id.tv_analysis);
        }
    }
}
