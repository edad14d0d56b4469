/*
 * An image view that installs a NoTouchListener as its touch listener; the two shorter
 * constructors chain to the third, so every instance gets one.
 */
package com.cs.bd.dalnetro.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.lucky.dog.core.resources.touch.NoTouchListener;

/**
 * <pre>
 *     desc   : 不拦截触摸事件的ImageView
 * </pre>
 */
public class NoTouchImageView extends ImageView {

    public NoTouchImageView(Context context) {
        this(context, null);
    }

    public NoTouchImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoTouchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(new NoTouchListener());
    }
}
