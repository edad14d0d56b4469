/*
 * A font view fixed to the lilitaone-regular.ttf asset that paints its text with a vertical linear
 * gradient. Start, middle and end colors come from styled attributes. The gradient is built on
 * first draw from the canvas height and kept on the paint, so later draws reuse it.
 */
package com.cs.bd.dalnetro.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.dalnetro.resources.Styleable;

/**
 * <pre>
 *     desc   : 使用固定字体并带渐变色的福点TextView
 *     @see {@link Styleable.LuckyFontTextView} 可定制的渐变色属性
 * </pre>
 */
public class LuckyFontTextView extends FontTextView {

    public int middleColor = Color.WHITE;
    public int endColor;
    public int startColor;

    public LuckyFontTextView(Context context) {
        this(context, null);
    }

    public LuckyFontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.LuckyFontTextView);
        // The start and end defaults are literal color ints; middle defaults to white.
        startColor = typedArray.getColor(Styleable.LuckyFontTextView_start_gradient_color,
                -1301);
        middleColor = typedArray.getColor(Styleable.LuckyFontTextView_middle_gradient_color,
                middleColor);
        endColor = typedArray.getColor(Styleable.LuckyFontTextView_end_gradient_color,
                -469161);
        typedArray.recycle();

        // This runs after the parent constructor, so it replaces any font set through the txtFont
        // attribute.
        applyFont("lilitaone-regular.ttf");
    }

    @SuppressLint({"CanvasSize", "DrawAllocation"})
    @Override
    public void onDraw(Canvas canvas) {
        // The shader is built only once, so later height or color field changes are not picked up
        // unless the paint's shader is cleared.
        if (getPaint().getShader() == null) {
            int height = canvas.getHeight();
            int[] colors;
            // A white middle color, including the default, yields a two-stop gradient.
            if (middleColor != Color.WHITE) {
                colors = new int[]{startColor, middleColor, endColor};
            } else {
                colors = new int[]{startColor, endColor};
            }
            // With null positions the stops are spaced evenly from top (y 0) to the canvas height;
            // CLAMP repeats the edge colors beyond that range.
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, height,
                    colors, null, Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        }
        super.onDraw(canvas);
    }
}
