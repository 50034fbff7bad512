// Stand-in for the ad SDK (com.bfy.adlibrary): the splash ad callback.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean show);

    void OnClick();

    void skipNextPager();

    void OnError(boolean isBuy, String msg, int code);
}
