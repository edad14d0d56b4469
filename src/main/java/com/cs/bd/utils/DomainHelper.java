package com.cs.bd.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/** Commerce域名辅助类 */
public class DomainHelper {

    public static final String CUSTOM_DOMAIN = "cfg_commerce_custom_domain";
    public static final String CUSTOM_AD_DOMAIN = "cfg_commerce_ad_domain";

    public static DomainHelper sInstance;

    public Context mContext;

    public Uri mCustomDomain;

    public CustomDomain mCustomAdDomain;

    public final boolean mIsIP;

    public ResourcesFinder mResFinder;

    /**
     * Unwraps the given context for resource lookups and keeps the application context. The order
     * matters: mCustomDomain must be assigned before getHost() is called, or mIsIP is computed
     * from null and ends up false.
     */
    public DomainHelper(Context context) {
        mContext = context.getApplicationContext();

        Context hostContext = getHostContext(context);
        mResFinder = new ResourcesFinder(hostContext);

        try {
            // Any Throwable from the lookup or from parsing leaves mCustomDomain null, so every
            // getter below falls back to null or -1.
            mCustomDomain = Uri.parse(mResFinder.getString(CUSTOM_DOMAIN));
        } catch (Throwable e) {
            mCustomDomain = null;
        }
        // adDomain
        String adHost = mResFinder.getStringSafely(CUSTOM_AD_DOMAIN);
        // The ad domain object is created only for a non-empty value; otherwise
        // getCustomAdDomain() returns null.
        if (!TextUtils.isEmpty(adHost)) {
            mCustomAdDomain = new CustomDomain(Uri.parse(adHost));
        }

        String host = getHost();
        mIsIP = (host != null && Pattern.matches("^\\d+(.\\d+)+", host));

        if (mCustomDomain != null) {
            mCustomDomain.toString();
        }
    }

    /**
     * Follows the getBaseContext() chain down to the innermost context. It stops early at a
     * wrapper whose base is null, and a null input is returned unchanged.
     */
    public static Context getHostContext(Context cx) {
        if (cx == null) {
            return cx;
        }

        Context context = cx;
        while (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() != null) {
                context = contextWrapper.getBaseContext();
            } else {
                break;
            }
        }
        return context;
    }

    /**
     * The context argument is used only by the call that creates the instance; later calls ignore
     * it.
     */
    public static DomainHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DomainHelper.class) {
                if (sInstance == null) {
                    sInstance = new DomainHelper(context);
                }
            }
        }
        return sInstance;
    }

    public CustomDomain getCustomAdDomain() {
        return mCustomAdDomain;
    }

    public Uri getCustomDomain() {
        return mCustomDomain;
    }

    public String getHost() {
        if (mCustomDomain != null) {
            return mCustomDomain.getHost();
        }
        return null;
    }

    public int getPort() {
        if (mCustomDomain != null) {
            // Uri.getPort() yields -1 when the URI names no port.
            return mCustomDomain.getPort();
        }
        return -1;
    }

    public String getPortHost() {
        int port = getPort();
        if (port > -1) {
            return getHost() + ":" + port;
        }
        return getHost();
    }

    public String getSchema() {
        if (mCustomDomain != null) {
            return mCustomDomain.getScheme();
        }
        return null;
    }

    public boolean isIP() {
        return mIsIP;
    }

    /**
     * Requires both a non-empty scheme and a non-empty host. A bare "example.com" parses with no
     * scheme and no host, so it is invalid.
     */
    public boolean valid() {
        String schema = getSchema();
        String host = getHost();
        return !TextUtils.isEmpty(schema) && !TextUtils.isEmpty(host);
    }

    public static class CustomDomain {

        public final Uri mUri;

        public final boolean mIsIP;

        /**
         * mUri is assigned first because getHost() reads it to decide mIsIP once, with the same
         * pattern as the outer class.
         */
        public CustomDomain(Uri uri) {
            mUri = uri;
            String host = getHost();
            mIsIP = (host != null && Pattern.matches("^\\d+(.\\d+)+", host));
        }

        public String getHost() {
            if (mUri != null) {
                return mUri.getHost();
            }
            return null;
        }

        public String getSchema() {
            if (mUri != null) {
                return mUri.getScheme();
            }
            return null;
        }

        public boolean isIP() {
            return mIsIP;
        }

        @Override
        public String toString() {
            if (mUri != null) {
                return mUri.toString();
            }
            return null;
        }

        public boolean valid() {
            String schema = getSchema();
            String host = getHost();
            return !TextUtils.isEmpty(schema) && !TextUtils.isEmpty(host);
        }
    }
}
