package app.ui.refresh;

import androidx.annotation.RestrictTo;

/**
 * 刷新底部Footer的样式接口
 */
@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface RefreshFooter extends RefreshComponent {

    /**
     * 设置是否没有更多数据
     */
    boolean setNoMoreData(boolean noMoreData);
}
