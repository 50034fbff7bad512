/*
 * Declares the control surface handed to header and footer components: setters for heights,
 * enabled flags and state, triggers to start or finish refresh and load-more, and access to the
 * owning RefreshLayout. Each setter and trigger returns the kernel, so calls can chain.
 */
package app.ui.refresh;

import androidx.annotation.NonNull;

import app.ui.refresh.constant.RefreshState;

/**
 * 刷新内核
 */
public interface RefreshKernel {

    RefreshKernel setHeaderHeight(int height);

    RefreshKernel setEnableRefresh(boolean enabled);

    RefreshKernel autoRefresh();

    /**
     * 设置状态
     *
     * @param state 新的状态
     * @return RefreshKernel
     */
    RefreshKernel setState(@NonNull RefreshState state);

    RefreshKernel setEnableLoadMore(boolean enabled);

    RefreshKernel finishRefresh();

    RefreshKernel finishLoadMore();

    /**
     * 获取用来控制刷新的RefreshLayout
     *
     * @return RefreshLayout
     */
    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel setFooterHeight(int height);
}
