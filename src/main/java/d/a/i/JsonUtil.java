package d.a.i;

import app.net.bean.RedeemRequest;

/** A redeem request wrapped for the trip from the client to the reward process as JSON. */
public class JsonUtil extends base.core.util.JsonUtil {

    public RedeemRequest request;
}
