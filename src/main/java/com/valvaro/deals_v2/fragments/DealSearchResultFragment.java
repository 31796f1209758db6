/*
 * Shows search results for a deal search URL as an LCE screen. Around the results it shows
 * related-search tags, popular searches and a tooltip prompting for a location. SearchPresenter
 * reports extra data through showPopularSearches, setLocationValid and trackSearchResult, which
 * only store fields. showData and showContent read those fields later, so they must be set before
 * those calls. DealsLocationManager fetches the user's location on tooltip taps or when the stored
 * location is invalid, and a successful fetch refreshes the presenter. Rx subscriptions live for
 * the lifetime of the view, and locationHelper lives for the lifetime of the fragment.
 */
package com.valvaro.deals_v2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.mvperrorview.ErrorView;
import com.linearlistview.LinearListView;
import com.valvaro.deals.adapters.TagAdapter;
import com.valvaro.deals.view.DealViewFlowLayout;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.adapter.DealMainAdapter;
import com.valvaro.deals_v2.callbacks.RetryCallback;
import com.valvaro.deals_v2.search.DealsLocationManager;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.model.DealPopularTagModel;
import com.valvaro.deals_v2.model.DealSearchResultData;
import com.valvaro.deals_v2.model.DealTag;
import com.valvaro.deals_v2.presenter.SearchPresenter;
import com.valvaro.deals_v2.viewstate.DealSearchResultViewState;
import com.valvaro.deals_v2.views.DealSearchView;
import com.valvaro.deals_v2.views.StaleLocationTooltip;

