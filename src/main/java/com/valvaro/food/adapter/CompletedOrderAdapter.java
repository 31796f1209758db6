/*
 * Shows a growing list of completed orders in a RecyclerView and reports taps on them. Callers
 * append orders with addOrders, which redraws the whole list. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindHolder, which fill each row's status remark,
 * title, price and date. Each row's holder listens for its own clicks and pushes the tapped order,
 * looked up by layout position in the shared orders list, into onOrderSelected for whoever
 * subscribes.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.food.R;

import java.util.ArrayList;
import java.util.List;

public class CompletedOrderAdapter extends RecyclerView.Adapter {

    /**
     * Emits the order whose row was tapped; as a PublishSubject it gives subscribers only taps
     * made after they subscribe.
     */
    public rx.subjects.PublishSubject<OrderDataBean.Order2> onOrderSelected = rx.subjects.PublishSubject.create();

    private LayoutInflater inflater;

    /**
     * Owned by the adapter and only ever appended to; row positions index straight into it.
     */
    private final List<OrderDataBean.Order2> orders;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CompletedOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CompletedOrderAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
        this.orders = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same orders twice shows them twice;
     * notifyDataSetChanged rebinds every visible row, not just the new ones.
     */
    public void addOrders(List<OrderDataBean.Order2> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public CompletedOrderViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.tz_completed_order_item, parent, false);
        return new CompletedOrderViewHolder(v);
    }

    public void bindHolder(CompletedOrderViewHolder holder, int position) {
        // The remark shows the order status only when it is non-blank; visibility is set in both
        // branches because holders are reused between orders.
        if (!StringUtils.isBlank(orders.get(position).orderStatus)) {
            holder.remarkView.setText(orders.get(position).orderStatus);
            holder.remarkView.setVisibility(View.VISIBLE);
        } else {
            holder.remarkView.setVisibility(View.GONE);
        }

        holder.companyView.setText(getOrderTitle(orders.get(position)));

        // A missing pricing object or an amount of zero or less hides the price; otherwise the
        // rupee sign and the double's string form are shown, e.g. 250.0 becomes "₹ 250.0".
        if (orders.get(position).pricing == null || orders.get(position).pricing.amount <= 0D) {
            holder.priceView.setVisibility(View.GONE);
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText("\u20b9 " + String.valueOf(orders.get(position).pricing.amount));
        }
        // orderDate is turned into a string and parsed back in formatDate, so it must read as a
        // whole number or Long.parseLong throws NumberFormatException and the bind fails.
        holder.dateView.setText(formatDate(String.valueOf(orders.get(position).orderDate)));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class CompletedOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View itemView;
        TextView companyView;
        TextView priceView;
        TextView dateView;
        TextView remarkView;

        public CompletedOrderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            companyView = (TextView) itemView.findViewById(R.id.completed_company);
            priceView = (TextView) itemView.findViewById(R.id.completed_order_price);
            dateView = (TextView) itemView.findViewById(R.id.completed_date);
            remarkView = (TextView) itemView.findViewById(R.id.order_pending_remark);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's place in the latest layout, which picks the tapped
            // order from the adapter's list.
            OrderDataBean.Order2 o = orders.get(getLayoutPosition());
            onOrderSelected.onNext(o);
        }
    }

    public String formatDate(String date) {
        long d = Long.parseLong(date);
        return AppUtils.formatDate(AppUtils.DatePattern.EEEE_dd_MMMM, d);
    }

    /**
     * Uses the seller name of the first line item when there is one and it is non-blank; otherwise
     * falls back to "Order Id#" plus the id, e.g. "Order Id#1234".
     */
    private String getOrderTitle(OrderDataBean.Order2 order) {
        String title = "";
        if (!com.zalreto.utilities.StringUtils.isEmptyList(order.orderLineItems)) {
            OrderDataBean.Order2.OrderLineItem orderLineItem = order.orderLineItems.get(0);
            if (orderLineItem.seller != null) {
                title = orderLineItem.seller.sellerName;
            }
        }
        if (StringUtils.isBlank(title)) {
            title = "Order Id#" + order.orderId;
        }
        return title;
    }
}
