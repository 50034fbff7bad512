/*
 * Shows a list of answer items as pages in a swipeable pager and passes answers and page changes
 * to one listener. setData must run before any paging or removal, because the page callback and
 * removeQuestion read the list it stores. The caller, the adapter and this view all share that
 * list. When a page is selected in review mode, each neighbouring page that has an option chosen
 * but no submitted answer is submitted automatically. After an answer comes from the adapter, the
 * pager can move on by itself 200 ms later.
 */
package com.raldator.drivingtestbook.view.answerView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.adapter.AnswerCardAdapter;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.drivingtestbook.bean.answer.AnswerBean;

import app.drivingtest.core.question.QuestionStats;

import java.util.ArrayList;

/**
 * 答题卡
 */
public class AnswerCardView extends BaseConstraintLayout {

    /**
     * A single adapter serves the view for its whole life; setData refills it rather than
     * replacing it.
     */
    public AnswerCardAdapter adapter = new AnswerCardAdapter(mContext);

    //不翻页不显示各题作答结果
    public boolean reviewMode;

    @BindView(R.id.vp2)
    public ViewPager2 vp2;

    /**
     * This is the caller's list, held by reference, so removeQuestion and autoSubmitAnswer change
     * the caller's list and its items directly.
     */
    public ArrayList<AnswerBean> answers;
    /**
     * This may be null, so the page callback and removeQuestion check it before calling.
     */
    public AnswerListener listener;

    public interface AnswerListener {
        void onAnswered(AnswerBean answer, boolean correct);

        void onPageSelected(int position);
    }

    public AnswerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // vp2 is used here, so it must already be bound when the base constructor returns.
        initPager();
    }

    public final void initPager() {
        vp2.setAdapter(adapter);
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The first page has no left neighbour and the last has no right one; for position
                // 3 of 10 items, items 2 and 4 are checked.
                if (position != 0) {
                    autoSubmitAnswer(position - 1);
                }
                if (position != answers.size() - 1) {
                    autoSubmitAnswer(position + 1);
                }
                if (listener != null) listener.onPageSelected(position);
            }
        });
    }

    public void applyFilter(String keyword) {
        adapter.applyFilter(keyword);
    }

    public void jumpToPage(int position) {
        if (vp2 == null) return;
        vp2.setCurrentItem(position, false);
    }

    public void previousPage() {
        if (vp2 == null) return;
        vp2.setCurrentItem(vp2.getCurrentItem() - 1, true);
    }

    public void nextPage() {
        if (vp2 == null) return;
        vp2.setCurrentItem(vp2.getCurrentItem() + 1, true);
    }

    public void setData(boolean canSubmit, boolean showAnswer, boolean scrollable, boolean autoNext, boolean canMark, boolean reviewMode, ArrayList<AnswerBean> answers, AnswerListener listener) {
        this.reviewMode = reviewMode;
        this.answers = answers;
        // The adapter's callback captures this call's autoNext and listener, so it reports to the
        // listener passed here, not to the field.
        adapter.setData(canSubmit, showAnswer, canMark, reviewMode, answers, (answer, correct) -> notifyListener(listener, autoNext, answer, correct));
        // With scrollable false only swiping stops; jumpToPage, previousPage and nextPage still
        // change pages.
        vp2.setUserInputEnabled(scrollable);
        this.listener = listener;
    }

    /**
     * Takes the question out of the list, which is the caller's own list, and off the card. The
     * page shown then holds another question, or none (-1): the listener hears it as a page change.
     */
    public void removeQuestion(String id) {
        // Only the first item with a matching id is removed; the loop returns right after it.
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).getId().equals(id)) {
                answers.remove(i);
                adapter.notifyItemRemoved(i);
                // For example, if page 4 of five items is showing and one is removed, four remain
                // and 3 is reported.
                if (listener != null) listener.onPageSelected(Math.min(vp2.getCurrentItem(), answers.size() - 1));
                return;
            }
        }
    }

    //自动提交左右两道未作答的题目
    public void autoSubmitAnswer(int position) {
        // Positions past the end come from the right-neighbour check on a shrunken list and are
        // ignored.
        if (position >= answers.size()) return;
        AnswerBean answer = answers.get(position);
        // Outside review mode, neighbours are never submitted automatically.
        if (!reviewMode) return;
        if (answer.isAnswer()) return;
        // The item is submitted only if at least one option is chosen, and the chosen flags
        // themselves become the result. When every flag is false, the item stays unanswered.
        for (int i = 0; i < answer.getCurrentAnswer().length; i++) {
            if (answer.getCurrentAnswer()[i]) {
                answer.setAnswerResult(answer.getCurrentAnswer());
                answer.setAnswer(true);
                //通知回答正确性
                listener.onAnswered(answer, QuestionStats.isCorrect(answer));
                // Redrawing only this page lets it show its result.
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }

    private void notifyListener(AnswerListener listener, boolean autoNext, AnswerBean answer, boolean correct) {
        if (listener != null) listener.onAnswered(answer, correct);
        if (autoNext) {
            // nextPage runs on the main thread 200 ms later and reads the current page at that
            // time, not at answer time.
            new Handler(Looper.getMainLooper()).postDelayed(this::nextPage, 200);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.view_answer;
    }
}
