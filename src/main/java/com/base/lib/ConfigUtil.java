package com.base.lib;

public class ConfigUtil {

    /** The array's length, 0 for null. */
    public static int length(Object[] array) {
        return array == null ? 0 : array.length;
    }
}
