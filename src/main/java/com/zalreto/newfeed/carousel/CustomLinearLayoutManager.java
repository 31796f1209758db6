/*
 * Lays out a linear list with a fixed extra off-screen layout space, supplied by the caller or
 * defaulted.
 */
package com.zalreto.newfeed.carousel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private static final int DEFAULT_EXTRA_SPACE = 600;
    private int maxExtraSpace = -1;

    public CustomLinearLayoutManager(Context context, int maxExtraSpace) {
        super(context);
        this.maxExtraSpace = maxExtraSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Any value of zero or below falls back to 600, so passing 0 or leaving -1 gives 600.
        return maxExtraSpace > 0 ? maxExtraSpace : DEFAULT_EXTRA_SPACE;
    }
}
