package com.cs.bd.ad.sdk;

/** A caller's MoPub options. */
public class MoPubAdConfig {
    public String mKeyWords;
}
