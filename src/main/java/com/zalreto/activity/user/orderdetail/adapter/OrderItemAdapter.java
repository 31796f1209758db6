/*
 * List adapter for order line items, where ItemInfo.quantity acts as a row kind rather than a
 * count: it picks the price formatting, colors and typefaces, and is also reported as the view
 * type. Views are recycled through a view holder stored in the tag, and the quantity view is
 * hidden on every bind and shown only for kind 1. setItems swaps the list without notifying, so
 * the caller must refresh the list.
 */
package com.zalreto.activity.user.orderdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.user.orderdetail.data.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
	private static final String TAG = OrderItemAdapter.class.getSimpleName();
	private final Context context;
	private List<ItemInfo> items;

	public OrderItemAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<ItemInfo>();
	}

	public void setItems(List<ItemInfo> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		OrderItemViewHolder viewHolder;
		if (v == null) {
			viewHolder = new OrderItemViewHolder();

			LayoutInflater inflater = LayoutInflater.from(context);
			v = inflater.inflate(AppResources.HardcodedLayoutRes.tz_user_order_details_item_layout, parent, false);
			viewHolder.name = (TextView) v.findViewById(AppResources.IdRes.item_name);
			viewHolder.price = (TextView) v.findViewById(AppResources.IdRes.item_price);
			viewHolder.quantity = (TextView) v.findViewById(AppResources.IdRes.item_quantity);
			viewHolder.bottomLine = v.findViewById(AppResources.IdRes.bottom_line);

			viewHolder.quantity.setVisibility(View.GONE);
			

			// quantity or discount or price display
			if (4 == items.get(position).quantity) {
				// The green price color is applied only when a view is first inflated, so it
				// depends on the item the view was created for; binding a recycled view does not
				// recolor it.
				viewHolder.price.setTextColor(context.getResources().getColor(AppResources.ColorRes.data_meter_green));
			}
			v.setTag(viewHolder);
		} else {
			viewHolder = (OrderItemViewHolder) v.getTag();
		}
		// Reset on every bind so that a quantity view shown for a kind 1 row does not carry over
		// to a row of another kind.
		viewHolder.quantity.setVisibility(View.GONE);

		// Kind 0 shows the bottom divider; other kinds leave its visibility as it was.
		if (items.get(position).quantity == 0) {
			viewHolder.bottomLine.setVisibility(View.VISIBLE);
		}
		viewHolder.name.setText(items.get(position).label);

		// Kind 4 shows the value after a minus sign and the tz_rupees_unicode string, so value
		// "50" reads as minus, that string, then 50.
		if (4 == items.get(position).quantity) {
			viewHolder.price.setText("-" + context.getString(AppResources.StringRes.tz_rupees_unicode) + items.get(position).value);

		} else if (2 == items.get(position).quantity || 3 == items.get(position).quantity) {
			if (3 == items.get(position).quantity) {
				viewHolder.price.setTextColor(context.getResources().getColor(AppResources.ColorRes.chat_message_text_color));
				viewHolder.price.setTypeface(ZalretoApplication.boldTypeface);
				viewHolder.name.setTextColor(context.getResources().getColor(AppResources.ColorRes.chat_message_text_color));
				viewHolder.name.setTypeface(ZalretoApplication.boldTypeface);
			}
			viewHolder.price.setText(context.getString(AppResources.StringRes.tz_recharge_amount_string, items.get(position).value));
		} else if (1 == items.get(position).quantity) {
			if (viewHolder.quantity != null) {
				viewHolder.quantity.setVisibility(View.VISIBLE);
				viewHolder.quantity.setText(items.get(position).type + "X");
			}
			viewHolder.price.setText(items.get(position).value);
		} else {
			viewHolder.price.setText(items.get(position).value);
		}
		return v;
	}

	private static class OrderItemViewHolder {
		public TextView name;
		public TextView price;
		public TextView quantity;
		public View bottomLine;
	}

	@Override
	public int getItemViewType(int position) {
		// The kind doubles as the view type; a null entry falls back to the default type.
		return this.items.get(position) != null ? this.items.get(position).quantity : super.getItemViewType(position);
	}
}
