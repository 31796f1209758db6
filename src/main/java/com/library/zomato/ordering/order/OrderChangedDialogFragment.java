/*
 * Shows a modal dialog with an error message and two buttons, each wired to a listener class that
 * is given this fragment. The message passed to newInstance is kept in a static field rather than
 * in the arguments, so every instance shows the text from the most recent newInstance call.
 * openDeliveryMenu and openHomeSearch are package-private actions for those listeners. On
 * dismissal, the host activity is finished while shouldFinishHost is true.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;

public class OrderChangedDialogFragment extends DialogFragment
{

	int screenWidth;
	int screenHeight;

	private Activity activity;
	LayoutInflater inflater;

	AlertDialog dialog = null;

	static String errorMessage = "";

	View reorderButton;
	
	/**
	 * True by default, so dismissing the dialog closes a host of either known type.
	 */
	boolean shouldFinishHost = true;
	
	/**
	 * Creates a new instance with the given arguments and error message.
	 */
	public static OrderChangedDialogFragment newInstance(Bundle myBundle, String errorMessage)
	{
		OrderChangedDialogFragment.errorMessage = errorMessage;
		OrderChangedDialogFragment f = new OrderChangedDialogFragment();

		f.setArguments(myBundle);
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		activity = getActivity();

		inflater = activity.getLayoutInflater();

		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		View myLayout = inflater.inflate(R.layout.ordering_order_changed_dialog, null);

		((TextView) myLayout.findViewById(R.id.error_message)).setText(errorMessage);

		TextView positiveButton = (TextView) myLayout.findViewById(R.id.positive_button);
		reorderButton = myLayout.findViewById(R.id.reorder_button);

		// Both buttons are three-twentieths of the screen width tall; with a width of 1080 px,
		// that is 162 px.
		positiveButton.getLayoutParams().height = screenWidth * 3 / 20;
		
		reorderButton.getLayoutParams().height = screenWidth * 3 / 20;
		
		positiveButton.setOnClickListener(new OrderChangedConfirmListener(this));
		
		reorderButton.setOnClickListener(new OrderChangedRetryListener(this));

		builder.setView(myLayout);

		dialog = builder.create();

		// Touching outside the dialog does not close it, so one of the buttons has to be used.
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

	final void openDeliveryMenu(Bundle myBundle)
	{
		Intent intent = new Intent(activity, DeliveryMenuActivity.class);
		// The bundle's "delivery_mode" value is passed on under the key "preferred_mode".
		intent.putExtra("res_id", myBundle.getInt("res_id"));
		intent.putExtra("selectedAddress", myBundle.getSerializable("selectedAddress"));
		intent.putExtra("paymentMethodsCollection", myBundle.getSerializable("paymentMethodsCollection"));
		intent.putExtra("preferred_mode", myBundle.getString("delivery_mode"));
		// A ZFragmentContainerActivity host is finished after the menu opens; other hosts are
		// handled in onDismiss.
		activity.startActivity(intent);
		if(activity instanceof ZFragmentContainerActivity)
			((ZFragmentContainerActivity)activity).finishWithPlacedFlag(false);
	}

	final void openHomeSearch()
	{
		Intent intent = new Intent(activity.getApplicationContext(), ZomatoOrderingHome.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing home activity to the front and closes the
		// activities above it, rather than stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("searchRestaurants", true);
		// Defaults to 0 when the arguments have no excluded restaurant id.
		intent.putExtra("BUNDLE_KEY_EXCLUDED_RESID", getArguments().getInt("BUNDLE_KEY_EXCLUDED_RESID", 0));
		startActivity(intent);
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		if(shouldFinishHost)
		{
			// A container host finishes through finishWithPlacedFlag(false), while a delivery-menu
			// host simply finishes; other hosts are left open.
			if(activity instanceof ZFragmentContainerActivity)
				((ZFragmentContainerActivity)activity).finishWithPlacedFlag(false);
			else if(activity instanceof DeliveryMenuActivity)
				((DeliveryMenuActivity)activity).finish();
		}
	}
}
