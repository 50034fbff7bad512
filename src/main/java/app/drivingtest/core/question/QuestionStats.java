/*
 * update reads the asset's JSON, a map from subject to its questions, and rewrites the question
 * table inside one transaction. Each row gets a running seq that fixes list order. The other
 * methods serve the answer screen: record bumps the per-question right or wrong count,
 * isErrorRecorded looks up the wrong-answer book, and isCorrect compares the chosen options with
 * the key.
 */
package app.drivingtest.core.question;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldator.drivingtestbook.bean.answer.AnswerBean;
import com.raldator.drivingtestbook.util.PrefKeys;

import java.util.List;
import java.util.Map;

/**
 * The bank sync (the asset question_bank.json imported into the database) and each question's
 * results.
 */
public class QuestionStats {

    public interface StatsCallback {
        void onSuccess();

        void onError(String message);
    }

    /** A question as the asset spells it: id, question, options (none: judgment), answer key, analysis, flags, image. */
    private static class Item {
        /**
         * Gson fills these by field name, so the names must match the JSON keys. A field stays
         * null when its key is absent.
         */
        String i, q, a, e, f, p;
        String[] o;
    }

    /** Replaces the bank with the asset's, so a second sync leaves one copy of each question. */
    public static void update(Context context, StatsCallback callback) {
        String json = PrefKeys.getConfigJson("question_bank", context);
        // An empty string means the asset could not be read; the table is left untouched.
        if (json.isEmpty()) {
            callback.onError("题库读取失败");
            return;
        }
        // Malformed JSON throws out of update, and the callback is not called.
        Map<String, List<Item>> bank = new Gson().fromJson(json, new TypeToken<Map<String, List<Item>>>() {}.getType());
        SQLiteDatabase db = QuestionDb.get();
        db.beginTransaction();
        try {
            // The delete sits inside the transaction, so a failed insert rolls the old bank back
            // instead of leaving a partial one.
            db.delete("question", null, null);
            // seq runs on across subjects in the map's iteration order. It orders questions within
            // a subject and is never reset per subject.
            int seq = 0;
            for (Map.Entry<String, List<Item>> km : bank.entrySet()) {
                for (Item item : km.getValue()) {
                    ContentValues values = new ContentValues();
                    values.put("id", item.i);
                    values.put("km", km.getKey());
                    // No options means a judgment question. Otherwise an answer key longer than
                    // one character, such as "AC", marks multiple choice, and one character, such
                    // as "B", marks single choice.
                    values.put("type", item.o == null ? AnswerBean.TYPE_JUDGMENT
                            : item.a.length() > 1 ? AnswerBean.TYPE_MULTIPLE : AnswerBean.TYPE_SINGLE);
                    values.put("question", item.q);
                    // Judgment questions get two fixed options, so every row splits the same way
                    // on load.
                    values.put("options", item.o == null ? "正确\n错误" : TextUtils.join("\n", item.o));
                    values.put("answer", item.a);
                    values.put("analysis", item.e);
                    values.put("flags", item.f == null ? "" : item.f);
                    values.put("image", item.p == null ? "" : item.p);
                    values.put("seq", seq++);
                    // id is the primary key, so a duplicate id, even across subjects, throws and
                    // aborts the whole import.
                    db.insertOrThrow("question", null, values);
                }
            }
            // Without this call, endTransaction rolls everything back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Runs only after the commit; an exception above skips it.
        callback.onSuccess();
    }

    /** Counts one more right or wrong answer to the question. */
    public static void record(String id, boolean correct) {
        SQLiteDatabase db = QuestionDb.get();
        // Seeds a zero row the first time an id is seen, so the UPDATE that follows always has a
        // row to change.
        db.execSQL("INSERT OR IGNORE INTO stats (id, right_count, wrong_count) VALUES (?, 0, 0)", new Object[]{id});
        db.execSQL(correct ? "UPDATE stats SET right_count = right_count + 1 WHERE id = ?"
                : "UPDATE stats SET wrong_count = wrong_count + 1 WHERE id = ?", new Object[]{id});
    }

    /** Whether the question is in the wrong-answer book of this car type and subject. */
    public static boolean isErrorRecorded(String id, String driveType, String km) {
        try (Cursor cursor = QuestionDb.get().query("error_record", new String[]{"id"},
                "id = ? AND drive_type = ? AND km = ?", new String[]{id, driveType, km}, null, null, null)) {
            // True when a row matches; the composite key allows at most one.
            return cursor.moveToFirst();
        }
    }

    /** Whether the submitted options are exactly the right ones. */
    public static boolean isCorrect(AnswerBean answer) {
        boolean[] result = answer.getAnswerResult();
        if (result == null) {
            // No submission counts as wrong.
            return false;
        }
        // Every index in result must agree with the key. Example: the key is A and C and only A
        // was chosen; index 2 is false against true, so the answer is wrong. Options past result's
        // length are not checked.
        for (int i = 0; i < result.length; i++) {
            if (result[i] != answer.isRightOption(i)) {
                return false;
            }
        }
        return true;
    }
}
