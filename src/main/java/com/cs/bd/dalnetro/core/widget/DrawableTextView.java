/*
 * A text view whose four compound drawables are all drawn as one square of drawableSize pixels,
 * taken from a styled attribute. The constructor reads the size and the four drawables, then
 * passes them through the overridden setCompoundDrawablesWithIntrinsicBounds. That override sets
 * each non-null drawable's bounds to the square and hands them to setCompoundDrawables.
 */
package com.cs.bd.dalnetro.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.dalnetro.resources.Styleable;

import com.cs.bd.commerce.util.DrawUtils;

@SuppressLint("AppCompatCustomView")
public class DrawableTextView extends TextView {

    /**
     * Side length in pixels of the square used for every compound drawable.
     */
    public int drawableSize;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.DrawableTextView);
        // The default is 32 dp converted by DrawUtils; in the layout editor preview a fixed 64 px
        // is used instead.
        int defaultSize = isInEditMode() ? 64 : DrawUtils.dip2px(32);
        drawableSize = typedArray.getDimensionPixelSize(Styleable.DrawableTextView_drawableTxtDrawableSize, defaultSize);
        Drawable left = typedArray.getDrawable(Styleable.DrawableTextView_drawableTxtDrawableLeft);
        Drawable top = typedArray.getDrawable(Styleable.DrawableTextView_drawableTxtDrawableTop);
        Drawable right = typedArray.getDrawable(Styleable.DrawableTextView_drawableTxtDrawableRight);
        Drawable bottom = typedArray.getDrawable(Styleable.DrawableTextView_drawableTxtDrawableBottom);
        // Recycled only after all five values are read, since reads after recycle are not allowed.
        typedArray.recycle();
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Intrinsic sizes are ignored: with drawableSize 96, a 100x50 icon is drawn at 96x96. The
     * passed drawables' bounds are changed in place.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(
            Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (right != null) {
            right.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (top != null) {
            top.setBounds(0, 0, drawableSize, drawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, drawableSize, drawableSize);
        }
        setCompoundDrawables(left, top, right, bottom);
    }
}
