package lib.ads.common.loader.image;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.beldafen.advertisingsdk.adsdk.view.CombinationAdLayout;
import com.beldafen.advertisingsdk.imageload.KPNetworkImageView;

/** Once the banner image is in, sizes the banner to the layout's width at the image's aspect ratio. */
public class BannerImageListener implements KPNetworkImageView.ImageLoadedListener {
    private final CombinationAdLayout layout;

    public BannerImageListener(CombinationAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onImageLoaded(KPNetworkImageView view, Bitmap bitmap) {
        int width = CombinationAdLayout.definedWidthOf(layout);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = (int) ((long) width * bitmap.getHeight() / bitmap.getWidth());
        view.setLayoutParams(params);
    }
}
