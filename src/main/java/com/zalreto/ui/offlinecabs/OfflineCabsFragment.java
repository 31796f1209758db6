/*
 * Hosts the offline cab list. The CabsResponse stored in the arguments is unwrapped and handed to
 * an OfflineCabsListFragment placed in the offline_cabs_frag container.
 */
package com.zalreto.ui.offlinecabs;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.ui.offlinecabs.data.CabsResponse;

import org.parceler.Parcels;

public class OfflineCabsFragment extends BaseFragment {

    private static final String RESPONSE_KEY = "response";

    /**
     * The response is wrapped with Parceler into the arguments so that onViewCreated can read it
     * back after recreation.
     */
    public static OfflineCabsFragment newInstance(CabsResponse response){

        OfflineCabsFragment offlineCabsFragment = new OfflineCabsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(RESPONSE_KEY, Parcels.wrap(response));
        offlineCabsFragment.setArguments(arguments);
        return offlineCabsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.tz_fragment_offline_cabs,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Parcelable parcelable = getArguments().getParcelable(RESPONSE_KEY);
        CabsResponse response = Parcels.unwrap(parcelable);
        // replace swaps out any list already in the container, so a recreated view gets one list
        // built from the same response rather than a stacked copy.
        getChildFragmentManager().beginTransaction().replace(AppResources.IdRes.offline_cabs_frag,OfflineCabsListFragment.newInstance(response)).commit();

    }
}
