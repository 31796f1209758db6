package com.valvaro.news.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the news list's rows: keeps the row's view type and the item last bound to it;
 * subclasses bind their own views after calling bind here.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected final int type;
    protected T item;

    public BaseViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
    }

    public void bind(T item) {
        this.item = item;
    }
}
