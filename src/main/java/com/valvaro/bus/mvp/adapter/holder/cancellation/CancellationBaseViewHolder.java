/*
 * Generic base for cancellation list rows. It ties each holder to one list model type and gives it
 * a bind method that takes the item and its position.
 */
package com.valvaro.bus.mvp.adapter.holder.cancellation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel;

public abstract class CancellationBaseViewHolder<E extends BusCancellationBaseListModel> extends RecyclerView.ViewHolder {

    public CancellationBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(E item, int position);

}
