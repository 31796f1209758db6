/*
 * Row for the empty-data case of the cancellation list. Its layout is shown as inflated, and bind
 * changes nothing.
 */
package com.valvaro.bus.mvp.adapter.holder.cancellation;

import android.view.View;

import com.valvaro.bus.mvp.model.cancellation.BusCancellationEmptyDataModel;

public class EmptyCancellationViewHolder extends CancellationBaseViewHolder<BusCancellationEmptyDataModel> {

    public EmptyCancellationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BusCancellationEmptyDataModel item, int position) {

    }
}
