/*
 * Each loader builds a WHERE clause on the question table and runs it through one query method,
 * which turns each row into an AnswerBean. Every list comes back in seq order, the import order,
 * except the random exam paper. All callbacks run synchronously on the caller's thread. On an
 * empty result only onError fires, with that loader's message; otherwise onLoaded comes, then
 * onComplete.
 */
package app.drivingtest.core.question;

import android.database.Cursor;

import com.raldator.drivingtestbook.bean.answer.AnswerBean;

import java.util.ArrayList;

/**
 * Reads the bank of a subject in order, its topic subsets and the wrong-answer book. The bank
 * serves every car type. The data callback comes before the done callback; an empty result is an
 * error.
 */
public class QuestionLoader {

    public interface QuestionLoadCallback {
        void onLoaded(ArrayList<AnswerBean> list);

        void onComplete();

        void onError(String message);
    }

    public static void load(String driveType, String km, QuestionLoadCallback callback) {
        query("km = ?", new String[]{km}, "暂无题目", callback);
    }

    /** A mock-exam paper: 100 questions of km1, 50 of km4, drawn at random from the bank. */
    public static void loadExamQuestions(String driveType, String km, QuestionLoadCallback callback) {
        // LIMIT caps the paper, so a subject with fewer questions gives a shorter paper. Any km
        // other than km4 gets 100.
        query("km = ?", new String[]{km}, "RANDOM()", km.equals("km4") ? "50" : "100", "暂无题目", callback);
    }

    /** The selected questions (modules 9, 10 and 15). */
    public static void loadSelectedQuestions(String driveType, String km, QuestionLoadCallback callback) {
        loadFlagged(km, "s", callback);
    }

    public static void loadHardQuestions(String driveType, String km, QuestionLoadCallback callback) {
        loadFlagged(km, "h", callback);
    }

    public static void loadMustTestQuestions(String driveType, String km, QuestionLoadCallback callback) {
        loadFlagged(km, "m", callback);
    }

    public static void loadErrorProneQuestions(String driveType, String km, QuestionLoadCallback callback) {
        loadFlagged(km, "e", callback);
    }

    public static void loadDeadlyQuestions(String driveType, String km, QuestionLoadCallback callback) {
        loadFlagged(km, "d", callback);
    }

    public static void loadTextQuestions(String driveType, String km, QuestionLoadCallback callback) {
        // The import stores '' for a question without a picture, so this query and the next split
        // a subject with no overlap.
        query("km = ? AND image = ''", new String[]{km}, "暂无题目", callback);
    }

    public static void loadImageQuestions(String driveType, String km, QuestionLoadCallback callback) {
        query("km = ? AND image != ''", new String[]{km}, "暂无题目", callback);
    }

    /** The wrong-answer book of this car type and subject. */
    public static void loadErrorQuestions(String driveType, String km, QuestionLoadCallback callback) {
        // km is bound twice, once for the question's subject and once for the book's. driveType
        // picks which book.
        query("km = ? AND id IN (SELECT id FROM error_record WHERE drive_type = ? AND km = ?)",
                new String[]{km, driveType, km}, "暂无错题", callback);
    }

    private static void loadFlagged(String km, String flag, QuestionLoadCallback callback) {
        // LIKE on %flag% matches the letter anywhere in flags. Example: flags "sm" puts a question
        // in both the selected and must-test lists.
        query("km = ? AND flags LIKE ?", new String[]{km, "%" + flag + "%"}, "暂无题目", callback);
    }

    private static void query(String where, String[] args, String emptyMessage, QuestionLoadCallback callback) {
        query(where, args, "seq", null, emptyMessage, callback);
    }

    private static void query(String where, String[] args, String orderBy, String limit, String emptyMessage,
                              QuestionLoadCallback callback) {
        ArrayList<AnswerBean> list = new ArrayList<>();
        // This column order fixes the getter indexes below, 0 for id through 7 for image; flags
        // and seq are not read.
        try (Cursor c = QuestionDb.get().query("question", new String[]{"id", "km", "type", "question", "options",
                "answer", "analysis", "image"}, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                // Splitting on newline undoes the import's join. A judgment question yields its
                // two fixed options.
                list.add(new AnswerBean(c.getString(0), c.getString(1), c.getInt(2), c.getString(3),
                        c.getString(4).split("\n"), c.getString(5), c.getString(6), c.getString(7)));
            }
        }
        // The cursor is already closed here, so a callback may start another query.
        if (list.isEmpty()) {
            callback.onError(emptyMessage);
            return;
        }
        callback.onLoaded(list);
        callback.onComplete();
    }
}
