/*
 * Shows a list of orders in a RecyclerView, one row per OrderDataBean.Order2, and reports taps to
 * the hosting context, which must implement OnOrderSelectedListener. setOrders fills the orders
 * list, and onBindViewHolder, getItemCount and the view holder's click handler all read that list
 * by position. A row whose orderType equals FaqOrderIdSelectionFragment.placeholderOrderId shows
 * the no-item layout and reports a null order when tapped. Other rows show a title, amount, date,
 * transaction id and status badge. The source string given at construction is passed back with
 * every selection.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.PaymentStatus;
import com.zalreto.utilities.Logger;
import com.valvaro.recharge.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderHistoryAdapter
        extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {
    /**
     * Tag used with Logger when reading an order attribute throws.
     */
    private static final String TAG = OrderHistoryAdapter.class.getSimpleName();
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: setOrders copies the caller's elements into it, so later changes to
     * the caller's list are not seen here.
     */
    private List<OrderDataBean.Order2> orders = new ArrayList();
    private OnOrderSelectedListener listener;
    /**
     * Passed back unchanged as the second argument of every onOrderSelected call.
     */
    private String source;

    /**
     * The context is cast to OnOrderSelectedListener here, so a context that does not implement it
     * throws ClassCastException when the adapter is built rather than on the first tap.
     */
    public OrderHistoryAdapter(Context context, String source) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = ((OnOrderSelectedListener) context);
        this.source = source;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params be resolved.
        View view = this.inflater.inflate(R.layout.tz_faq_order_select_item, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // Nothing is bound for a null entry.
        if (this.orders.get(position) != null) {
            if (!FaqOrderIdSelectionFragment.placeholderOrderId.equals(this.orders.get(position).orderType)) {
                // The company name is the default title; otherwise the text is set to an empty
                // string, so a recycled holder does not keep an earlier row's title.
                if ((this.orders.get(position).company != null) && (!TextUtils.isEmpty(this.orders.get(position).company.companyName))) {
                    holder.orderNumberText.setText(this.orders.get(position).company.companyName);
                } else {
                    holder.orderNumberText.setText("");
                }
                if (this.orders.get(position).orderAttributes != null) {
                    // The first attribute whose definition name is Mobile_Number, dth_account_no
                    // or datacard_number replaces the title, and the loop stops there. For
                    // example, a Mobile_Number attribute with value 12345 gives "Recharge for
                    // 12345".
                    for (OrderDataBean.Order2.OrderAttribute attribute : this.orders.get(position).orderAttributes) {
                        try {
                            if ((attribute.orderAttributeDefinition != null) && (("Mobile_Number".equals(attribute.orderAttributeDefinition.attributeName)) || ("dth_account_no".equals(attribute.orderAttributeDefinition.attributeName)) || ("datacard_number".equals(attribute.orderAttributeDefinition.attributeName)))) {
                                holder.orderNumberText.setText("Recharge for " + attribute.attributeValue);
                                break;
                            }
                        } catch (Exception e) {
                            Logger.log(TAG, (Object) e);
                        }
                    }
                }
                // The separator is hidden only under the last row. Both branches set visibility,
                // because holders are reused at other positions.
                if (position == this.orders.size() - 1) {
                    holder.separatorText.setVisibility(View.GONE);
                } else {
                    holder.separatorText.setVisibility(View.VISIBLE);
                }
                // The amount is prefixed with the rupee sign, so an amount of 150 shows as ₹150.
                holder.amountText.setText("\u20b9" + this.orders.get(position).pricing.amount);
                holder.timeText.setText(formatTime(this.orders.get(position).orderDate));
                // The transaction id is shown with a leading "#", for example #42.
                holder.transactionNumberText.setText("#" + this.orders.get(position).transactionId);
                // Status is matched case-insensitively against the COMPLETED, PENDING and FAILED
                // status strings. Any other value, null included, falls through to the success
                // badge and text, because equalsIgnoreCase returns false for null.
                if (PaymentStatus.COMPLETED.getStatus().equalsIgnoreCase(this.orders.get(position).orderStatus)) {
                    holder.statusText.setBackgroundResource(R.drawable.tz_faq_success);
                    holder.statusText.setText(this.context.getResources().getString(R.string.tz_faq_order_state_sucess));
                } else if (PaymentStatus.PENDING.getStatus().equalsIgnoreCase(this.orders.get(position).orderStatus)) {
                    holder.statusText.setBackgroundResource(R.drawable.tz_faq_pending);
                    holder.statusText.setText(this.context.getResources().getString(R.string.tz_faq_order_state_pending));
                } else if (PaymentStatus.FAILED.getStatus().equalsIgnoreCase(this.orders.get(position).orderStatus)) {
                    holder.statusText.setBackgroundResource(R.drawable.tz_faq_failed);
                    holder.statusText.setText(this.context.getResources().getString(R.string.tz_faq_order_state_failed));
                } else {
                    holder.statusText.setBackgroundResource(R.drawable.tz_faq_success);
                    holder.statusText.setText(this.context.getResources().getString(R.string.tz_faq_order_state_sucess));
                }
                // Both layouts are set on every bind, because one holder can be reused between
                // order rows and placeholder rows.
                holder.orderItemLayout.setVisibility(View.VISIBLE);
                holder.noItemLayout.setVisibility(View.GONE);
                // Only the row at position 0 shows the select hint.
                if (position == 0) {
                    holder.selectText.setVisibility(View.VISIBLE);
                } else {
                    holder.selectText.setVisibility(View.GONE);
                }
            } else if (FaqOrderIdSelectionFragment.placeholderOrderId.equals(this.orders.get(position).orderType)) {
                // Placeholder row: the no-item layout is shown and the order layout is hidden.
                holder.noItemLayout.setVisibility(View.VISIBLE);
                holder.orderItemLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    /**
     * Replaces the contents in place and notifies nothing, so the RecyclerView redraws only after
     * the caller notifies the adapter. A null argument makes addAll throw NullPointerException
     * after the old entries are already cleared.
     */
    public void setOrders(List<OrderDataBean.Order2> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale. For example, 0 in
     * UTC with an English locale gives "01 Jan, 1970 00:00".
     */
    private String formatTime(long time) {
        DateFormat format = new SimpleDateFormat("dd MMM, yyyy HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return format.format(calendar.getTime());
    }

    /**
     * Implemented by the context passed to the constructor. The order argument is null when a
     * placeholder row is tapped.
     */
    public static abstract interface OnOrderSelectedListener {
        public abstract void onOrderSelected(OrderDataBean.Order2 order, String source);
    }

    class OrderViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        /**
         * Set by a tap and cleared one second later by a posted runnable, so repeated taps within
         * that second report only one selection.
         */
        private boolean clickLocked;
        private TextView orderNumberText;
        private TextView amountText;
        private RelativeLayout orderItemLayout;
        private TextView transactionNumberText;
        private RelativeLayout noItemLayout;
        private TextView statusText;
        private TextView separatorText;
        private TextView timeText;
        private TextView selectText;

        public OrderViewHolder(View itemView) {
            super(itemView);

            this.orderNumberText = (TextView) itemView.findViewById(R.id.faq_order_number_text);
            this.amountText = (TextView) itemView.findViewById(R.id.faq_order_amt);
            this.timeText = (TextView) itemView.findViewById(R.id.faq_order_time);
            this.orderItemLayout = ((RelativeLayout) itemView.findViewById(R.id.faq_order_item_layout));
            this.transactionNumberText = (TextView) itemView.findViewById(R.id.faq_transaction_number_text);
            this.noItemLayout = ((RelativeLayout) itemView.findViewById(R.id.no_item_seleted));
            this.statusText = ((TextView) itemView.findViewById(R.id.faq_order_status));
            this.separatorText = ((TextView) itemView.findViewById(R.id.faq_seperator));
            this.selectText = ((TextView) itemView.findViewById(R.id.textview_faq_select));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignore further taps for one second after a click.
            if (!this.clickLocked) {
                this.clickLocked = true;
                // View.postDelayed runs the unlock on the main thread, the same thread that
                // delivers the taps, so the flag needs no synchronisation.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OrderHistoryAdapter.OrderViewHolder.this.clickLocked = false;
                    }
                }, 1000L);
                // The position can be NO_POSITION (-1) while a layout is pending. In that case,
                // or when the entry is null, the tap is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || OrderHistoryAdapter.this.orders.get(position) == null) {
                    return;
                }
                // A real order is passed to the listener; a placeholder row reports null instead
                // of the placeholder entry.
                if (!FaqOrderIdSelectionFragment.placeholderOrderId.equals(OrderHistoryAdapter.this.orders.get(position).orderType)) {
                    OrderHistoryAdapter.this.listener.onOrderSelected(OrderHistoryAdapter.this.orders.get(position), OrderHistoryAdapter.this.source);
                } else {
                    OrderHistoryAdapter.this.listener.onOrderSelected(null, OrderHistoryAdapter.this.source);
                }
            }
        }
    }
}
