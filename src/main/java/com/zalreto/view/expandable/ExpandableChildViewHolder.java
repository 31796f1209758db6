package com.zalreto.view.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a child row of an ExpandableRecyclerAdapter.
 */
public class ExpandableChildViewHolder extends RecyclerView.ViewHolder {

    public ExpandableChildViewHolder(View itemView) {
        super(itemView);
    }
}
