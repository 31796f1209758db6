package com.zalreto.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.utilities.Logger;

/**
 * LinearLayoutManager of the listing screens: a layout pass that fails on a stale adapter position
 * is logged under the screen's tag and skipped instead of crashing the list.
 */
public class CustomListingLinearLayoutManager extends LinearLayoutManager {

    private final String tag;

    public CustomListingLinearLayoutManager(Context context) {
        this(context, CustomListingLinearLayoutManager.class.getSimpleName());
    }

    public CustomListingLinearLayoutManager(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.log(tag, e);
        }
    }
}
