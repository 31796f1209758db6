/*
 * Shows an alert that delivery is closed, built from a custom layout whose message comes from the
 * "message" argument set by newInstance, and that touches outside it do not cancel. The text falls
 * back to a default string when blank and is replaced, together with the positive button label,
 * for the single-restaurant client type. Button clicks go to listener objects that receive this
 * fragment, and dismissing the dialog finishes the host activity while notifyOnDismiss is true.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.ClientType;
import com.library.zomato.ordering.common.OrderSDK;

public class DeliveryClosedDialogFragment extends DialogFragment {
    
    AlertDialog dialog = null;
    private Activity activity;
    LayoutInflater inflater;
    /**
     * Read in onDismiss; while true, any dismissal closes the host activity.
     */
    boolean notifyOnDismiss = true;    
    int screenWidth;
    int screenHeight;

    public static DeliveryClosedDialogFragment newInstance(int subzoneId, int excludedResId, String message) {
        DeliveryClosedDialogFragment frag = new DeliveryClosedDialogFragment();
            Bundle args = new Bundle();
            args.putInt("subzoneId", subzoneId);            
            args.putInt("BUNDLE_KEY_EXCLUDED_RESID", excludedResId);
            args.putString("message", message);
            frag.setArguments(args);
        return frag;
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();
		inflater = activity.getLayoutInflater();
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = inflater.inflate(R.layout.ordering_delivery_closed_layout,
				null);
        ((TextView)view.findViewById(R.id.error_message)).setText(this.getArguments().getString("message", ""));
        TextView positiveButton = (TextView) view.findViewById(R.id.positive_button); 
        TextView negetiveButton = (TextView) view.findViewById(R.id.negetive_button);
        // Both buttons are 3/20 of the screen width high, e.g. 162 pixels on a 1080-pixel-wide
        // screen.
        positiveButton.getLayoutParams().height = screenWidth*3/20;
        negetiveButton.getLayoutParams().height = screenWidth*3/20;
        // Whitespace-only messages count as empty: "   " trims to length 0 and gets the default
        // text.
        if (((TextView)view.findViewById(R.id.error_message)).getText().toString().trim().length() < 1) {
            ((TextView)view.findViewById(R.id.error_message)).setText(activity.getResources().getString(R.string.delivery_closed_message));
        }
        // Checked after the blank fallback, so for this client type any supplied message is
        // overwritten.
        if (OrderSDK.getInstance().getClientType() == ClientType.TYPE_SINGLE_RESTAURANT){
        	((TextView)view.findViewById(R.id.error_message)).setText(activity.getResources().getString(R.string.delivery_closed_message_bake));
        	positiveButton.setText(activity.getResources().getString(R.string.ok));
        }
        positiveButton.setOnClickListener(new PositiveButtonListener(this));
        negetiveButton.setOnClickListener(new NegativeButtonListener(this));
        builder.setView(view);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

    /**
     * Package-private so classes in this package can start online ordering from the dialog's
     * activity.
     */
    final void startOrdering() {
        OrderSDK.startOnlineOrdering(activity);    
    }
    
    @Override    
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (notifyOnDismiss) {
            // A ZFragmentContainerActivity is finished through finishWithPlacedFlag(false), a
            // DeliveryMenuActivity is finished directly, and any other host stays open.
            if (activity instanceof ZFragmentContainerActivity) {
                ((ZFragmentContainerActivity)activity).finishWithPlacedFlag(false);
            } else if (activity instanceof DeliveryMenuActivity) {
                activity.finish();
            }
        }
    }
}
