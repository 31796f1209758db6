package com.zalreto.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.Place;
import com.zalreto.database.SavedLocationsStore;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The recently used places of the location picker, under a header. A tapped place goes back to
 * the picker activity as the picked location. Arguments: "address_id" (the index of the address
 * being picked) and "fragment_type" (the tag of the picker that shows it).
 */
public class RecentAddressFragment extends BaseFragment {

    private static final String TAG = RecentAddressFragment.class.getSimpleName();
    private static final int RECENT_LIMIT = 10;

    protected int addressIndex;
    protected String fragmentType;
    private View headerView;
    private RecentAddressAdapter adapter;

    public static RecentAddressFragment newInstance(int addressIndex, String type) {
        RecentAddressFragment fragment = new RecentAddressFragment();
        Bundle args = new Bundle();
        args.putInt("address_id", addressIndex);
        args.putString("fragment_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressIndex = getIntArgument("address_id", 0);
        fragmentType = getStringArgument("fragment_type", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_recent_address, container, false);
        headerView = view.findViewById(R.id.tv_recent_address_header);
        ListView listView = (ListView) view.findViewById(R.id.lv_recent_address);
        adapter = new RecentAddressAdapter(getActivity(), R.layout.tz_recent_address_item, new ArrayList<Place>());
        listView.setAdapter(adapter);
        subscriptions.add(adapter.getSelectSubject().subscribe(this::onPlaceSelected));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showRecentSearchHeader();
        loadRecentAddresses();
    }

    /** Shows the "recent" header above the list. */
    protected void showRecentSearchHeader() {
        headerView.setVisibility(View.VISIBLE);
    }

    private void loadRecentAddresses() {
        subscriptions.add(SavedLocationsStore.observeRecent(RECENT_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(places -> adapter.setAddresses(places), e -> Logger.logError(TAG, e)));
    }

    private void onPlaceSelected(Place place) {
        UserLocation location = new UserLocation();
        location.formattedAddress = place.getAddress();
        location.lat = place.getLat();
        location.lon = place.getLon();
        if (getActivity() instanceof LocationPickerActivityV2) {
            ((LocationPickerActivityV2) getActivity()).onLocationSelected(location);
        }
    }
}
