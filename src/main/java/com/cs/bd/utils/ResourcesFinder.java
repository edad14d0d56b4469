package com.cs.bd.utils;

import android.content.Context;
import android.content.res.Resources;

/** Looks up the app's string resources by name. */
public class ResourcesFinder {

    public final Context mContext;

    public ResourcesFinder(Context context) {
        mContext = context;
    }

    /** Throws Resources.NotFoundException when there is no such string. */
    public String getString(String name) {
        final Resources resources = mContext.getResources();
        final int id = resources.getIdentifier(name, "string", mContext.getPackageName());
        if (id == 0) throw new Resources.NotFoundException("string " + name);
        return resources.getString(id);
    }

    /** Null when there is no such string. */
    public String getStringSafely(String name) {
        try {
            return getString(name);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
