package com.cs.bd.utils;

import android.content.Context;
import android.content.res.Resources;

/** Looks up the resources of a context by name. */
public class ResourcesFinder {

    private final Context mContext;

    public ResourcesFinder(Context context) {
        mContext = context;
    }

    /** The string resource of that name; throws Resources.NotFoundException when there is none. */
    public String getString(String resName) {
        Resources res = mContext.getResources();
        int id = res.getIdentifier(resName, "string", mContext.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException(resName);
        }
        return res.getString(id);
    }

    /** Like {@link #getString(String)}, with null when there is no such resource. */
    public String getStringSafely(String resName) {
        try {
            return getString(resName);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
