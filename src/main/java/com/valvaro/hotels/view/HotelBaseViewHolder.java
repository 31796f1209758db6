package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the rows of the hotels landing sections. The whole row is clickable; subclasses that
 * react to taps override onClick.
 */
public abstract class HotelBaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public HotelBaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void onClick(View v) {
    }

    public abstract void bind(T item);
}
