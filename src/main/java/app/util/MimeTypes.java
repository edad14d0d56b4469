package app.util;

import java.util.Locale;

public class MimeTypes {

    /** The MIME type of a file by its extension; never null. */
    public static String mimeOf(String path) {
        final String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
                return "image/" + ext;
            default:
                return "application/octet-stream";
        }
    }
}
