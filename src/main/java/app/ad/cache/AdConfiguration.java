/*
 * Holds the ad settings for one ad position and virtual id. Every field is public and mutable, and
 * most numeric fields start at -1 and flags at false until a caller assigns them. Of these
 * settings, AdLoader reads only supportAdSet and outerAdLoader, inside its configuration callback.
 */
package app.ad.cache;

import com.cs.bd.ad.params.AdSet;
import com.cs.bd.ad.params.OuterAdLoader;

/**
 * Ad config class
 */
public class AdConfiguration {
    public int adPosition = -1;
    public int apiVersion = -1;
    public int frequency = -1;
    public long intervalTime = -1;
    public int intervalCount = -1;
    public long firstInterval = -1;
    public long installInterval = -1;
    public boolean abOpen = false;
    public int virtualId;
    /**
     * requestType is the one numeric setting that defaults to 1 rather than -1.
     */
    public int requestType = 1;
    public boolean isPreloadImage = false;
    public long showTimeout = -1;
    public int priorityAdType = -1;
    public AdSet supportAdSet;
    public boolean needPreloadAd = false;
    public boolean clickEnforeInvalid;
    public boolean showEnforeInvalid;
    public int retryTimes = -1;
    /**
     * extra starts null, and AdConfigExtra itself holds no data.
     */
    public AdConfigExtra extra = null;

    public OuterAdLoader outerAdLoader;

    /**
     * Only position and virtual id are set here; every other field keeps its default until
     * assigned.
     */
    public AdConfiguration(int adPosition, int virtualId) {
        this.adPosition = adPosition;
        this.virtualId = virtualId;
    }

    @Override
    public String toString() {
        // The string also lists keys this class has no field for, such as dilutionTimes,
        // filterAdSet, facebookAdConfig and cacheTime. These are printed as fixed zero, null or
        // false values, so log output does not reflect any such setting.
        return "AdConfiguration{" +
                "adPosition=" + adPosition +
                ", apiVersion=" + apiVersion +
                ", frequency=" + frequency +
                ", intervalTime=" + intervalTime +
                ", intervalCount=" + intervalCount +
                ", firstInterval=" + firstInterval +
                ", installInterval=" + installInterval +
                ", abOpen=" + abOpen +
                ", virtualId=" + virtualId +
                ", dilutionTimes=" + 0 +
                ", requestType=" + requestType +
                ", isPreloadImage=" + isPreloadImage +
                ", showTimeout=" + showTimeout +
                ", priorityAdType=" + priorityAdType +
                ", filterAdSet=" + null +
                ", supportAdSet=" + supportAdSet +
                ", needPreloadAd=" + needPreloadAd +
                ", clickEnforeInvalid=" + clickEnforeInvalid +
                ", showEnforeInvalid=" + showEnforeInvalid +
                ", retryTimes=" + retryTimes +
                ", facebookAdConfig=" + null +
                ", admobAdConfig=" + null +
                ", entranceId='" + null + '\'' +
                ", cacheTime=" + 0L +
                ", minMemory=" + 0L +
                ", stopRefrsh=" + false +
                ", bannerAdRefreshTime=" + 0L +
                ", outerAdloader=" + outerAdLoader +
                '}';
    }
}
