/*
 * A view that strokes mPath each draw with a white dashed 5 px line. The path starts empty, so
 * nothing appears until a caller adds segments to the public mPath and invalidates the view.
 */
package com.cs.bd.dalnetro.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class GuideLineView extends View {

    public Paint mPaint;
    public Path mPath;

    public GuideLineView(Context context) {
        this(context, null);
    }

    public GuideLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);              // 抗锯齿
        mPaint.setDither(true);                 // 防抖动
        mPaint.setStyle(Paint.Style.STROKE);    // 风格为描边
        mPaint.setColor(Color.WHITE);             // 画笔颜色白色
        mPaint.setStrokeWidth(5);                       // 画笔宽度为5像素
        // Dashes of 20 px drawn and 10 px skipped, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
        mPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is drawn in this view's own coordinates.
        canvas.drawPath(mPath, mPaint);
    }
}
