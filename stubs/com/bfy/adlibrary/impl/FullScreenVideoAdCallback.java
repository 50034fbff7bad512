// Stand-in for the ad SDK (com.bfy.adlibrary): the full-screen video ad callback.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void error(boolean isBuy, String msg, int code);

    void OnClose();
}
