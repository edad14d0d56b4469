/*
 * Fetches the goods list from the signed goods endpoint and narrows it by redemption way before
 * returning it.
 */
package app.action;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.net.bean.GoodsItem;
import common.util.JsonParser;

public class GoodsListAction extends ApiAction {

    /**
     * 0 keeps every item, 1 keeps items with redeemWay 2, and 2 keeps items with redeemWay 1. Any
     * other value keeps nothing and ends in the -10001 error.
     */
    public int redeemWayFilter;

    public static final Type GOODS_TYPE = new TypeToken<List<GoodsItem>>() {}.getType();

    public GoodsListAction(int redeemWayFilter) {
        super("GoodsAction", GOODS_TYPE, "/api/v1/goods");
        this.redeemWayFilter = redeemWayFilter;
        // Sets the inherited signing flag for this request.
        needsSignature = true;
    }

    @Override
    public Object parseData(String data) throws Exception {
        List<GoodsItem> list = JsonParser.fromJson(data, dataType);

        // An empty or null list is reported as code -10001, the same error as an empty filtered
        // result.
        if (list == null || list.size() <= 0)
            throw new ActionException("Error code : -10001", -10001);
        List<GoodsItem> result = new ArrayList<>();
        if(redeemWayFilter == 0){
            result.addAll(list);
        }else {
            for (int i = 0; i < list.size(); i++) {
                GoodsItem item = list.get(i);
                if (2 == item.redeemWay && redeemWayFilter == 1) {
                    result.add(item);
                } else if (1 == item.redeemWay && redeemWayFilter == 2) {
                    result.add(item);
                }
            }
            if (result.size() == 0)
                throw new ActionException("Error code : -10001", -10001);
        }

        return result;
    }
}
