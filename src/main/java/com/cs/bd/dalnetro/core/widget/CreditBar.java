/*
 * A bar that shows token and cash amounts plus a currency icon, with its layout and visible parts
 * chosen from the SDK's hide flags. The constructor picks one of two layouts. onFinishInflate
 * looks up the views, wires clicks and applies visibility. bind fills the texts and icon from
 * CreditsInfo, and onClick routes taps to the cash or token callback. The view fields are set only
 * in onFinishInflate, so bind and onClick depend on it having run.
 */
package com.cs.bd.dalnetro.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dalnetro.resources.DrawableIds;
import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.resources.SdkParams;
import app.lucky.dog.core.resources.drawable.GradientConfig;
import app.lucky.dog.core.resources.data.model.CreditsInfo;

import app.common.util.text.check.helper.StringChecks;

import base.android.util.function.AdCallback;

public class CreditBar extends FrameLayout implements View.OnClickListener {

    /**
     * True when cash or token, or both, are hidden.
     */
    public final boolean isCompact;

    public TextView tokenText;

    public TextView cashText;

    public ImageView currencyIcon;

    public Drawable cachedDrawable;

    public AdCallback<CreditBar> cashClickListener;

    public AdCallback<CreditBar> tokenClickListener;

    public CreditBar(@NonNull Context context) {
        this(context, null);
    }

    public CreditBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SdkParams sdkParams = DalneTroSdk.getInstance().sdkParams;
        boolean isCompact = sdkParams.mHideCash || sdkParams.mHideToken;
        this.isCompact = isCompact;
        // Compact picks layout_credit_bar; with neither flag set, layout_credit_bar_button is
        // used.
        inflate(context, isCompact ? Layout.layout_credit_bar : Layout.layout_credit_bar_button,
                this);
    }

    public void bind(@Nullable CreditsInfo creditsInfo) {
        // Null info shows "--" in both texts and leaves the icon as it was.
        tokenText.setText(creditsInfo == null ? "--" : creditsInfo.getTokenText());
        cashText.setText(creditsInfo == null ? "--" : creditsInfo.getCashText());
        if (creditsInfo != null) {
            // An empty currency uses the stock coin image instead of a generated drawable.
            if (StringChecks.isEmpty(creditsInfo.getCurrency())) {
                currencyIcon.setImageResource(DrawableIds.img_coin);
            } else {
                String currency = creditsInfo.getCurrency();
                // The drawable is built from the first non-empty currency and then cached; later
                // calls reuse it whatever currency they pass.
                Drawable drawable = this.cachedDrawable;
                if (drawable == null) {
                    GradientConfig gradientConfig = new GradientConfig(currency);
                    gradientConfig.textSize = 19.0f;
                    gradientConfig.outlineWidth = 29.0f;
                    gradientConfig.shadowRadius = 31.66f;
                    // Three stops with the same color at both ends.
                    gradientConfig.colors = new String[]{"#efac1c", "#fffc89", "#efac1c"};
                    drawable = StringChecks.createGradientDrawable(getContext(), gradientConfig);
                    this.cachedDrawable = drawable;
                }
                this.currencyIcon.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button and the cash container both go to the cash callback; a null listener makes
        // the tap do nothing.
        if (id == Id.viewGroup_layout_credit_bar_button
                || id == Id.viewGroup_layout_credit_bar_cashContainer) {
            if (cashClickListener != null) {
                cashClickListener.onCallback(this);
            }
        } else if (id == Id.viewGroup_layout_credit_bar_tokenContainer) {
            if (tokenClickListener != null) {
                tokenClickListener.onCallback(this);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.tokenText = findViewById(Id.textView_layout_credit_bar_token);
        this.cashText = findViewById(Id.textView_layout_credit_bar_cash);
        this.currencyIcon = findViewById(Id.iv_credit_bar_currency);
        View button = findViewById(Id.viewGroup_layout_credit_bar_button);
        View cashContainer = findViewById(Id.viewGroup_layout_credit_bar_cashContainer);
        View tokenContainer = findViewById(Id.viewGroup_layout_credit_bar_tokenContainer);
        // The button may be absent from the inflated layout; the cash and token containers are set
        // without a check, so both must exist.
        if(button != null){
            button.setOnClickListener(this);
        }
        cashContainer.setOnClickListener(this);
        tokenContainer.setOnClickListener(this);
        SdkParams sdkParams = DalneTroSdk.getInstance().sdkParams;
        // Uses the same SDK flags as the constructor, so the layout choice and hidden parts agree.
        tokenContainer.setVisibility(sdkParams.mHideToken ? View.GONE : View.VISIBLE);
        cashContainer.setVisibility(sdkParams.mHideCash ? View.GONE : View.VISIBLE);
    }

    public void setOnCashClick(AdCallback<CreditBar> cashClickListener) {
        this.cashClickListener = cashClickListener;
    }

    public void setOnTokenClick(AdCallback<CreditBar> tokenClickListener) {
        this.tokenClickListener = tokenClickListener;
    }
}
