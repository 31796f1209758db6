/*
 * Shows a dialog listing phone numbers; tapping one opens the dialer prefilled with that number
 * and closes the dialog. newInstance puts the array into the fragment arguments, and onCreateView
 * reads it back, copies it into a list for a stock ArrayAdapter and wires the click handler, which
 * indexes the same array by row position. Two nested adapter classes also render numbers into the
 * same row layout, writing each number into the row's phone TextView.
 */
package com.zalreto.activity.orders.food;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class CallRestaurantDialog extends DialogFragment {

	/**
	 * Key for the number array in the arguments bundle.
	 */
	public static final String ARG_PHONE_NUMBERS = "rest_phoneNos";
	String[] phoneNumbers;
	private Context context;

	/**
	 * Numbers travel in the arguments bundle rather than a constructor, since the framework
	 * recreates fragments through the no-argument constructor and restores their arguments.
	 */
	public static CallRestaurantDialog newInstance(String[] phoneNumbers) {

		Bundle args = new Bundle();
		args.putStringArray(ARG_PHONE_NUMBERS, phoneNumbers);
		CallRestaurantDialog fragment = new CallRestaurantDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		context = getActivity();
		View view = inflater.inflate(AppResources.LayoutRes.tz_call_restaurant_dialog, container, false);

		// A window feature must be requested before the dialog gets its content, which happens
		// after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		LinearListView list = (LinearListView) view.findViewById(AppResources.IdRes.zomato_phone_list);
		// A null array here makes the copy loop below throw.
		phoneNumbers = getArguments().getStringArray(ARG_PHONE_NUMBERS);
		ArrayList<String> numbersArray = new ArrayList<>();
		for (String number : phoneNumbers) {
			numbersArray.add(number);
		}
		// The stock ArrayAdapter treats the row layout's root as a TextView and fills it with each
		// item's toString.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(context, AppResources.LayoutRes.tz_zomato_phone_item_view, numbersArray);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(LinearListView parent, View view, int position, long id) {

				// The row position indexes the array directly because numbersArray was filled in
				// the same order.
				String number = phoneNumbers[position];
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
				startActivity(intent);
				dismissDialog();
			}
		});

		return view;
	}

	private void dismissDialog() {

		this.dismiss();
	}

	/**
	 * The super constructor gets no list, so the base holds no items; the count, items and rows
	 * all come from this class's own array instead.
	 */
	class PhoneArrayAdapter extends ArrayAdapter {

		private final Context context;
		private final String[] phoneNumbers;

		/**
		 * Silences the raw-type warning from extending ArrayAdapter without a type argument.
		 */
		@SuppressWarnings ("unchecked")
		public PhoneArrayAdapter(Context context, String[] phoneNumbers) {

			super(context, AppResources.LayoutRes.tz_zomato_phone_item_view);
			this.context = context;
			this.phoneNumbers = phoneNumbers;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call; convertView is never reused.
			View rowView = inflater.inflate(AppResources.LayoutRes.tz_zomato_phone_item_view, parent, false);
			TextView phoneNumber = (TextView) rowView.findViewById(AppResources.IdRes.tv_phoneNumber);
			phoneNumber.setText(phoneNumbers[position]);
			return rowView;
		}

		@Override
		public int getCount() {

			return phoneNumbers.length;
		}

		@Override
		public Object getItem(int position) {

			return getPhoneNumber(position);
		}

		public String getPhoneNumber(int position) {

			return phoneNumbers[position];
		}

		@Override
		public long getItemId(int position) {

			return position;
		}
	}

	/**
	 * As a non-static inner class it reads the outer context field, which is set only in
	 * onCreateView, so it has to be built after that runs.
	 */
	public class PhoneNumberAdapter extends BaseAdapter {

		private final LayoutInflater inflater;
		private List<String> items;

		public PhoneNumberAdapter(ArrayList<String> numbers) {

			items = numbers;
			// With context still null this call throws.
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		public View getView(int position, View convertView, ViewGroup parent) {

			// Like the other adapter, it inflates a new row for each position instead of recycling
			// convertView.
			View view = inflater.inflate(AppResources.LayoutRes.tz_zomato_phone_item_view, parent, false);
			TextView phoneText = (TextView) view.findViewById(AppResources.IdRes.tv_phoneNumber);
			phoneText.setText(items.get(position));
			return view;
		}
	}
}
