/*
 * Relays a throttled click on an order row into the adapter's orderSelections as a pair of order
 * and adapter position. The adapter, holder and order are captured when the row is bound.
 */
package com.zalreto.customersupport.adapters;

import android.support.v4.util.Pair;

import com.zalreto.customersupport.entities.CustomerSupportOrdersData;

final class OrderClickListener implements rx.functions.Action1 {
    private final OrdersAdapter adapter;
    private final OrdersAdapter.OrderBaseViewHolder holder;
    private final CustomerSupportOrdersData.LiteOrderDetail order;

    private OrderClickListener(OrdersAdapter adapter, OrdersAdapter.OrderBaseViewHolder holder, CustomerSupportOrdersData.LiteOrderDetail order) {
        this.adapter = adapter;
        this.holder = holder;
        this.order = order;
    }

    public static rx.functions.Action1 create(OrdersAdapter adapter, OrdersAdapter.OrderBaseViewHolder holder, CustomerSupportOrdersData.LiteOrderDetail order) {
        return new OrderClickListener(adapter, holder, order);
    }

    @Override
    public void call(final Object value) {
        // The listing footer row reports the order listed just above it
        if (holder.getItemViewType() == 1) {
            // The footer sits at index size() - 1, so size() - 2 is the row above it. For example,
            // with 5 orders the footer is index 4 and index 3 is reported. This needs at least two
            // orders, and the position is read at click time.
            adapter.orderSelections.onNext(Pair.create(adapter.orders.get(adapter.orders.size() - 2), holder.getAdapterPosition()));
        } else {
            adapter.orderSelections.onNext(Pair.create(order, holder.getAdapterPosition()));
        }
    }
}
