package lib.ads.common.loader.choice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.mellador.journey.match3.puzzle.R;

import lib.ads.common.SdkContext;

/** The AdChoices mark: a tap opens the ad choices page (setting ad_choices_url). */
public class AdChoiceHelper {

    public static void onChoiceClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SdkContext.context.getString(R.string.ad_choices_url)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            SdkContext.context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
