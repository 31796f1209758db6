package com.valvaro.hotels.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the landing list cards that open a screen when tapped; bind receives the row position.
 */
public abstract class ClickableViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ClickableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public abstract void bind(T item, int position);
}
