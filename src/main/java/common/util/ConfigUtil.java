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
}
