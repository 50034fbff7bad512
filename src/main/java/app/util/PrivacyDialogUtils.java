/*
 * Runs a two-dialog consent flow whose single answer reaches the caller through PrivacyCallback.
 * The main dialog shows the notice text with two link spans; its tvKnow button ends the flow,
 * while tvRefuse swaps to a second "stay" dialog. From there tvKnow reopens the main dialog and
 * tvRefuse ends the flow as cancelled, so the user can bounce between the two any number of times.
 * Each link span opens a page through BFYMethod.openUrl and needs the context to be an Activity.
 */
package app.util;

import android.content.Context;
import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raldator.drivingtestbook.R;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;

import app.common.core.activity.ActivityStack;
import per.goweii.anylayer.AnyLayer;

public class PrivacyDialogUtils {

    /**
     * Covers the whole text with one clickable span. pageValue picks the maker SDK's page: 1 the
     * user agreement, 2 the privacy policy.
     */
    public static @NonNull SpannableString createLinkSpan(Context context,
                                                          String text,
                                                          int pageValue) {
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at either edge, such as the joining "和",
        // out of the link.
        spannableString.setSpan(new PrivacyClickSpan(context, ContextCompat.getColor(context,
                R.color.cl_3A98FF), pageValue), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Neither outside taps nor Back close this dialog, so the flow only moves on through its two
     * buttons.
     */
    public static void showPrivacyDialog(Context context, PrivacyCallback callback) {
        AnyLayer dialogBuilder = AnyLayer.with(context);
        dialogBuilder.contentView(R.layout.dialog_notice);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnClickKeyBack(false);
        dialogBuilder.backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000));
        // tvKnow dismisses and reports isCancel false; a null callback just dismisses.
        dialogBuilder.onClickToDismiss(R.id.tvKnow, (dialog, view) -> {
            if (callback != null) callback.onResult(false);
        });
        // Refusing reports nothing yet; the same callback is handed to the stay dialog so the
        // final answer still reaches the caller.
        dialogBuilder.onClickToDismiss(R.id.tvRefuse, (dialog, view) -> showPrivacyStayDialog(context, callback));
        dialogBuilder.bindData(dialog -> {
            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append("为保证正常使用，需要获取部分权限并同意相关");
            // Page values 1 and 2 pick which page WebActivity opens for each link.
            span.append(createLinkSpan(context,"《用户协议》", 1));
            span.append("和");
            span.append(createLinkSpan(context, "《隐私政策》", 2));
            span.append("。请您仔细阅读并充分理解相关条款，方便您了解自己的权利。\n\n" +
                    "感谢您信任并使用！");
            TextView textView = dialog.getView(R.id.tvContent);
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
            // render but never fire.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Transparent highlight hides the colored box Android draws over a tapped span.
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(span);
        });
        dialogBuilder.show();
    }

    /**
     * Every refusal from the main dialog creates this dialog afresh, and every tvKnow here builds
     * a new main dialog.
     */
    public static void showPrivacyStayDialog(Context context, PrivacyCallback callback) {
        AnyLayer dialogBuilder = AnyLayer.with(context);
        dialogBuilder.contentView(R.layout.dialog_notice_stay);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnClickKeyBack(false);
        dialogBuilder.backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000));
        dialogBuilder.onClickToDismiss(R.id.tvKnow, (dialog, view) -> showPrivacyDialog(context, callback));
        dialogBuilder.onClickToDismiss(R.id.tvRefuse, (dialog, view) -> {
            if (callback != null) callback.onResult(true);
        });
        dialogBuilder.show();
    }

    /**
     * Draws its text in the given color, underlined and without shadow, and opens the agreement or
     * privacy page when tapped.
     */
    public static class PrivacyClickSpan extends ClickableSpan {
        public int color;
        public int pageValue;
        public Context context;

        public PrivacyClickSpan(Context context, int color, int page) {
            this.context = context;
            this.color = color;
            this.pageValue = page;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Stops a second page from stacking when WebActivity is already on top.
            if (ActivityStack.getTopActivity() instanceof WebActivity) return;
            // The cast means a tap throws ClassCastException unless the dialog was shown with an
            // Activity context; any pageValue other than 1 opens the privacy page.
            BFYMethod.openUrl((Activity) context, pageValue == 1 ? UrlType.UrlTypeUserAgreement : UrlType.UrlTypePrivacy);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the paint's link color and underline, then the lines below force this
            // span's own color and an underline and drop any shadow layer.
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }

    /**
     * isCancel is true only after refusing in both dialogs, and false when tvKnow is tapped in the
     * main dialog.
     */
    public interface PrivacyCallback {
        void onResult(boolean isCancel);
    }
}
