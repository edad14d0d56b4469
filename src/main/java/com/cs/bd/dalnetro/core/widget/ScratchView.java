package com.cs.bd.dalnetro.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.dalnetro.resources.Styleable;

/**
 * A scratch-off mask over the views below: a finger wipes it away along its path, and once the
 * wiped share of samplePixelCount sample points reaches scratchThreshold the rest is cleared and
 * the listener is told.
 */
public class ScratchView extends View {

    public interface OnRevealListener {
        void onRevealed(ScratchView view);
    }

    public int maskColor;
    public Drawable maskImg;
    public int samplePixelCount;
    public float scratchRadius;
    public float scratchThreshold;
    public Bitmap mask;
    public Canvas maskCanvas;
    public final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;
    public boolean revealed;
    public OnRevealListener revealListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.ScratchView);
        maskColor = typedArray.getColor(Styleable.ScratchView_maskColor, Color.GRAY);
        maskImg = typedArray.getDrawable(Styleable.ScratchView_maskImg);
        samplePixelCount = typedArray.getInt(Styleable.ScratchView_samplePixelCount, 400);
        scratchRadius = typedArray.getDimension(Styleable.ScratchView_scratchRadius, 20 * getResources().getDisplayMetrics().density);
        scratchThreshold = typedArray.getFloat(Styleable.ScratchView_scratchThreshold, 0.6f);
        typedArray.recycle();
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(scratchRadius * 2);
    }

    public void setOnRevealListener(OnRevealListener listener) {
        this.revealListener = listener;
    }

    /** Covers the card again. */
    public void reset() {
        revealed = false;
        if (mask != null) {
            mask.eraseColor(maskColor);
            if (maskImg != null) {
                maskImg.setBounds(0, 0, mask.getWidth(), mask.getHeight());
                maskImg.draw(maskCanvas);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && (mask == null || mask.getWidth() != w || mask.getHeight() != h)) {
            mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(mask);
            boolean wasRevealed = revealed;
            reset();
            if (wasRevealed) {
                mask.eraseColor(Color.TRANSPARENT);
                revealed = true;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask != null) {
            canvas.drawBitmap(mask, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || mask == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                maskCanvas.drawPoint(x, y, eraser);
                break;
            case MotionEvent.ACTION_MOVE:
                maskCanvas.drawLine(lastX, lastY, x, y, eraser);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScratchedShare() >= scratchThreshold) {
                    reveal();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** The share of sample points, spread evenly over the card, whose mask is wiped off. */
    public float getScratchedShare() {
        int side = Math.max(1, (int) Math.sqrt(samplePixelCount));
        int clear = 0;
        for (int i = 0; i < side; i++) {
            for (int j = 0; j < side; j++) {
                int px = (int) ((i + 0.5f) * mask.getWidth() / side);
                int py = (int) ((j + 0.5f) * mask.getHeight() / side);
                if (Color.alpha(mask.getPixel(px, py)) == 0) {
                    clear++;
                }
            }
        }
        return clear / (float) (side * side);
    }

    /** Clears the whole mask and tells the listener once. */
    public void reveal() {
        if (mask != null) {
            mask.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
        if (!revealed) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }
}
