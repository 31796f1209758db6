package com.zalreto.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.utilities.Logger;

/**
 * GridLayoutManager counterpart of CustomListingLinearLayoutManager: a layout pass that fails on a
 * stale adapter position is logged and skipped instead of crashing the grid.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private static final String TAG = CustomGridLayoutManager.class.getSimpleName();

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.log(TAG, e);
        }
    }
}
