/*
 * Shows a user's past orders in a RecyclerView and opens the matching detail screen when one is
 * tapped. The single orders list holds real orders plus marker entries flagged isFooter or
 * isFooterProgress. getItemViewType maps each entry to a row, view-more or spinner layout, and
 * onBindViewHolder fills in only real rows. Tapping a row copies its summary into a support detail
 * object, starts a screen chosen by order type and then logs a click. Tapping view-more logs a
 * click and emits on loadMoreSubject. Callers replace the content with setOrders, extend it with
 * appendOrders, and add a spinner entry with showFooterProgress.
 */
package com.zalreto.activity.user.transaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig2;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.orders.laundry.OrderReviewActivity;
import com.zalreto.activity.orders.cartlineitem.UserCartlineItemSummaryActivity;
import com.zalreto.activity.user.transaction.data.UserOrdersLiteData;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.tapzocash.activity.AddValvaroCashOrderDetailsActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modularity.web.WebFeedActivity;

import org.parceler.Parcels;

public class UserTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Used as the log tag when building the lite order detail in a row click throws.
     */
    private static final String TAG = UserTransactionAdapter.class.getSimpleName();

    /**
     * Every adapter method reads this one list for counts, view types, binding and clicks, marker
     * entries included. A caller that edits it directly must notify the adapter itself.
     */
    public List<UserOrdersLiteData.UserOrderData> orders = new ArrayList<>();

    private final LayoutInflater inflater;

    private final Context context;

    /**
     * Emits one null String per tap on the view-more footer, so subscribers react to the event
     * alone. As a PublishSubject it delivers only to observers subscribed at tap time and does not
     * replay earlier taps.
     */
    protected rx.subjects.PublishSubject<String> loadMoreSubject = rx.subjects.PublishSubject.create();

    /**
     * The three view-type constants are returned by getItemViewType and switched on in
     * onCreateViewHolder. Their values only need to be distinct.
     */
    private static final int TYPE_ROW = 1;

    private static final int TYPE_FOOTER = 2;

    private static final int TYPE_PROGRESS = 3;

    /**
     * The context is kept for the state drawables used in binding and for launching the recharge
     * flow. The inflater is built from it once and reused for every holder.
     */
    public UserTransactionAdapter(Context context)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    /**
     * Returns the live list rather than a copy, so changes made through it skip the adapter's
     * change notifications.
     */
    public List<UserOrdersLiteData.UserOrderData> getOrders()
    {
        return this.orders;
    }

    /**
     * Clears and refills the same list instance instead of replacing it. Any footer or progress
     * markers in the new list show as such. A null argument makes addAll throw after the list has
     * already been cleared.
     */
    public void setOrders(List<UserOrdersLiteData.UserOrderData> orders)
    {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Existing entries, including a progress marker, keep their positions, and the new items are
     * placed after them. The whole list is then redrawn.
     */
    public void appendOrders(List<UserOrdersLiteData.UserOrderData> orders)
    {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Adds a spinner entry only when the list is non-empty and its last entry is not already one,
     * so repeated calls add at most one. For example, [A, B] becomes [A, B, progress], and a
     * second call leaves it as is. On an empty list nothing happens.
     */
    public void showFooterProgress()
    {
        if (orders.size() > 0)
            if (!orders.get(orders.size() - 1).isFooterProgress)
            {
                // The marker is an otherwise empty order whose flag alone makes getItemViewType
                // return TYPE_PROGRESS.
                UserOrdersLiteData.UserOrderData footerPayload = new UserOrdersLiteData.UserOrderData();
                footerPayload.isFooterProgress = true;
                orders.add(footerPayload);
                notifyDataSetChanged();
            }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // Any view type outside the three handled cases leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType)
        {
            case TYPE_ROW:
                View view = inflater.inflate(AppResources.LayoutRes.tz_user_tranx_frag_row_layout, parent, false);
                viewHolder = new OrderRowHolder(view);
                break;
            case TYPE_FOOTER:
                View viewMore = inflater.inflate(AppResources.LayoutRes.tz_user_tranx_footer, parent, false);
                viewHolder = new ViewMoreHolder(viewMore);
                break;
            case TYPE_PROGRESS:
                View progressView = inflater.inflate(AppResources.LayoutRes.tz_footer_progress_bar, parent, false);
                viewHolder = new ProgressHolder(progressView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Footer and spinner entries carry no data, so only plain rows are filled in. The cast
        // below holds because such rows get TYPE_ROW, and onCreateViewHolder builds an
        // OrderRowHolder for that type.
        if (orders != null)
            if (!orders.get(position).isFooter)
                if (!orders.get(position).isFooterProgress)
                {
                    OrderRowHolder rowHolder = (OrderRowHolder) holder;

                    // A null or empty value string hides the amount. It is set VISIBLE explicitly
                    // because a recycled holder may have been hidden by an earlier bind.
                    if (!TextUtils.isEmpty(orders.get(position).orderValueString))
                    {
                        rowHolder.orderValueText.setVisibility(View.VISIBLE);
                        rowHolder.orderValueText.setText(orders.get(position).orderValueString);
                    } else
                    {
                        rowHolder.orderValueText.setVisibility(View.GONE);
                    }

                    rowHolder.dateText.setText(formatDate(orders.get(position).date));


                    if (!TextUtils.isEmpty(orders.get(position).mainHeaderText))
                    {

                        // The header is the label for the order type and sub-category, followed by
                        // "-" and the main header text when that is present. For example, label
                        // "L" and text "T" give "L-T". Otherwise the label stands alone.
                        rowHolder.headerText.setText(OrderLabels.getOrderTypeLabel(orders.get(position).orderType, orders.get(position).subCategory) + "-" + orders.get(position).mainHeaderText);
                    } else
                    {
                        rowHolder.headerText.setText(OrderLabels.getOrderTypeLabel(orders.get(position).orderType, orders.get(position).subCategory));
                    }


                    // Resetting visibility and text first matters because holders are recycled.
                    // Without it, a previous bind's hidden state or another order's status text
                    // would remain.
                    rowHolder.stateText.setVisibility(View.VISIBLE);
                    rowHolder.stateText.setText("");
                    // The state picks the background: 0 uses the pending drawable, 2 and 3 the
                    // success drawable, and 1 and 4 the cancelled drawable. In each case the
                    // status text is set only when OrderLabels returns a non-null label; otherwise
                    // it stays empty from the reset above.
                    if (orders.get(position).orderState == 0)
                    {
                        rowHolder.stateText.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_user_order_state_peding));
                        if (OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState) != null)
                            rowHolder.stateText.setText(OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState));


                    } else if (2 == orders.get(position).orderState || 3 == orders.get(position).orderState)
                    {
                        rowHolder.stateText.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_user_order_state_success));
                        if (OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState) != null)
                            rowHolder.stateText.setText(OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState));
                    } else if (1 == orders.get(position).orderState)
                    {
                        rowHolder.stateText.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_user_order_state_cancelled));
                        if (OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState) != null)
                            rowHolder.stateText.setText(OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState));
                    } else if (4 == orders.get(position).orderState)
                    {
                        rowHolder.stateText.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_user_order_state_cancelled));
                        if (OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState) != null)
                            rowHolder.stateText.setText(OrderLabels.getStatusRes(orders.get(position).orderType, orders.get(position).orderState));
                    } else
                    {
                        // Hides the state view for any other state. It is made visible again
                        // before the state checks on the next bind of this holder.
                        rowHolder.stateText.setVisibility(View.GONE);
                    }

                }


    }

    /**
     * The count includes marker entries, so the footer and spinner each take one position.
     */
    @Override
    public int getItemCount()
    {
        return orders.size();
    }


    /**
     * Builds a new formatter on every call. It renders epoch milliseconds in the device's default
     * time zone and locale; 0 in a UTC zone gives "01 Jan 1970, 12:00 AM". Because hh is a 12-hour
     * field, the trailing "a" is what tells AM from PM.
     */
    private String formatDate(long date)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        return sdf.format(new Date(date));
    }

    /**
     * Sends a basic click with category "home" and the item-clicked action, built on the
     * application's global context rather than the adapter's context.
     */
    private void trackItemClicked(long orderId, int orderStatus)
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("home").setAction(AppResources.StringRes.tz_my_transaction_item_clicked);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Builds the same event shape as an item click, but with the view-more action.
     */
    private void trackViewMoreClicked()
    {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("home").setAction(AppResources.StringRes.tz_my_transaction_view_more_clicked);
        ClickEvents.sendBasicClick(builder);
    }


    /**
     * isFooter is checked before isFooterProgress, so an entry with both flags is a footer. An
     * entry with neither flag is a row.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (orders != null)

            return (orders.get(position).isFooter) ? TYPE_FOOTER : orders.get(position).isFooterProgress ? TYPE_PROGRESS : TYPE_ROW;
        else
            return super.getItemViewType(position);

    }


    /**
     * Footer holder: the whole item view is the click target, so a tap anywhere on it requests
     * more.
     */
    class ViewMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView headerText;

        ImageView arrowView;

        public ViewMoreHolder(View v)
        {
            super(v);
            v.setOnClickListener(this);
            arrowView = (ImageView) v.findViewById(AppResources.IdRes.view_more_arrow_bottom);
            // Tints the arrow drawable with the theme's primary color, which is resolved from the
            // arrow view's own context.
            AppUtils.applyColorFilter(arrowView.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, arrowView.getContext()));
        }

        @Override
        public void onClick(View view)
        {
            trackViewMoreClicked();
            // The cast only gives the null a type; the emitted value carries no data.
            loadMoreSubject.onNext((String) null);
        }
    }

    class OrderRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        TextView headerText;
        TextView orderValueText;
        TextView dateText;
        TextView stateText;

        /**
         * The child views are looked up once per holder, so every later bind reuses them.
         */
        public OrderRowHolder(View v)
        {
            super(v);
            v.setOnClickListener(this);
            headerText = (TextView) v.findViewById(AppResources.IdRes.user_trnx_header_1);
            orderValueText = (TextView) v.findViewById(AppResources.IdRes.user_trnx_orderamt);
            dateText = (TextView) v.findViewById(AppResources.IdRes.user_trnx_date);
            stateText = (TextView) v.findViewById(AppResources.IdRes.user_trnx_order_state);
        }

        @Override
        public void onClick(View view)
        {

            long orderId = 0;
            // getLayoutPosition gives the entry shown at tap time, which is the one the user saw.
            UserOrdersLiteData.UserOrderData orderData = orders.get(getLayoutPosition());
            // The lite detail copies the order's timestamp, id, header text, state, type and
            // value. Most branches pass it on as a Parceler-wrapped extra. If building it throws,
            // the message is logged, the object may be null or only partly filled, and navigation
            // below still runs.
            CustomerSupportOrdersData.LiteOrderDetail liteOrderDetail = null;
            try
            {
                liteOrderDetail = new CustomerSupportOrdersData.LiteOrderDetail();
                liteOrderDetail.orderTimeStamp = orderData.date;
                liteOrderDetail.orderID = orderData.orderId;
                liteOrderDetail.orderAttribute = orderData.mainHeaderText;
                liteOrderDetail.orderStatus = orderData.orderState;
                liteOrderDetail.orderType = orderData.orderType;
                liteOrderDetail.orderValue = orderData.orderValue;

            } catch (Exception e)
            {
                Logger.log(TAG, e.getLocalizedMessage());
            }

            // Picks the screen by order type. Every branch sets orderId from the tapped order
            // before the tracking call at the end, and any unmatched type falls through to the
            // cart line item summary.
            if (3 == orderData.orderType || 22 == orderData.orderType)
            {
                // Sub-category 29 opens the driver details web page
                if (orderData.subCategory == 29)
                {
                    orderId = orderData.orderId;
                    Intent browserIntent = new Intent(view.getContext(), WebFeedActivity.class);
                    // The page URL is the base URL plus a fixed path and the order id; order 123
                    // ends in "/driverDetails/123".
                    browserIntent.putExtra("url", AppConfig2.BASE_URL + "/nodeapi/cabs/#/driverDetails/" + orderId);
                    browserIntent.putExtra("title", view.getContext().getString(AppResources.StringRes.tz_outstation_transaction_title));
                    view.getContext().startActivity(browserIntent);
                } else
                {
                    orderId = orderData.orderId;
                    // In states 2, 1 and 4, the order summary opens with the detail extras. Any
                    // other state opens the cabs landing through performAction, which carries no
                    // per-order extras.
                    if (2 == orderData.orderState || 1 == orderData.orderState || 4 == orderData.orderState)
                    {
                        IntentAction cabsIntentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs/ordersummary");
                        Intent intent1 = cabsIntentAction.getIntent();
                        intent1.putExtra("orderType", orderData.orderType);
                        intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                        intent1.putExtra("order_id", orderId);
                        intent1.putExtra("my_transactions_flow", "true");
                        view.getContext().startActivity(intent1);
                    } else
                    {
                        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs?offline=false");
                        intentAction.performAction(view.getContext());
                    }
                }
            } else if (31 == orderData.orderType)
            {
                IntentAction intentAction1 = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/ordersummary");
                Intent intent1 = intentAction1.getIntent();
                // This branch adds a redirect flag alongside the usual id, type and lite detail
                // extras.
                intent1.putExtra("redirect_to_deals_landing", true);
                orderId = orderData.orderId;
                intent1.putExtra("order_id", orderId);
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                view.getContext().startActivity(intent1);
            } else if (1 == orderData.orderType)
            {
                IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/recharge/orders");
                Intent intent1 = intentAction.getIntent();
                orderId = orderData.orderId;
                intent1.putExtra("order_id", orderId);
                intent1.putExtra("my_transactions_flow", "true");
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                // Unlike the other branches, this one launches through performAction with the
                // adapter's context instead of startActivity on the tapped view's context.
                intentAction.performAction(context);
            } else if (19 == orderData.orderType || 6 == orderData.orderType)
            {
                orderId = orderData.orderId;
                // Here the order id and the flow flag travel in the URL query; only the type and
                // the lite detail go in as extras.
                IntentAction intentAction1 = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/food/orderdetails?my_transactions_flow=true&order_id=" + orderId);
                Intent intent1 = intentAction1.getIntent();
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                view.getContext().startActivity(intent1);
            } else if (32 == orderData.orderType)
            {
                IntentAction intentAction1 = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/bill_payment/orderdetails");
                Intent intent1 = intentAction1.getIntent();
                intent1.putExtra("redirect_to_landing", true);
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                orderId = orderData.orderId;
                intent1.putExtra("order_id", orderId);
                view.getContext().startActivity(intent1);
            } else if (5 == orderData.orderType)
            {
                Intent orderReviewActivity = new Intent(view.getContext(), OrderReviewActivity.class);

                orderId = orderData.orderId;
                orderReviewActivity.putExtra("orderType", orderData.orderType);
                orderReviewActivity.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                orderReviewActivity.putExtra("order_id", orderId);
                view.getContext().startActivity(orderReviewActivity);
            } else if (100 == orderData.orderType)
            {
                // Opens its screen directly, passing only the id and the flow flag and no lite
                // detail.
                Intent orderDetailsActivity = new Intent(view.getContext(), AddValvaroCashOrderDetailsActivity.class);

                orderId = orderData.orderId;

                orderDetailsActivity.putExtra("order_id", orderId);
                orderDetailsActivity.putExtra("my_transactions_flow", "true");
                view.getContext().startActivity(orderDetailsActivity);
            } else if (37 == orderData.orderType)
            {
                IntentAction intentAction1 = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/homeservices/ordersummary");
                Intent intent1 = intentAction1.getIntent();

                orderId = orderData.orderId;
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));

                intent1.putExtra("order_id", orderId);
                view.getContext().startActivity(intent1);
            } else if (42 == orderData.orderType)
            {
                IntentAction hotelIntentAction = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels/order_details"));
                Intent intent1 = hotelIntentAction.getIntent();
                orderId = orderData.orderId;
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));

                intent1.putExtra("order_id", orderId);
                intent1.putExtra("my_transactions_flow", "true");
                view.getContext().startActivity(intent1);
            } else if (45 == orderData.orderType)
            {
                // This branch passes only the type and the id; no lite detail is attached.
                IntentAction intentAction1 = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/user/subscription/ordersummary");
                Intent intent1 = intentAction1.getIntent();

                orderId = orderData.orderId;
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("order_id", orderId);
                view.getContext().startActivity(intent1);
            } else if (43 == orderData.orderType)
            {
                IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/bus/order_details");
                Intent intent1 = intentAction.getIntent();
                orderId = orderData.orderId;
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                intent1.putExtra("order_id", orderId);
                // Adds a bus-specific string flag next to the usual extras.
                intent1.putExtra("bus_no_landing_flow", "true");
                view.getContext().startActivity(intent1);
            } else if (36 == orderData.orderType)
            {
                IntentAction intentAction1 = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/ordersummary");
                Intent intent1 = intentAction1.getIntent();

                orderId = orderData.orderId;
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                intent1.putExtra("order_id", orderId);
                intent1.putExtra("my_transactions_flow", "true");
                view.getContext().startActivity(intent1);
            } else if (46 == orderData.orderType)
            {
                IntentAction outStationIntentAction = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/outstationv2/ordersummary"));
                Intent intent1 = outStationIntentAction.getIntent();
                orderId = orderData.orderId;
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                intent1.putExtra("order_id", orderId);
                // my_transactions_flow is a boolean here and in the next branch, but the string
                // "true" elsewhere. A receiver must read it with the matching getter, since
                // getStringExtra returns null for a boolean extra.
                intent1.putExtra("my_transactions_flow", true);
                view.getContext().startActivity(intent1);
            } else if (53 == orderData.orderType)
            {
                IntentAction bullionIntentAction = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bullion/ordersummary"));
                Intent intent1 = bullionIntentAction.getIntent();
                orderId = orderData.orderId;
                intent1.putExtra("orderType", orderData.orderType);
                intent1.putExtra("orderDetailsData", Parcels.wrap(liteOrderDetail));
                intent1.putExtra("order_id", orderId);
                intent1.putExtra("my_transactions_flow", true);
                view.getContext().startActivity(intent1);
            } else
            {
                // The fallback for every order type not matched above; it passes only the order
                // id.
                Intent orderDetailsActivityIntent = new Intent(view.getContext(), UserCartlineItemSummaryActivity.class);

                orderId = orderData.orderId;

                orderDetailsActivityIntent.putExtra("order_id", orderId);

                view.getContext().startActivity(orderDetailsActivityIntent);
            }

            // Logs the click after navigation has started, so an exception in any branch above
            // means no event is sent.
            trackItemClicked(orderId, orderData.orderState);
        }
    }

    /**
     * Holds the footer spinner layout; onBindViewHolder puts no data into it.
     */
    private class ProgressHolder extends RecyclerView.ViewHolder
    {
        ProgressHolder(View v)
        {
            super(v);
        }
    }


}
