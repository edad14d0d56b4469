package app.net;

import okhttp3.MediaType;

public final class ContentTypes {

    public static final MediaType json = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType form = MediaType.parse("multipart/form-data");

    private ContentTypes() {
    }
}
