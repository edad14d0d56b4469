package app.dalnetro.sdk.core.impl;

import app.net.bean.RedeemRequest;

/** A request to spend the user's points on a good, as the app sends it to the reward process. */
public class ConsumeRequest extends RedeemRequest {
}
