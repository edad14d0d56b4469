/*
 * Makes smooth scrolls run at a speed set by speedFactor and end with the target item's start
 * aligned to the list's start. Each smoothScrollToPosition call builds a fresh
 * LinearSmoothScroller that overrides speed and alignment and asks this manager for the scroll
 * direction.
 */
package com.cs.bd.dalnetro.core.activity.slot;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Milliseconds per density-independent pixel, so larger is slower; 0.9 at density 3 gives 0.3
     * ms per pixel, about 300 ms for 1000 px.
     */
    public float speedFactor = 0.9F;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            //这里可以改成你想要的结果  return 的数值代表滚动的速度
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return speedFactor / displayMetrics.density;
            }


            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            //让目标 View 的起点对齐到容器的起点
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {


                // snapPreference is ignored and the start always aligns with the start; viewStart
                // 250 with boxStart 0 returns -250, moving the view 250 px toward the start.
                return boxStart - viewStart;
            }

            @Override
            public int getVerticalSnapPreference() {
                // Reports start alignment, which agrees with the calculateDtToFit override above.
                return SNAP_TO_START;
            }

        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
