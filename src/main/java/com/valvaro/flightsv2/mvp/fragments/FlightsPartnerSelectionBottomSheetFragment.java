/*
 * Shows the airline partners of a FlightDetails as a list in a bottom sheet and hands the chosen
 * partner to the parent fragment. The details travel through the arguments wrapped by Parceler and
 * are unwrapped when the view is built. The fragment passes itself to PartnerSelectionAdapter as
 * the callback, and each selection is forwarded to the parent before the sheet closes.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.theme.ThemeManager;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.adapter.PartnerSelectionAdapter;
import com.valvaro.flightsv2.model.AirlinePartner;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.mvp.contract.AirlinePartnerCallback;

import flights.config.R;

import org.parceler.Parcels;

public class FlightsPartnerSelectionBottomSheetFragment extends BottomSheetDialogFragment implements AirlinePartnerCallback {

    private static final String KEY_DATA = "key_data";
    /**
     * Taken from the parent fragment in onAttach, which throws when the parent does not implement
     * AirlinePartnerCallback, so it is set before any selection can arrive.
     */
    private AirlinePartnerCallback listener;

    public static FlightsPartnerSelectionBottomSheetFragment newInstance(FlightDetails flightDetails) {
        FlightsPartnerSelectionBottomSheetFragment fragment = new FlightsPartnerSelectionBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, Parcels.wrap(flightDetails));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof AirlinePartnerCallback) {
            listener = (AirlinePartnerCallback) getParentFragment();
        } else {
            // The message is built from the context, while the type being checked is the parent
            // fragment's.
            throw new ClassCastException(context.toString()
                    + " must implement FlightsPartnerSelectionListener");
        }
    }

    @Override
    public void setStyle(int style, @StyleRes int theme) {
        // Only the app's main theme id is swapped for the bottom-sheet theme; any other theme id
        // passed in is used unchanged.
        int actualTheme = theme == ZalretoApplication.getInstance().getThemeId() ? ThemeManager.getBottomSheetThemeId() : theme;
        super.setStyle(style, actualTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_flights_partner_selection_bottomsheet, container, false);
        setupRecycler(root);
        return root;
    }

    private void setupRecycler(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_partners);
        FlightDetails flightDetails = Parcels.unwrap(getArguments().getParcelable(KEY_DATA));
        // With no details or an empty partner list, the recycler gets neither a layout manager nor
        // an adapter and shows nothing.
        if (StringUtils.isNotNull(flightDetails) && !StringUtils.isEmptyList(flightDetails.partners)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new PartnerSelectionAdapter(getContext(), flightDetails.partners, this));
        }
    }

    @Override
    public void onAirlineSelected(AirlinePartner airlinePartner) {
        listener.onAirlineSelected(airlinePartner);
        // dismissAllowingStateLoss still closes the sheet if the selection arrives after state was
        // saved.
        dismissAllowingStateLoss();
    }
}
