package app.dalnetro.resources;

import app.dalnetro.sdk.core.impl.remote.AdRequest2;

/** The app's side of the reward module: the binder to DalneTroService, null until bound. */
public class DalneTroSdk2 {

    public volatile AdRequest2 adRequest;
}
