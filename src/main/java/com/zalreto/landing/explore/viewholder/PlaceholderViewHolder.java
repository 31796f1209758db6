/*
 * Holds an explore list row view and binds no data to it.
 */
package com.zalreto.landing.explore.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
