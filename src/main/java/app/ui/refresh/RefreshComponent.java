package app.ui.refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ui.refresh.constant.SpinnerStyle;
import app.ui.refresh.listener.RefreshInternal;

/**
 * 刷新组件基础接口，刷新头和刷新底都继承它
 */
@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface RefreshComponent extends RefreshInternal {

    /**
     * 视图对象
     *
     * @return 获取视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换样式
     * @return 变换样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 主体颜色变化
     *
     * @param colors 主题颜色
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 视图已经被创建
     * @param kernel          刷新内核
     * @param height          标准高度
     * @param maxDragHeight   最大拖动高度
     */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    // onPulling and onReleasing take the same four values, so one drawing routine can serve both.
    void onPulling(float percent, int offset, int height, int maxDragHeight);

    void onReleasing(float percent, int offset, int height, int maxDragHeight);

    void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    // Unlike onReleased, layout has no @NonNull here, so implementations should not assume it is
    // set.
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    // Pairs with isSupportHorizontalDrag below.
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 当刷新结束时调用
     * @param layout 刷新布局
     * @param success        数据是否成功刷新或加载
     * @return 完成刷新延时视图关闭时间
     */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();
}
