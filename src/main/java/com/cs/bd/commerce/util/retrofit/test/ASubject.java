package com.cs.bd.commerce.util.retrofit.test;

/** One movie of the list. */
public class ASubject {

    private String id;
    private String title;
    private String year;

    @Override
    public String toString() {
        return "ASubject{id=" + id + ", title=" + title + ", year=" + year + "}";
    }
}
