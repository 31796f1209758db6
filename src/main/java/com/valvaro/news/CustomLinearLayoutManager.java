/*
 * Lays out a RecyclerView list linearly, adds a fixed margin of extra laid-out space beyond the
 * visible area, and logs any exception raised during a layout pass instead of letting it
 * propagate.
 */
package com.valvaro.news;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.utilities.Logger;

/**
 * A subclass of {@link LinearLayoutManager} that allows for prefetching of views off-screen.
 * */
public class CustomLinearLayoutManager extends LinearLayoutManager {

	
	private int extraLayoutSpace = -1;
    private static final int DEFAULT_SIZE = 600;
    protected static final String TAG = CustomLinearLayoutManager.class.getSimpleName();
	

    public CustomLinearLayoutManager(Context context, int extraLayoutSpace) {
        super(context);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Non-positive values fall back to 600; for example, passing 0 or -1 yields 600 pixels of
        // extra space.
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return DEFAULT_SIZE;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failed pass is logged and skipped instead of crashing the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.logError(TAG,e);
        }catch (Exception e){
            Logger.logError(TAG,e);
        }
    }
}
