// Stand-in for Pangle's (Toutiao's) NativeExpressAd object (ad service SDK, not served by any registry).
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
}
