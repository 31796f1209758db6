/*
 * Deal search screen in which a debounced text stream drives suggestion requests, while the idle
 * view shows popular tags for the stored location and recent searches kept as Gson JSON in
 * PreferenceStore. Network calls run on the io scheduler and deliver on the main thread to small
 * Action objects built with this activity, and those calls are collected in one
 * CompositeSubscription released in onDestroy. Choosing a suggestion, a recent chip or a popular
 * tag routes a deep link through DeepLinkRouter, and most paths also save the search and send a
 * click event. A location picked in LocationPickerActivityV2 is saved and the popular tags are
 * fetched again.
 */
package com.valvaro.deals.activities;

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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.view.ClearableEditText;
import com.zalreto.controller.UserManager;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.gson.Gson;
import com.linearlistview.LinearListView;
import com.valvaro.deals.adapters.SuggestionAdapter;
import com.valvaro.deals.adapters.TagAdapter;
import com.valvaro.deals.model.DisplayText;
import com.valvaro.deals.model.RecentSearches;
import com.valvaro.deals.view.DealViewFlowLayout;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.model.DealPopularTagModel;
import com.valvaro.deals_v2.model.NamedUrlValue;

import deals.config.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows user the search bar, popular and recent tags for location provided.
 */
public class DealSearchActivity extends AppBaseActivity implements View.OnClickListener, LinearListView.OnItemClickListener {
    private static final String TAG = DealSearchActivity.class.getName();
    /**
     * Matched in onActivityResult to tell the location picker's result apart from others.
     */
    private static final int REQUEST_CODE_LOCATION = 10;
    /**
     * Cap on stored recent searches: saveRecentSearch drops the first key when the map already
     * holds this many before adding a new one.
     */
    private static final int MAX_RECENT_TAGS = 5;
    /**
     * Preference key for the saved RecentSearches JSON; changing the string would orphan every
     * user's stored history.
     */
    private static final String RECENT_SEARCH_TAGS_KEY = "resent_search_tags";
    private TagAdapter popularTagsAdapter;
    private ImageView backButton;
    private RelativeLayout selectCurrentLocation;
    private TextView currentLocationText;
    /**
     * Shared with popularTagsAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<DealPopularTagModel> popularTags;

    private UserLocation location;
    private ListView suggestionList;
    /**
     * Recent searches newest first; FlowItem ids from toFlowItems index this list, so it must
     * match what recentTagsFlowLayout shows.
     */
    private ArrayList<NamedUrlValue> recentTags;
    private DealViewFlowLayout recentTagsFlowLayout;
    private ErrorView errorView;
    private LinearLayout recentTagLayout;
    private LinearLayout popularTagLayout;
    private JhampakView popularTagLoader;
    /**
     * Row standing for the typed text itself, with the 'tap to search' subText;
     * selectSuggestion(-1) picks it.
     */
    private DisplayText currentSearchTag;
    /**
     * Shared with suggestionAdapter; row positions from list clicks index into it.
     */
    List<DisplayText> suggestions;
    ClearableEditText searchBar;
    private SuggestionAdapter suggestionAdapter;
    private LinearListView dealRecentPopularList;
    private DealRepository dealService;
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deal_search);
        // The container and dealService must exist before setUpLists, which starts the first
        // popular-tag request.
        subscriptions = new CompositeSubscription();
        dealService = DealsApplication.getInstance().component().dealRepository();
        initViews();
        setUpLists();
        setUpSearchTextWatcher();
        setUpKeyListener();
        // Has an effect only if some view already holds focus.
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
        // Releases the popular-tag and suggestion requests collected in subscriptions.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick from the location picker is handled here; a cancelled picker or
        // any other request goes to the base class.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK) {
            location = (UserLocation) data.getSerializableExtra("picker_place");
            // An empty formatted address leaves the saved location and header unchanged, though
            // the location field already holds the new value.
            if (currentLocationText != null && !TextUtils.isEmpty(location.formattedAddress)) {
                UserManager.getInstance().saveLocation(location);
                String formattedAddress = shortenAddress(location.formattedAddress);
                currentLocationText.setText(formattedAddress);
                // Popular tags are location-specific, so they are requested again for the new
                // place.
                loadPopularTags();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finds the views, wires the click, clear and item listeners, and creates the empty lists that
     * the adapters and loaders share, so it must run before setUpLists.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        selectCurrentLocation = (RelativeLayout) findViewById(R.id.select_current_location);
        currentLocationText = (TextView) findViewById(R.id.current_location);
        searchBar = (ClearableEditText) findViewById(R.id.search_bar);
        // Shows a search action on the keyboard; the Enter key itself is handled in onSearchKey.
        searchBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        AppUtils.applyTypefaceRecursive(searchBar, ZalretoApplication.regularTypeface);
        searchBar.setHint(getResources().getString(R.string.tz_deals_search_tip));
        recentTagsFlowLayout = (DealViewFlowLayout) findViewById(R.id.recent_deals_tag_flow_layout);
        suggestions = new ArrayList<>();
        recentTags = new ArrayList<>();
        popularTags = new ArrayList<>();
        suggestionList = (ListView) findViewById(R.id.suggestion_list);
        recentTagLayout = (LinearLayout) findViewById(R.id.recent_tag_layout);
        popularTagLayout = (LinearLayout) findViewById(R.id.popular_tag_layout);
        recentTagsFlowLayout.setItemClickListener(DealSearchTagClickListener.create(this));
        dealRecentPopularList = (LinearListView) findViewById(R.id.deal_recent_popular_list);
        dealRecentPopularList.setOnItemClickListener(this);
        suggestionList.setOnItemClickListener(DealSearchItemClickListener.create(this));
        backButton.setOnClickListener(this);
        searchBar.setOnClearListener(DealSearchClearListener.create(this));
        errorView = (ErrorView) findViewById(R.id.deal_error_state);
        // The error view starts hidden and the loader visible until the first popular-tag
        // response.
        errorView.setVisibility(View.GONE);
        popularTagLoader = (JhampakView) findViewById(R.id.popular_tag_loader);
        popularTagLoader.setVisibility(View.VISIBLE);
        ImageView tzMyLocation = (ImageView) findViewById(R.id.tz_iv_my_location);
        // Tints the my-location icon with the theme's colorPrimary.
        AppUtils.applyColorFilter(tzMyLocation.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
    }

    private void setUpLists() {
        searchBar.setOnClickListener(this);
        selectCurrentLocation.setOnClickListener(this);
        // The adapter wraps popularTags itself, so in-place changes followed by
        // notifyDataSetChanged update the list.
        popularTagsAdapter = new TagAdapter(this, popularTags);
        dealRecentPopularList.setAdapter(popularTagsAdapter);
        updateCurrentLocation();
        // This reads saved recent searches into recentTags, so it has to run before
        // toFlowItems(recentTags).
        loadRecentSearches();

        recentTagsFlowLayout.setVisibility(View.VISIBLE);
        recentTagsFlowLayout.setViews(toFlowItems(recentTags));

        loadPopularTags();
    }

    /**
     * Shows the loader and requests popular tags for the stored coordinates; each call adds one
     * more subscription to the shared container.
     */
    private void loadPopularTags() {
        popularTagLoader.setVisibility(View.VISIBLE);
        subscriptions.add(dealService
                .getPopularTags(getCurrentLocation().lat, getCurrentLocation().lon)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TagsLoadedAction.create(this), TagsErrorAction.create(this))
        );
    }

    /**
     * Builds the query from the stored location and the given text, for example lat, lon,
     * fetchCount=1 and search=pizza. The local location shadows the field.
     */
    private void fetchSearchSuggestions(String searchText) {
        HashMap<String, String> queryMap = new HashMap<>();
        UserLocation location = StringUtils.getUserLocation();
        queryMap.put("lon", String.valueOf(location.lon));
        queryMap.put("lat", String.valueOf(location.lat));
        queryMap.put("fetchCount", "1");
        queryMap.put("search", searchText);

        subscriptions.add(dealService.getSearchSuggestions(queryMap)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuggestionsLoadedAction.create(this), SuggestionsErrorAction.create(this))
        );
    }

    /**
     * Hides the loader and replaces the tag list; deals must be non-null because its length is
     * read, and the adapter is notified only for a non-empty array.
     */
    void showPopularTags(DealPopularTagModel[] deals) {
        popularTagLoader.setVisibility(View.GONE);
        popularTags.clear();
        if (deals.length > 0) {
            for (DealPopularTagModel offer : deals) {
                popularTags.add(offer);
            }
            popularTagsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the server rows when there are any, else a single row made from the trimmed typed text
     * with the 'tap to search' subText. currentSearchTag is rebuilt on each response, so Enter
     * later uses the text as of the latest response.
     */
    void showSuggestions(DisplayText[] suggestionModels) {
        suggestions.clear();
        currentSearchTag = new DisplayText();
        currentSearchTag.text = searchBar.getText().toString().trim();
        currentSearchTag.subText = getResources().getString(R.string.tz_deals_tap_to_search);
        if (suggestionModels != null && suggestionModels.length > 0) {
            for (int i = 0; i < suggestionModels.length; i++) {
                DisplayText model = suggestionModels[i];
                suggestions.add(model);
            }
        } else {
            suggestions.add(currentSearchTag);
        }

        // A new adapter is made per response because it takes the current, untrimmed search text.
        suggestionAdapter = new SuggestionAdapter(this, suggestions, searchBar.getText().toString());
        suggestionList.setAdapter(suggestionAdapter);
        suggestionAdapter.notifyDataSetChanged();
    }

    private void setUpKeyListener() {
        searchBar.setOnKeyListener(SearchKeyListener.create(this));
    }

    /**
     * Enter key on the search bar selects the current search text.
     */
    boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Only Enter key-down is consumed. The short-text toast does not stop the selection below,
        // so with 2 characters a toast appears and an existing suggestion is still selected;
        // returning false lets other keys reach the field.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (searchBar.getText().toString().trim().length() < 3) {
                ZalretoApplication.getInstance().showToast("Please enter minimum 3 characters to search");
            }
            if (suggestions != null && suggestions.size() > 0) {
                // -1 selects the typed-text row currentSearchTag rather than a list position.
                selectSuggestion(-1);
            }
            return true;
        }
        return false;
    }

    /**
     * Turns each text change into a string emission; debounce passes on only the last value after
     * 200 ms without change, so quickly typing 'pizza' yields one 'pizza'. The watcher is attached
     * when the stream is subscribed, which happens once here.
     */
    private void setUpSearchTextWatcher() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                searchBar.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString();
                        // Sends the whole current text, not just the changed range.
                        subscriber.onNext(text);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        })
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchQueryAction.create(this));
    }

    /**
     * Empty text clears the suggestions and restores the recent and popular sections, hiding
     * recent again when none exist. More than 2 trimmed characters shows the list and fetches
     * suggestions. Anything else clears and hides the list: ' ab ' trims to length 2, so no
     * request is made.
     */
    final void onSearchTextChanged(final String searchText) {
        if (searchText.length() == 0) {
            clearSuggestions();
            showRecentAndPopular();
            if (recentTags == null || recentTags.size() == 0) {
                recentTagLayout.setVisibility(View.GONE);
            }
        } else if (searchText.trim().length() > 2) {
            if (suggestionList.getVisibility() == View.GONE) {
                suggestionList.setVisibility(View.VISIBLE);
            }
            fetchSearchSuggestions(searchText.trim());
        } else {
            suggestions.clear();
            if (suggestionAdapter != null) {
                suggestionAdapter.notifyDataSetChanged();
            }
            suggestionList.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the stored JSON, rebuilds recentTags newest first and returns the parsed
     * RecentSearches, or null when nothing is stored. When nothing is stored or no entry has text,
     * the recent section is hidden and recentTags keeps its old contents.
     */
    private RecentSearches loadRecentSearches() {
        RecentSearches keyWords = null;
        Gson gson = new Gson();
        String jsonSearchTags = PreferenceStore.getInstance().getString(RECENT_SEARCH_TAGS_KEY, (String) null);
        if (jsonSearchTags == null) {
            recentTagLayout.setVisibility(View.GONE);
        } else if (jsonSearchTags != null) {
            keyWords = gson.fromJson(jsonSearchTags, RecentSearches.class);
            ArrayList<FlowItem> recentSearchKeyWords = new ArrayList<FlowItem>();
            int i = 0;
            for (Map.Entry<String, DisplayText> words : keyWords.recentSearchMap.entrySet()) {
                if (words.getValue() != null) {
                    if (!TextUtils.isEmpty(words.getValue().text)) {
                        String text = words.getValue().text.trim();
                        String text_copy = text;
                        // Labels over 13 characters become the first 10 plus '...', so
                        // 'electronics sale' (16) shows as 'electronic...'; the full trimmed text
                        // travels as the last FlowItem argument.
                        if (text.length() > 13) {
                            text_copy = text.substring(0, 10) + "...";
                        }
                        // The id counter advances only for entries that are kept, so ids stay
                        // consecutive.
                        recentSearchKeyWords.add(new FlowItem(i++, text_copy, words.getValue().url, words.getValue().text.trim()));
                    }
                }
            }

            if (recentSearchKeyWords.size() == 0) {
                recentTagLayout.setVisibility(View.GONE);
            } else {
                recentTags.clear();
                for (FlowItem flowItem : recentSearchKeyWords) {
                    NamedUrlValue tag = new NamedUrlValue();
                    tag.name = flowItem.label;
                    tag.url = flowItem.tag;
                    tag.originalValue = flowItem.subTag;
                    recentTags.add(tag);
                }
                // Reversing puts the last-saved search first, given that the map iterates in
                // insertion order.
                Collections.reverse(recentTags);
            }
        }
        return keyWords;
    }

    /**
     * Ids run 0 to n-1 in list order so that onRecentTagSelected can index recentTags with them; i
     * advances inside the last get call.
     */
    private ArrayList<FlowItem> toFlowItems(List<NamedUrlValue> recentSearchKeyWords) {
        ArrayList<FlowItem> recentSearchKeyWords_copy = new ArrayList<FlowItem>();
        int j = 0;
        for (int i = 0; i < recentSearchKeyWords.size(); ) {
            recentSearchKeyWords_copy.add(new FlowItem(j++, recentSearchKeyWords.get(i).name, recentSearchKeyWords.get(i).url, recentSearchKeyWords.get(i++).originalValue));
        }
        return recentSearchKeyWords_copy;
    }

    /**
     * Keys are lowercased, so 'Pizza' and 'pizza' count as one entry and a repeated search keeps
     * its old place. The first save ever uses the text unchanged as its key. The closing
     * loadRecentSearches rebuilds recentTags from the new JSON, but the flow layout is not
     * redrawn.
     */
    private void saveRecentSearch(DisplayText search) {
        Gson gson = new Gson();

        RecentSearches searches = loadRecentSearches();

        if (searches != null) {
            if (!searches.recentSearchMap.containsKey(search.text.toLowerCase())) {
                if (searches.recentSearchMap.size() == MAX_RECENT_TAGS) {
                    // The first key in iteration order, which is the oldest when insertion order
                    // is kept.
                    String firstKey = (String) searches.recentSearchMap.keySet().toArray()[0];
                    searches.recentSearchMap.remove(firstKey);
                }
                searches.recentSearchMap.put(search.text.toLowerCase(), search);
            }
        } else {
            searches = new RecentSearches();
            searches.recentSearchMap = new LinkedHashMap<>();
            searches.recentSearchMap.put(search.text, search);
        }

        String recentSearchString = gson.toJson(searches);
        PreferenceStore.getInstance().putString(RECENT_SEARCH_TAGS_KEY, recentSearchString);

        loadRecentSearches();
    }

    /**
     * Adds the raw, unencoded text: '/x' with 'tv' gives '/x?search=tv&fetchCount=1', and empty
     * text returns the url unchanged.
     */
    private String appendSearchParams(String url, String searchText) {
        if (!TextUtils.isEmpty(searchText)) {
            url += "?search=" + searchText + "&fetchCount=1";
        }
        return url;
    }

    /**
     * Shows the shortened stored address, or the 'location unavailable' text when DealHelper
     * rejects the stored location.
     */
    private void updateCurrentLocation() {
        if (DealHelper.isValidLocation(StringUtils.getUserLocation())) {
            location = StringUtils.getUserLocation();
            String address = shortenAddress(location.formattedAddress);
            ViewUtils.setText(currentLocationText, address);

        } else {
            ViewUtils.setText(currentLocationText, getString(R.string.tz_location_unavailble_default_text));
        }
    }

    private UserLocation getCurrentLocation() {
        return StringUtils.getUserLocation();
    }

    /**
     * Gives, for example, 'lat=12.9&lon=77.6' from UserManager's location, or the literal
     * 'lat=Null&lon=Null' when none is stored.
     */
    private String buildLocationQuery() {
        String query = "";
        if (UserManager.getInstance().getLocation() != null) {
            Double latitude = UserManager.getInstance().getLocation().lat;
            Double longitude = UserManager.getInstance().getLocation().lon;
            query = "lat=" + latitude + "&lon=" + longitude;
        } else {
            query = "lat=" + "Null" + "&lon=" + "Null";
        }

        return query;
    }

    /**
     * Picks an area by the number of comma parts: 1 gives it, 2 gives both joined by ', ', 3 gives
     * the first, more gives the third from last, trimmed. '12 Main St, Old Town, Riverside,
     * Springfield, State' has 5 parts, so 'Riverside'. A null address throws before the try.
     */
    private String shortenAddress(String address) {
        String area = "";

        String[] split = address.split(",");
        try {
            if (split.length == 1) {
                area = split[0];
            } else if (split.length == 2) {
                area = split[0] + ", " + split[1];
            } else if (split.length == 3) {
                area = split[0];
            } else if (split.length > 3) {
                area = split[split.length - 3];
            }
            return area.trim();
        } catch (Exception ignored) {
            Logger.log(TAG, ignored);
        }
        return "";
    }

    /**
     * Reports a failed popular-tag fetch: hides the loader, sets error type 1 for IOException and
     * 0 otherwise, and puts the fetch-problem text ahead of whatever message the view already
     * holds. Retry hides the view and fetches again.
     */
    void showError(Throwable throwable) {
        Logger.log(TAG, throwable);
        popularTagLoader.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        if (throwable instanceof IOException) {
            errorView.setErrorType(1);
            errorView.setMessage(getString(R.string.tz_popular_tags_fetch_problem) + "\n" + errorView.messageView.getText().toString());
        } else {
            errorView.setErrorType(0);
            errorView.setMessage(getString(R.string.tz_popular_tags_fetch_problem) + "\n" + errorView.messageView.getText().toString());
        }
        errorView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorView.setVisibility(View.GONE);
                loadPopularTags();
            }
        });
    }

    void logError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    /**
     * Sends a 'deal' click event for screen_deal_search, with its description taken from a string
     * resource and two detail values.
     */
    private void trackSearchEvent(@StringRes int descResId, String desc1, String desc2) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        eventBuilder
                .setEventCategory("deal")
                .setEventDescFromResource(descResId)
                .setScreen("screen_deal_search")
                .setDesc1(desc1)
                .setDesc2(desc2);

        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Same as the three-argument form, plus a third detail value.
     */
    private void trackSearchEvent(@StringRes int descResId, String desc1, String desc2, String desc3) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        eventBuilder
                .setEventCategory("deal")
                .setEventDescFromResource(descResId)
                .setScreen("screen_deal_search")
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3);

        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Runs on every onResume, so each return to the screen counts as a view.
     */
    private void trackScreenView() {
        com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        analyticsEvent.putValue("category", "deal");
        AnalyticsTracker.trackEventWithData("screen_deal_search", analyticsEvent);
    }

    /**
     * The location row opens the picker under REQUEST_CODE_LOCATION and logs a location-changed
     * click, and back finishes the screen. Search bar clicks also arrive here and match neither
     * id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.select_current_location) {

            Intent intent = new Intent(DealSearchActivity.this, LocationPickerActivityV2.class);
            intent.putExtra("current_location_option", true);
            startActivityForResult(intent, REQUEST_CODE_LOCATION);

            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder
                    .setEventCategory("deal")
                    .setEventDescFromResource(R.string.tz_deal_location_changed)
                    .setScreen("screen_deal_search");
            ClickEvents.sendBasicClick(eventBuilder);
        } else if (id == R.id.back_button) {
            finish();
        }
    }

    /**
     * The chip id indexes recentTags. A chip carrying a tag is routed directly; otherwise the
     * history is reloaded and looked up by the tag's name, opening its url with a title only when
     * both url and text are present.
     */
    void onRecentTagSelected(FlowItem flowItem) {

        int flowItemId = flowItem.getItemId();
        // Tracking prefers the full original text over the possibly shortened label.
        String originalValue = !TextUtils.isEmpty(recentTags.get(flowItemId).originalValue) ? recentTags.get(flowItemId).originalValue : recentTags.get(flowItemId).name;
        trackSearchEvent(R.string.tz_deal_search_query, originalValue, "recent_search");

        if (flowItem != null && flowItem.tag != null) {
            DeepLinkRouter.resolveUrlIntent(flowItem.tag).performAction(this);
        } else {
            if (!TextUtils.isEmpty(recentTags.get(flowItemId).name)) {
                NamedUrlValue recentTag = recentTags.get(flowItemId);
                RecentSearches keyWords = loadRecentSearches();
                if (keyWords != null) {
                    DisplayText recentTag_copy = keyWords.recentSearchMap.get(recentTag.name);
                    if (recentTag_copy != null && !TextUtils.isEmpty(recentTag_copy.url) && !TextUtils.isEmpty(recentTag_copy.text)) {
                        openDeepLink(recentTag_copy.url, recentTag_copy.text);
                    }
                }
            }
        }
    }

    /**
     * Adds an unencoded title, so url 'u' with title 'tv' gives "u&title='tv' results"; the
     * leading '&' expects the url to already carry a query.
     */
    private void openDeepLink(String url, String title) {
        String params = "&title='" + title + "' results";
        Intent intent = DeepLinkRouter.resolveUrlIntent(url + params).getIntent();
        startActivity(intent);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // position indexes popularTags, the same list the adapter shows.
        if (parent.getId() == R.id.deal_recent_popular_list) {

            // With no popular tags, a click only shows a toast.
            if (popularTags == null || popularTags.size() == 0) {
                ZalretoApplication.getInstance().showToast("No " + searchBar.getText().toString().trim() + " offers available!!");
            } else {
                openDeepLink(popularTags.get(position).link, popularTags.get(position).text);
                trackSearchEvent(R.string.tz_deal_search_query, popularTags.get(position).text, "popular_search", popularTags.get(position).subText);
            }
        }
    }

    /**
     * Fills the bar with the trimmed text and hides the keyboard, the sections and the list. A row
     * with no url runs performSearch when its subText is the 'tap to search' text, else it shows a
     * no-offers toast. A row with a url opens the link, saves it and logs an autocomplete event.
     */
    void selectSuggestion(int position) {
        DisplayText item;
        if ((position > -1) || (currentSearchTag == null)) {
            item = suggestions.get(position);
        } else {
            item = currentSearchTag;
        }
        item.text = item.text != null ? item.text.trim() : item.text;
        hideKeyboard(this);
        // setText also fires the text watcher, feeding the debounced query stream again.
        searchBar.setText(item.text);
        // Moves the cursor to the end; item.text must be non-null here.
        searchBar.setSelection(item.text.length());
        hideRecentAndPopular();
        suggestionList.setVisibility(View.GONE);
        if (item.url == null) {
            if (item.subText.equalsIgnoreCase(getResources().getString(R.string.tz_deals_tap_to_search))) {
                performSearch(item);
            } else {
                String message = "No offers for " + suggestions.get(position).text + " in your area";
                ZalretoApplication.getInstance().showToast(message);
            }
        } else {
            DeepLinkRouter.resolveUrlIntent(item.url).performAction(this);

            saveRecentSearch(item);
            trackSearchEvent(R.string.tz_deal_search_query, item.text, "autocomplete", item.subText);
        }
    }

    /**
     * An item url is followed as is. If the item matches the bar text, ignoring case, a
     * search-results link is built, stored on the item and opened. Otherwise each matching
     * suggestion that has a url is opened. In every case the item is then saved to recent
     * searches.
     */
    private void performSearch(DisplayText item) {
        String text = item.text;
        String originalSearchText = searchBar.getText().toString().trim();
        if (item.url != null) {
            DeepLinkRouter.resolveUrlIntent(item.url).performAction(this);
        } else {
            if (searchBar.getText().toString().trim().equalsIgnoreCase(item.text)) {
                // For 'red shoes' the query becomes red+shoes, while the title keeps the raw text:
                // 'red shoes' results.
                item.url = "garmefen://garmefen/deals/search_result?url=/deals-new/v4/offer/search/?query=" +
                        URLEncoder.encode(originalSearchText) + "&title='" + originalSearchText + "' results&src=search";
                DeepLinkRouter.resolveUrlIntent(item.url).performAction(this);

                trackSearchEvent(R.string.tz_deal_search_query, item.text, "search", getResources().getString(R.string.tz_deals_tap_to_search));

            } else {
                // Every match with a url is opened, so duplicate texts can start more than one
                // screen.
                for (int i = 0; i < suggestions.size(); i++) {
                    if (suggestions.get(i).text.equalsIgnoreCase(text)) {
                        if (suggestions.get(i).url != null) {
                            DeepLinkRouter.resolveUrlIntent(suggestions.get(i).url).performAction(this);
                        }
                    }
                }
            }
        }
        saveRecentSearch(item);
    }

    private void clearSuggestions() {
        suggestions.clear();
        if (suggestionAdapter != null) {
            suggestionAdapter.notifyDataSetChanged();
        }
        suggestionList.setVisibility(View.GONE);
    }

    private void hideRecentAndPopular() {
        popularTagLayout.setVisibility(View.GONE);
        recentTagLayout.setVisibility(View.GONE);
    }

    /**
     * Called for empty text and by the clear button; it shows the recent section even with no
     * saved searches, which only onSearchTextChanged hides again.
     */
    final void showRecentAndPopular() {
        popularTagLayout.setVisibility(View.VISIBLE);
        recentTagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The window token comes from the focused view, so nothing happens without focus; context must
     * be an Activity for the cast.
     */
    private void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = ((Activity) context).getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }
}
