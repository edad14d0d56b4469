package com.cs.bd.commerce.util.io;

public class StringUtils {

    /** The text of the object, or "" for null. */
    public static String toString(Object object) {
        return object == null ? "" : object.toString();
    }
}
