/*
 * Holds a single int constant, winner_info_list, assigned once in a static initializer.
 */
package app.dalnetro.resources;

public final class WinnerIds {
    public static final int winner_info_list;

    static {
        winner_info_list = 2130837506;
    }
}
