/*
 * Robolectric tests of sequential practice, the mock exam and its score screen. Every test first
 * syncs the bank and picks a car type, so the xc_km1 keys apply. Helpers answer questions by
 * finding each page's view holder inside the answer card's ViewPager2 and tapping its option
 * views.
 */
package com.raldator.drivingtestbook;

import static com.raldator.drivingtestbook.TestUi.afterDebounce;
import static com.raldator.drivingtestbook.TestUi.click;
import static com.raldator.drivingtestbook.TestUi.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.drivingtestbook.bean.answer.AnswerBean;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.view.answerView.AnswerCardView;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.drivingtest.core.question.QuestionStats;
import app.shared.core.util.event.EventMessage;

/** Sequential practice, the mock exam, and the exam's rules. */
@RunWith(RobolectricTestRunner.class)
public class PracticeExamTest {

    /**
     * Option index i maps to OPTION_IDS[i], so pick handles at most four options per question.
     */
    private static final int[] OPTION_IDS = {R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d};

    @Before
    public void syncBankAndPickCar() {
        // Runs before each test so every test has a full bank and the car type whose keys start
        // with xc_.
        TestUi.syncBankAndPickCar();
    }

    @Test
    public void practiceResumesWhereItWasLeft() {
        PracticeActivity practice = start(PracticeActivity.class);
        String wrongId = practice.answerCardView.answers.get(1).getId();
        for (int i = 0; i < 3; i++) {
            // Questions 0 and 2 are answered rightly and question 1 wrongly, stepping forward
            // after each.
            pick(practice.answerCardView, i, i != 1);
            click(practice.tv_down);
        }
        click(practice.iv_back);
        assertTrue(practice.isFinishing());
        // Three answered questions give practiceNum 3, and practiceCurrent holds 2, the index of
        // the last question answered.
        assertEquals(3, PreferenceUtil.getInt("xc_km1_practiceNum", 0));
        assertEquals(2, PreferenceUtil.getInt("xc_km1_practiceCurrent", 0));
        assertTrue(QuestionStats.isErrorRecorded(wrongId, "xc", "km1"));

        practice = start(PracticeActivity.class);
        // Reopening resumes on the next question: page index 3, shown as number 4.
        assertEquals("4", practice.tv_tm_pos.getText().toString());
        assertEquals(3, practice.answerCardView.vp2.getCurrentItem());

        // the last question answered rightly finishes the bank
        PreferenceUtil.put("xc_km1_learn_pos", 105);
        practice = start(PracticeActivity.class);
        pick(practice.answerCardView, 105, true);
        // The negative button of the finish dialog sets practiceOver to 1 and opens a new
        // PracticeActivity.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE));
        assertEquals(1, PreferenceUtil.getInt(PrefKeys.getKey("practiceOver"), 0));
        next(practice, PracticeActivity.class);
    }

    @Test
    public void examFromTipsToScoreThenAgainWithALowerScore() throws InterruptedException {
        PreferenceUtil.put("practiceKmType", "km4");
        ExamTipsActivity tips = start(ExamTipsActivity.class);
        click(tips.findViewById(R.id.viewConfig));
        ExamActivity exam = next(tips, ExamActivity.class);
        // The subject-four paper has 50 questions.
        assertEquals(50, exam.answerCardView.answers.size());
        assertEquals("50", exam.tv_tm_num.getText().toString());
        answer(exam, 50, 0);
        click(exam.iv_commit);
        ExamScoreActivity score = next(exam, ExamScoreActivity.class);
        // All 50 answered rightly score 100.
        assertEquals("100", score.examResultView.tv_score.getText().toString());
        assertEquals("分享成绩单", score.tv_restart.getText().toString());
        // saving the score image: Robolectric's album takes no image, so the save fails and says so
        shadowOf(score.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        afterDebounce();
        click(score.findViewById(R.id.rl_continue));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE));
        // The save result arrives later, so the loop polls for up to about two seconds, 10 ms at a
        // time, running the main looper each time.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("存入相册失败", ShadowToast.getTextOfLatestToast());

