/*
 * Shows the outstation cab screen, whose single button opens the first tab URL in a web feed.
 * newInstance stores both locations, the header title and the tab list as arguments. onCreate
 * restores the tab list, and the click handler set in onViewCreated reads it.
 */
package com.zalreto.ui.cabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.WebFeedActivity;
import com.zalreto.ui.cabs.data.CabsTabs;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.util.List;

import org.parceler.Parcels;

public class CabOutstationFragment extends BaseFragment {

    private static final String KEY_SOURCE_LOC = "source_loc";
    private static final String KEY_DEST_LOC = "dest_loc";
    private static final String KEY_HEADER_TITLE = "header_title";
    private static final String KEY_TAB_URL = "tab_url";
    private List<CabsTabs.Data.TabUrl> tabs;

    public static CabOutstationFragment newInstance(UserLocation sourceLoc, UserLocation destLoc,
                                                    List<CabsTabs.Data.TabUrl> tabs, String headerTitle){
        CabOutstationFragment outstationFragment = new CabOutstationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SOURCE_LOC,sourceLoc);
        bundle.putSerializable(KEY_DEST_LOC,destLoc);
        bundle.putString(KEY_HEADER_TITLE,headerTitle);
        // Parcels.wrap makes the list of tab URL models parcelable; onCreate reverses it with
        // Parcels.unwrap.
        bundle.putParcelable(KEY_TAB_URL, Parcels.wrap(tabs));
        outstationFragment.setArguments(bundle);
        return outstationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLocation srcLocation = (UserLocation) getArguments().getSerializable(KEY_SOURCE_LOC);
        UserLocation destLocation = (UserLocation) getArguments().getSerializable(KEY_DEST_LOC);
        // The unchecked cast relies on newInstance having stored a List of TabUrl under this key.
        tabs = (List<CabsTabs.Data.TabUrl>) Parcels.unwrap(getArguments().getParcelable(KEY_TAB_URL));
        rx.subscriptions.CompositeSubscription subscription = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cabs_outstation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button outstationButton = (Button) view.findViewById(R.id.book_outstation);
        outstationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty list makes the click do nothing, and no analytics event is sent.
                if (tabs != null && tabs.size() > 0){
                    Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(
                            ZalretoApplication.getInstance());
                    analyticsEventBuilder.setCategory("cabs").setAction(R.string.cabs_outstation_tab_cta_clicked);
                    Analytics.sendEvent(analyticsEventBuilder);
                    // Only the first tab is used; any further entries are ignored.
                    openWebFeed(tabs.get(0).url);
                }
            }
        });
    }


    private void openWebFeed(String url) {
        Intent intent = new Intent(getActivity(), WebFeedActivity.class);
        // The URL and a fixed title string are passed to WebFeedActivity as extras.
        intent.putExtra("url", url);
        intent.putExtra("title", "Outstation Cabs");
        getActivity().startActivity(intent);
    }

}
