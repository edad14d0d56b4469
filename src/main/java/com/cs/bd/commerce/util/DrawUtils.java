package com.cs.bd.commerce.util;

import android.content.Context;

/** Screen density for converting dp to pixels. */
public class DrawUtils {

    public static volatile float density = 1f;

    public static void resetDensity(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dip) {
        return (int) (dip * density + 0.5f);
    }
}
