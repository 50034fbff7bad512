// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib): the callbacks of BFYMethod.
package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.util.Enum;

public class BFYMethodListener {

    public interface ITenseCityCallback {
        void onShowResult(boolean showAd, boolean tenseCity, String recommendAppUrl, String transferAppUrl);
    }

    public interface IStartCallback {
        void onResult(boolean success);
    }

    public interface IUpdateTypeCallback {
        void onResult(Enum.ShowUpdateType type);
    }
}
