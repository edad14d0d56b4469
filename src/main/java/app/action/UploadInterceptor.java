package app.action;

/** Logs each upload of the reward module. */
public class UploadInterceptor extends CommonInterceptor {

    @Override
    public String tag() {
        return "DalneTroUpload";
    }
}
