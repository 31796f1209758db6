/*
 * Lists the sections of an order review in a RecyclerView, one parent row per section, each bound
 * through OrderReviewHolder. The public create and bind helpers carry out the adapter callbacks,
 * and the item count treats an empty list as zero rows.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.OrderReviewHolder;
import com.valvaro.bullion.model.BullionOrderReviewSection;

import java.util.List;

public class BullionOrderReviewParentAdapter extends RecyclerView.Adapter<OrderReviewHolder>
{
    private final List<BullionOrderReviewSection> items;

    public BullionOrderReviewParentAdapter ( List<BullionOrderReviewSection> items )
    {
        this.items = items;
    }

    @Override
    public OrderReviewHolder onCreateViewHolder ( ViewGroup parent, int viewType )
    {
        return createItemViewHolder(parent, viewType);
    }

    public OrderReviewHolder createItemViewHolder ( ViewGroup parent, int viewType )
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_bullion_order_review_parent_item_view, parent, false);
        // Every section uses the same parent row layout, so viewType is not read.
        return new OrderReviewHolder(view);
    }

    @Override
    public void onBindViewHolder ( OrderReviewHolder holder, int position )
    {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder ( OrderReviewHolder holder, int position )
    {
        // Hands the whole section to the holder, which fills the row from it.
        holder.bind(items.get(position));
    }

    @Override
    public long getItemId ( int position )
    {
        // The id is the position, so it tracks the row slot rather than a section.
        return position;
    }

    @Override
    public int getItemCount ()
    {
        // Falls back to zero rows when StringUtils.isEmptyList reports the list empty.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }
}
