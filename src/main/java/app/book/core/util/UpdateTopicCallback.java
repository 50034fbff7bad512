package app.book.core.util;

/** Told what the daily question-bank update dialog did. */
public interface UpdateTopicCallback {
    /** The update is offered (the dialog shows). */
    void onRequest();

    /** The bank was updated. */
    void onUpdated(boolean success);

    /** The dialog closed. */
    void onClose();

    /** The ad before the update was shown. */
    void onAdShow();
}
