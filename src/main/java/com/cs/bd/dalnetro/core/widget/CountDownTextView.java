/*
 * A text view that shows time left as HH:MM:SS and refreshes itself every updateIntervalMillis
 * until the end time passes. The end time lives in a CountdownStrategy, created lazily as a
 * BootElapseStrategy that measures against SystemClock.elapsedRealtime. startCountdown sets it and
 * calls tick, which re-posts the view as its own Runnable. At zero it clears the text and end time
 * and calls completeCallback; attaching resumes ticking and detaching removes pending posts.
 */
package com.cs.bd.dalnetro.core.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import base.android.util.function.AdCallback;

public class CountDownTextView extends FontTextView implements Runnable {

    @Nullable
    public CountdownStrategy strategy;

    public AdCallback<CountDownTextView> completeCallback;

    /**
     * Milliseconds between refreshes; the text only changes once per second, so 500 ms updates
     * each second at least once.
     */
    public long updateIntervalMillis = 500;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前是否在进行倒计时
     */
    public boolean isCounting() {
        Long remainingTime = getStrategy().getRemaining();
        return remainingTime != null && remainingTime > 0;
    }

    public final void tick() {
        CountdownStrategy strategy = getStrategy();
        Long remainingTime = strategy.getRemaining();
        // No end time set: nothing is shown and nothing is posted.
        if (remainingTime == null) {
            return;
        }
        if (remainingTime > 0) {
            long remaining = remainingTime;
            // Example: 3,723,500 ms gives 1 h, 2 min, 3 s, shown as "01:02:03"; hours are not
            // wrapped at 24, so 100 h prints "100".
            int hours = (int) (remaining / (1000 * 3600));
            int minutes = (int) ((remaining % (1000 * 3600)) / (1000 * 60));
            int seconds = (int) ((remaining % (1000 * 60)) / 1000);
            setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

            // run calls tick, so this keeps the loop going until the time runs out or the
            // callbacks are removed.
            postDelayed(this, updateIntervalMillis);
        } else {
            // Clearing happens before the callback, so the callback sees empty text and isCounting
            // returning false.
            clear();
            if (completeCallback != null) {
                completeCallback.onCallback(this);
            }
        }
    }

    public void clear() {
        removeCallbacks(this);
        setText("");
        // With endTime null, later ticks return early and getCounting returns null.
        getStrategy().endTime = null;
    }

    /**
     * Must run before anything calls getStrategy, because that creates a strategy lazily and this
     * would then throw.
     */
    public void useBootElapseTime() {
        if (strategy != null) {
            throw new IllegalStateException(
                    "setUsingBootElapseTime must be called before any other methods");
        }
        strategy = new BootElapseStrategy();
    }

    public void startCountdown(long countdownMillis) {
        // Removing pending posts first keeps a restart from running two tick loops.
        clear();
        CountdownStrategy strategy = getStrategy();
        // Example: elapsedRealtime 10,000 plus 5,000 ms stores an end time of 15,000.
        strategy.endTime = SystemClock.elapsedRealtime() + countdownMillis;
        tick();
    }

    /**
     * 获取当前剩余时间
     */
    @Nullable
    public Long getCounting() {
        return getStrategy().getRemaining();
    }

    public CountdownStrategy getStrategy() {
        if (strategy == null) {
            strategy = new BootElapseStrategy();
        }
        return strategy;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes display from the stored end time; if that time passed while detached, this tick
        // clears and fires the completion callback.
        tick();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    public void run() {
        tick();
    }

    public void setCompleteCallback(AdCallback<CountDownTextView> completeCallback) {
        this.completeCallback = completeCallback;
    }

    /**
     * Inner, non-static classes, so each strategy belongs to one view instance.
     */
    public abstract class CountdownStrategy {

        public Long endTime;

        @Nullable
        public abstract Long getRemaining();
    }

    public class BootElapseStrategy extends CountdownStrategy {

        @Nullable
        @Override
        public Long getRemaining() {
            if (endTime == null) {
                return null;
            }
            return endTime - SystemClock.elapsedRealtime();
        }
    }

}
