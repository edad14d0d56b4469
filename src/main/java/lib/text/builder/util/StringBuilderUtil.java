package lib.text.builder.util;

public class StringBuilderUtil {

    /** Appends the parts to the builder and returns its text. */
    public static String build(StringBuilder builder, Object... parts) {
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
