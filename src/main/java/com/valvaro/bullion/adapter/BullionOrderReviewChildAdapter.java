/*
 * Backs a ListView-style widget with the child rows of an order review section, one detail row per
 * model, each filled by OrderReviewItemHolder. Rows are recycled through the view tag, so a reused
 * row keeps its holder and only gets rebound.
 */
package com.valvaro.bullion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.OrderReviewItemHolder;
import com.valvaro.bullion.model.BullionOrderReviewChildItemModel;

import java.util.List;

public class BullionOrderReviewChildAdapter extends BaseAdapter
{
    private final List<BullionOrderReviewChildItemModel> items;

    public BullionOrderReviewChildAdapter ( List<BullionOrderReviewChildItemModel> items )
    {
        this.items = items;
    }

    @Override
    public int getCount ()
    {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public Object getItem ( int position )
    {
        return getChildItem(position);
    }

    public BullionOrderReviewChildItemModel getChildItem ( int position )
    {
        // Typed accessor that getItem delegates to; the position must be a valid index into the
        // list.
        return items.get(position);
    }

    @Override
    public long getItemId ( int position )
    {
        // The id is the position, so it identifies a row slot, not a model.
        return position;
    }

    @Override
    public View getView ( int position, View convertView, ViewGroup parent )
    {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OrderReviewItemHolder holder;

        // A new row is inflated only when no recycled view is offered; its holder is saved in the
        // tag so later calls can skip the view lookups.
        if ( convertView == null ) {
            convertView = inflater.inflate(R.layout.tz_bullion_order_review_item_detail_view, parent, false);
            holder = new OrderReviewItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderReviewItemHolder) convertView.getTag();
        }

        // Binding runs on both paths, so a recycled row always shows the current position's model.
        holder.bind(items.get(position));
        return convertView;
    }
}
