/*
 * Opens a single SQLite file through a lazily created helper and creates the three tables on first
 * open. On each call, get compares the helper's context with App.getInstance(). When they differ,
 * it closes the helper and builds a new one. It returns the writable database that every other
 * question class uses.
 */
package app.drivingtest.core.question;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldator.drivingtestbook.application.App;

/**
 * The question database: the bank imported from the asset (question), the per-question results
 * (stats) and the wrong-answer records of each car type and subject (error_record).
 */
class QuestionDb extends SQLiteOpenHelper {

    private static QuestionDb instance;
    /**
     * Kept only to compare against the current app instance in get.
     */
    private final Context context;

    private QuestionDb(Context context) {
        super(context, "question.db", null, 1);
        this.context = context;
    }

    /** The app's database; opened again when the app instance changes. */
    static synchronized SQLiteDatabase get() {
        // An identity comparison, so any different App object forces a reopen.
        if (instance == null || instance.context != App.getInstance()) {
            if (instance != null) {
                instance.close();
            }
            instance = new QuestionDb(App.getInstance());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // options holds newline-joined text, and flags holds a string of one-letter codes that
        // QuestionLoader matches with LIKE.
        db.execSQL("CREATE TABLE question (id TEXT PRIMARY KEY, km TEXT, type INTEGER, question TEXT, options TEXT,"
                + " answer TEXT, analysis TEXT, flags TEXT, image TEXT, seq INTEGER)");
        db.execSQL("CREATE TABLE stats (id TEXT PRIMARY KEY, right_count INTEGER, wrong_count INTEGER)");
        // The three-column key lets a question be recorded once per car type and subject.
        db.execSQL("CREATE TABLE error_record (id TEXT, drive_type TEXT, km TEXT, PRIMARY KEY (id, drive_type, km))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
