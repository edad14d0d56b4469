package lib.frame.util;

public class ConfigUtil {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
