package com.cs.statistic;

/** Told when a statistics record has been stored in the upload queue. */
public interface OnInsertDBListener {
    void onInsertToDBFinish();
}
