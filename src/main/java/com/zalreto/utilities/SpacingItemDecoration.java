/*
 * Adds a fixed gap on both sides of each RecyclerView item along the chosen axis.
 */
package com.zalreto.utilities;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int orientation;

    public SpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 1 and 0 match LinearLayoutManager's VERTICAL and HORIZONTAL; any other value adds no
        // offset. Neighbours each add spacing, so 8 gives 16 between items and 8 at the ends.
        if (orientation == 1) {
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else if (orientation == 0) {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
