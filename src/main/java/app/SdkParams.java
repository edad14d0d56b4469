package app;

/** The product's parameters that the A/B center is asked with. */
public class SdkParams {

    public int productId;
    public String productCode;
    public String channel;
    public int userFrom;
    /** True when the app was updated over an older install, false on a fresh install. */
    public boolean isUpgrade;
}
