package com.cs.bd.commerce.util;

import android.os.Build;

/** Facts about the device the code runs on. */
public class Machine {

    public static final boolean HAS_SDK_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /** Android 5.1 (API 22) and later, where Context.USAGE_STATS_SERVICE is public. */
    public static final boolean HAS_SDK_5_1_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
}
