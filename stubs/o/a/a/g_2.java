// Stand-in for the AnyLayer dialog library (obfuscated o.a.a.g), written from this app's calls: a
// full-screen dialog layer over a coloured background with the given content layout in its centre.
// t creates it, f sets the content, d/c make an outside tap/Back close it, a sets the background
// colour, q sets the shown/dismissed listener, b binds the content before it shows, i finds a
// content view, l listens to a child's clicks, n listens then closes, o just closes, s shows,
// h dismisses.
package o.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class g_2 {

    public interface BindListener {
        void a(g_2 layer);
    }

    public interface ClickListener {
        void a(g_2 layer, View view);
    }

    private final Context context;
    private int layoutRes;
    private boolean cancelOnTouchOutside = true;
    private boolean cancelOnBack = true;
    private int backgroundColor = Color.TRANSPARENT;
    private i_2.p_2 visibleListener;
    private BindListener bindListener;
    private final Map<Integer, ClickListener> clickListeners = new LinkedHashMap<>();
    private final Map<Integer, Boolean> closeOnClick = new LinkedHashMap<>();
    private Dialog dialog;
    private View content;

    private g_2(Context context) {
        this.context = context;
    }

    public static g_2 t(Context context) {
        return new g_2(context);
    }

    public g_2 f(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public g_2 d(boolean cancelable) {
        cancelOnTouchOutside = cancelable;
        return this;
    }

    public g_2 c(boolean cancelable) {
        cancelOnBack = cancelable;
        return this;
    }

    public g_2 a(int color) {
        backgroundColor = color;
        return this;
    }

    public g_2 q(i_2.p_2 listener) {
        visibleListener = listener;
        return this;
    }

    public g_2 b(BindListener listener) {
        bindListener = listener;
        return this;
    }

    public g_2 l(int viewId, ClickListener listener) {
        clickListeners.put(viewId, listener);
        closeOnClick.put(viewId, false);
        return this;
    }

    public g_2 n(int viewId, ClickListener listener) {
        clickListeners.put(viewId, listener);
        closeOnClick.put(viewId, true);
        return this;
    }

    public g_2 o(int viewId) {
        return n(viewId, null);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V i(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public void s() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        content = LayoutInflater.from(context).inflate(layoutRes, root, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = Gravity.CENTER;
        root.addView(content, params);
        content.setClickable(true);
        root.setOnClickListener(v -> {
            if (cancelOnTouchOutside) h();
        });
        for (Map.Entry<Integer, ClickListener> entry : clickListeners.entrySet()) {
            final ClickListener listener = entry.getValue();
            final boolean close = closeOnClick.get(entry.getKey());
            content.findViewById(entry.getKey()).setOnClickListener(v -> {
                if (close) h();
                if (listener != null) listener.a(this, v);
            });
        }
        if (bindListener != null) bindListener.a(this);
        dialog.setContentView(root, new ViewGroup.LayoutParams(-1, -1));
        dialog.setCancelable(cancelOnBack);
        if (visibleListener != null) {
            dialog.setOnShowListener(d -> visibleListener.a(this));
            dialog.setOnDismissListener(d -> visibleListener.b(this));
        }
        dialog.show();
    }

    public void h() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
