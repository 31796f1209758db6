/*
 * Shows address suggestions for a query passed in the fragment arguments. onCreateView inflates
 * the layout and hands off to setUpSuggestions. That method shows the info panel only for a
 * non-empty query, attaches a LocationSuggestionAdapter and starts its search with the query.
 * Tapping a row builds a UserLocation from that suggestion and reports it to the host
 * OfflineLocationPickerActivity, with or without coordinates.
 */
package modularity.cabs.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.model.LatLng;

public class OfflineLocationSuggestionFragment extends BaseFragment {

    private static final String ADDRESS_ID_KEY = "address_id";
    public static final String LOCATION_QUERY_KEY = "location_query";
    private LocationSuggestionAdapter adapter;
    private ListView suggestionList;
    private LinearLayout suggestionInfo;

    /**
     * Arguments are how the query reaches setUpSuggestions, and address_id is stored alongside it.
     */
    public static OfflineLocationSuggestionFragment newInstance(String query,
                                                                int addressId) {
        OfflineLocationSuggestionFragment fragment = new OfflineLocationSuggestionFragment();
        Bundle args = new Bundle();
        args.putString(LOCATION_QUERY_KEY, query);
        args.putInt(ADDRESS_ID_KEY, addressId);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_location_suggestion_fragment,
                container,
                false);
        suggestionList = (ListView) view.findViewById(R.id.lv_suggestions_list);
        suggestionInfo = (LinearLayout) view.findViewById(R.id.suggestion_info);
        setUpSuggestions();
        return view;
    }
    private void setUpSuggestions() {
        // Relies on the arguments set by newInstance; without them getArguments() is null.
        String query = getArguments().getString(LOCATION_QUERY_KEY);
        if (!TextUtils.isEmpty(query)) {
            suggestionInfo.setVisibility(View.VISIBLE);
        } else {
            suggestionInfo.setVisibility(View.GONE);
        }
        adapter = new LocationSuggestionAdapter(getActivity(), R.layout.tz_location_suggestion_item);
        // The adapter is attached before setQuery, so its seeded first row and the later matches
        // appear in this list.
        suggestionList.setAdapter(adapter);
        adapter.setQuery(query);
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id) {
                // The host must be an OfflineLocationPickerActivity, since both result paths cast
                // to it.
                UserLocation location = new UserLocation();
                location.formattedAddress = adapter.getSuggestion(position).address;
                location.lat = adapter.getSuggestion(position).lat;
                location.lon = adapter.getSuggestion(position).lng;
                // Both coordinates must be non-zero to return a point, with result code 1 tagged
                // auto_complete. Otherwise a non-empty address is returned alone with code 2
                // tagged manual, and an entry with neither is ignored. Either coordinate being
                // exactly 0 takes the address-only path.
                if (location.lat != 0.00 && location.lon != 0.00) {
                    ((OfflineLocationPickerActivity) getActivity()).returnResult(1,
                            new LatLng(location.lat, location.lon),
                            null,
                            location.formattedAddress,
                            null,
                    "auto_complete");
                } else if (!TextUtils.isEmpty(location.formattedAddress)) {
                    ((OfflineLocationPickerActivity) getActivity()).returnResult(2,
                            null,
                            null,
                            location.formattedAddress,
                            null,
                          "manual");
                }
            }
        });
    }
}
