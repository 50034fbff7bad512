// Stand-in for the ad SDK (com.bfy.adlibrary): the rewarded video ad callback.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallback {
    void onShow();

    /** The ad is closed; rewarded = it was watched to the end. */
    void onClose(boolean rewarded);
}
