/*
 * Shows an order's line items in a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills that row's three text fields from the item at the bound
 * position. The constructor keeps the given list by reference, so the list must stay non-null, and
 * later changes to it appear only after the caller notifies the adapter.
 */
package com.zalreto.activity.orders.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.R;
import com.zalreto.data.payment.OrderDataBean;

import java.util.List;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.ViewHolder> {
    private Context context;
    private List<OrderDataBean.Order2.OrderLineItem> items;

    public OrderSummaryAdapter(Context context, List<OrderDataBean.Order2.OrderLineItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(R.layout.tz_user_order_summary_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.nameText.setText(items.get(pos).product.productName);
        // Quantity gets an "x" prefix, so a quantity of 2 shows "x2".
        holder.quantityText.setText("x" + items.get(pos).quantity);
        // Shows the product's own price field with a rupee prefix, not multiplied by quantity: 3
        // of a 50 item shows "x3" and "₹ 50".
        holder.amountText.setText("₹ "+items.get(pos).product.price);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, quantityText, amountText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_order_name);
            quantityText = (TextView)itemView.findViewById(R.id.tv_order_quantity);
            amountText = (TextView)itemView.findViewById(R.id.tv_order_amount);
        }
    }
}
