package com.cs.bd.ad.sdk.adsrc;

import java.util.List;

/** The outcome of one network load. */
public interface IAdLoadListener {
    void onSuccess(List<Object> ads);

    void onFail(int code, String message);
}
