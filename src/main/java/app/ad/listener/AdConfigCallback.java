package app.ad.listener;

import app.ad.cache.AdConfiguration;

public interface AdConfigCallback {
    void onConfigReady(AdConfiguration configuration);
}
