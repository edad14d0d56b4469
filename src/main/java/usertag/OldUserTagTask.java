package usertag;

import android.content.Context;

/** Uploads an old user's tag. */
public class OldUserTagTask extends UserTagUpload {

    final String userTag;

    public OldUserTagTask(ServerCheckManager manager, Context context, String userTag) {
        super(manager, context);
        this.userTag = userTag;
    }

    @Override
    public void run() {
        finished(post("/usertag", form(productId(), androidId(), userTag).add("type", "old_user").build()));
    }
}
