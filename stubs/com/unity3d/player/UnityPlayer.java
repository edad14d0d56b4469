// Stand-in for Unity's player view (the Unity engine, not served by any registry): a plain view that
// shows a placeholder and records what it is sent (UnitySendMessage) and what is injected or forwarded.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {

    /** Every message to the game, as "object.method(arg)", in order. */
    public static final List<String> messages = new CopyOnWriteArrayList<>();

    /** What reached this player: injected events and forwarded calls, in order. */
    public final List<Object> received = new CopyOnWriteArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.rgb(32, 96, 160));
        TextView label = new TextView(context);
        label.setText("Unity game");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static void UnitySendMessage(String object, String method, String arg) {
        messages.add(object + "." + method + "(" + arg + ")");
    }

    public boolean injectEvent(InputEvent event) {
        received.add(event);
        return true;
    }

    public void pause() {
        received.add("pause");
    }

    public void resume() {
        received.add("resume");
    }

    public void lowMemory() {
        received.add("lowMemory");
    }

    public void destroy() {
        received.add("destroy");
    }

    public void configurationChanged(Configuration configuration) {
        received.add(configuration);
    }

    public void windowFocusChanged(boolean hasFocus) {
        received.add("focus " + hasFocus);
    }

    public void newIntent(Intent intent) {
        received.add(intent);
    }
}
