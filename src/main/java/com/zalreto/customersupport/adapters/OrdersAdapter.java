/*
 * Shows customer orders in a RecyclerView. Each row is a transaction card with title, date, price
 * and status badge. When the footer flag is set, the last row is instead a plain listing row.
 * Clicks on either kind go through OrderClickListener, which emits (order, position) pairs on
 * orderSelections for subscribers. The constructor stores the given list reference directly.
 */
package com.zalreto.customersupport.adapters;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.AppResources.DrawableRes;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.activity.user.transaction.OrderLabels;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_TRANSACTION = 0;
    private static final int VIEW_TYPE_LISTING = 1;
    private static final String TAG = OrdersAdapter.class.getSimpleName();

    /**
     * Package-visible so OrderClickListener can read it when resolving the footer row's order.
     */
    List<CustomerSupportOrdersData.LiteOrderDetail> orders;
    public rx.subjects.PublishSubject<Pair<CustomerSupportOrdersData.LiteOrderDetail, Integer>> orderSelections;
    private boolean showListingFooter;
    /**
     * Title-cased once in the constructor and used as the prefix or fallback in buildTitle.
     */
    private final String defaultLabel;

    public OrdersAdapter(final List<CustomerSupportOrdersData.LiteOrderDetail> orders, final boolean showListingFooter, final String labelText) {
        this.orders = orders;
        orderSelections = rx.subjects.PublishSubject.create();
        this.showListingFooter = showListingFooter;
        defaultLabel = StringUtils.toTitleCase(labelText);
    }

    public OrderBaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1; getItemViewType only produces those two.
        OrderBaseViewHolder viewHolder = null;
        View v;
        if (viewType == VIEW_TYPE_TRANSACTION) {
            v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.tz_cust_support_last_transaction_item, parent, false);
            viewHolder = new OrderTransactionViewHolder(v);
        } else if (viewType == VIEW_TYPE_LISTING) {
            v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.tz_cust_support_listing_item, parent, false);
            viewHolder = new OrderListingViewHolder(v);
        }
        return viewHolder;
    }

    // When the footer is enabled, the last row is shown as a plain listing item
    @Override
    public int getItemViewType(final int position) {
        // For example, 4 orders with the footer on make position 3 a listing row. An empty list
        // gives -1, which no position matches.
        if (showListingFooter && position == (orders.size() - 1)) {
            return VIEW_TYPE_LISTING;
        }
        return VIEW_TYPE_TRANSACTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderBaseViewHolder) holder, position);
    }

    public void bindItem(final OrderBaseViewHolder baseViewHolder, final int position) {

        // The footer row is also bound from the orders list and shows that entry's orderAttribute.
        final CustomerSupportOrdersData.LiteOrderDetail orderDetail = orders.get(position);

        // The listener captures this order and holder, so a click reports what was bound here.
        subscribeClick(baseViewHolder, orderDetail);

        // RecyclerView sets the holder's type from getItemViewType, so the cast to the transaction
        // holder only happens for type 0.
        switch (baseViewHolder.getItemViewType()) {
            case VIEW_TYPE_TRANSACTION:
                bindTransactionItem((OrderTransactionViewHolder) baseViewHolder, orderDetail);
                break;
            case VIEW_TYPE_LISTING:
                bindListingItem(baseViewHolder, orderDetail);
                break;
        }
    }

    private void bindListingItem(final OrderBaseViewHolder baseViewHolder, final CustomerSupportOrdersData.LiteOrderDetail orderDetail) {
        baseViewHolder.titleView.setText(orderDetail.orderAttribute);
    }

    private void bindTransactionItem(final OrderTransactionViewHolder holder, final CustomerSupportOrdersData.LiteOrderDetail orderDetail) {
        // Any exception while filling the row is logged, and the row is left with whatever was
        // already set.
        try {
            holder.titleView.setText(buildTitle(orderDetail.orderAttribute));

            holder.dateView.setText(AppUtils.formatDateTime(orderDetail.orderTimeStamp));
            holder.priceView.setText(StringUtils.formatRupees(orderDetail.orderValue));

            // Status 0 is pending, 1 and 4 are cancelled, 2 and 3 are successful
            holder.statusView.setVisibility(View.VISIBLE);
            if (orderDetail.orderStatus == 0) {
                holder.statusView.setBackgroundResource(DrawableRes.tz_user_order_state_peding);
            } else if (1 == orderDetail.orderStatus || 4 == orderDetail.orderStatus) {
                holder.statusView.setBackgroundResource(DrawableRes.tz_user_order_state_cancelled);
            } else if (2 == orderDetail.orderStatus || 3 == orderDetail.orderStatus) {
                holder.statusView.setBackgroundResource(DrawableRes.tz_user_order_state_success);
            } else {
                holder.statusView.setVisibility(View.GONE);
            }

            // Text is set even when the badge is hidden; a null label clears it to an empty
            // string.
            if (OrderLabels.getStatusRes(orderDetail.orderType, orderDetail.orderStatus) != null) {
                holder.statusView.setText(OrderLabels.getStatusRes(orderDetail.orderType, orderDetail.orderStatus));
            } else {
                holder.statusView.setText("");
            }
        } catch (Exception ex) {
            Logger.log(TAG, ex.getLocalizedMessage());
        }
    }

    class OrderBaseViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleView;
        /**
         * The row's root view, used as the click source.
         */
        protected View itemContainer;

        OrderBaseViewHolder(final View v) {
            super(v);
        }
    }

    private class OrderTransactionViewHolder extends OrderBaseViewHolder {

        private TextView dateView;
        private TextView priceView;
        private TextView statusView;

        OrderTransactionViewHolder(final View v) {
            super(v);
            titleView = (TextView) v.findViewById(IdRes.cust_item_title);
            dateView = (TextView) v.findViewById(IdRes.cust_item_date);
            priceView = (TextView) v.findViewById(IdRes.cust_item_price);
            statusView = (TextView) v.findViewById(IdRes.cust_item_status);
            itemContainer = v;
        }
    }

    private class OrderListingViewHolder extends OrderBaseViewHolder {

        OrderListingViewHolder(final View v) {
            super(v);
            titleView = (TextView) v.findViewById(IdRes.cust_item_title);
            itemContainer = v;
        }
    }

    private void subscribeClick(final OrderBaseViewHolder holder, final CustomerSupportOrdersData.LiteOrderDetail order) {
        // Clicks on the row root come through ViewObservables.throttledClicks, and
        // OrderClickListener handles each one.
        ViewObservables.throttledClicks(holder.itemContainer).subscribe(OrderClickListener.create(this, holder, order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    private String buildTitle(final String title) {
        // For example, with defaultLabel "Recharge", title "1234" gives "Recharge-1234", and a
        // blank title gives "Recharge". A blank defaultLabel leaves the title unchanged.
        String resultTitle = title;
        if (StringUtils.isBlank(title)) {
            resultTitle = defaultLabel;
        } else if (!StringUtils.isBlank(defaultLabel)) {
            resultTitle = defaultLabel + "-" + title;
        }
        return resultTitle;
    }
}
