package com.valvaro.news.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the news list's rows: keeps the row's view type and the item last bound to it;
 * subclasses bind their own views after calling bind here. Rows that open something on a tap
 * register the holder as their click listener and override onClick.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final int type;
    protected T item;

    public BaseViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
    }

    public void bind(T item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Called after a row has opened its item. Rows that show something over the list (a popup,
     * an expanded state) close it here; a plain row has nothing to close.
     */
    protected void dismiss() {
    }
}
