package app;

/** The app's ad settings: the ad SDK's app id and product ad type, the buy channel and channel. */
public class AdParams {
    public final String appId;
    public final String adType;
    public final String pubId;
    public final Integer channelId;

    public AdParams(String appId, String adType, String pubId, Integer channelId) {
        this.appId = appId;
        this.adType = adType;
        this.pubId = pubId;
        this.channelId = channelId;
    }
}
