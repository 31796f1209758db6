/*
 * Linear layout manager for the feed that lays out an extra band of space beyond the screen and
 * logs, rather than rethrows, any exception raised while laying out children.
 */
package com.valvaro.newfeed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.utilities.Logger;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private static final int DEFAULT_HEIGHT = 600;

    protected static final String TAG = CustomLinearLayoutManager.class.getSimpleName();

    private int height = -1;

    public CustomLinearLayoutManager(Context context, int windowHeight) {
        super(context);
        this.height = windowHeight;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // A non-positive window height, such as the initial -1 or a passed 0, falls back to 600
        // pixels; a height of 1920 is used as given.
        return height > 0 ? height : DEFAULT_HEIGHT;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the parent's layout pass, index errors included, is logged and
        // swallowed, so it never propagates out of the layout call.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.log(TAG, e);
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }
}
