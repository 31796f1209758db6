/*
 * Runs a deal search screen with a search box, a location row and sections of recent and popular
 * tags. Edits to the box are debounced by 200 ms, then either restore the tag sections or fetch
 * server suggestions. Choosing the location opens a place picker, and the result reloads popular
 * tags for that spot. Choosing a suggestion, recent tag or popular tag opens a deep link and sends
 * an analytics event; chosen suggestions are also stored in preferences as JSON recent searches.
 * Network requests are handed to one CompositeSubscription, created in onCreate and passed to
 * NetworkUtils.unsubscribe in onDestroy.
 */
package com.zalreto.deals.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ApiEndpoints;
import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.view.ClearableEditText;
import com.zalreto.controller.UserController;
import com.zalreto.deals.adapter.PopularDealsAdapter;
import com.zalreto.deals.adapter.SearchSuggestionAdapter;
import com.zalreto.deals.model.DealLocationStore;
import com.zalreto.deals.model.DealSearchItem;
import com.zalreto.deals.model.RecentSearchTags;
import com.zalreto.deals.view.DealViewFlowLayout;
import com.zalreto.deals_v2.model.DealPopularTagModel;
import com.zalreto.deals_v2.model.RecentSearchTag;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.DealsService;
import com.zalreto.placepicker.PlacePickerActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.gson.Gson;
import com.linearlistview.LinearListView;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for the back button, search bar and location row, and as the item
 * listener for the popular list.
 */
public class DealSearchActivity extends BaseActivity implements View.OnClickListener, LinearListView.OnItemClickListener {

    private static final String TAG = DealSearchActivity.class.getName();
    /**
     * onActivityResult acts on this request code only with RESULT_OK; any other code or result is
     * handed to super.
     */
    private static final int REQUEST_CODE_PLACE_PICKER = 10;
    /**
     * Preferences key holding the RecentSearchTags JSON; changing it leaves earlier stored history
     * unread.
     */
    private static final String RECENT_SEARCH_TAGS_KEY = "resent_search_tags";
    /**
     * Checked only when a new query is added: at exactly this size the first map key is removed
     * before the new one goes in.
     */
    private static final int MAX_RECENT_SEARCHES = 5;

