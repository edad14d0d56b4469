package com.cs.bd.ad.bean;

import org.json.JSONObject;

/** An offline (in-house) ad from the module settings. */
public class AdInfoBean {
    private final String name, icon, banner, remdMsg, bannerTitle;

    public AdInfoBean(JSONObject json) {
        name = json.optString("name");
        icon = json.optString("icon");
        banner = json.optString("banner");
        remdMsg = json.optString("remdMsg");
        bannerTitle = json.optString("bannerTitle");
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getRemdMsg() {
        return remdMsg;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }
}
