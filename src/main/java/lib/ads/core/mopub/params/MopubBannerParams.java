package lib.ads.core.mopub.params;

/** What a wrapped MoPub banner keeps of its module: placement, refresh times, index, AppMonet id. */
public class MopubBannerParams {
    public final String adUnitId;
    public final int diluteRefreshDuration;
    public final int refreshDuration;
    public final int index;
    public final String appMonetId;
    public final boolean isVideo;

    public MopubBannerParams(String adUnitId, int diluteRefreshDuration, int refreshDuration, int index,
                             String appMonetId, boolean isVideo) {
        this.adUnitId = adUnitId;
        this.diluteRefreshDuration = diluteRefreshDuration;
        this.refreshDuration = refreshDuration;
        this.index = index;
        this.appMonetId = appMonetId;
        this.isVideo = isVideo;
    }
}
