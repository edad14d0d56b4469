/*
 * An AdSourceLoader that requests nothing, never calls the listener, and returns false from load.
 */
package app.ad.cache;

import app.ad.AdRequest;
import app.ad.listener.AdRequestListener;
import app.ad.listener.AdSourceLoader;

public class NoopAdLoader implements AdSourceLoader {

    @Override
    public boolean load(AdRequest request, AdRequestListener listener) {
        return false;
    }

}
