package c.l.a.a.e;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cs.bd.ad.bean.AdInfoBean;

import app.ad.bean.AdObject;
import c.g.a.m.SceneAd;

/** The dialog that shows a scene ad that has no screen of its own (an offline ad, an ad view). */
public class AdDialog extends DialogFragment {
    public static final AdDialog instance = new AdDialog();
    AdObject ad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(32, 32, 32, 32);
        Object shown = ad == null ? null : ad.getAd();
        if (shown instanceof View) {
            View view = (View) shown;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            layout.addView(view);
        } else {
            AdInfoBean info = shown instanceof AdInfoBean ? (AdInfoBean) shown : null;
            layout.addView(text(info == null ? String.valueOf(ad) : info.getName(), 22));
            if (info != null) layout.addView(text(info.getRemdMsg(), 16));
            if (info != null) layout.addView(button(info.getBannerTitle()));
        }
        layout.addView(button("Close"));
        return layout;
    }

    private TextView text(String value, int size) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.rgb(33, 33, 33));
        return view;
    }

    private Button button(String label) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(v -> dismissAllowingStateLoss());
        return button;
    }

    /** Closed by the player (not by the game going to the background): the scene loads its next ad. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (AdManager.pausedByUser) return;
        Object closed = ad == null ? null : ad.getAd();
        ad = null;
        SceneAd scene = AdManager.currentSceneAd;
        if (scene != null && scene.adListener != null) scene.adListener.onAdClosed(closed);
    }
}
