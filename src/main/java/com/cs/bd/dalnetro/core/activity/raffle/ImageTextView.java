/*
 * Shows a row of optional leading text, an icon and trailing text, found by id once inflation
 * finishes. Each setter makes its part visible before filling it, so parts hidden in the layout
 * appear only when given content, and no setter hides them again. The raffle layouts set text
 * sizes and icon params through these public fields.
 */
package com.cs.bd.dalnetro.core.activity.raffle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.dalnetro.resources.Id;

public class ImageTextView extends LinearLayout {

    public TextView preText;
    public ImageView iconView;
    public TextView afterText;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The three fields stay null until this runs, so any setter called earlier fails on null.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        preText = findViewById(Id.tv_pre);
        iconView = findViewById(Id.iv_icon);
        afterText = findViewById(Id.tv_after);
    }

    public void setAfterText(String text) {
        afterText.setVisibility(View.VISIBLE);
        afterText.setText(text);
    }

    public void setIcon(@DrawableRes int resId) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(resId);
    }

    public void setIconDrawable(Drawable drawable) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(drawable);
    }

    public void setPreText(String text) {
        preText.setVisibility(View.VISIBLE);
        preText.setText(text);
    }
}
