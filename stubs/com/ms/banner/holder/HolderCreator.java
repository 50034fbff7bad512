// Stand-in for the banner library's page-holder creator (com.ms.banner.holder): builds the view of
// one page of a Banner from that page's data.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface HolderCreator<T> {
    View createView(Context context, int position, T data);
}
