/*
 * Builds a non-null refresh footer for a given context and refresh layout.
 */
package app.ui.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 刷新底部创建器
 */
public interface FooterCreator {
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
