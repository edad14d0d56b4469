package com.base.lib.func;

public interface AdCallback {
    void onCall(Object o);
}
