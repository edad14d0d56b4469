/*
 * Lays out a scratch card that covers a two-row, three-column grid of six icons, scaling a 938 by
 * 955 unit design to the actual size. onFinishInflate collects the match header, the icon views
 * and the scratch view. onLayout places the scratch view, sets the header above it with scaled
 * text and icon, then tiles the icons across the same rectangle. setHitTitle fills the header from
 * a format string split around a star. scalePoint reuses one shared Point.
 */
package com.cs.bd.dalnetro.core.activity.raffle;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dalnetro.resources.Id;
import com.cs.bd.dalnetro.core.Strings;

import com.cs.bd.dalnetro.core.widget.RatioFrameLayout;
import com.cs.bd.dalnetro.core.widget.ScratchView;

public class MainRaffleLayout extends RatioFrameLayout {

    public ImageTextView matchText;
    /**
     * Filled in row-major order: indices 0 to 2 are the top row and 3 to 5 the bottom row, as
     * onLayout reads them.
     */
    public ImageView[] iconViews = new ImageView[6];
    public ScratchView scratchView;

    public final Point reusablePoint = new Point();

    public MainRaffleLayout(@NonNull Context context) {
        this(context, null);
    }

    public MainRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * At exactly 938 px wide, design units map one to one onto pixels.
     */
    public final int scaleWidth(float origin) {
        return (int) (origin / 938 * getWidth());
    }

    public final Point scalePoint(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        reusablePoint.x = (int) (x / 938 * width);
        reusablePoint.y = (int) (y / 955 * height);
        return reusablePoint;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        matchText = findViewById(Id.textView_raffle_main_match);

        iconViews[0] = findViewById(Id.iv_1);
        iconViews[1] = findViewById(Id.iv_2);
        iconViews[2] = findViewById(Id.iv_3);
        iconViews[3] = findViewById(Id.iv_4);
        iconViews[4] = findViewById(Id.iv_5);
        iconViews[5] = findViewById(Id.iv_6);
        scratchView = findViewById(Id.sv_top);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Read into ints at once, since the next scalePoint call overwrites the same Point.
        Point leftTop = scalePoint(41, 160);
        int scratchLeft = leftTop.x;
        int scratchTop = leftTop.y;

        Point rightBottom = scalePoint(898, 913);
        int scratchRight = rightBottom.x;
        int scratchBottom = rightBottom.y;

        scratchView.layout(scratchLeft,
                scratchTop,
                scratchRight,
                scratchBottom);

        int padding16 = scaleWidth(16);
        // The header is 100 units tall and ends 16 units above the scratch top; at 938 px wide
        // that is 100 px and 16 px.
        int matchHeight = matchText.getLayoutParams().height = scaleWidth(100);
        matchText.layout(scratchLeft, scratchTop - matchHeight - padding16, scratchRight, scratchTop - padding16);

        matchText.preText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(48));
        matchText.afterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(48));
        ViewGroup.LayoutParams iconParams = matchText.iconView.getLayoutParams();
        iconParams.width = scaleWidth(52);
        iconParams.height = scaleWidth(52);
        matchText.iconView.setLayoutParams(iconParams);

        // The bracketed int difference is divided as an int before widening, so any fraction is
        // lost. At 938 by 955 px, the width is (857 - 32) / 3 = 275 and the height is (753 - 16) /
        // 2 = 368.
        float itemWidth = (scratchRight - scratchLeft - padding16 * 2) / 3;
        float itemHeight = (scratchBottom - scratchTop - padding16) / 2;
        int currentT = scratchTop;
        // Two gaps between three columns and one gap between two rows match the subtractions
        // above. At 938 by 955 px the columns start at 41, 332 and 623, the last ending at 898,
        // and the rows span 160 to 528 and 544 to 912.
        for (int h = 0; h < 2; h++) {
            int currentL = scratchLeft;
            for (int w = 0; w < 3; w++) {
                ImageView image = iconViews[h * 3 + w];
                image.layout(currentL, currentT, (int) (currentL + itemWidth), (int) (currentT + itemHeight));
                currentL += itemWidth + padding16;
            }

            currentT += itemHeight + padding16;
        }
    }

    public void setHitTitle(@DrawableRes int hitIcon) {
        // The format string must contain a star with text after it. With no star, or a star only
        // at the end, split yields one element and strings[1] throws. Text after a second star is
        // dropped.
        String[] strings = getContext().getString(Strings.dalnetro_raffle_main_title_format).split("★");
        matchText.setPreText(strings[0]);
        matchText.setIcon(hitIcon);
        matchText.setAfterText(strings[1]);
    }
}
