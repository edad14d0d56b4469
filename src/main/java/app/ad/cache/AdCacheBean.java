/*
 * Pairs an AdObject with its creation time and a lifetime in milliseconds; an entry is usable only
 * while unexpired and neither it nor its ad is marked invalid.
 */
package app.ad.cache;

import app.ad.bean.AdObject;

/**
 * 填充广告缓存对象
 */
public class AdCacheBean {
    public long createTime;
    public long validTime; // 缓存的有效时间
    public AdObject adObject; // 广告对象
    public boolean invalid = false; // 判定为无效

    public AdCacheBean(AdObject adObject, long validTime) {
        this.adObject = adObject;
        this.createTime = System.currentTimeMillis();
        this.validTime = validTime;
    }

    /**
     * 检测广告是否有效
     */
    public boolean isValid() {
        // E.g. validTime 30000 created at time t stays valid through t+30000 ms inclusive.
        return System.currentTimeMillis() - createTime <= validTime && !invalid && !adObject.invalid;
    }

    @Override
    public String toString() {
        return new StringBuilder("AdCacheBean-isValid:").append(isValid()).append(",Object:").append(this.adObject).append(",createTime:").append(this.createTime).append(",validTime").append(this.validTime).toString();
    }
}
