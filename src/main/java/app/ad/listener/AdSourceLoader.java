package app.ad.listener;

import app.ad.AdRequest;

/** Loads the ad of a request; true when the ad was handed over at once. */
public interface AdSourceLoader {
    boolean load(AdRequest request, AdRequestListener listener);
}
