/*
 * Lays out one native or banner ad from several networks inside a LinearLayout inflated from XML.
 * onFinishInflate looks up optional child views and the screen size. bind then chooses a branch
 * from the wrapper's type, fills those children from the ad object, and attaches itself to the
 * given container. Some branches wrap this layout in a reusable AdMob ad view before attaching.
 * Banner branches replace every child with the network's banner view. onClick reports clicks on
 * bound ads and forwards them to an optional listener, with a separate path for the choice view.
 */
package com.beldafen.advertisingsdk.adsdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.manager.AdObjectFactory;

import lib.ads.common.R;
import lib.ads.common.SdkContext;
import lib.ads.common.config.LogConfig;
import lib.ads.common.loader.bean.AdWrapper;
import lib.ads.common.loader.choice.AdChoiceHelper;
import lib.ads.common.loader.image.BannerImageListener;
import lib.text.builder.util.StringBuilderUtil;

import com.applovin.mediation.ads.MaxAdView;
import com.cs.bd.ad.AdSdkApi;
import com.cs.bd.ad.bean.AdInfoBean;
import com.facebook.ads.MediaView;
import com.beldafen.advertisingsdk.imageload.KPNetworkImageView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

/**
 * Combination for ad.
 */
public class CombinationAdLayout extends LinearLayout implements View.OnClickListener {

    public static final boolean LOG_DISABLED = !LogConfig.enabled;

    public TextView headlineText;

    public TextView bodyText;

    public KPNetworkImageView iconView;

    public KPNetworkImageView bannerView;

    public Button actionButton;

    /**
     * Drawable resource put into the icon image by hideViewAndSetImage. Zero means none was set,
     * and the image is then left alone.
     */
    public int adIconRes;
    public View choiceView;
    public ImageView fbIconView;

    public MediaView fbMediaView;

    public com.google.android.gms.ads.formats.MediaView admobMediaView;

    /**
     * Cached AdMob wrapper views, created on first use and reused by later bind calls of the same
     * type.
     */
    public NativeAppInstallAdView installAdView;
    public NativeContentAdView contentAdView;

    public View.OnClickListener clickListener;
    /**
     * Display size in pixels, read in onFinishInflate. Both stay 0 until inflation finishes.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Values from the last in-house bind. onClick sends them with every non-choice click.
     */
    public AdInfoBean adInfo;
    public String adKey;
    public int adIndex;

    public AdWrapper adItem;

    public CombinationAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdIconRes(int res) {
        adIconRes = res;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Static access to the private width helper. It returns the screen width, not the measured
     * view width.
     */
    public static int definedWidthOf(CombinationAdLayout layout) {
        return layout.getDefinedWidth();
    }

    private int getDefinedWidth() {
        return screenWidth;
    }

    /**
     * Used on network ads to hide the choice view and put the configured icon into the icon image.
     * Either view may be null.
     */
    public final void hideViewAndSetImage(View gone, ImageView image) {
        if (gone != null) {
            gone.setVisibility(View.GONE);
        }
        if (image != null && adIconRes != 0) {
            image.setImageResource(adIconRes);
        }
    }

    /**
     * Show rectangle for admob media view.
     *
     * @param installAd image source.
     * @param placeHolder shown if no image size can be applied.
     */
    public void applyMediaImage(@Nullable NativeAppInstallAd installAd, @Nullable NativeContentAd contentAd,
                                @Nullable Drawable placeHolder) {
        // The banner is hidden on every call, even when the media view is not visible and the
        // method returns early.
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }

        if (admobMediaView == null || admobMediaView.getVisibility() != VISIBLE) {
            return;
        }

        List<NativeAd.Image> images = null;
        if (installAd != null)
            images = installAd.getImages();
        else if (contentAd != null)
            images = contentAd.getImages();

        // An image list that is absent, empty, or starts with null falls back to the placeholder
        // background, when one is given.
        if (images == null || images.isEmpty() || images.get(0) == null) {
            if (placeHolder != null) {
                admobMediaView.setBackground(placeHolder);
            }
            return;
        }

        Drawable drawable = images.get(0).getDrawable();
        if (drawable != null) {
            final int width = getDefinedWidth();
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            final int imageWidth = bitmap.getWidth();
            final int imageHeight = bitmap.getHeight();
            // Scales the image to the screen width and caps it at a third of the screen height.
            // Example: width 1080 and a 540×300 bitmap give 1080/540×300 = 600. On a
            // 1920-pixel-high screen the cap is 640, so 600 is kept.
            int height = (int) ((width / (double) imageWidth) * imageHeight);

            final int maxHeight = screenHeight / 3;
            height = Math.min(height, maxHeight);

            ViewGroup.LayoutParams params = admobMediaView.getLayoutParams();
            params.width = width;
            params.height = height;
            admobMediaView.setLayoutParams(params);
        } else if (placeHolder != null) {
            admobMediaView.setBackground(placeHolder);
        }
    }

