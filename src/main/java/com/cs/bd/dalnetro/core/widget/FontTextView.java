/*
 * A text view that loads its typeface from an asset path, given in a styled attribute or passed to
 * setFont. fontLoader is a ResourceCache made for each view, whose factory calls
 * Typeface.createFromAsset with that path. applyFont asks the loader for a Typeface keyed by the
 * font name and sets it on the view.
 */
package com.cs.bd.dalnetro.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dalnetro.resources.Styleable;

import base.android.util.ResourceCache;
import base.android.util.function.ResourceFactory;

/**
 * <pre>
 *     desc   : 能够自定义字体的TextView
 * </pre>
 */
@SuppressLint("AppCompatCustomView")
public class FontTextView extends TextView {

    public final ResourceCache<Typeface, String> fontLoader;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The factory must be in place before the attribute is read, because setFont below goes
        // through the loader.
        fontLoader = new ResourceCache<>();
        fontLoader.factory = new ResourceFactory() {
            @Override
            public Object create(Object typefaceClass, Object path) {
                // The path is relative to the assets folder, such as "lilitaone-regular.ttf" used
                // by LuckyFontTextView; createFromAsset throws if the asset is missing.
                return Typeface.createFromAsset(FontTextView.this.getContext().getAssets(), (String) path);
            }
        };
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.FontTextView);
        String fontName = typedArray.getString(Styleable.FontTextView_txtFont);
        typedArray.recycle();
        // With no txtFont attribute the default typeface is kept.
        if (!TextUtils.isEmpty(fontName)) {
            setFont(fontName);
        }
    }

    public void applyFont(String fontName) {
        setTypeface(fontLoader.get(Typeface.class, fontName));
    }

    public void setFont(String fontName) {
        applyFont(fontName);
    }
}
