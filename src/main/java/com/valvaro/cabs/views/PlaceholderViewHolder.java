/*
 * Bare holder that wraps a row view and binds no data or listeners.
 */
package com.valvaro.cabs.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
