/*
 * A LinearLayoutManager whose smooth scrolls can end with the target item centred in the list
 * instead of aligned to an edge. Each smoothScrollToPosition call builds a fresh
 * LinearSmoothScroller. That scroller reads snapType when it computes the distance, so a change
 * made by setSnapType applies to the next scroll.
 */
package com.torbelor.buguabase.ui.snappysmoothscroller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class SnappyLinearLayoutManager extends LinearLayoutManager {

    private SnapType snapType;

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // The result is the offset that moves the view's midpoint onto the box's midpoint.
                // For a box of 0..1000 and a view at 100..300: (0+1000-100-300)/2 = 300, which
                // moves the view to 400..600. When snapType is null, the default alignment is
                // used.
                return snapType == SnapType.CENTER ? (boxStart + boxEnd - viewStart - viewEnd) / 2
                        : super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