    /**
     * Detaches a view so it can be added elsewhere, since a view that still has a parent cannot be
     * added to another one.
     */
    public final void removeFromParent(View view) {
        if (view == null) {
            return;
        }

        final ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(view);
        }
    }

    public final void loadImage(NativeAd.Image img, KPNetworkImageView view) {
        if (view == null) {
            return;
        }

        // A ready drawable is used before the URI. With neither, or no image at all, the view
        // becomes INVISIBLE, so it keeps its space in the layout.
        if (img != null) {
            view.setVisibility(VISIBLE);

            final Drawable drawable = img.getDrawable();
            if (drawable != null) {
                view.setImageDrawable(drawable);
                return;
            }

            final Uri uri = img.getUri();
            if (uri != null) {
                view.setImageURI(uri);
                return;
            }

            view.setVisibility(INVISIBLE);
        } else {
            view.setVisibility(INVISIBLE);
        }
    }

    /**
     * True shows the video view and hides the image view and the banner. False does the opposite.
     */
    public final void setAdTypeVisibility(View videoView, View imgView, boolean video) {
        if (videoView != null) {
            videoView.setVisibility(video ? VISIBLE : GONE);
        }

        if (imgView != null) {
            imgView.setVisibility(video ? GONE : VISIBLE);
        }

        if (bannerView != null) {
            bannerView.setVisibility(video ? GONE : VISIBLE);
        }
    }

    public void bind(AdWrapper item, Drawable placeHolder, @Nullable ViewGroup container, int clickId) {
        if (item == null) {
            return;
        }

        adItem = item;

        // This layout is detached first so it can be added again below to the container or to an
        // AdMob ad view. This happens even when the method then returns because the ad object or
        // container is null.
        final ViewGroup parent = (ViewGroup) this.getParent();
        if (parent != null) {
            parent.removeView(this);
        }

        final Object adObj = item.getAdObject();
        final String key = item.key;
        final int index = item.index;

        if (adObj == null || container == null) {
            return;
        }

        // The container is shown only when there is an ad object to bind.
        container.setVisibility(View.VISIBLE);
        final int type = item.type;
        switch (type) {
            // In-house ad: the fields used by onClick are stored here, and this layout handles the
            // click itself.
            case AdObjectFactory.TYPE_OFFLINE: // In house.
            {
                AdInfoBean info = (AdInfoBean) adObj;

                hideViewAndSetImage(choiceView, fbIconView);

                adInfo = info;
                adKey = key;
                adIndex = index;

                // Icon.
                if (iconView != null) {
                    iconView.setImageUrl(info.getIcon());
                }

                // Summary.
                if (headlineText != null) {
                    headlineText.setText(info.getName());
                }

                // Body.
                if (bodyText != null) {
                    bodyText.setText(info.getRemdMsg());
                }

                // Action button.
                if (actionButton != null && !TextUtils.isEmpty(info.getBannerTitle())) {
                    actionButton.setText(info.getBannerTitle());
                }

                setAdTypeVisibility(fbMediaView, admobMediaView, false);

                if (admobMediaView != null) {
                    admobMediaView.setVisibility(GONE);
                }

                // Banner.
                String bannerUrl = info.getBanner();

                // The banner is sized to the screen width and the height from the dimension
                // resource. It loads only if it is still visible after setAdTypeVisibility above.
                if (bannerView != null && bannerView.getVisibility() == VISIBLE) {
                    ViewGroup.LayoutParams params = bannerView.getLayoutParams();
                    final int width = getDefinedWidth();
                    final Resources res = getResources();
                    final int height = res.getDimensionPixelOffset(R.dimen.adsdk_download_dialog_banner_height);
                    params.width = width;
                    params.height = height;
                    bannerView.setLayoutParams(params);
                    bannerView.setImageLoadedListener(new BannerImageListener(this));
                    bannerView.setImageUrl(bannerUrl);
                }

                // Click button.
                final View clickButton = findViewById(clickId);
                // This layout becomes the click handler, so a tap on the view with clickId reaches
                // onClick and reports the in-house click.
                clickButton.setOnClickListener(this);

                container.addView(this);
            }
            break;

            case 36: { // AdMob app install.
                final NativeAppInstallAd installAd = (NativeAppInstallAd) adObj;

                hideViewAndSetImage(choiceView, fbIconView);

                // Headline.
                if (headlineText != null) {
                    headlineText.setText(installAd.getHeadline());
                }

                // Body.
                if (bodyText != null) {
                    bodyText.setText(installAd.getBody());
                }

                // Action button.
                if (actionButton != null && !TextUtils.isEmpty(installAd.getCallToAction())) {
                    actionButton.setText(installAd.getCallToAction());
                }

                // Icon.
                NativeAd.Image icon = installAd.getIcon();
                loadImage(icon, iconView);

                setAdTypeVisibility(fbMediaView, admobMediaView, false);

                // Media image.
                applyMediaImage(installAd, null, null);

                // The cached wrapper is reused and may still sit in a previous container, so it is
                // detached before its child views are registered again.
                final NativeAppInstallAdView adView;
                if (installAdView == null) {
                    adView = new NativeAppInstallAdView(getContext());
                } else {
                    adView = installAdView;
                }
                installAdView = adView;

                // Ad view requires to remove itself from parent.
                final ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if (adViewParent != null) {
                    adViewParent.removeView(adView);
                }

                if (headlineText != null) {
                    adView.setHeadlineView(headlineText);
                }
                if (bodyText != null) {
                    adView.setBodyView(bodyText);
                }
                if (iconView != null) {
                    adView.setIconView(iconView);
                }
                if (admobMediaView != null) {
                    adView.setMediaView(admobMediaView);
                }
                adView.setCallToActionView(findViewById(clickId));
                adView.setNativeAd(installAd);
                // This layout goes inside the AdMob view, and that view goes into the container,
                // so AdMob sees the registered children as its own descendants.
                adView.addView(this);

                container.addView(adView);
            }
            break;

            case 37: { // AdMob content.
                final NativeContentAd contentAd = (NativeContentAd) adObj;

                hideViewAndSetImage(choiceView, fbIconView);

                // Headline.
                if (headlineText != null) {
                    headlineText.setText(contentAd.getHeadline());
                }

                // Body.
                if (bodyText != null) {
                    bodyText.setText(contentAd.getBody());
                }

                // Action button.
                if (actionButton != null && !TextUtils.isEmpty(contentAd.getCallToAction())) {
                    actionButton.setText(contentAd.getCallToAction());
                }

                // Icon.
                NativeAd.Image icon = contentAd.getLogo();
                loadImage(icon, iconView);

                // Same wrapping as the app install case, but with the logo as icon, and the banner
                // also registered as the image view.
                final NativeContentAdView adView;
                if (contentAdView == null) {
                    adView = new NativeContentAdView(getContext());
                } else {
                    adView = contentAdView;
                }
                contentAdView = adView;

                // Content ad view requires to remove itself from parent.
                final ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if (adViewParent != null) {
                    adViewParent.removeView(adView);
                }

                setAdTypeVisibility(fbMediaView, admobMediaView, false);

                // Media image.
                applyMediaImage(null, contentAd, null);

                if (headlineText != null) {
                    adView.setHeadlineView(headlineText);
                }
                if (bodyText != null) {
                    adView.setBodyView(bodyText);
                }
                if (iconView != null) {
                    adView.setLogoView(iconView);
                }
                adView.setCallToActionView(findViewById(clickId));
                if (bannerView != null) {
                    adView.setImageView(bannerView);
                }
                if (admobMediaView != null) {
                    adView.setMediaView(admobMediaView);
                }
                adView.setNativeAd(contentAd);
                adView.addView(this);

                container.addView(adView);
            }
            break;

            case 17: { // Facebook native.
                final com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) adObj;

                // The return value of this call is not used.
                nativeAd.getAdIcon();

                if (actionButton != null && !TextUtils.isEmpty(nativeAd.getAdCallToAction())) {
                    actionButton.setText(nativeAd.getAdCallToAction());
                }

                if (headlineText != null) {
                    headlineText.setText(nativeAd.getAdvertiserName());
                }

                if (bodyText != null) {
                    bodyText.setText(nativeAd.getAdBodyText());
                }

                // Facebook ads show the Facebook media view and hide the AdMob media view and the
                // banner.
                setAdTypeVisibility(fbMediaView, admobMediaView, true);

                onReset();

                // Must unregister the ad first and then register it.
                nativeAd.unregisterView();
                final View cell = findViewById(clickId);
                List<View> clickable = new ArrayList<>();
                clickable.add(cell);

                // Only the view with clickId is passed as clickable, along with the media and icon
                // views.
                nativeAd.registerViewForInteraction(this, fbMediaView, iconView, clickable);

                if (choiceView != null) {
                    choiceView.setOnClickListener(this);
                }
                container.addView(this);
                // This branch returns instead of breaking, which has the same effect here because
                // nothing follows the switch.
                return;
            }

            case 49: { // MoPub native.
                final com.mopub.nativeads.NativeAd nativeAd = (com.mopub.nativeads.NativeAd) adObj;
                // Every inflated child is removed, and the MoPub-rendered view becomes the only
                // content. The local choice and icon views shadow the fields, so those lookups run
                // in the new view.
                removeAllViews();

                final View adView = nativeAd.createAdView(SdkContext.context, null);

                final View choiceView = adView.findViewById(R.id.choice);
                final ImageView iconView = adView.findViewById(R.id.facebook_icon_ad);
                hideViewAndSetImage(choiceView, iconView);

                final View mediaView = adView.findViewById(R.id.media_view);
                // This call also changes the bannerView field, even though that view was just
                // removed from this layout.
                setAdTypeVisibility(mediaView, adView.findViewById(R.id.banner_image), false);

                nativeAd.renderAdView(adView);
                // Only the view with clickId inside the rendered ad view is passed to prepare.
                nativeAd.prepare(adView.findViewById(clickId));

                this.addView(adView);
                container.addView(this);
            }
            break;

            case AdObjectFactory.TYPE_MOPUB_BANNER: { // MoPub banner.
                final MoPubView view = (MoPubView) adObj;

                // Banner ads replace all inflated children. The banner object may still be
                // attached to an earlier parent, so it is detached before it is added.
                removeAllViews();
                removeFromParent(view);
                this.addView(view);
                container.addView(this);
            }
            break;

            case AdObjectFactory.TYPE_FB_BANNER: { // Facebook banner.
                final com.facebook.ads.AdView view = (com.facebook.ads.AdView) adObj;

                removeAllViews();
                removeFromParent(view);
                this.addView(view);
                container.addView(this);
            }
            break;

            case 98: { // AppLovin MAX banner.
                final MaxAdView view = (MaxAdView) adObj;

                removeAllViews();
                removeFromParent(view);
                this.addView(view);
                container.addView(this);
            }
            break;

            case 34: { // AdMob banner.
                final AdView adView = (AdView) adObj;
                final AdSize adSize = adView.getAdSize();
                removeAllViews();

                removeFromParent(adView);

                final Context context = getContext();
                // The container gets the ad's fixed pixel size from AdSize instead of wrapping
                // this layout's content.
                int width = adSize.getWidthInPixels(context);
                int height = adSize.getHeightInPixels(context);

                addView(adView);
                container.addView(this, new ViewGroup.LayoutParams(width, height));
            }
            break;

            // Unknown types leave the container visible but add nothing to it.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the choice view goes to the choice helper and the listener only. It is not
        // reported as an ad click.
        if (v.getId() == R.id.choice) {
            AdChoiceHelper.onChoiceClicked();

            if (clickListener != null) {
                clickListener.onClick(v);
            }
            return;
        }

        if (adItem != null) {
            adItem.onClicked();
        }

        // Reports the click with the in-house ad data from the last TYPE_OFFLINE bind, after the
        // wrapper's own click callback.
        AdSdkApi.clickAdvertWithToast(SdkContext.context, adInfo, StringBuilderUtil.build(new StringBuilder(), adIndex, ""), adKey, false, false);

        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Called in the Facebook branch just before the old registration is cleared. It does nothing
     * here.
     */
    public void onReset() {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Any child missing from the layout stays null, which is why every use of these fields
        // checks for null first.
        fbMediaView = findViewById(R.id.fb_media_view);
        admobMediaView = findViewById(R.id.admob_media_view);
        iconView = findViewById(R.id.icon);
        headlineText = findViewById(R.id.Summary);
        bodyText = findViewById(R.id.tips);

        actionButton = findViewById(R.id.right_enter);
        choiceView = findViewById(R.id.choice);
        fbIconView = findViewById(R.id.facebook_icon_ad);

        bannerView = findViewById(R.id.banner_image);

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

}
