/*
 * Shows a user's order items in a RecyclerView, inflating one order item row per entry and filling
 * it through OrderItemViewHolder. The public create and bind helpers carry out the adapter
 * callbacks, and the list passed to the constructor is kept as given.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.OrderItemViewHolder;
import com.valvaro.bullion.model.BullionUserOrdersData;

import java.util.List;

public class BullionOrderItemAdapter extends RecyclerView.Adapter<OrderItemViewHolder>
{
    private final List<BullionUserOrdersData.BullionOrdersItemData> items;

    public BullionOrderItemAdapter ( List<BullionUserOrdersData.BullionOrdersItemData> items )
    {
        this.items = items;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder ( ViewGroup parent, int viewType )
    {
        return createItemViewHolder(parent, viewType);
    }

    public OrderItemViewHolder createItemViewHolder ( ViewGroup parent, int viewType )
    {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_order_item_view, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder ( OrderItemViewHolder holder, int position )
    {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder ( OrderItemViewHolder holder, int position )
    {
        // Position must be below getItemCount, since it indexes the stored list directly.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount ()
    {
        // Falls back to zero rows when StringUtils.isEmptyList reports the list empty.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }
}
