package com.base.lib.func;

public interface BiCallback<A, B> {
    void onCall(A a, B b);
}
