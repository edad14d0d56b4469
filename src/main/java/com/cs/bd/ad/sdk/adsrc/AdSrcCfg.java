package com.cs.bd.ad.sdk.adsrc;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.params.AdSdkParamsBuilder;

/** What one network load needs: the request's params, the module and the placement id. */
public class AdSrcCfg {
    public final AdSdkParamsBuilder params;
    public final BaseModuleDataItemBean dataItem;
    public final String placementId;

    public AdSrcCfg(AdSdkParamsBuilder params, BaseModuleDataItemBean dataItem, String placementId) {
        this.params = params;
        this.dataItem = dataItem;
        this.placementId = placementId;
    }

    public AdSdkParamsBuilder getAdSdkParams() {
        return params;
    }
}
