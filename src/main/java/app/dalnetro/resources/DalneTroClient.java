package app.dalnetro.resources;

import app.dalnetro.sdk.core.impl.remote.IDalneTroService;

/** The app's side of the reward module: the binder to DalneTroService, null until bound. */
public class DalneTroClient {

    public volatile IDalneTroService service;
}
