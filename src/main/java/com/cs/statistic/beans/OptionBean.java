package com.cs.statistic.beans;

/** One upload option of a statistics record: which option, and its value. */
public class OptionBean {

    /** Send at once (value true), as far as the send switch allows. */
    public static final int OPTION_INDEX_IMMEDIATELY_CARE_SWITCH = 0;
    /** Attach the location (value: its JSON text). */
    public static final int OPTION_INDEX_POSITION = 1;
    /** Send at once (value true). */
    public static final int OPTION_INDEX_IMMEDIATELY_ANYWAY = 3;

    public final int mOptionIndex;
    public final Object mValue;

    public OptionBean(int optionIndex, Object value) {
        mOptionIndex = optionIndex;
        mValue = value;
    }
}
