package usertag;

import android.content.Context;

import app.sdk.core.commerce.upload.usertable.UserTableCallback;

/** Uploads the user's row of the user table; the callback hears the outcome. */
public class UserTableUploadTask extends UserTagUpload {

    final String productId;
    final String androidId;
    final String userTag;
    final UserTableCallback callback;

    public UserTableUploadTask(ServerCheckManager manager, Context context, String productId, String androidId,
                               String userTag, UserTableCallback callback) {
        super(manager, context);
        this.productId = productId;
        this.androidId = androidId;
        this.userTag = userTag;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (post("/usertable", form(productId, androidId, userTag).build())) {
            callback.OnUserTableSuccess(code, response);
        } else {
            callback.OnUserTabelFailed(code, response);
        }
    }
}
