/*
 * Drives the outstation cab tab: a screen with one book button that logs a click, then sends the
 * user to the first tab URL entry, preferring its deep link over its web URL. newInstance packs
 * the locations, header title and tab URL list into the arguments. onCreate unpacks the list into
 * a field that onBookClicked reads later. Every missing-data case shows the same generic error
 * toast and logs its own throwable.
 */
package com.valvaro.cabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.cabs.data.CabsTabsData;

import java.util.List;

import modularity.web.WebFeedActivity;

import org.parceler.Parcels;

public class CabOutstationFragment extends BaseFragment {

    private static final String TAG = CabOutstationFragment.class.getSimpleName();

    private static final String ARG_SOURCE_LOC = "source_loc";

    private static final String ARG_DEST_LOC = "dest_loc";

    private static final String ARG_HEADER_TITLE = "header_title";

    private static final String ARG_TAB_URL = "tab_url";

    /**
     * Set in onCreate from the Parceler-wrapped argument. It may be null or empty, and
     * onBookClicked handles both.
     */
    private List<CabsTabsData.Data.TabUrl> tabUrls;

    /**
     * Locations go in as Serializable and the list is wrapped with Parceler. The keys must match
     * the reads in onCreate.
     */
    public static CabOutstationFragment newInstance(UserLocation src, UserLocation dest, List<CabsTabsData.Data.TabUrl> tabUrls, String headerTitle) {
        CabOutstationFragment fragment = new CabOutstationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SOURCE_LOC, src);
        args.putSerializable(ARG_DEST_LOC, dest);
        args.putString(ARG_HEADER_TITLE, headerTitle);
        args.putParcelable(ARG_TAB_URL, Parcels.wrap(tabUrls));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLocation src = (UserLocation) getArguments().getSerializable(ARG_SOURCE_LOC);
        UserLocation dest = (UserLocation) getArguments().getSerializable(ARG_DEST_LOC);
        tabUrls = Parcels.unwrap(getArguments().getParcelable(ARG_TAB_URL));
        rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_fragment_cabs_outstation, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wired here because the inflated view only exists once onCreateView has returned.
        Button book = (Button) view.findViewById(R.id.book_outstation);
        book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBookClicked();
            }
        });
    }

    /**
     * Logs the click before navigating, so the click is recorded even when navigation fails. Only
     * the first list entry is used. Example: if the first entry has a blank deepLink and a
     * non-blank urlValue, the web feed opens with that URL.
     */
    private void onBookClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_outstation_tab_cta_clicked);
        ClickEvents.sendBasicClick(builder);
        if (!StringUtils.isEmptyList(tabUrls)) {
            CabsTabsData.Data.TabUrl tabUrl = tabUrls.get(0);
            if (tabUrl != null) {
                String deepLink = tabUrl.deepLink;
                String url = tabUrl.urlValue;
                // A non-blank deep link wins even when a URL is also present; the URL is only a
                // fallback.
                if (!StringUtils.isBlank(deepLink)) {
                    DeepLinkRouter.resolveIntent(Uri.parse(deepLink)).performAction(getContext());
                } else if (!StringUtils.isBlank(url)) {
                    openWebFeed(url);
                } else {
                    // The three failure paths share one toast but log different messages, so the
                    // cause can be told apart in the logs.
                    ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_error_text));
                    Logger.log(TAG, new Throwable("Both deep link and url value is absent"));
                }
            } else {
                ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_error_text));
                Logger.log(TAG, new Throwable("Empty tab url model"));
            }
        } else {
            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_error_text));
            Logger.log(TAG, new Throwable("Empty tab url list"));
        }
    }

    /**
     * Uses a fixed title for the web screen. It needs an attached activity, which holds when it is
     * reached from a button tap.
     */
    private void openWebFeed(String url) {
        Intent intent = new Intent(getActivity(), WebFeedActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "Outstation Cabs");
        getActivity().startActivity(intent);
    }

}
