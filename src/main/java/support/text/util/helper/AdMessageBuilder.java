package support.text.util.helper;

/** Text helpers of the commerce layer. */
public class AdMessageBuilder {

    /** The number followed by the suffix, e.g. (5, "") gives "5". */
    public static String toText(int value, String suffix) {
        return value + suffix;
    }
}
