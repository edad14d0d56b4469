package app.common.text.builder;

/** Small text joins for keys and log lines. */
public class AdMessageBuilder {

    /** "scene" and 3 give "scene3". */
    public static String concatNumber(String prefix, int number) {
        return prefix + number;
    }

    public static String buildMessage(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
