/*
 * RecyclerView adapter for seat price level filters, using one layout and one holder type for
 * every row. Each SeatPriceViewHolder receives the adapter and is bound with its model and
 * position. selectionSubject is exposed both as a public field and through a getter.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.holder.SeatPriceViewHolder;
import com.valvaro.bus.models.BusSeatPriceFilterModel;

import java.util.ArrayList;
import java.util.List;

public class SeatPriceFilterAdapter extends RecyclerView.Adapter {

    private List<BusSeatPriceFilterModel> items;
    public rx.subjects.PublishSubject<BusSeatPriceFilterModel> selectionSubject;
    public Context context;

    private LayoutInflater inflater;

    public SeatPriceFilterAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Created once and refilled in place, so getItemCount can call size without a null check.
        items = new ArrayList<>();
        selectionSubject = rx.subjects.PublishSubject.create();
    }

    public void setItems(final List<BusSeatPriceFilterModel> items) {
        // A null or empty list is ignored, which leaves the previous rows on screen rather than
        // clearing them.
        if (!StringUtils.isEmptyList(items)) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createSeatPriceViewHolder(parent, viewType);
    }

    public SeatPriceViewHolder createSeatPriceViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = inflater.inflate(R.layout.tz_bus_item_seat_price_level_filter, parent, false);
        // Passing the adapter gives the holder access to the public selectionSubject and context.
        return new SeatPriceViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindSeatPriceViewHolder((SeatPriceViewHolder) holder, position);
    }

    public void bindSeatPriceViewHolder(final SeatPriceViewHolder holder, final int position) {
        BusSeatPriceFilterModel item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public rx.subjects.PublishSubject<BusSeatPriceFilterModel> getSelectionSubject() {
        return selectionSubject;
    }
}
