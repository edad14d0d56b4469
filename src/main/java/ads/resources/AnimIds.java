package ads.resources;

/**
 * Animation resource identifiers as inlined compile-time constants, all distinct. The values rise by one
 * per line in alphabetical name order.
 */
public final class AnimIds {
    public static final int tt_dislike_animation_dismiss = 2130771968;
    public static final int tt_dislike_animation_show = 2130771969;
}
