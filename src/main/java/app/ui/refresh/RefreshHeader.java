package app.ui.refresh;

import androidx.annotation.RestrictTo;

/**
 * 刷新头部的样式接口
 */
@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface RefreshHeader extends RefreshComponent {


}