import deals.module.resources.R;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class DealSearchResultFragment extends BaseMvpLceFragment<DealSearchView, SearchPresenter, ArrayList<DealMainData<?>>> implements RetryCallback, DealSearchView {

    private static final String KEY_URL = "search_result_url_key";
    private static final String KEY_TITLE = "search_result_title_key";
    private static final String KEY_SOURCE = "search_result_source_key";

    static final String TAG = DealSearchResultFragment.class.getSimpleName();

    /**
     * Created in onCreateView and disposed in onDestroyView, so subscriptions added from listeners
     * end with the view.
     */
    CompositeSubscription subscriptions;

    private String url;
    String title;
    String source;
    DealsLocationManager locationHelper;
    List<DealPopularTagModel> popularSearches;
    private RecyclerView resultsList;
    private ScrollView emptyLayout;
    private JhampakView loaderView;
    private ErrorView errorView;
    private TextView relatedSearchHeader, popularSearchHeader;
    private DealViewFlowLayout relatedSearchFlow;
    private LinearListView popularSearchList;
    private LinearLayout tagLayout;
    private StaleLocationTooltip locationTooltip;
    /**
     * Boxed so that null means "not reported". Only an explicit false shows the location tooltip.
     */
    private Boolean locationAvailable;
    private DealBadge searchLocation;
    private List<DealTag> relatedSearches;

    /**
     * onCreate reads these three keys unconditionally, so the fragment must be created through
     * this factory or with equivalent arguments.
     */
    public static DealSearchResultFragment newInstance(String url, String title, String source) {
        Bundle arguments = new Bundle();
        DealSearchResultFragment fragment = new DealSearchResultFragment();
        arguments.putString(KEY_URL, url);
        arguments.putString(KEY_TITLE, title);
        arguments.putString(KEY_SOURCE, source);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        url = getArguments().getString(KEY_URL);
        title = getArguments().getString(KEY_TITLE);
        source = getArguments().getString(KEY_SOURCE);
        locationHelper = new DealsLocationManager(getActivity());
        // The source is passed to the location manager before any fetch is made.
        locationHelper.setSource(source);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_search_result_deal, container, false);
        subscriptions = new CompositeSubscription();
        bindViews(view);
        setupListeners();
        return view;
    }

    private void bindViews(View view) {

        resultsList = (RecyclerView) view.findViewById(R.id.content_state);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        emptyLayout = (ScrollView) view.findViewById(R.id.layout_deal_empty);
        errorView = (ErrorView) view.findViewById(R.id.deal_error_state);
        loaderView = (JhampakView) view.findViewById(R.id.loader_state);

        relatedSearchHeader = (TextView) view.findViewById(R.id.header_related_search);
        relatedSearchFlow = (DealViewFlowLayout) view.findViewById(R.id.view_flow_layout);
        tagLayout = (LinearLayout) view.findViewById(R.id.layout_tag);

        popularSearchHeader = (TextView) view.findViewById(R.id.header_popular_search);
        popularSearchList = (LinearListView) view.findViewById(R.id.deal_recent_popular_list);
        locationTooltip = (StaleLocationTooltip) view.findViewById(R.id.tooltip_invalid_location);

        // This fragment is the tooltip's close callback; closing it ends up in onRetry, which
        // tracks the dismissal.
        locationTooltip.setCloseListener(this);
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        setupToolbarWithTitle(true, toolbar, title);
        // Supplementary sections start hidden; showContent reveals each one only when its list is
        // non-empty.
        ViewUtils.hide(locationTooltip, relatedSearchHeader, tagLayout, popularSearchHeader, popularSearchList);

    }

    private void setupListeners() {
        errorView.setRetryListener(v -> getPresenter().refresh());
        popularSearchList.setOnItemClickListener((parent, view, position, id) -> {
            if (!StringUtils.isEmptyList(popularSearches)) {
                // Appends a quoted title to the deep link. For example, the text pizza produces
                // link&title='pizza' results, so the link is expected to already contain a query
                // string.
                IntentAction action = DeepLinkRouter.resolveUrlIntent(popularSearches.get(position).link + "&title='"
                        + popularSearches.get(position).text + "' results");
                getActivity().startActivity(action.getIntent());
                trackLocationEvent(R.string.tz_deal_search_query, popularSearches.get(position).text,
                        getString(R.string.tz_popular_search_empty_state), popularSearches.get(position).subText);
            }
        });
        subscriptions.add(locationTooltip.getClickListener().subscribe(v -> {
            // The nested fetch is added to the same composite, so it is also cancelled when the
            // view is destroyed. On success the search is re-run with the new location.
            subscriptions.add(locationHelper.checkLocationPermissionAndFetch().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((UserLocation location) -> {
                        Logger.debug(TAG, "User Location received as: " + location.lat + ", " + location.lat);
                        getPresenter().refresh();
                    }, e -> Logger.logObject(TAG, e)));
            trackLocationEvent(R.string.tz_deals_search_location_on_click, source, String.valueOf(0), title);
        }));

        relatedSearchFlow.setItemClickListener(item -> {
            DeepLinkRouter.resolveUrlIntent(item.tag).performAction(getContext());
            trackLocationEvent(R.string.tz_deal_search_query, item.label,
                    getString(R.string.tz_related_search_empty_state), "");
        });
    }

    private void showResults(ArrayList<DealMainData<?>> data) {
        // A fresh adapter is built on every call, so results replace the previous ones instead of
        // being appended.
        DealMainAdapter adapter = new DealMainAdapter(getActivity(), null);
        adapter.addDeals(data);
        resultsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (locationAvailable != null) {
            if (!locationAvailable) {
                showLocationTooltip();
            }
        }
        if (searchLocation != null) {
            // iconRes is passed as the event description string resource, so the badge is expected
            // to carry a string resource ID there.
            trackLocationEvent(searchLocation.iconRes, searchLocation.secondaryText, searchLocation.tertiaryText, searchLocation.footerText);
        }
    }

    private void showLocationTooltip() {
        locationTooltip.bind(getString(R.string.tz_deals_tooltip_message), getString(R.string.tz_deals_tooltip_cta_message));
        ViewUtils.show(locationTooltip);
        trackLocationEvent(R.string.tz_deals_search_location_on_shown, source, String.valueOf(0), title);
    }

    @Override
    public void showContent() {
        // Related tags and popular searches are bound before super.showContent makes the content
        // layout visible.
        if (!StringUtils.isEmptyList(relatedSearches)) {
            ViewUtils.show(relatedSearchHeader, tagLayout);
            relatedSearchFlow.setViews(buildRelatedTags(relatedSearches));
        }

        if (!StringUtils.isEmptyList(popularSearches)) {
            ViewUtils.show(popularSearchHeader, popularSearchList);
            TagAdapter adapter = new TagAdapter(getActivity(), popularSearches);
            popularSearchList.setAdapter(adapter);
        }
        super.showContent();
        // With an invalid stored location, an overlay asks the user to set one while a fetch runs.
        // Success hides it and reloads, while failure closes the whole activity.
        if (!DealHelper.isValidLocation(StringUtils.getUserLocation())) {
            showErrorView();
            getErrorOverlay().setMessage(getString(R.string.tz_location_go_to_pin));
            subscriptions.add(locationHelper.fetchCurrentLocation().subscribe((UserLocation location) -> {
                Logger.debug(TAG, "User Location received as: " + location.lat + ", " + location.lat);
                hideErrorView();
                getPresenter().refresh();
            }, e -> {
                Logger.logObject(TAG, e);
                hideErrorView();
                getActivity().finish();
            }));
        }
    }

    @Override
    public void showData(ArrayList<DealMainData<?>> data) {
        showAnimatedData(data);
        super.showData(data);
    }

    public void showAnimatedData(ArrayList<DealMainData<?>> data) {
        super.showAnimatedData(data);
        // The results are stored in the view state before binding, so they can be restored after
        // recreation.
        getViewState().setResults(data);
        showResults(data);
    }

    @Override
    public View getErrorView() {
        // Empty and error share one ErrorView; each getter sets the error type (1 for error, 0 for
        // empty) as it returns the view.
        errorView.setErrorType(1);
        return errorView;
    }

    @Override
    public View getEmptyView() {
        errorView.setErrorType(0);
        return errorView;
    }

    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(DealsApplication.getInstance().component(), url);
    }

    @NonNull
    @Override
    public SearchPresenter getPresenter() {
        return (SearchPresenter) super.getPresenter();
    }

    @Override
    public DealSearchResultViewState getViewState() {
        return (DealSearchResultViewState) super.getViewState();
    }

    @NonNull
    @Override
    public DealSearchResultViewState createViewState() {
        return new DealSearchResultViewState();
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public View getDataAnimatedView() {
        return resultsList;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getContentView() {
        return emptyLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscriptions of this view; onCreateView creates a new composite on
        // recreation.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationHelper.release();
        // Set to null after release, so nothing may call locationHelper after onDestroy.
        locationHelper = null;
    }

    @Override
    public void showPopularSearches(DealSearchResultData data) {
        popularSearches = data.popularSearches;
        // Popular searches are always replaced, even with null. Related searches keep their
        // previous value when the new list is empty.
        if (!StringUtils.isEmptyList(data.relatedSearches)) {
            relatedSearches = data.relatedSearches;
        }
    }

    @Override
    public void setLocationValid(boolean available) {
        locationAvailable = available;
    }

    @Override
    public void trackSearchResult(DealBadge badge) {
        searchLocation = badge;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes go to the location manager. The base class still sees every
        // result.
        if ((requestCode == 20005) ||
                (requestCode == 20001)) {
            locationHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRetry() {
        trackLocationEvent(R.string.tz_deals_search_location_on_close, source, String.valueOf(0), "");
    }

    /**
     * The string resource sets the event description, and the three strings fill the description
     * slots in order.
     */
    final void trackLocationEvent(@StringRes int state, String title, String location, String query) {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal")
                .setEventDescFromResource(state)
                .setScreen("screen_deal_list").setDesc1(title)
                .setDesc2(location)
                .setDesc3(query);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private ArrayList<FlowItem> buildRelatedTags(List<DealTag> tags) {
        ArrayList<FlowItem> items = new ArrayList<>();
        // Items are numbered from 0 in list order, so their IDs match their positions.
        int index = 0;
        for (DealTag tag : tags) {
            items.add(new FlowItem(index, truncateTagText(tag.tag), tag.link));
            index++;
        }
        return items;
    }

    private String truncateTagText(String tag) {

        // Text longer than 13 characters is cut to its first 10 plus "...", so a 15-character tag
        // becomes 13 characters. Tags of up to 13 characters are kept as they are.
        return tag.length() > 13 ? tag.substring(0, 10) + "..." : tag;

    }

}
