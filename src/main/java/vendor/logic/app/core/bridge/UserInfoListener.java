package vendor.logic.app.core.bridge;

import android.content.Context;

import com.mellador.journey.matching.unityevent.UnityEventHandler;

/** Hands the reward module's user info to Unity ("104:<json array>"). */
public class UserInfoListener {
    private final Context context;

    public UserInfoListener(Context context) {
        this.context = context;
    }

    public void onResult(String json) {
        UnityEventHandler.getInstance().sendResponseToUnity("104:" + json);
    }
}
