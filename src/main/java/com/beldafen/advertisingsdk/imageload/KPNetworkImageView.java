package com.beldafen.advertisingsdk.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.ads.util.AdLog;

/** An image view that shows the image at a URL: downloaded and decoded off the main thread. */
public class KPNetworkImageView extends ImageView {

    public interface ImageLoadedListener {
        void onImageLoaded(KPNetworkImageView view, Bitmap bitmap);
    }

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoadedListener listener;
    private String url;

    public KPNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoadedListener(ImageLoadedListener listener) {
        this.listener = listener;
    }

    /** An empty URL clears the image; of two URLs set in a row, only the later one's image is shown. */
    public void setImageUrl(String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                AdLog.log("KPNetworkImageView", "load failed: ", url, " ", e);
            }
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                if (loaded == null || !url.equals(this.url)) return;
                setImageBitmap(loaded);
                if (listener != null) listener.onImageLoaded(this, loaded);
            });
        });
    }
}
