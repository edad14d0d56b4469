package usertag;

import android.content.Context;

/** Uploads an old user's tag and then the user's row of the user table. */
public class OldUserTableTagTask extends UserTagUpload {

    final String userTag;

    public OldUserTableTagTask(ServerCheckManager manager, Context context, String userTag) {
        super(manager, context);
        this.userTag = userTag;
    }

    @Override
    public void run() {
        String productId = productId();
        String androidId = androidId();
        finished(post("/usertag", form(productId, androidId, userTag).add("type", "old_user").build())
                && post("/usertable", form(productId, androidId, userTag).build()));
    }
}
