/*
 * Draws the score card on a fresh bitmap and previews it in a dialog. The same bitmap is then
 * handed to the callback, which does the sharing or saving. Nothing in this class sets or clears
 * saveSucceeded.
 */
package app.common.core.util.feature;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.raldator.drivingtestbook.R;

/** The score image of a passed exam: drawn, shown, then saved to the album or shared. */
public class ShareHelper {

    /** Set once an image has reached the album. */
    public static boolean saveSucceeded;

    public interface ScreenshotCallback {
        void onSaveToAlbum(Bitmap bitmap);

        void onShare(Bitmap bitmap);
    }

    /** Draws a new score image and asks what to do with it. */
    public static void captureScreenshot(Activity activity, int score, ScreenshotCallback callback) {
        // The bitmap is 720 by 960 pixels; every drawText below is centred on x 360, half the
        // width.
        Bitmap bitmap = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sizes are bitmap pixels, not scaled for the screen: 56 for the title, 220 for the score
        // and 48 for the slogan, with baselines at y 220, 560 and 760.
        paint.setTextSize(56);
        canvas.drawText(activity.getString(R.string.share_title), 360, 220, paint);
        paint.setTextSize(220);
        canvas.drawText(String.valueOf(score), 360, 560, paint);
        paint.setTextSize(48);
        canvas.drawText(activity.getString(R.string.share_slogan), 360, 760, paint);
        // setAdjustViewBounds keeps the 3:4 aspect ratio when the preview is scaled to fit the
        // dialog.
        ImageView preview = new ImageView(activity);
        preview.setAdjustViewBounds(true);
        preview.setImageBitmap(bitmap);
        // The dialog stays cancelable, so dismissing it with back calls neither callback method
        // and the bitmap is dropped.
        new AlertDialog.Builder(activity)
                .setView(preview)
                .setPositiveButton(R.string.share, (dialog, which) -> callback.onShare(bitmap))
                .setNegativeButton(R.string.save_album, (dialog, which) -> callback.onSaveToAlbum(bitmap))
                .show();
    }
}
