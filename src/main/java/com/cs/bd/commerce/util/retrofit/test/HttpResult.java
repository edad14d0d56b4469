package com.cs.bd.commerce.util.retrofit.test;

/** A page of the movie list; the items are its subjects. */
public class HttpResult<T> {

    private T subjects;

    public T getSubjects() {
        return subjects;
    }
}
