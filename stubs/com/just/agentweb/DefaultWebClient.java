// Stand-in for AgentWeb (com.just.agentweb), written from this app's calls: how links to other apps
// are treated.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Ask before another app opens a link. */
        ASK
    }
}
