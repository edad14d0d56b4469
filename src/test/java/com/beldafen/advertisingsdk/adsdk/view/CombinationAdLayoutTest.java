package com.beldafen.advertisingsdk.adsdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.cs.bd.ad.AdSdkApi;
import com.cs.bd.ad.bean.AdInfoBean;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdWrapper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.mellador.journey.match3.puzzle.R;
import com.mopub.mobileads.MoPubView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.bean.AdObject;
import app.ad.listener.AdRequestListener;
import lib.ads.common.loader.bean.AdWrapper;

/** CombinationAdLayout shows one ad of each kind it handles inside a container. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CombinationAdLayoutTest {

    final List<Object> clicked = new ArrayList<>();
    Activity activity;
    FrameLayout container;
    CombinationAdLayout layout;

    @Before
    public void setUp() {
        AdSdkApi.initSDK(RuntimeEnvironment.getApplication(), "app-1", "0");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        layout = (CombinationAdLayout) LayoutInflater.from(activity).inflate(R.layout.ad_combination, null);
    }

    AdWrapper wrap(int type, Object ad) {
        AdObject adObject = new AdObject(type);
        adObject.appKey = "key-1";
        adObject.adWrapper = new SdkAdSourceAdWrapper("key-1", ad);
        adObject.listener = new AdRequestListener() {
            public void onAdFail(int errorCode) {
            }

            public void onAdClicked(Object ad) {
                clicked.add(ad);
            }

            public void onAdShowed(Object ad) {
            }

            public void onAdClosed(Object ad) {
            }
        };
        return new AdWrapper(adObject, 3);
    }

    @Test
    public void inHouseAdShowsIconBannerAndReportsClick() throws Exception {
        // images as files: the stand-in server belongs to the default sandbox, and this class draws in another
        String icon = png("icon", 96, 96, Color.rgb(220, 80, 150)), banner = png("banner", 600, 200, Color.rgb(90, 200, 110));
        AdInfoBean info = new AdInfoBean(new JSONObject().put("name", "Puzzle Farm").put("remdMsg", "Grow your own farm")
                .put("bannerTitle", "Install").put("icon", icon).put("banner", banner));
        layout.bind(wrap(65, info), null, container, R.id.right_enter);
        assertSame(layout, container.getChildAt(0));
        assertEquals("Grow your own farm", ((TextView) layout.findViewById(R.id.tips)).getText().toString());
        assertEquals("Install", layout.actionButton.getText().toString());
        long end = System.currentTimeMillis() + 10000;
        while ((layout.bannerView.getDrawable() == null || layout.iconView.getDrawable() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the 600x200 banner is sized to the screen width at its aspect ratio
        assertEquals(layout.screenWidth / 3, layout.bannerView.getLayoutParams().height);
        assertNotNull(layout.iconView.getDrawable());

        int width = layout.screenWidth, height = layout.screenHeight;
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("/tmp/combination-ad.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        layout.actionButton.performClick();
        assertEquals(Collections.singletonList(info), clicked);
    }

    static String png(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    static NativeAd.Image image(Drawable drawable) {
        return new NativeAd.Image() {
            public Drawable getDrawable() {
                return drawable;
            }

            public Uri getUri() {
                return null;
            }
        };
    }

    @Test
    public void adMobInstallAdIsWrappedInItsAdView() {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        NativeAppInstallAd ad = new NativeAppInstallAd() {
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image(new BitmapDrawable(activity.getResources(), wide)));
            }

            public CharSequence getHeadline() {
                return "Match Quest";
            }

            public CharSequence getBody() {
                return "Three in a row";
            }

            public CharSequence getCallToAction() {
                return "Get";
            }

            public NativeAd.Image getIcon() {
                return null;
            }
        };
        layout.bind(wrap(36, ad), null, container, R.id.right_enter);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) container.getChildAt(0);
        assertSame(layout, adView.getChildAt(0));
        assertSame(ad, adView.nativeAd);
        assertSame(layout.actionButton, adView.callToActionView);
        assertEquals("Match Quest", layout.headlineText.getText().toString());
        // a 2:1 image at full width, capped at a third of the screen height
        ViewGroup.LayoutParams media = layout.admobMediaView.getLayoutParams();
        assertEquals(Math.min(layout.screenWidth / 2, layout.screenHeight / 3), media.height);
        assertEquals(View.INVISIBLE, layout.iconView.getVisibility());
    }

    @Test
    public void facebookNativeAdTakesClicksAndChoiceOpensAdChoices() {
        com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd() {
            public Object getAdIcon() {
                return null;
            }

            public String getAdCallToAction() {
                return "Learn more";
            }

            public String getAdvertiserName() {
                return "Gem Land";
            }

            public String getAdBodyText() {
                return "Shiny";
            }
        };
        List<View> listened = new ArrayList<>();
        layout.setClickListener(listened::add);
        layout.bind(wrap(17, ad), null, container, R.id.right_enter);
        assertEquals(View.VISIBLE, layout.fbMediaView.getVisibility());
        assertEquals(View.GONE, layout.admobMediaView.getVisibility());
        layout.actionButton.performClick();
        assertEquals(1, ad.clicks);
        layout.choiceView.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getString(R.string.ad_choices_url), page.getDataString());
        assertEquals(Collections.singletonList(layout.choiceView), listened);
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void mopubNativeAdReplacesTheViews() {
        View made = LayoutInflater.from(activity).inflate(R.layout.ad_combination, null);
        com.mopub.nativeads.NativeAd ad = new com.mopub.nativeads.NativeAd() {
            public View createAdView(android.content.Context context, ViewGroup parent) {
                return made;
            }

            public void renderAdView(View view) {
                ((TextView) view.findViewById(R.id.Summary)).setText("MoPub ad");
            }
        };
        layout.bind(wrap(49, ad), null, container, R.id.right_enter);
        assertEquals(1, layout.getChildCount());
        assertSame(made, layout.getChildAt(0));
        assertEquals(View.GONE, made.findViewById(R.id.choice).getVisibility());
        made.findViewById(R.id.right_enter).performClick();
        assertEquals(1, ad.clicks);
    }

    @Test
    public void bannersBecomeTheOnlyChild() {
        Object[][] banners = {{50, new MoPubView(activity)}, {18, new com.facebook.ads.AdView(activity, "fb-banner-1")},
                {98, new MaxAdView("max-1", activity)}, {34, new AdView(activity)}};
        for (Object[] banner : banners) {
            container.removeAllViews();
            layout.bind(wrap((Integer) banner[0], banner[1]), null, container, R.id.right_enter);
            assertSame(layout, container.getChildAt(0));
            assertEquals(1, layout.getChildCount());
            assertSame(banner[1], layout.getChildAt(0));
        }
        // the AdMob banner at its size in pixels
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), layout.getLayoutParams().height);
    }
}
