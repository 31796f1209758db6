/*
 * Shows a title-less dialog that lists fare breakup items with a close button. The list reaches
 * the view only through the arguments bundle, so callers must call newInstance, then setFareList,
 * before the view is created.
 */
package com.valvaro.hotels.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.HotelBookingFareAdapter;
import com.valvaro.hotels.models.HotelBookingFareItem;

import java.util.List;

import org.parceler.Parcels;

public class HotelOrderFareBreakupDialog extends BaseDialogFragment {

    private static final String FARE_LIST_KEY = "fare_list_key";
    private static final String TAG = HotelOrderFareBreakupDialog.class.getSimpleName();


    public static HotelOrderFareBreakupDialog newInstance() {
        Bundle args = new Bundle();
        HotelOrderFareBreakupDialog fragment = new HotelOrderFareBreakupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes into the bundle created by newInstance, so it needs that bundle to exist. It must run
     * before onViewCreated reads the list.
     */
    public void setFareList(List<HotelBookingFareItem> fareList) {
        getArguments().putParcelable(FARE_LIST_KEY, Parcels.wrap(fareList));
    }


    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {

        // The title feature has to be requested before any content is inflated into the window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(ResourceIds.LayoutRes.tz_dialog_booking_fare_hotel, container, false);
    }


    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        LinearListView itemsList = (LinearListView) view.findViewById(ResourceIds.IdRes.list_fare);
        TextView closeView = (TextView) view.findViewById(ResourceIds.IdRes.cta_close);

        // If setFareList was never called, the key is absent and the adapter receives null.
        List<HotelBookingFareItem> fareItems = (List<HotelBookingFareItem>) Parcels.unwrap(getArguments().getParcelable(FARE_LIST_KEY));
        itemsList.setAdapter(new HotelBookingFareAdapter(fareItems, getActivity()));
        // Closing uses the state-loss-tolerant dismiss, so it does not throw after the host has
        // saved its state.
        closeView.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
