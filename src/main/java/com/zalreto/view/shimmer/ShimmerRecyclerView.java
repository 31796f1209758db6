package com.zalreto.view.shimmer;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A RecyclerView that can show shimmering placeholder rows of a given layout while its data
 * loads; hideShimmer brings back the adapter set by the screen.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 10;

    private RecyclerView.Adapter realAdapter;
    private int placeholderLayout;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAnimLayoutReference(@LayoutRes int layout) {
        placeholderLayout = layout;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        realAdapter = adapter;
        if (!shimmering) {
            super.setAdapter(adapter);
        }
    }

    public void showShimmer() {
        shimmering = true;
        super.setAdapter(new PlaceholderAdapter(placeholderLayout));
    }

    public void hideShimmer() {
        shimmering = false;
        super.setAdapter(realAdapter);
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<ShimmerViewHolder> {
        private final int layout;

        PlaceholderAdapter(int layout) {
            this.layout = layout;
        }

        @Override
        public ShimmerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShimmerViewHolder(LayoutInflater.from(parent.getContext()), parent, layout);
        }

        @Override
        public void onBindViewHolder(ShimmerViewHolder holder, int position) {
            holder.startShimmer();
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}
