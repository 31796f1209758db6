/*
 * Fragment shown when no offline cabs are found. It offers a retry button that logs an analytics
 * event and opens the offline location picker for a result. newInstance stores the request string
 * from an ErrorRetryData in the fragment's arguments.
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
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.ui.offlinecabs.data.ErrorRetryData;
import com.zalreto.utilities.analytics.EventLogger;

import modularity.cabs.location.OfflineLocationPickerActivity;

public class NoCabsFragment extends BaseFragment {

    private static final String REQUEST = "request";

    /**
     * errorRetryData must be non-null; only its request string is kept, under REQUEST.
     */
    public static NoCabsFragment newInstance(ErrorRetryData errorRetryData) {
        NoCabsFragment ar = new NoCabsFragment();
        Bundle arr = new Bundle();
        arr.putString(REQUEST, errorRetryData.request);
        ar.setArguments(arr);
        return ar;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutRes.tz_fragment_no_cabs, container, false);
        Button offlineRetryButton = (Button) rootView.findViewById(AppResources.IdRes.btn_offline_retry);
        ImageView imageView = (ImageView) rootView.findViewById(AppResources.IdRes.iv_offline_retry);
        ZalretoApplication.getInstance().component().offlineCabsService();
        getArguments().getString(REQUEST);
        offlineRetryButton.setOnClickListener(v -> {
            // Logs the retry click under the "cabs" category before leaving the screen.
            EventLogger.log(new EventLogger.Builder(ZalretoApplication.getInstanceContext())
                    .category("cabs").action(AppResources.StringRes.tz_cabs_offline_no_results_retry_clicked));
            Intent intent = new Intent(getContext(), OfflineLocationPickerActivity.class);
            // The activity starts the picker, so the result goes to the activity's
            // onActivityResult, not this fragment's, and that handler must match request code
            // 6143.
            getActivity().startActivityForResult(intent, 6143);
        });
        return rootView;
    }
}
