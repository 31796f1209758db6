/*
 * Binds a list of InfoItem entries to list rows, one row per item, and reuses row views together
 * with their holders through the view tag. Each item's count field picks the row style. A count of
 * 0 shows a tinted info icon, and a tap on the icon or the label pushes a null string into
 * clickSubject. A count of 1 hides the icon. Callers fill the adapter with setItems and subscribe
 * to clickSubject to react to those taps.
 */
package com.zalreto.activity.user.orderdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.user.orderdetail.data.InfoItem;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class OrderDetailAdapter2 extends BaseAdapter {

    private Context context;

    private List<InfoItem> items;

    public static final int TYPE_ACTION = 0;

    public static final int TYPE_PLAIN = 1;

    /**
     * PublishSubject delivers each tap only to observers subscribed at that moment, and the
     * emitted value is always null, so subscribers learn only that a tap happened.
     */
    public PublishSubject<String> clickSubject = PublishSubject.create();

    public OrderDetailAdapter2(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not notify the list view of the change.
     * A null list makes getCount throw.
     */
    public void setItems(List<InfoItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderDetailViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.tz_order_details_sub_row_layout, parent, false);
            holder = new OrderDetailViewHolder();
        } else {
            holder = (OrderDetailViewHolder) convertView.getTag();
        }

        // The three views are looked up on every bind, even when the holder came from a recycled
        // row.
        holder.nameLabel = (TextView) convertView.findViewById(AppResources.IdRes.name_label);
        holder.nameText = (TextView) convertView.findViewById(AppResources.IdRes.name_text);
        holder.refundInfoIcon = (ImageView) convertView.findViewById(AppResources.IdRes.refund_info_icon);

        // A count other than 0 or 1 matches neither case, so the icon's visibility and listeners
        // stay as the recycled row had them.
        switch (items.get(position).count) {
            case TYPE_ACTION: {
                holder.refundInfoIcon.setVisibility(View.VISIBLE);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickSubject.onNext((String) null);
                    }
                };
                holder.refundInfoIcon.setOnClickListener(listener);
                holder.nameLabel.setOnClickListener(listener);
                break;
            }
            case TYPE_PLAIN: {
                holder.refundInfoIcon.setVisibility(View.GONE);
                break;
            }
        }
        holder.nameLabel.setText(items.get(position).name);
        // The amount text is the tz_rupees_unicode string followed by the description, so a
        // description of 250 shows as that string then 250.
        holder.nameText.setText(context.getString(AppResources.StringRes.tz_rupees_unicode) + items.get(position).description);
        // Storing the holder in the tag lets the else branch above recover it when this row view
        // is reused.
        convertView.setTag(holder);
        AppUtils.applyColorFilter(holder.refundInfoIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, holder.refundInfoIcon.getContext()));
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's count, the same value the switch in getView reads. A null item falls
        // back to BaseAdapter's default.
        return items.get(position) != null ? items.get(position).count : super.getItemViewType(position);
    }

    protected static class OrderDetailViewHolder {
        TextView nameLabel;
        TextView nameText;
        ImageView refundInfoIcon;
    }
}