    private ListView suggestionList;
    private RelativeLayout currentLocationLayout;
    private ClearableEditText searchBar;
    private TextView currentLocationView;
    private UserLocation userLocation;
    private DealViewFlowLayout recentTagsFlowLayout;
    private LinearListView popularDealsList;
    /**
     * Backing list given to popularDealsAdapter; it is refilled in place, so assigning a new list
     * would detach it from the adapter.
     */
    private ArrayList<DealPopularTagModel> popularDeals;
    private SearchSuggestionAdapter suggestionAdapter;
    private PopularDealsAdapter popularDealsAdapter;
    /**
     * After each suggestion response, index 0 holds the locally built "tap to search" entry;
     * onSuggestionSelected treats position 0 differently from server items.
     */
    private List<DealSearchItem> suggestions;
    private CompositeSubscription subscriptions;
    private DealsService dealsApiService;
    private ImageView backButton;
    /**
     * Rebuilt from preferences by loadRecentSearches; FlowItem ids from toFlowTags are used as
     * indexes into this list in onItemClick(FlowItem).
     */
    private ArrayList<RecentSearchTag> recentSearchTags;
    private LinearLayout recentTagLayout;
    private LinearLayout popularTagLayout;
    private JhampakView loader;
    private ErrorView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_search);
        // Must exist before initAdapters, because loadPopularDeals called from there adds a
        // request to it.
        subscriptions = new CompositeSubscription();
        dealsApiService = ZalretoApplication.getInstance().getNetworkComponent().getDealsService();
        // Order matters: initViews creates the lists and finds the views that initAdapters and
        // both search listeners use.
        initViews();
        initAdapters();
        setupSearchTextWatcher();
        setupSearchKeyListener();
        // Hides the soft keyboard only if some view already has focus; otherwise nothing happens.
        hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreenView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful place-picker result passes this check; it is expected to carry the
        // "picker_place" extra.
        if (requestCode != REQUEST_CODE_PLACE_PICKER || resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        userLocation = (UserLocation) data.getSerializableExtra("picker_place");
        // If the picked address is empty, nothing is stored, the label is left unchanged and
        // popular tags are not reloaded.
        if (currentLocationView != null && !TextUtils.isEmpty(userLocation.formattedAddress)) {
            // Stored before loadPopularDeals, so getCurrentLocation sends the picked coordinates.
            DealLocationStore.getInstance().setLocation(userLocation);
            String address = formatAddress(userLocation.formattedAddress);
            currentLocationView.setText(address);
            loadPopularDeals();
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        currentLocationLayout = (RelativeLayout) findViewById(R.id.select_current_location);
        currentLocationView = (TextView) findViewById(R.id.current_location);
        searchBar = (ClearableEditText) findViewById(R.id.search_bar);
        AppUtils.applyFont(searchBar, ZalretoApplication.defaultFont);
        searchBar.setHint(getResources().getString(R.string.deals_search_tip));
        recentTagsFlowLayout = (DealViewFlowLayout) findViewById(R.id.recent_deals_tag_flow_layout);
        // The lists are created here because initAdapters hands popularDeals to its adapter and
        // fills recentSearchTags.
        suggestions = new ArrayList<>();
        recentSearchTags = new ArrayList<>();
        popularDeals = new ArrayList<>();
        suggestionList = (ListView) findViewById(R.id.suggestion_list);
        recentTagLayout = (LinearLayout) findViewById(R.id.recent_tag_layout);
        popularTagLayout = (LinearLayout) findViewById(R.id.popular_tag_layout);
        // Flow tag clicks go to the private onItemClick(FlowItem), not the LinearListView overload
        // below.
        recentTagsFlowLayout.setItemClickListener(this::onItemClick);
        popularDealsList = (LinearListView) findViewById(R.id.deal_recent_popular_list);
        popularDealsList.setOnItemClickListener(this);
        suggestionList.setOnItemClickListener(this::onSuggestionClick);
        backButton.setOnClickListener(this);
        // Clearing the box shows both tag sections at once; the debounced empty text then also
        // clears the suggestions.
        searchBar.setOnClearListener(this::showRecentTags);
        errorView = (ErrorView) findViewById(R.id.deal_error_state);
        errorView.setVisibility(View.GONE);
        loader = (JhampakView) findViewById(R.id.popular_tag_loader);
        // Stays visible until showPopularDeals or showPopularError hides it.
        loader.setVisibility(View.VISIBLE);
    }

    private void onSuggestionClick(AdapterView adapterView, View view, int position, long id) {
        onSuggestionSelected(position);
    }

    private void initAdapters() {
        searchBar.setOnClickListener(this);
        currentLocationLayout.setOnClickListener(this);
        popularDealsAdapter = new PopularDealsAdapter(this, popularDeals);
        popularDealsList.setAdapter(popularDealsAdapter);

        // loadRecentSearches fills recentSearchTags, which the next lines convert into flow items
        // for display.
        loadSavedLocation();
        loadRecentSearches();

        recentTagsFlowLayout.setVisibility(View.VISIBLE);
        recentTagsFlowLayout.setViews(toFlowTags(recentSearchTags));
        loadPopularDeals();
    }

    private void loadPopularDeals() {
        loader.setVisibility(View.VISIBLE);
        // getCurrentLocation is evaluated once for lat and once for lon, reading the location
        // store each time; results go to showPopularDeals, failures to showPopularError.
        subscriptions.a(dealsApiService.getPopularTags(getCurrentLocation().lat, getCurrentLocation().lon)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(this::showPopularDeals,
                        this::showPopularError));
    }

    private void loadSuggestions(String searchTerm) {
        // For "pizza" the request URL is DEAL_SUGGESTIONS + "?search=pizza&fetchCount=1"; the term
        // is not URL-encoded.
        String suggestionApiUrl = buildSearchUrl(ApiEndpoints.DEAL_SUGGESTIONS, searchTerm);

        subscriptions.a(dealsApiService.getSuggestions(suggestionApiUrl)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(this::showSuggestions,
                        this::logError));
    }

    /**
     * Replaces the popular list with the response; the adapter is notified only when the array is
     * non-empty.
     */
    private void showPopularDeals(DealPopularTagModel[] popularTags) {
        loader.setVisibility(View.GONE);
        popularDeals.clear();
        if (popularTags.length > 0) {
            for (DealPopularTagModel popularTag : popularTags) {
                popularDeals.add(popularTag);
            }
            popularDealsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list with the typed text as a default "tap to search" entry, followed by the
     * server items.
     */
    private void showSuggestions(DealSearchItem[] suggestionsResponse) {
        suggestions.clear();
        DealSearchItem defaultSuggestion = new DealSearchItem();
        defaultSuggestion.query = searchBar.getText().toString().trim();
        defaultSuggestion.label = getResources().getString(R.string.deals_tap_to_search);
        suggestions.add(defaultSuggestion);
        // A null or empty response still leaves the default entry, so pressing Enter has an item
        // at index 0.
        if (suggestionsResponse != null && suggestionsResponse.length > 0) {
            for (int i = 0; i < suggestionsResponse.length; i++) {
                DealSearchItem suggestion = suggestionsResponse[i];
                suggestions.add(suggestion);
            }
        }
        // A new adapter is created for each response, given the untrimmed current text.
        suggestionAdapter = new SearchSuggestionAdapter(this, suggestions, searchBar.getText().toString());
        suggestionList.setAdapter(suggestionAdapter);
        suggestionAdapter.notifyDataSetChanged();
    }

    private void setupSearchKeyListener() {

        searchBar.setOnKeyListener(this::onSearchKey);
    }

    /**
     * Consumes only the Enter key-down; other keys and the Enter key-up return false and are
     * handled normally.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            // The toast is only a notice; selection below still runs whenever suggestions are
            // present.
            if (searchBar.getText().toString().trim().length() < 3) {
                ZalretoApplication.getInstance().showToast("Please enter minimum 3 characters to search");
            }
            // With fewer than 3 trimmed characters onSearchTextChanged has emptied the list, so
            // Enter then shows only the toast.
            if (suggestions != null && suggestions.size() > 0) {
                onSuggestionSelected(0);
            }
            return true;
        }
        return false;
    }

    private void setupSearchTextWatcher() {

        // The TextWatcher is registered when the observable is subscribed, and each onTextChanged
        // emits the whole current text.
        Observable<String> searchTextObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                ClearableEditText searchEditText = searchBar;
                searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        subscriber.onNext(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        });

        // Waits 200 ms after the last edit before reacting to the text
        searchTextObservable.debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);
    }

    /**
     * Example: "" clears suggestions and restores tags; "pi" or "  " (trimmed length 2 or less)
     * hides the list; "piz" fetches suggestions for the trimmed text.
     */
    final void onSearchTextChanged(String searchText) {

        if (searchText.length() == 0) {
            clearSuggestions();
            showRecentTags();
            // showRecentTags has just made the recent section visible, so it is hidden again when
            // there is no stored history.
            if (recentSearchTags == null || recentSearchTags.size() == 0) {
                recentTagLayout.setVisibility(View.GONE);
            }

        } else if (searchText.trim().length() > 2) {
            if (suggestionList.getVisibility() == View.GONE) {
                suggestionList.setVisibility(View.VISIBLE);
            }
            loadSuggestions(searchText.trim());
        } else {
            suggestions.clear();
            if (suggestionAdapter != null) {
                suggestionAdapter.notifyDataSetChanged();
            }
            suggestionList.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the parsed stored object, or null when nothing is stored, and rebuilds
     * recentSearchTags as a side effect; saveRecentSearch and onItemClick rely on both.
     */
    private RecentSearchTags loadRecentSearches() {
        RecentSearchTags recentTags = null;
        Gson gson = new Gson();

        String json = Preferences.getInstance().getString(RECENT_SEARCH_TAGS_KEY, (String) null);
        if (json == null) {
            recentTagLayout.setVisibility(View.GONE);
        } else if (json != null) {
            recentTags = gson.fromJson(json, RecentSearchTags.class);

            ArrayList<FlowItem> flowItems = new ArrayList<>();
            int tagId = 0;
            for (Map.Entry<String, DealSearchItem> entry : recentTags.searches.entrySet()) {
                if (entry.getValue() != null) {
                    if (!TextUtils.isEmpty(entry.getValue().query)) {
                        String tagLabel = entry.getValue().query.trim();
                        // Long labels are cut to 13 characters: "chinese restaurants" (19 chars)
                        // becomes "chinese re..."; labels of up to 13 characters stay whole.
                        if (tagLabel.length() > 13) {
                            tagLabel = tagLabel.substring(0, 10) + "...";
                        }
                        // The full trimmed query is kept alongside the shortened label, so
                        // analytics and searches use the untruncated text.
                        flowItems.add(new FlowItem(tagId, tagLabel, entry.getValue().deepLink,
                                entry.getValue().query.trim()));
                        tagId++;
                    }
                }
            }

            // When no stored entry has a query, recentSearchTags keeps its earlier contents.
            if (flowItems.size() == 0) {
                recentTagLayout.setVisibility(View.GONE);
            } else {
                // Cleared only when there are entries to refill it, in stored map order, before
                // reversing.
                recentSearchTags.clear();
                for (FlowItem flowItem : flowItems) {
                    RecentSearchTag recentSearchTag = new RecentSearchTag();
                    recentSearchTag.label = flowItem.label;
                    recentSearchTag.deepLink = flowItem.deepLink;
                    recentSearchTag.query= flowItem.query;
                    recentSearchTags.add(recentSearchTag);
                }
                // Newest searches first
                Collections.reverse(recentSearchTags);
            }
        }

        return recentTags;
    }

    /**
     * Ids run 0, 1, 2… in list order, with j always equal to i, so an id is the item's index in
     * the list passed in.
     */
    private ArrayList<FlowItem> toFlowTags(List<RecentSearchTag> tags) {
        ArrayList<FlowItem> recentTags = new ArrayList<>();
        for (int i = 0, j = 0; i < tags.size(); i++, j++) {
            recentTags.add(new FlowItem(j, tags.get(i).label, tags.get(i).deepLink,tags.get(i).query));
        }

        return recentTags;
    }

    /**
     * Reads the stored map, adds the selection, writes it back as JSON, then reloads so
     * recentSearchTags includes the new entry.
     */
    private void saveRecentSearch(DealSearchItem selectedSearch) {
        Gson gson = new Gson();
        RecentSearchTags recentTags = loadRecentSearches();

        if (recentTags != null) {
            // Duplicates are detected by the lower-cased query; an existing entry keeps its place
            // and is not replaced.
            if (!recentTags.searches.containsKey(selectedSearch.query.toLowerCase())) {
                if (recentTags.searches.size() == MAX_RECENT_SEARCHES) {
                    // Removes whichever key the map iterates first.
                    String firstKey = (String) recentTags.searches.keySet().toArray()[0];
                    recentTags.searches.remove(firstKey);
                }
                recentTags.searches.put(selectedSearch.query.toLowerCase(), selectedSearch);
            }
        } else {
            recentTags = new RecentSearchTags();
            recentTags.searches = new LinkedHashMap<>();
            recentTags.searches.put(selectedSearch.query, selectedSearch);
        }
        String json = gson.toJson(recentTags);
        Preferences.getInstance().putString(RECENT_SEARCH_TAGS_KEY, json);

        loadRecentSearches();
    }

    /**
     * A null or empty term returns the base URL unchanged.
     */
    private String buildSearchUrl(String url, String searchTerm) {
        if (!TextUtils.isEmpty(searchTerm)) {
            return url + "?search=" + searchTerm + "&fetchCount=1";
        }
        return url;
    }

    /**
     * A location picked on this screen wins over the profile location; with neither, the label
     * keeps its layout text.
     */
    private void loadSavedLocation() {
        if (DealLocationStore.getInstance().getLocation() != null) {
            userLocation = DealLocationStore.getInstance().getLocation();
        } else {
            userLocation = UserController.getInstance().getUserLocation();
        }
        if (currentLocationView == null || userLocation == null) {
            return;
        }
        if (!TextUtils.isEmpty(userLocation.formattedAddress)) {
            currentLocationView.setText(formatAddress(userLocation.formattedAddress));
        }
    }

    /**
     * Prefers the location picked on this screen over the profile location and sends 0.0/0.0 when
     * there is neither, so the request never gets a null.
     */
    private UserLocation getCurrentLocation() {
        UserLocation currentLocation = DealLocationStore.getInstance().getLocation() != null
                ? DealLocationStore.getInstance().getLocation() : UserController.getInstance().getUserLocation();
        if(currentLocation == null) {
            currentLocation = new UserLocation();
            currentLocation.lat = 0.0;
            currentLocation.lon = 0.0;
        }
        return currentLocation;
    }
    /**
     * Same preference order as getCurrentLocation; with no location, both values become the
     * literal text Null.
     */
    private String getLocationQuery() {
        Double latitude;
        Double longitude;

        if (DealLocationStore.getInstance().getLocation() != null) {
            latitude = DealLocationStore.getInstance().getLocation().lat;
            longitude = DealLocationStore.getInstance().getLocation().lon;
        } else if (UserController.getInstance().getUserLocation() != null) {
            latitude = UserController.getInstance().getUserLocation().lat;
            longitude = UserController.getInstance().getUserLocation().lon;
        } else {
            return "lat=" + "Null" + "&lon=" + "Null";
        }

        return "lat=" + latitude + "&lon=" + longitude;
    }

    /**
     * Example: "12 Main St, Springfield, IL, USA" splits into 4 parts and yields "Springfield"
     * (third from the end); 3 parts yield the first part, 2 parts are rejoined, 1 part is used as
     * is.
     */
    private String formatAddress(String fAddress) {

        String addr = "";
        // split drops trailing empty strings, so an input of "," gives no parts and the result
        // stays "".
        String[] amenities = fAddress.split(",");
        try {
            if (amenities.length == 1) {
                addr = amenities[0];
            } else if (amenities.length == 2) {
                addr = amenities[0] + ", " + amenities[1];
            } else if (amenities.length == 3) {
                addr = amenities[0];
            } else if (amenities.length > 3) {
                addr = amenities[amenities.length - 3];
            }

            addr = addr.trim();

        } catch (Exception e) {
            Logger.log(TAG, e);
            addr = "";
        }
        return addr;
    }

    /**
     * Hides the loader and shows the error view; IOException gets error type 1 and every other
     * error type 0.
     */
    private void showPopularError(Throwable error) {
        Logger.log(TAG, (Object) error);
        loader.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        if (error instanceof IOException) {
            errorView.setErrorType(1);
            // The message is the fetch-problem string followed by whatever messageView shows after
            // setErrorType.
            errorView.setErrorMessage(getString(R.string.popular_tags_fetch_problem) + "\n" + errorView.messageView.getText
                    ().toString());
        } else {
            errorView.setErrorType(0);
            errorView.setErrorMessage(getString(R.string.popular_tags_fetch_problem) + "\n" + errorView.messageView.getText
                    ().toString());
        }
        // Retry hides the error view and loads again; loadPopularDeals shows the loader again.
        errorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                loadPopularDeals();
            }
        });
    }

    private void logError(Throwable error) {
        Logger.log(TAG, (Object) error);
    }

    /**
     * Sends a "deal" category event for this screen, labelled with the search key and using
     * searchType as its source.
     */
    private void trackSearchEvent(@StringRes int action, String searchKey, String searchType){
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder
                (ZalretoApplication.getInstance());
        builder.setCategory("deal").setAction(action).setScreen("screen_deal_search").setLabel(searchKey).setSource(searchType);
        Analytics.track(builder);
    }

    /**
     * Same as trackSearchEvent, with an added deal tag.
     */
    private void trackSearchEventWithTag(@StringRes int action, String searchKey, String searchType, String dealTag){
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder
                (ZalretoApplication.getInstance());
        builder.setCategory("deal").setAction(action).setScreen("screen_deal_search").setLabel(searchKey).setSource(searchType)
                .setTag(dealTag);
        Analytics.track(builder);
    }

    /**
     * Runs on every onResume, including returns from the place picker or from an opened deep link.
     */
    private void trackScreenView() {
        com.segment.analytics.Properties params = new com.segment.analytics.Properties();
        params.putValue("category", "deal");
        AnalyticsTracker.trackScreen("screen_deal_search", params);
    }
    @Override
    public void onClick(View v) {
        // The search bar is also registered with this listener but matches no case, so its clicks
        // do nothing here.
        switch (v.getId()) {
            case R.id.select_current_location:
                Intent addressPickerIntent = new Intent(this, PlacePickerActivity.class);
                // The picked place comes back through onActivityResult under
                // REQUEST_CODE_PLACE_PICKER.
                startActivityForResult(addressPickerIntent, REQUEST_CODE_PLACE_PICKER);
                Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                builder.setCategory("deal").setAction(R.string.deal_location_changed).setScreen("screen_deal_search");
                Analytics.track(builder);
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    /**
     * The flow item's id is its index in recentSearchTags; analytics uses the tag's query, or its
     * label when the query is empty.
     */
    private void onItemClick(FlowItem flowItem) {
        int tagId = flowItem.getId();

        trackSearchEvent(R.string.deal_search_query, !TextUtils.isEmpty(recentSearchTags.get(tagId).query)?
                recentSearchTags.get(tagId).query: recentSearchTags.get(tagId).label,
                "recent_search");

        // A tag that carries its own deep link opens directly; otherwise the stored map is read
        // again and looked up by the tag's label.
        if (flowItem != null && flowItem.deepLink != null) {
            DeepLinkRouter.from(flowItem.deepLink).open(this);
        } else if (!TextUtils.isEmpty(recentSearchTags.get(tagId).label)) {
            RecentSearchTag recentSearchTag = recentSearchTags.get(tagId);
            RecentSearchTags recentTags = loadRecentSearches();
            if (recentTags != null) {
                DealSearchItem dealSearchItem = recentTags.searches.get(recentSearchTag.label);
                // Opens only when the stored entry has both a deep link and a query; otherwise the
                // click only sends the analytics event.
                if (dealSearchItem != null && !TextUtils.isEmpty(dealSearchItem.deepLink) && !TextUtils.isEmpty(
                        dealSearchItem.query)) {
                    openDeepLink(dealSearchItem.deepLink, dealSearchItem.query);
                }
            }
        }
    }

    /**
     * Appends a title parameter to the link: link "…?a=1" and query "pizza" give
     * "…?a=1&title='pizza' results", with the query not encoded.
     */
    private void openDeepLink(String deepLink, String query) {
        Intent intent = DeepLinkRouter.from(deepLink + "&title='" + query + "' results").buildIntent();
        startActivity(intent);
    }

    /**
     * Handles only the popular list; position indexes popularDeals.
     */
    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        switch (parent.getId()) {
            case R.id.deal_recent_popular_list:
                if (popularDeals != null && popularDeals.size() > 0) {
                    openDeepLink(popularDeals.get(position).deepLink, popularDeals.get(position).name);
                    trackSearchEventWithTag(R.string.deal_search_query, popularDeals.get(position).name,
                            "popular_search", popularDeals.get(position).tag);
                } else {
                    ZalretoApplication.getInstance().showToast("No " + searchBar.getText()
                            .toString().trim() + " offers available!!");
                }
                break;

        }
    }

    /**
     * Trims the chosen entry's query in place, so the trimmed text is also what gets saved and
     * shown.
     */
    private void onSuggestionSelected(int position) {
        DealSearchItem suggestion = suggestions.get(position);
        suggestion.query = suggestion.query != null ? suggestion.query.trim() : suggestion.query;
        hideKeyboard(this);
        hideRecentTags();
        suggestionList.setVisibility(View.GONE);
        searchBar.setText(suggestion.query);
        searchBar.setSelection(suggestion.query.length());
        // Index 0 is the typed-text entry; server items without a deep link only show a toast and
        // are not saved.
        if(position == 0) {
            handleSuggestion(suggestion);
        } else if (suggestion.deepLink == null) {
            ZalretoApplication.getInstance().showToast("No offers for " + suggestions.get(position).query + " in your area");
        } else {
            saveRecentSearch(suggestion);
            DeepLinkRouter.from(suggestion.deepLink).open(this);
            trackSearchEventWithTag(R.string.deal_search_query, suggestion.query,
                    "autocomplete", suggestion.label);
        }
    }

    /**
     * Opens the entry's own deep link if it has one; builds a search link when the box still holds
     * the same text; otherwise opens the link of each suggestion whose query matches, ignoring
     * case.
     */
    private void handleSuggestion(DealSearchItem suggestion) {
        String searchTerm = suggestion.query;
        String suggestionEdited = searchBar.getText().toString().trim();
        if (suggestion.deepLink != null){
            DeepLinkRouter.from(suggestion.deepLink).open(this);
        } else if(searchBar.getText().toString().trim().equalsIgnoreCase(suggestion.query)) {
            // The query inside the url parameter is URL-encoded, while the title keeps the raw
            // text.
            suggestion.deepLink = "garmefen://garmefen/deals/generic?url=/deals-new/v1/offer/search/?query=" + URLEncoder
                    .encode(suggestionEdited) + "&title='" + suggestionEdited + "' results&src=search";

            DeepLinkRouter.from(suggestion.deepLink).open(this);
            trackSearchEventWithTag(R.string.deal_search_query, suggestion.query, "search", getResources().getString
                    (R.string.deals_tap_to_search));
        } else {
            // Each matching suggestion that has a deep link is opened, so more than one match
            // opens more than one screen.
            for(int index = 0; index < suggestions.size(); index++) {
                if(suggestions.get(index).query.equalsIgnoreCase(searchTerm) && suggestions.get(index).deepLink != null) {
                    DeepLinkRouter.from(suggestions.get(index).deepLink).open(this);
                }
            }
        }
        // Saved on every path; after the middle branch the entry carries the built search link,
        // which a later recent-tag click can reopen.
        saveRecentSearch(suggestion);
    }

    /**
     * Empties the list, refreshes the adapter if one exists and hides the list.
     */
    private void clearSuggestions() {
        suggestions.clear();
        if (suggestionAdapter != null) {
            suggestionAdapter.notifyDataSetChanged();
        }
        suggestionList.setVisibility(View.GONE);
    }

    /**
     * Hides both the popular and recent sections while a selection is being opened.
     */
    private void hideRecentTags() {
        popularTagLayout.setVisibility(View.GONE);
        recentTagLayout.setVisibility(View.GONE);
    }

    /**
     * Shows both sections; onSearchTextChanged hides the recent one again when there is no
     * history.
     */
    final void showRecentTags() {
        popularTagLayout.setVisibility(View.VISIBLE);
        recentTagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Casts context to Activity to find the focused view whose window token the keyboard is hidden
     * from.
     */
    private void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