        tips = start(ExamTipsActivity.class);
        click(tips.findViewById(R.id.viewConfig));
        exam = next(tips, ExamActivity.class);
        // 40 right, 5 wrong and 5 left open. Since 50 correct answers score 100, each one is worth
        // 2 points, so 40 score 80.
        answer(exam, 40, 5);
        afterDebounce();
        click(exam.iv_commit);
        // Submitting with questions still open asks for confirmation; the positive button submits.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        score = next(exam, ExamScoreActivity.class);
        assertEquals("80", score.examResultView.tv_score.getText().toString());
        assertEquals("错误题数：5题", score.tv_error.getText().toString());
        afterDebounce();
        // A score of 80 falls in the band that pushes module 11, matching the scoreBands table.
        click(score.iv_push_jx);
        next(score, TopicActivity.class);
        assertEquals("11", PreferenceUtil.getString("intoMkId", ""));
    }

    @Test
    public void examTipsAskForTheAdWhileAdsAreOnAndBackSendsEvent3() {
        BFYMethod.setShowAdState(true);
        try {
            ExamTipsActivity tips = start(ExamTipsActivity.class);
            // With ads on, the tips screen uses the semicircle background.
            assertEquals(R.mipmap.ic_bg_semicircle_1, shadowOf(tips.ivBgView.getBackground()).getCreatedFromResId());
            click(tips.findViewById(R.id.viewConfig));
            // Starting the exam first shows a tip while the ad loads; after two seconds its
            // positive button opens the exam and unlocks the mock exam.
            assertTrue("the tip while the ad comes", ShadowDialog.getLatestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
            next(tips, ExamActivity.class);
            assertTrue(PrefKeys.isUnlocked("xc_km1_mnks"));

            List<Object> events = new ArrayList<>();
            EventMessage.subscribe(event -> events.add(event.getCode() + ":" + event.getData()));
            tips = start(ExamTipsActivity.class);
            click(tips.findViewById(R.id.viewPageBack));
            // Back from the tips posts event code 3 with data mnks, then finishes.
            assertEquals(Collections.singletonList("3:mnks"), events);
            assertTrue(tips.isFinishing());
        } finally {
            BFYMethod.setShowAdState(false);
        }
    }

    @Test
    public void scoreBandsPickImagesAndModules() {
        // Columns: score, first pushed image, its module code, second image (0 means hidden), the
        // second module code. The rows test the edges: 96 gets one push, 95 to 90 and 89 to 80 get
        // two, and 79 falls into the lowest band.
        int[][] bands = {
                {96, R.mipmap.ic_exam_result_zyt, 20, 0, 0},
                {95, R.mipmap.ic_exam_result_ect, 16, R.mipmap.ic_exam_result_zyt, 20},
                {90, R.mipmap.ic_exam_result_ect, 16, R.mipmap.ic_exam_result_zyt, 20},
                {89, R.mipmap.ic_exam_result_lnzt, 11, R.mipmap.ic_exam_result_nbzl, 10},
                {80, R.mipmap.ic_exam_result_lnzt, 11, R.mipmap.ic_exam_result_nbzl, 10},
                {79, R.mipmap.ic_exam_result_bkzd, 13, R.mipmap.ic_exam_result_jx2, 15}};
        for (int[] band : bands) {
            PreferenceUtil.put("examScore", band[0]);
            ExamScoreActivity score = start(ExamScoreActivity.class);
            String at = "score " + band[0];
            assertEquals(at, band[1], shadowOf(score.iv_push_jx.getDrawable()).getCreatedFromResId());
            assertEquals(at, String.valueOf(band[2]), score.getScoreTypeCode());
            if (band[3] == 0) {
                assertEquals(at, View.GONE, score.iv_push_two.getVisibility());
            } else {
                assertEquals(at, band[3], shadowOf(score.iv_push_two.getDrawable()).getCreatedFromResId());
                assertEquals(at, String.valueOf(band[4]), score.getAdScoreCode());
            }
        }
    }

    @Test
    public void theClockCountsDownAndTimeUpScoresZero() throws InterruptedException {
        ExamActivity exam = start(ExamActivity.class);
        // Subject one's paper has 100 questions and 45 minutes.
        assertEquals(100, exam.answerCardView.answers.size());
        assertEquals("45:00", exam.tv_time.getText().toString());
        // formatTime shows minutes without padding and seconds with two digits: 65 becomes 1:05.
        assertEquals("1:05", exam.formatTime(65));
        assertEquals("10:00", exam.formatTime(600));
        assertEquals("0:00", exam.formatTime(0));
        answer(exam, 1, 0);
        assertEquals(1, exam.correctCount);
        // Cutting the clock to 3 seconds lets three seconds of looper time run it out.
        exam.remainSeconds = 3;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0:00", exam.tv_time.getText().toString());
        afterDebounce();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        // Submitting after the time runs out scores 0, even though one answer was right.
        assertEquals("0", next(exam, ExamScoreActivity.class).examResultView.tv_score.getText().toString());

        // an empty bank, as after a failed sync: the exam says so and closes
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("question.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.delete("question", null, null);
        db.close();
        exam = start(ExamActivity.class);
        assertEquals("暂无题目", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
    }

    // --- helpers ---

    private static <T extends Activity> T start(Class<T> type) {
        // Builds the activity with an explicit intent for its own class and runs it through setup,
        // so it reaches the resumed state.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Answers the paper in order: `right` questions rightly, then `wrong` wrongly; the rest stay open. */
    private static void answer(ExamActivity exam, int right, int wrong) {
        // Answers right + wrong questions in order and moves forward after each, except on the
        // last page, where there is no next page.
        for (int i = 0; i < right + wrong; i++) {
            pick(exam.answerCardView, i, i < right);
            if (i < exam.totalCount - 1) {
                click(exam.tv_down);
            }
        }
    }

    /** Taps the right options of a page (or one wrong one), then its confirm button where it shows. */
    private static void pick(AnswerCardView card, int position, boolean right) {
        // Idling lets the ViewPager2's RecyclerView bind the page, so its holder can be found by
        // adapter position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = ((RecyclerView) card.vp2.getChildAt(0)).findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        AnswerBean bean = card.answers.get(position);
        for (int i = 0; i < bean.getOptions().length; i++) {
            // For a right answer every right option is tapped, which covers multiple choice; for a
            // wrong one only the first wrong option is tapped before stopping.
            if (bean.isRightOption(i) == right) {
                click(holder.itemView.findViewById(OPTION_IDS[i]));
                if (!right) {
                    break;
                }
            }
        }
        View confirm = holder.itemView.findViewById(R.id.tv_confirm);
        // The confirm button is tapped only when it is visible on the page.
        if (confirm.getVisibility() == View.VISIBLE) {
            click(confirm);
        }
    }
}
