/*
 * ListView adapter that shows TextPair label and value rows, reusing inflated row views through a
 * view holder stored in the view's tag. Callers replace the whole list with setAddresses, and the
 * adapter does not notify the list itself. A row whose label equals the fixed delivery label is
 * drawn differently: its value moves into the label view and the value view is hidden.
 */
package com.zalreto.activity.user.orderdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.AppResources;
import com.zalreto.activity.user.orderdetail.data.TextPair;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressAdapter extends BaseAdapter {

	/**
	 * getView compares each row's label against this text with equals to decide whether to use the
	 * single-line form.
	 */
	private final String deliveryLabel = "Delivery Address";
	private final Context context;
	public List<TextPair> addresses;
	public boolean expanded = false;

	public DeliveryAddressAdapter(Context context) {
		this.context = context;
		this.addresses = new ArrayList<>();
	}

	/**
	 * The list is stored as given, not copied; the caller must call notifyDataSetChanged for the
	 * list to redraw.
	 */
	public void setAddresses(List<TextPair> addresses) {
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		DeliveryAddressViewHolder viewHolder;
		// A new view gets a fresh holder stored as its tag; a recycled view reuses the holder from
		// its tag.
		if (v == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			v = inflater.inflate(AppResources.HardcodedLayoutRes.tz_order_details_sub_row_layout, parent, false);
			viewHolder = new DeliveryAddressViewHolder();
			viewHolder.nameLabel = (com.zalreto.view.TextView) v.findViewById(AppResources.IdRes.name_label);
			viewHolder.nameText = (com.zalreto.view.TextView) v.findViewById(AppResources.IdRes.name_text);
			v.setTag(viewHolder);
		} else {
			viewHolder = (DeliveryAddressViewHolder) v.getTag();
		}

		// An empty label or value leaves the recycled view's previous text in place, because
		// nothing is cleared before binding.
		if (!TextUtils.isEmpty(addresses.get(position).label)) {
			viewHolder.nameLabel.setText(addresses.get(position).label);
		}
		if (!TextUtils.isEmpty(addresses.get(position).value)) {
			viewHolder.nameText.setText(addresses.get(position).value);
		}
		// For the delivery row, for example label "Delivery Address" with value "A", the label
		// view shows "A" and the value view is set to GONE.
		if (deliveryLabel.equals(addresses.get(position).label)) {
			viewHolder.nameLabel.setText(addresses.get(position).value);
			viewHolder.nameText.setVisibility(View.GONE);
		}

		return v;
	}

	public class DeliveryAddressViewHolder {
		com.zalreto.view.TextView nameLabel;
		com.zalreto.view.TextView nameText;
	}
}
