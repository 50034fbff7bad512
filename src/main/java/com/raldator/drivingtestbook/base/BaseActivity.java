/*
 * onCreate sets the layout, binds Butter Knife, then runs initView and initData in that order, so
 * both hooks can use bound fields. onDestroy drops this screen's event listeners and then the
 * bindings. The static helpers are shared with other classes: BaseFragment forwards its spacer and
 * events here, and BaseConstraintLayout reuses the press effect and the click debounce. The
 * debounce's last-click time is one value for the whole app.
 */
package com.raldator.drivingtestbook.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.util.event.EventMessage;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: inflates getLayoutId(), binds Butter Knife, then runs initView and
 * initData. It also carries the status-bar spacer, the press effect, the click debounce and the
 * app events.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * One timestamp for every caller, so an accepted tap on one screen also blocks a tap on
     * another within 500 ms.
     */
    private static long lastClickTime;

    public String logTag = getClass().getSimpleName();
    private Unbinder unbinder;
    private final List<EventMessage.Listener> eventListeners = new ArrayList<>();

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /** Hook for screens that show layers once the page is set up. */
    public void initAnylayerShow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bind, which looks views up in the content just set.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventMessage.unsubscribeAll(eventListeners);
        unbinder.unbind();
    }

    /** Sizes the spacer view to the status bar and stores that height as "screenTopH". */
    public void setupScreenView(View view) {
        int height = getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view must already have layout params, so it must sit in a parent layout.
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        PreferenceUtil.put("screenTopH", height);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimen by name and returns 0 when the system has none.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Shrinks the view a little while it is pressed; clicks still reach it. */
    @SuppressLint("ClickableViewAccessibility")
    public static void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setScaleX(0.92f);
                v.setScaleY(0.92f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(1f);
                v.setScaleY(1f);
            }
            return false;
        });
    }

    /** True when called again within 500 ms of the last accepted click. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: clicks at 1000, 1300 and 1600 ms. The first is accepted, 1300 is fast, and 1600
        // is accepted, because only accepted clicks move lastClickTime.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Posts an app event to every subscriber. */
    public void sendEvent(int code, Object data) {
        // Delivery is synchronous: every listener runs before this returns.
        EventMessage.post(new EventMessage(code, data));
    }

    /** Subscribes to app events until this screen is destroyed. */
    public void subscribeEvents(EventMessage.Listener listener) {
        EventMessage.subscribe(eventListeners, listener);
    }
}
