package com.cs.bd.ad.sdk;

/** A caller's Facebook Audience Network options. */
public class FacebookAdConfig {
}
