// Stand-in for Pangle's (Toutiao's) SDK entry point (ad service SDK, not served by any registry).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
