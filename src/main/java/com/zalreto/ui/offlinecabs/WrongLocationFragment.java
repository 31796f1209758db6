/*
 * Error screen for a wrong location. newInstance stores the request string from ErrorRetryData in
 * the arguments. onCreateView inflates the layout and attaches WrongLocationClickListener to the
 * retry button. onEnterLocationClicked logs an analytics click and opens
 * OfflineLocationPickerActivity so the user can pick another location.
 */
package com.zalreto.ui.offlinecabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.ui.offlinecabs.data.ErrorRetryData;
import com.zalreto.utilities.analytics.ClickEvents;

import modularity.cabs.location.OfflineLocationPickerActivity;

public class WrongLocationFragment extends BaseFragment {

    private static final String REQUEST_KEY = "request";

    /**
     * Factory method to create the fragment
     * @param data the data to initialise the fragment with
     *
     * @return the properly initialised fragment
     */
    public static WrongLocationFragment newInstance(ErrorRetryData data) {
        WrongLocationFragment fragment = new WrongLocationFragment();

        Bundle args = new Bundle();
        args.putString(REQUEST_KEY, data.request);
        // Unlike the other failure screens, this one stores no error message, so the user sees the
        // text from the layout.
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_wrong_location, container, false);

        Button retryButton = (Button) view.findViewById(R.id.btn_offline_retry);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_offline_retry);

        ZalretoApplication.getInstance().component().eventBus();

        getArguments().getString(REQUEST_KEY);

        retryButton.setOnClickListener(WrongLocationClickListener.create(this));

        return view;
    }

    /**
     * Static handler that takes the fragment as an argument. The fragment must be attached,
     * because the handler uses both getContext and getActivity.
     */
    static void onEnterLocationClicked(WrongLocationFragment fragment, View view) {

        // Analytics
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_offline_enter_location_clicked));

        // Let the user pick the location
        Intent intent = new Intent(fragment.getContext(), OfflineLocationPickerActivity.class);
        // The activity starts the picker rather than the fragment, so the result goes to the host
        // activity's onActivityResult with request code 6143 instead of to this fragment.
        fragment.getActivity().startActivityForResult(intent, 6143);
    }

}
