/*
 * Shows each refund entry as a row with a label and an amount. The entry's key becomes the label,
 * and its key value, prefixed by the tz_rupees_unicode string, becomes the amount. Row views are
 * recycled, and their two text views are cached in a holder kept in the view tag.
 */
package com.zalreto.activity.user.orderdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.AppResources;
import com.zalreto.activity.user.orderdetail.data.RefundDialogResponse;
import com.zalreto.view.TextView;

import java.util.List;

/**
 * Adapter for the refund rows shown on order details
 */
public class RefundAdapter extends BaseAdapter {

    private final Context context;

    /**
     * The list passed to the constructor is used directly, with no copy. getCount, getItem and
     * getView all read it, so if it changes from outside, the caller must refresh the list view.
     */
    private final List<RefundDialogResponse.RefundData> refunds;

    public RefundAdapter(final Context context, final List<RefundDialogResponse.RefundData> refunds) {
        this.refunds = refunds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.refunds.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.refunds.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so an item's id changes whenever its position in the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final RefundViewHolder holder;
        // Views are looked up only when a row is first inflated. Recycled rows reuse the holder
        // found in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(AppResources.LayoutRes.tz_order_refund_sub_row_layout, parent, false);
            holder = new RefundViewHolder();
            holder.label = (TextView) convertView.findViewById(AppResources.IdRes.refund_row_label);
            holder.text = (TextView) convertView.findViewById(AppResources.IdRes.refund_row_text);
        } else {
            holder = (RefundViewHolder) convertView.getTag();
        }

        holder.label.setText(this.refunds.get(position).refundDataKey);
        holder.text.setText(this.context.getResources().getString(AppResources.StringRes.tz_rupees_unicode) + this.refunds.get(position).refundDataKeyValue);

        // Setting the tag on each bind keeps the holder attached for the next reuse of this view.
        convertView.setTag(holder);
        return convertView;
    }

    protected static class RefundViewHolder {
        public TextView label;
        public TextView text;
    }
}
