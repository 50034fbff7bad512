/*
 * Checks the question bank through the app's screens and through its core loader, recorder and
 * stats classes. Each test starts from syncBankAndPickCar, which loads the bank and saves car type
 * xc with subject km1. The preferences and answer records written there are the shared state every
 * test builds on. Expected ids are never fixed lists: they are always read straight from
 * src/main/assets/question_bank.json with Gson, so the tests follow the asset's content. Loading
 * and recording run through callbacks, and the helpers require those callbacks to fire before the
 * call returns.
 */
package com.raldator.drivingtestbook;

import static com.raldator.drivingtestbook.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldator.drivingtestbook.bean.answer.AnswerBean;
import com.raldator.drivingtestbook.view.answerView.AnswerCardView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionLoader;
import app.drivingtest.core.question.QuestionStats;

/** Topic practice, the wrong-answer book, the answer-card screen, and the bank's rules. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @Before
    public void syncBankAndPickCar() {
        TestUi.syncBankAndPickCar();
    }

    @Test
    public void topicShowsItsSubsetAndRecordsAWrongAnswer() {
        // With intoMkId 13, the topic screen is expected to count exactly the km1 questions whose
        // flags contain m, the same subset loadMustTestQuestions returns.
        PreferenceUtil.put("intoMkId", "13");
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class).setup().get();
        assertEquals(String.valueOf(assetIds("km1", q -> flags(q).contains("m")).size()), activity.tv_tm_num.getText().toString());
        AnswerBean first = activity.answerCardView.answers.get(0);
        assertFalse(QuestionStats.isErrorRecorded(first.getId(), "xc", "km1"));
        // Picks a wrong option on purpose: B when A is right, otherwise A. The answer is then both
        // marked answered and recorded as an error.
        click(option(activity.answerCardView, first.isRightOption(0) ? 1 : 0));
        assertTrue(first.isAnswer());
        assertTrue(QuestionStats.isErrorRecorded(first.getId(), "xc", "km1"));
    }

    @Test
    public void errorBookListsRemovesOnConfirmAndShowsEmpty() {
        // wrong derives the subject from the first character of the id. 1005 and 1009 go to km1
        // and 4002 goes to km4, so the km1 error book below counts 2.
        wrong("1005");
        wrong("1009");
        wrong("4002");
        ErrorTopicActivity activity = Robolectric.buildActivity(ErrorTopicActivity.class).setup().get();
        assertEquals("2", activity.tv_tm_num.getText().toString());
        assertEquals("1005", activity.answerCardView.answers.get(0).getId());
        click(activity.tv_remove);
        // Removal waits for confirmation; tapping the positive button of the latest AlertDialog
        // confirms it.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("1", activity.tv_tm_num.getText().toString());
        // The one question left is also the last one, so the next-page button hides.
        assertEquals("no next page after the last", View.INVISIBLE, activity.tv_down.getVisibility());
        assertFalse(QuestionStats.isErrorRecorded("1005", "xc", "km1"));
        assertEquals("1009", activity.answerCardView.answers.get(0).getId());

        // Saving kc with km1 points the screen at a book with no records, because every wrong
        // answer here was recorded under xc.
        PreferenceUtil.put("practiceKmType", "km1");
        PreferenceUtil.put("driveType", "kc");
        activity = Robolectric.buildActivity(ErrorTopicActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.cl_no_error_topic.getVisibility());
        assertEquals(View.GONE, activity.tv_remove.getVisibility());
    }

    @Test
    public void answerScreenShowsTheCarKm4BankAndMoves() {
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        // The answer screen is expected to hold the whole km4 bank in asset order, even though the
        // saved subject is km1.
        assertEquals(assetIds("km4", q -> true), ids(activity.answerCardView.answers));
        click(activity.findViewById(R.id.tv_next));
        assertEquals(1, activity.answerCardView.vp2.getCurrentItem());
        click(activity.findViewById(R.id.tv_last));
        assertEquals(0, activity.answerCardView.vp2.getCurrentItem());
    }

    @Test
    public void isCorrectComparesThePickWithTheKey() {
        // A judgment question has two options, and key B means the second one: picking false, true
        // passes and picking true, false fails.
        AnswerBean judgment = bean("B", "正确", "错误");
        assertTrue(submitted(judgment, false, true));
        assertFalse(submitted(judgment, true, false));
        AnswerBean single = bean("C", "a", "b", "c", "d");
        assertTrue(submitted(single, false, false, true, false));
        assertFalse(submitted(single, true, false, false, false));
        AnswerBean multiple = bean("ABD", "a", "b", "c", "d");
        // Multiple choice needs the exact set. For key ABD, picking A, B and D passes, while
        // leaving out D or adding C fails.
        assertTrue(submitted(multiple, true, true, false, true));
        assertFalse(submitted(multiple, true, true, false, false));
        assertFalse(submitted(multiple, true, true, true, true));
        // A bean that was never given an answer result is not correct, even though its key is A.
        assertFalse(QuestionStats.isCorrect(bean("A", "正确", "错误")));
    }

    @Test
    public void eachSubsetHoldsItsQuestionsInOrder() {
        for (String km : new String[]{"km1", "km4"}) {
            // Every loader must return exactly the asset's matching ids, in asset order. The
            // letters in the f string mark the subsets, and whether a question has key p splits
            // image questions from text ones.
            assertEquals(assetIds(km, q -> true), loaded(QuestionLoader::load, km));
            assertEquals(assetIds(km, q -> flags(q).contains("s")), loaded(QuestionLoader::loadSelectedQuestions, km));
            assertEquals(assetIds(km, q -> flags(q).contains("h")), loaded(QuestionLoader::loadHardQuestions, km));
            assertEquals(assetIds(km, q -> flags(q).contains("m")), loaded(QuestionLoader::loadMustTestQuestions, km));
            assertEquals(assetIds(km, q -> flags(q).contains("e")), loaded(QuestionLoader::loadErrorProneQuestions, km));
            assertEquals(assetIds(km, q -> flags(q).contains("d")), loaded(QuestionLoader::loadDeadlyQuestions, km));
            assertEquals(assetIds(km, q -> !q.has("p")), loaded(QuestionLoader::loadTextQuestions, km));
            assertEquals(assetIds(km, q -> q.has("p")), loaded(QuestionLoader::loadImageQuestions, km));
        }
    }

    @Test
    public void aSecondSyncKeepsOneCopyAndTheBook() {
        // A second sync must not duplicate the bank and must keep the error recorded before it.
        wrong("1002");
        TestUi.syncBankAndPickCar();
        assertEquals(assetIds("km1", q -> true), loaded(QuestionLoader::load, "km1"));
        assertEquals(ids(loadedBeans(QuestionLoader::loadErrorQuestions, "km1")).get(0), "1002");
    }

    // --- helpers ---

    private interface Loader {
        /**
         * Has the same shape as QuestionLoader's load methods, so each one can be passed as a
         * method reference.
         */
        void load(String driveType, String km, QuestionLoader.QuestionLoadCallback callback);
    }

    private static ArrayList<AnswerBean> loadedBeans(Loader loader, String km) {
        List<ArrayList<AnswerBean>> got = new ArrayList<>();
        loader.load("xc", km, new QuestionLoader.QuestionLoadCallback() {
            @Override
            public void onLoaded(ArrayList<AnswerBean> list) {
                got.add(list);
            }

            @Override
            public void onComplete() {
                // onComplete must come after onLoaded has delivered exactly one list.
                assertEquals("the data comes before the done callback", 1, got.size());
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        // The loader must call back before it returns; otherwise got is empty and get(0) throws.
        return got.get(0);
    }

    private static List<String> loaded(Loader loader, String km) {
        return ids(loadedBeans(loader, km));
    }

    private static List<String> ids(List<AnswerBean> beans) {
        List<String> ids = new ArrayList<>();
        for (AnswerBean bean : beans) {
            ids.add(bean.getId());
        }
        return ids;
    }

    /** The ids of the asset's questions of a subject that pass the test, in the asset's order. */
    private static List<String> assetIds(String km, Predicate<JsonObject> test) {
        try {
            // The path is resolved against the working directory, so these tests must run from the
            // module root.
            String json = new String(Files.readAllBytes(Paths.get("src/main/assets/question_bank.json")), StandardCharsets.UTF_8);
            List<String> ids = new ArrayList<>();
            // The asset is an object keyed by subject (km1, km4), each holding an array of
            // question objects whose id is under i.
            for (JsonElement q : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray(km)) {
                if (test.test(q.getAsJsonObject())) {
                    ids.add(q.getAsJsonObject().get("i").getAsString());
                }
            }
            return ids;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String flags(JsonObject q) {
        // A question with no f has no flags, so it falls in no flagged subset.
        return q.has("f") ? q.get("f").getAsString() : "";
    }

    private static void wrong(String id) {
        // Always driveType xc; an id starting with 1 goes to km1 and any other id to km4. The
        // false marks the answer as wrong.
        AnswerRecorder.record(id, "xc", id.startsWith("1") ? "km1" : "km4", false, new AnswerRecorder.AnswerRecordCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
    }

    private static AnswerBean bean(String key, String... options) {
        return new AnswerBean("t", "km1", 0, "q", options, key, "", "");
    }

    private static boolean submitted(AnswerBean bean, boolean... picked) {
        // setAnswerResult takes one flag per option, in option order.
        bean.setAnswerResult(picked);
        return QuestionStats.isCorrect(bean);
    }

    /** Option view i of the card's page at position 0, once the pager is laid out. */
    private static View option(AnswerCardView card, int i) {
        // Idling lets ViewPager2 lay out its first page before the holder is looked up; otherwise
        // the holder is null.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) card.vp2.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        // There are only four option ids, so i must be from 0 to 3.
        int[] ids = {R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d};
        return holder.itemView.findViewById(ids[i]);
    }
}
