package com.cs.bd.dalnetro.core;

/** The string ids the reward pages read here, from {@link app.dalnetro.resources.String}. */
public final class Strings {
    public static final int dalnetro_raffle_main_title_format =
            app.dalnetro.resources.String.dalnetro_raffle_main_title_format;
}
