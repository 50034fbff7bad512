// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib): the enums this app passes to it.
package com.raldator.zh.bafenyilib.util;

public class Enum {

    /** The maker's web pages that BFYMethod.openUrl shows. */
    public enum UrlType {
        UrlTypePrivacy,
        UrlTypeUserAgreement
    }

    /** The answer of the update check. */
    public enum ShowUpdateType {
        ShowUpdateTypeNone, ShowUpdateTypeNewer
    }
}
