package lib.ads.common;

/**
 * The ad views' resource ids. res/values/ads.xml pins these values with public entries, so the
 * packaged layout carries them.
 */
public final class R {
    public static final class id {
        public static final int Summary = 0x7f080006;
        public static final int admob_media_view = 0x7f080031;
        public static final int banner_image = 0x7f080046;
        public static final int choice = 0x7f080062;
        public static final int facebook_icon_ad = 0x7f08009a;
        public static final int fb_media_view = 0x7f08009b;
        public static final int icon = 0x7f0800d4;
        public static final int media_view = 0x7f08013e;
        public static final int right_enter = 0x7f080161;
        public static final int tips = 0x7f0801b4;
    }

    public static final class dimen {
        public static final int adsdk_download_dialog_banner_height = 0x7f060050;
    }
}
