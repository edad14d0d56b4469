/*
 * A flipper with two inflated text rows that advances every 4000 ms while attached to a window.
 * Attaching starts the repeating autoFlipTask, and detaching clears isFlipping and removes the
 * pending task. setItemFactory fills both rows from an InformTextFactory and hooks the
 * in-animation, so each flip writes the next text into a row, cycling through the factory's array.
 */
package com.cs.bd.dalnetro.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.dalnetro.resources.Layout;
import app.lucky.dog.core.resources.ui.page.inform.InformTextFactory;

public class AutoViewFlipper extends ViewFlipper {

    public boolean isFlipping = false;

    /**
     * Starts at 1 because child 0 is shown first; each in-animation start writes into child
     * nextIndex % 2 and then increments, so the first flip writes into child 1, the child showNext
     * brings in.
     */
    public int nextIndex = 1;

    public final Runnable autoFlipTask = new Runnable() {
        @Override
        public void run() {
            // The task re-posts itself only while the flag is set, so clearing it in
            // onDetachedFromWindow ends the loop.
            if (AutoViewFlipper.this.isFlipping) {
                AutoViewFlipper.this.showNext();
                AutoViewFlipper.this.postDelayed(AutoViewFlipper.this.autoFlipTask, 4000);
            }
        }
    };

    public interface ItemFactory {
    }

    public AutoViewFlipper(Context context) {
        this(context, null);
    }

    public AutoViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Exactly two children, indices 0 and 1, which the % 2 in setItemFactory relies on.
        for (int i = 0; i < 2; i++) {
            addView(LayoutInflater.from(getContext()).inflate(
                    Layout.item_winner_inform_text, this, false));
        }
    }

    /**
     * The factory is cast to InformTextFactory, and an in-animation must already be set or
     * getInAnimation returns null. Example: texts of length 3 and index 5 give slot 5 % 3 = 2,
     * store 3, and the next call uses 3 % 3 = 0.
     */
    public void setItemFactory(ItemFactory factory) {
        for (int i = 0; i < 2; i++) {
            TextView child = (TextView) getChildAt(i);
            InformTextFactory informFactory = (InformTextFactory) factory;
            // 循环取下一条文案
            int index = informFactory.index % informFactory.texts.length;
            informFactory.index = index + 1;
            child.setText(informFactory.texts[index]);
        }
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                TextView child = (TextView) AutoViewFlipper.this.getChildAt(
                        AutoViewFlipper.this.nextIndex++ % 2);
                InformTextFactory informFactory = (InformTextFactory) factory;
                int index = informFactory.index % informFactory.texts.length;
                informFactory.index = index + 1;
                child.setText(informFactory.texts[index]);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag keeps a second attach without a detach from posting a second task.
        if (!this.isFlipping) {
            this.isFlipping = true;
            postDelayed(this.autoFlipTask, 4000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.isFlipping = false;
        removeCallbacks(this.autoFlipTask);
    }
}
