package com.valvaro.bus.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.valvaro.bus.adapter.holder.BookingFareAdapter;
import com.valvaro.bus.models.BusBookingFareItem;

import org.parceler.Parcels;

import java.util.List;

/**
 * The fare lines of a bus booking (base fare, discounts, totals) under a title such as "Total
 * payable"; the booking id and screen are kept with it.
 */
public class BusBookingFareBreakUpDialog extends DialogFragment {

    private static final String FARE_ITEMS_KEY = "bus_fare_items";
    private static final String BOOKING_ID_KEY = "bus_booking_id";
    private static final String TITLE_KEY = "bus_fare_title";
    private static final String SOURCE_KEY = "bus_fare_source";

    public static BusBookingFareBreakUpDialog newInstance(List<BusBookingFareItem> fareItems, long bookingId, String title, String source) {
        BusBookingFareBreakUpDialog dialog = new BusBookingFareBreakUpDialog();
        Bundle args = new Bundle();
        args.putParcelable(FARE_ITEMS_KEY, Parcels.wrap(fareItems));
        args.putLong(BOOKING_ID_KEY, bookingId);
        args.putString(TITLE_KEY, title);
        args.putString(SOURCE_KEY, source);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<BusBookingFareItem> fareItems = Parcels.unwrap(getArguments().getParcelable(FARE_ITEMS_KEY));
        ListView list = new ListView(getActivity());
        list.setAdapter(new BookingFareAdapter(fareItems, getActivity()));
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(TITLE_KEY))
                .setView(list)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
