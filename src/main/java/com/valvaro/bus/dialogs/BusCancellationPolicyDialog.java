package com.valvaro.bus.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaro.bus.adapter.CancellationPolicyAdapter;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;

import org.parceler.Parcels;

import java.util.List;

/**
 * Lists a bus's cancellation charges by time before departure, and says whether a part of the
 * booking may be cancelled.
 */
public class BusCancellationPolicyDialog extends DialogFragment {

    private static final String POLICIES_KEY = "bus_cancellation_policies";
    private static final String BOOKING_VALUE_KEY = "bus_booking_value";
    private static final String BOOKING_REFERENCE_KEY = "bus_booking_reference";
    private static final String PARTIAL_ALLOWED_KEY = "bus_partial_cancellation_allowed";

    private String source;

    public static BusCancellationPolicyDialog newInstance(List<BusCancellationPolicy> policies, long bookingValue,
                                                          String bookingReference, int partialCancellationAllowed) {
        BusCancellationPolicyDialog dialog = new BusCancellationPolicyDialog();
        Bundle args = new Bundle();
        args.putParcelable(POLICIES_KEY, Parcels.wrap(policies));
        args.putLong(BOOKING_VALUE_KEY, bookingValue);
        args.putString(BOOKING_REFERENCE_KEY, bookingReference);
        args.putInt(PARTIAL_ALLOWED_KEY, partialCancellationAllowed);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The screen that opened the policy.
     */
    public void setSource(String source) {
        this.source = source;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        List<BusCancellationPolicy> policies = Parcels.unwrap(args.getParcelable(POLICIES_KEY));
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        list.setAdapter(new CancellationPolicyAdapter(getActivity(), policies));
        content.addView(list);
        TextView partial = new TextView(getActivity());
        partial.setPadding(32, 16, 32, 16);
        partial.setText(args.getInt(PARTIAL_ALLOWED_KEY) == 1 ? "Partial cancellation allowed" : "Partial cancellation not allowed");
        content.addView(partial);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Cancellation policy")
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
