/*
 * Declares the content side of a refresh layout: access to the wrapped view, its scrollable child
 * and original layout params, height and scroll-offset queries, an enable switch, and a pluggable
 * CanScrollChecker. attach ties the content to a kernel along with the header and footer views.
 * The remaining calls let the owner translate, size, margin and pad the content, forward touch
 * events to it, drive it from a ValueAnimator, and reset it.
 */
package app.ui.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;

/**
 * 刷新内容视图
 */
@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface RefreshContent {
    /**
     * 获取内容视图
     */
    View getView();

    /**
     * 视图是否在滚动
     */
    boolean isScrollable();

    /**
     * 获取原始布局属性
     */
    ViewGroup.LayoutParams getLayoutParams();

    /**
     * 获取内容视图的实际高度
     */
    int getContentHeight();

    /**
     * 设置当前视图是否可以滚动
     */
    void setEnabled(boolean enabled);

    /**
     * 设置滚动检查器
     *
     * @param checker 滚动检查器
     */
    void setScrollChecker(CanScrollChecker checker);

    /**
     * 依附到刷新内核
     *
     * @param kernel 刷新内核
     * @param header 头部视图
     * @param footer 尾部视图
     */
    void attach(RefreshKernel kernel, View header, View footer);

    /**
     * 获取内容视图的滚动偏移量
     */
    int getScrollOffset();

    /**
     * 获取滚动的视图
     */
    View getScrollableView();

    /**
     * 分发触摸事件
     *
     * @param e MotionEvent
     */
    void dispatchTouch(MotionEvent e);

    void setTranslation(int translationY);

    void setMaxHeight(int maxDragHeight);

    void setSize(int layoutWidth, int layoutHeight);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int targetOrientation);

    void setMargins(int leftDx, int topDy);

    void setPaddingSize(int left, int top, int right, int bottom);

    boolean isLoading();

    void reset();
}
