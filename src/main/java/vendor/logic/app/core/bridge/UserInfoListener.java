package vendor.logic.app.core.bridge;

import android.content.Context;

import com.mellador.journey.matching.unityevent.UnityEventHandler;

import base.core.util.callback.AdCallback;

/** Hands the reward module's user info (the credits' JSON) to Unity: "104:[<credits>]", "104:[]" on failure. */
public class UserInfoListener implements AdCallback {
    private final Context context;

    public UserInfoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(Object credits) {
        UnityEventHandler.getInstance().sendResponseToUnity("104:[" + (credits == null ? "" : credits) + "]");
    }
}
