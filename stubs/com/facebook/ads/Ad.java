// Stand-in for Facebook Audience Network's ad type (ad service SDK, not served by any registry).
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
