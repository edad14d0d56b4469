package common.util;

import java.util.Collection;

public class ConfigUtil {

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static int sizeOf(Collection collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmptyArray(int[] array) {
        return isEmpty(array);
    }

    /** A local override of a setting: the system property of that name, else the default. */
    public static int getInt(String key, int def) {
        return Integer.getInteger(key, def);
    }

    /** "1", " 2" give 1, 2; entries that are no number are left out. */
    public static int[] toIntArray(String[] texts) {
        int[] values = new int[texts.length];
        int count = 0;
        for (String text : texts) {
            try {
                values[count] = Integer.parseInt(text.trim());
                count++;
            } catch (NumberFormatException ignored) {
            }
        }
        return java.util.Arrays.copyOf(values, count);
    }
}
