/*
 * Builds a non-null refresh header for a given context and refresh layout.
 */
package app.ui.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 刷新头部创建器
 */
public interface HeaderCreator {
    @NonNull
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
