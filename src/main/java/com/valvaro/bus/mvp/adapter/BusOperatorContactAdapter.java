/*
 * Lists operator contact numbers, one number per row, and dials a number when its row is tapped.
 * getView inflates a fresh row on every call, ignoring convertView, and adds a throttled-click
 * subscription to the caller's CompositeSubscription. Clicks go to ContactNumberClickAction and
 * errors go to ErrorLogAction, which reports through logError.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources.IdRes;
import com.valvaro.bus.AppResources.LayoutRes;

import java.util.ArrayList;

public class BusOperatorContactAdapter extends ArrayAdapter<String>
{
	private static final String TAG = BusOperatorContactAdapter.class.getSimpleName();

	private ArrayList<String> numbers;
	private rx.subscriptions.CompositeSubscription subscriptions;
	/* package */ Context context;

	/**
	 * start is passed to ArrayAdapter as its layout resource argument; the phone list is kept by
	 * reference and also given to the superclass.
	 */
	public BusOperatorContactAdapter(Context context, int start, ArrayList<String> phoneNumbers, rx.subscriptions.CompositeSubscription compositeSubscription)
	{
		super(context, start, phoneNumbers);
		this.context = context;
		numbers = phoneNumbers;
		subscriptions = compositeSubscription;
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent)
	{
		String number = numbers.get(position);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with a null parent, so the layout params on the row's root element are not
		// applied.
		View view = inflater.inflate(LayoutRes.tz_bus_eticket_operator_contact_number_list_item, null);
		final TextView numberView = (TextView) view.findViewById(IdRes.tz_operator_number);
		ViewUtils.setTextOrVisibility(numberView, number, View.GONE);

		subscriptions.add(ViewObservables.throttledClicks(view).subscribe(ContactNumberClickAction.create(this, numberView), ErrorLogAction.getInstance()));

		return view;
	}

	static void logError(Throwable throwable)
	{
		Logger.logException(TAG, throwable);
	}
}
