// Stand-in for the AnyLayer dialog library (per.goweii.anylayer), written from this app's calls: a
// full-screen dialog layer over a coloured background with the given content layout in its centre.
package per.goweii.anylayer;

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

public class AnyLayer {

    private final Context context;
    private int layoutRes;
    private boolean cancelOnTouchOutside = true;
    private boolean cancelOnBack = true;
    private int backgroundColor = Color.TRANSPARENT;
    private LayerManager.OnVisibleChangeListener visibleListener;
    private LayerManager.IDataBinder dataBinder;
    private final Map<Integer, LayerManager.OnLayerClickListener> clickListeners = new LinkedHashMap<>();
    private final Map<Integer, Boolean> closeOnClick = new LinkedHashMap<>();
    private Dialog dialog;
    private View content;

    private AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelOnBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer onVisibleChangeListener(LayerManager.OnVisibleChangeListener listener) {
        visibleListener = listener;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder listener) {
        dataBinder = listener;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clickListeners.put(viewId, listener);
        closeOnClick.put(viewId, false);
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        clickListeners.put(viewId, listener);
        closeOnClick.put(viewId, true);
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public void show() {
        // The layer is shown in its own Dialog window here, whereas AnyLayer adds its view to the
        // activity's decor view.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        content = LayoutInflater.from(context).inflate(layoutRes, root, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = Gravity.CENTER;
        root.addView(content, params);
        content.setClickable(true);
        root.setOnClickListener(v -> {
            if (cancelOnTouchOutside) dismiss();
        });
        for (Map.Entry<Integer, LayerManager.OnLayerClickListener> entry : clickListeners.entrySet()) {
            final LayerManager.OnLayerClickListener listener = entry.getValue();
            final boolean close = closeOnClick.get(entry.getKey());
            content.findViewById(entry.getKey()).setOnClickListener(v -> {
                if (close) dismiss();
                if (listener != null) listener.onClick(this, v);
            });
        }
        if (dataBinder != null) dataBinder.bind(this);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(cancelOnBack);
        if (visibleListener != null) {
            dialog.setOnShowListener(d -> visibleListener.onShow(this));
            dialog.setOnDismissListener(d -> visibleListener.onDismiss(this));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
