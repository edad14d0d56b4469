package com.cs.bd.ad.sdk.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad objects one load brought back, each with its placement id. */
public class SdkAdSourceAdInfoBean {
    private final List<SdkAdSourceAdWrapper> adViewList = new ArrayList<>();
    private final Map<String, String> noRequestIds = new HashMap<>();

    public synchronized void addAdViewList(String appKey, List<?> ads) {
        for (Object ad : ads) adViewList.add(new SdkAdSourceAdWrapper(appKey, ad));
    }

    public synchronized List<SdkAdSourceAdWrapper> getAdViewList() {
        return new ArrayList<>(adViewList);
    }

    /** Records the ad key a placement's ad was loaded under, for an ad that needs no new request. */
    public synchronized void saveNoRequestId(String placementId, String adKey, Object ad) {
        noRequestIds.put(placementId, adKey);
    }
}
