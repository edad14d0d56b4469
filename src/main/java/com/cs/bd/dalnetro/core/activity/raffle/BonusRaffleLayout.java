/*
 * Lays out a scratch card by treating the design as a 939 by 353 unit canvas and scaling it to the
 * layout's current size. onFinishInflate finds the title, content and scratch views by id.
 * onLayout then gives the scratch view and the content view the same rectangle, places the title
 * just above it, and scales text sizes, icon size and icon margin from the width. scalePoint
 * writes into one shared Point, so each result must be read before the next call.
 */
package com.cs.bd.dalnetro.core.activity.raffle;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dalnetro.resources.Id;

import com.cs.bd.dalnetro.core.widget.RatioFrameLayout;
import com.cs.bd.dalnetro.core.widget.ScratchView;

public class BonusRaffleLayout extends RatioFrameLayout {

    public ImageTextView contentView;
    public ScratchView scratchView;
    public TextView titleText;
    public final Point reusablePoint = new Point();

    public BonusRaffleLayout(@NonNull Context context) {
        this(context, null);
    }

    public BonusRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BonusRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Truncates to whole pixels; at 1878 px wide, 16 units become 32 px.
     */
    public final int scaleWidth(float origin) {
        return (int) (origin / 939 * getWidth());
    }

    /**
     * Each axis scales on its own; at 1878 by 706 px, (40, 157) becomes (80, 314).
     */
    public final Point scalePoint(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        reusablePoint.x = (int) (x / 939 * width);
        reusablePoint.y = (int) (y / 353 * height);
        return reusablePoint;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleText = findViewById(Id.textView_raffle_bonus_title);
        contentView = findViewById(Id.textView_raffle_bonus_content);
        scratchView = findViewById(Id.scratchView_raffle_bonus);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The coordinates are copied into ints at once because the next scalePoint call overwrites
        // the same Point.
        Point leftTop = scalePoint(40, 157);
        int scratchLeft = leftTop.x;
        int scratchTop = leftTop.y;

        Point rightBottom = scalePoint(898, 313);
        int scratchRight = rightBottom.x;
        int scratchBottom = rightBottom.y;
        scratchView.layout(scratchLeft,
                scratchTop,
                scratchRight,
                scratchBottom);
        // The content gets exactly the scratch view's rectangle, so the two overlap.
        contentView.layout(scratchLeft, scratchTop, scratchRight, scratchBottom);

        int padding16 = scaleWidth(16);

        // The chained assignment stores the height in the params and keeps it for the title's
        // placement.
        int titleHeight = titleText.getLayoutParams().height = scaleWidth(98);
        // The title ends padding16 above the scratch top; at 1878 px wide with scratchTop 314,
        // padding is 32 and height 196, so it spans 86 to 282.
        titleText.layout(scratchLeft, scratchTop - titleHeight - padding16, scratchRight, scratchTop - padding16);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(72));

        // The cast holds because the icon's parent ImageTextView is a LinearLayout, whose
        // LayoutParams extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams iconMargins = ((ViewGroup.MarginLayoutParams) contentView.iconView.getLayoutParams());
        iconMargins.leftMargin = 0;
        iconMargins.topMargin = 0;
        // These margins are changed in place on the same params object that setLayoutParams
        // receives below, and that call requests a new layout with them.
        iconMargins.rightMargin = scaleWidth(36);
        iconMargins.bottomMargin = 0;
        contentView.preText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(72));
        contentView.afterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(72));

        ViewGroup.LayoutParams icContentParams = contentView.iconView.getLayoutParams();
        icContentParams.width = scaleWidth(93);
        icContentParams.height = scaleWidth(90);
        contentView.iconView.setLayoutParams(icContentParams);
    }
}
