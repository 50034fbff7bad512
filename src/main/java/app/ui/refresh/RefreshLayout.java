/*
 * Declares the public refresh layout API: its container view, a combined listener, the refreshing
 * flag, and header and footer sizing and behaviour switches. Each setter returns the layout, so
 * calls can chain.
 */
package app.ui.refresh;

import android.view.ViewGroup;

import app.ui.refresh.listener.OnMultiListener;

/**
 * 刷新布局
 */

public interface RefreshLayout {

    /**
     * 获取布局视图
     */
    ViewGroup getLayout();


    /**
     * 监听刷新回调
     */
    RefreshLayout setOnMultiListener(OnMultiListener listener);

    /**
     * @return 是否处于刷新状态
     */
    boolean isRefreshing();

    RefreshLayout setHeaderHeightPx(int px);
    RefreshLayout setFooterHeightPx(int px);

    /**
     * 设置底部在列表中跟随滚动
     * @param follow 是否跟随
     * @return RefreshLayout
     */
    RefreshLayout setEnableFooterFollow(boolean follow);

    /**
     * 设置是否开启自动加载
     */
    RefreshLayout setEnableAutoLoadMore(boolean enable);
}
