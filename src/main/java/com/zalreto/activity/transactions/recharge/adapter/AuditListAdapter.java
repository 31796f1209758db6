/*
 * Backs a RecyclerView list of audit entries, each drawn as a row with a message, time, amount and
 * a credit or debit arrow, plus a progress-bar footer row that can sit at the end. Footer and data
 * rows share one backing list and are told apart only by each entry's viewType field, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on that same value. The
 * footer is managed through addFooter, hasFooter and removeFooter, and the data rows through
 * replaceAudits or the list returned by getAudits. Rows that carry a transaction id become
 * clickable; a click logs an analytics event and opens an order-detail screen chosen by the
 * entry's order type.
 */
package com.zalreto.activity.transactions.recharge.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConstants;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.orders.cartlineitem.UserCartlineItemSummaryActivity;
import com.zalreto.activity.orders.laundry.OrderReviewActivity;
import com.zalreto.activity.transactions.recharge.Data.Audits;
import com.zalreto.data.payment.OrderType;
import com.zalreto.tapzocash.activity.AddValvaroCashOrderDetailsActivity;
import com.zalreto.utilities.analytics.ClickEvents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modularity.web.WebFeedActivity;

public class AuditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes stored in each entry's viewType field; getItemViewType maps any value other
     * than TYPE_ITEM to TYPE_FOOTER.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Holds both data rows and the footer placeholder in adapter position order. addFooter appends
     * the footer, and hasFooter and removeFooter look for it only in the last slot.
     */
    private final List<Audits> audits;
    private final Context context;
    private final LayoutInflater inflater;

    public AuditListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.audits = new ArrayList<Audits>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the two constants, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View itemView = inflater.inflate(AppResources.LayoutRes.tz_audit_list_item_layout, parent, false);
                viewHolder = new AuditViewHolder(itemView);
                break;

            case TYPE_FOOTER:
                View view = inflater.inflate(AppResources.LayoutRes.tz_footer_progress_bar, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Removes the trailing footer placeholder if there is one and reports whether it did. An empty
     * list, or a last entry of TYPE_ITEM, leaves the list untouched and returns false.
     */
    public boolean removeFooter() {
        boolean isRemoved = false;
        int positionOfLastItem = audits.size();
        if (positionOfLastItem > 0 && audits.get(positionOfLastItem - 1).viewType == TYPE_FOOTER) {
            audits.remove(positionOfLastItem - 1);
            // After the removal the size equals the footer's old index, so this notifies the right
            // position; for example, with 10 rows plus a footer, the footer sat at index 10 and
            // the size is now 10.
            notifyItemRemoved(audits.size());
            isRemoved = true;
        }
        return isRemoved;
    }

    /**
     * Same last-slot test as removeFooter, but it leaves the list unchanged.
     */
    public boolean hasFooter() {
        int positionOfLastItem = audits.size();
        if (positionOfLastItem > 0 && audits.get(positionOfLastItem - 1).viewType == TYPE_FOOTER) {
            return true;
        }
        return false;
    }

    /**
     * Appends a new Audits entry marked TYPE_FOOTER. It does not check hasFooter first, so calling
     * it twice adds two footer rows.
     */
    public void addFooter() {

        Audits audit = new Audits();
        audit.viewType = TYPE_FOOTER;
        audits.add(audit);
        // The new entry's index is the size minus one, because it was appended at the end.
        notifyItemInserted(audits.size() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Audits audit = audits.get(position);
        int type = audit.viewType;

        // Footer rows have nothing to bind, since FooterViewHolder holds no child views.
        if (type != TYPE_ITEM || audit == null) {
            return;
        }

        // The cast holds because onCreateViewHolder builds an AuditViewHolder for TYPE_ITEM, the
        // only type that gets past the check above.
        final AuditViewHolder viewholder = (AuditViewHolder) holder;

        viewholder.titleView.setText(audit.message);
        // A transaction id makes the row clickable and shows the id. Rows without one are not
        // clickable and hide both order-number views. Holders are recycled, so each branch sets
        // clickability, visibility and text itself and no earlier row's state carries over.
        if (audit.transactionId != null) {
            viewholder.itemLayout.setClickable(true);
            viewholder.orderNumberLabel.setText(audit.transactionId);
            viewholder.orderNumberLabel.setVisibility(View.VISIBLE);
            viewholder.orderNumberView.setVisibility(View.VISIBLE);
            viewholder.orderNumberView.setText("");
            viewholder.messageView.setText(audit.refundMsg);
            // The refund message is shown only when it is non-null and non-empty; otherwise its
            // view is removed from the layout.
            if (audit.refundMsg != null && !audit.refundMsg.equals("")) {
                viewholder.messageView.setVisibility(View.VISIBLE);
            } else viewholder.messageView.setVisibility(View.GONE);
        } else {
            viewholder.itemLayout.setClickable(false);
            viewholder.orderNumberLabel.setVisibility(View.GONE);
            viewholder.orderNumberView.setText(AppResources.StringRes.tz_manual_cashback_add_text);
            viewholder.orderNumberView.setVisibility(View.GONE);
            viewholder.messageView.setText(audit.refundMsg);
            if (audit.refundMsg != null && !audit.refundMsg.equals("")) {
                viewholder.messageView.setVisibility(View.VISIBLE);
            } else viewholder.messageView.setVisibility(View.GONE);
        }
        // formatDate reads creditDate as epoch milliseconds.
        viewholder.timeView.setText(formatDate(audit.creditDate));
        // The amount is the string resource followed directly by pointsCredited, with no space
        // between them.
        viewholder.amountView.setText(context.getResources().getString(AppResources.StringRes.tz_rupees_unicode) + audit.pointsCredited);
        // A creditType of -1 selects the debit arrow. Every other value, 0 included, selects the
        // credit arrow.
        if (audit.creditType == -1) {
            viewholder.arrowView.setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_debit));
            viewholder.amountView.setTextColor(context.getResources().getColor(AppResources.ColorRes.text_black));
        } else {
            viewholder.arrowView.setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_credit));
            viewholder.amountView.setTextColor(context.getResources().getColor(AppResources.ColorRes.text_black));
        }

        // Only rows made clickable above get a listener. The listener captures this row's final
        // audit, so it reads that entry's fields when it is clicked.
        if (viewholder.itemLayout.isClickable()) {
            viewholder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every click first sends a payment click event labelled with the order id,
                    // then routes the user by order type.
                    ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                    eventBuilder.setLogicalGroup("payment").setAction(AppResources.StringRes.tz_payment_tzcash_cashback_clicked).setScreen("payment_audit_screen").setLabel(audit.orderId);
                    ClickEvents.sendBasicClick(eventBuilder);
                    // Order types are compared case-insensitively against each OrderType string in
                    // this order, and the first match wins. A null or unmatched orderType falls
                    // through to the cart-line-item screen at the end. Every branch except food
                    // and meal parses orderId as a long, so a null or non-numeric id throws
                    // NumberFormatException there.
                    if (OrderType.RECHARGE.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        // Deep-link branches resolve a fixed internal URI to an IntentAction, add
                        // extras to its intent, and start that intent from the clicked view's
                        // context.
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/recharge/orders");
                        Intent intent = deepLinkRouter.getIntent();
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        // my_transactions_flow is a String "true" here and in several other
                        // branches, but a boolean in the outstation-v2 and bullion branches, so
                        // the receiving screens read different extra types.
                        intent.putExtra("my_transactions_flow", "true");
                        view.getContext().startActivity(intent);
                    } else if (OrderType.UTILITY.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/bill_payment/orderdetails");
                        Intent intent = deepLinkRouter.getIntent();
                        // This branch sends redirect_to_landing rather than my_transactions_flow.
                        intent.putExtra("redirect_to_landing", true);
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    } else if (OrderType.LAUNDRY.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        Intent intent = new Intent(view.getContext(), OrderReviewActivity.class);
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    } else if (OrderType.MEAL.getOrderType().equalsIgnoreCase(audit.orderType) || OrderType.FOOD.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        // Food and meal orders put the id and flow flag into the URI query string
                        // rather than into extras. The IntentAction then starts itself through
                        // performAction, using the adapter's context rather than the view's.
                        String url = "garmefen://garmefen/food/orderdetails?my_transactions_flow=true&order_id=" + audit.orderId;
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent(url);
                        deepLinkRouter.performAction(context);
                    } else if (OrderType.DEALS.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/deals/ordersummary");
                        Intent intent = deepLinkRouter.getIntent();
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    } else if (OrderType.VALVARO_WALLET.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        Intent valvaroCashIntent = new Intent(view.getContext(), AddValvaroCashOrderDetailsActivity.class);
                        valvaroCashIntent.putExtra("my_transactions_flow", "true");
                        valvaroCashIntent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(valvaroCashIntent);
                    } else if (OrderType.HOTELS.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        // Hotels, outstation v2 and bullion resolve a parsed Uri through
                        // resolveIntent instead of passing a string to resolveUrlIntent.
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels/order_details"));
                        Intent intent = deepLinkRouter.getIntent();
                        intent.putExtra("my_transactions_flow", "true");
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    } else if (OrderType.BUS.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        String URL = "garmefen://garmefen/bus/order_details";
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent(URL);
                        Intent intent = deepLinkRouter.getIntent();
                        long orderID = Long.parseLong(audit.orderId);
                        // The bus, flights and cab branches also forward the raw orderType string
                        // as an extra.
                        intent.putExtra("orderType", audit.orderType);
                        intent.putExtra("order_id", orderID);
                        // Bus sends bus_no_landing_flow rather than my_transactions_flow.
                        intent.putExtra("bus_no_landing_flow", "true");
                        view.getContext().startActivity(intent);
                    } else if (OrderType.FLIGHTS.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        String URL = "garmefen://garmefen/valvaro_flights/ordersummary";
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent(URL);
                        Intent intent = deepLinkRouter.getIntent();
                        long orderID = Long.parseLong(audit.orderId);
                        intent.putExtra("orderType", audit.orderType);
                        intent.putExtra("order_id", orderID);
                        intent.putExtra("my_transactions_flow", "true");
                        view.getContext().startActivity(intent);
                    } else if (OrderType.SUBSCRIPTION.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        String URL = "garmefen://garmefen/user/subscription/ordersummary";
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent(URL);
                        Intent intent = deepLinkRouter.getIntent();
                        intent.putExtra("my_transactions_flow", "true");
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    } else if (OrderType.TRANSIT.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        // Transit entries with subCategory 29 open an in-app web page whose URL is
                        // the configured base URL plus a fixed path and the order id. All other
                        // transit entries open the native cab summary.
                        if (audit.subCategory == 29) {
                            Intent outstationIntent = new Intent(view.getContext(), WebFeedActivity.class);
                            outstationIntent.putExtra("url", com.zalreto.AppConfig2.BASE_URL + "/nodeapi/cabs/#/driverDetails/" + Long.parseLong(audits.get(position).orderId));
                            outstationIntent.putExtra("title", view.getContext().getString(AppResources.StringRes.tz_outstation_transaction_title));
                            Long.parseLong(audit.orderId);
                            view.getContext().startActivity(outstationIntent);
                        } else {
                            String URL = "garmefen://garmefen/cabs/ordersummary";
                            com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveUrlIntent(URL);
                            Intent intent = deepLinkRouter.getIntent();
                            long orderID = Long.parseLong(audit.orderId);
                            intent.putExtra("orderType", audit.orderType);
                            intent.putExtra("order_id", orderID);
                            intent.putExtra("my_transactions_flow", "true");
                            view.getContext().startActivity(intent);
                        }
                    } else if (OrderType.OUTSTATION_V2.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        String URL = "garmefen://garmefen/outstationv2/ordersummary";
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveIntent(Uri.parse(URL));
                        Intent intent = deepLinkRouter.getIntent();
                        intent.putExtra("my_transactions_flow", true);
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    } else if (OrderType.BULLION.getOrderType().equalsIgnoreCase(audit.orderType)) {
                        String URL = "garmefen://garmefen/bullion/ordersummary";
                        com.zalreto.activity.deeplink.IntentAction deepLinkRouter = DeepLinkRouter.resolveIntent(Uri.parse(URL));
                        Intent intent = deepLinkRouter.getIntent();
                        intent.putExtra("my_transactions_flow", true);
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    } else {
                        // Fallback for every order type not matched above.
                        Intent intent = new Intent(view.getContext(), UserCartlineItemSummaryActivity.class);
                        intent.putExtra("order_id", Long.parseLong(audit.orderId));
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * Returns the live backing list, not a copy, so edits made through it reach the adapter only
     * when the caller also sends a matching notify call.
     */
    public List<Audits> getAudits() {
        return audits;
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone. For example, 0
     * ms in an English locale at UTC formats as 01 Jan 1970, 12:00 AM.
     */
    private String formatDate(long millisecs) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        return simpleDateFormat.format(new Date(millisecs));
    }


    @Override
    public int getItemCount() {
        return audits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any stored value other than TYPE_ITEM renders as a footer row.
        return (audits.get(position).viewType == TYPE_ITEM) ? TYPE_ITEM : TYPE_FOOTER;
    }

    /**
     * Replaces the whole list, including any footer. notifyDataSetChanged only schedules a
     * relayout, and addAll finishes within the same call, so the next layout pass already sees the
     * new entries.
     */
    public void replaceAudits(List<Audits> audits) {
        this.audits.clear();
        notifyDataSetChanged();
        this.audits.addAll(audits);
    }

    /**
     * Looks up the row's child views once per holder, so binding does not repeat findViewById.
     */
    private class AuditViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView orderNumberLabel;
        TextView timeView;
        TextView amountView;
        ImageView arrowView;
        TextView orderNumberView;
        TextView messageView;
        RelativeLayout itemLayout;

        public AuditViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(AppResources.IdRes.transaction_title);
            orderNumberLabel = (TextView) view.findViewById(AppResources.IdRes.order_number_label);
            timeView = (TextView) view.findViewById(AppResources.IdRes.order_time);
            amountView = (TextView) view.findViewById(AppResources.IdRes.transaction_amount);
            arrowView = (ImageView) view.findViewById(AppResources.IdRes.cashback_status_arrow);
            orderNumberView = (TextView) view.findViewById(AppResources.IdRes.order_number);
            messageView = (TextView) view.findViewById(AppResources.IdRes.audit_screen_message);
            // itemLayout is the view that receives clickability and the click listener in
            // onBindViewHolder.
            itemLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.item_main_layout);

        }
    }

    /**
     * Wraps the progress-bar footer view. It needs no fields because onBindViewHolder returns
     * before binding footers.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);

        }
    }
}
