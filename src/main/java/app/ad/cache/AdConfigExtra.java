package app.ad.cache;

/**
 * Ad Config Extra
 */
public class AdConfigExtra {
    /**
     * Holds no state; the extra field of AdConfiguration defaults to null rather than to an
     * instance of this class.
     */
    public AdConfigExtra() {
    }

}
