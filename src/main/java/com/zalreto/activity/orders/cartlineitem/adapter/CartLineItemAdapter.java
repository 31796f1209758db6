/*
 * Binds a list of order line items to list rows, each showing the product name and the line's
 * total value prefixed by a currency string resource. Rows are inflated once and then recycled
 * through a ViewHolder stored as the row's tag, so each later call only resets the text.
 */
package com.zalreto.activity.orders.cartlineitem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;

import java.util.List;

public class CartLineItemAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in, and getCount reads its size on every call.
     */
    private final List<OrderDataBean.Order2.OrderLineItem> items;
    private final Context context;

    public CartLineItemAdapter(Context context, List<OrderDataBean.Order2.OrderLineItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrderItem(position);
    }

    public OrderDataBean.Order2.OrderLineItem getOrderItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are tied to row order and not to a particular
        // line item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartLineItemAdapter.ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing the parent with attach set to false applies the parent's layout params
            // without adding the row, which the list view does itself.
            convertView = inflater.inflate(AppResources.LayoutRes.tz_order_item_layout, parent, false);
            holder = new CartLineItemAdapter.ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(AppResources.IdRes.item_name);
            holder.priceView = (TextView) convertView.findViewById(AppResources.IdRes.item_price);
            convertView.setTag(holder);
        } else {
            holder = (CartLineItemAdapter.ViewHolder) convertView.getTag();
        }

        // Each line item must have a non-null product and pricing, or these lines throw.
        holder.nameView.setText(items.get(position).product.productName);
        holder.priceView.setText(ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_rupees_unicode) + items.get(position).pricing.totalLineitemValue);


        return convertView;
    }

    private static class ViewHolder {

        TextView nameView;
        TextView priceView;
    }
}
