package app.common.base.util.text.check;

public class StringChecks {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
