/*
 * Writes the error_record table through QuestionDb and calls back synchronously. Rows are keyed by
 * question id, car type and subject, so one question can sit in several books at once, one per car
 * type and subject.
 */
package app.drivingtest.core.question;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The wrong-answer book of each car type and subject. */
public class AnswerRecorder {

    public interface AnswerRecordCallback {
        void onSuccess();

        void onError(String message);
    }

    public interface CardDataCallback {
        void onSuccess();

        void onError(String message);
    }

    /** A wrong answer puts the question in the book; a right one takes it out. */
    public static void record(String id, String driveType, String km, boolean correct, AnswerRecordCallback callback) {
        SQLiteDatabase db = QuestionDb.get();
        if (correct) {
            // A right answer removes only this book's row; other car types and subjects keep
            // theirs.
            db.delete("error_record", "id = ? AND drive_type = ? AND km = ?", new String[]{id, driveType, km});
        } else {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("drive_type", driveType);
            values.put("km", km);
            // CONFLICT_IGNORE turns a repeated wrong answer into a no-op against the three-column
            // key.
            db.insertWithOnConflict("error_record", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
        // onError is never called here; a database failure throws instead.
        callback.onSuccess();
    }

    /** Second step of the bank sync: drops the records of questions the new bank no longer has. */
    public static void requestCardData(Context context, CardDataCallback callback) {
        // Removes rows in every book whose id the bank no longer has, so it must run after the
        // bank import.
        QuestionDb.get().delete("error_record", "id NOT IN (SELECT id FROM question)", null);
        callback.onSuccess();
    }
}
