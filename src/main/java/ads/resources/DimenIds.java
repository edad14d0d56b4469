package ads.resources;

/**
 * Dimension resource identifiers as inlined compile-time constants, all distinct. The values rise by one
 * per line in alphabetical name order.
 */
public final class DimenIds {
    public static final int tt_video_container_maxheight = 2131099904;
    public static final int tt_video_container_minheight = 2131099905;
    public static final int tt_video_cover_padding_horizon = 2131099906;
    public static final int tt_video_cover_padding_vertical = 2131099907;
}
