package com.adsdk.core.ad.cache.config;

/** How the pre-cache fills; one fixed strategy. */
public class CacheStrategy {
}
