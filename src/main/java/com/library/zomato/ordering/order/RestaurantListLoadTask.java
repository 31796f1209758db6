/*
 * Loads the first page of restaurants for the fragment and lays out the result screen.
 * Constructors set the fragment's selected address. onPreExecute resets the view and sets
 * usingCachedList, which makes a running SearchSuggestionsTask drop its results. doInBackground
 * builds the URL from fragment state, fetches the page and copies its banners, headers and filters
 * into the fragment. onPostExecute rebuilds listSections and restaurantsById, then updates
 * headers, mode selection and either the list or the empty view; the deliveryModeCode it stores
 * shapes the next request and the suggestion URLs.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.library.zomato.ordering.data.OrderingPage;
import com.library.zomato.ordering.data.ProfileDetails;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.Section;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class RestaurantListLoadTask extends AsyncTask<Object, Void, ArrayList<Section>> {

    /**
     * response starts as an empty page, so a thrown fetch leaves it non-null; only a null return
     * from the fetch makes it null.
     */
    OrderingPage response = new OrderingPage();
    ArrayList<Section> groups = new ArrayList<Section>();
    ArrayList<Section> fetchedGroups;
    String alias;
    String mode;
    final RestaurantSearchFragment fragment;

    /**
     * Without an address the fragment gets an empty UserAddress and the alias sent with saved
     * localities stays empty.
     */
    public RestaurantListLoadTask(RestaurantSearchFragment fragment) {
        super();
        alias = "";
        mode = "";
        this.fragment = fragment;
        fragment.selectedAddress = new UserAddress();
        alias = "";
    }

    /**
     * The address must be non-null, since its alias is read here and later passed to the activity
     * when a locality is saved.
     */
    public RestaurantListLoadTask(RestaurantSearchFragment fragment, UserAddress address) {
        super();
        alias = "";
        mode = "";
        this.fragment = fragment;
        fragment.selectedAddress = address;
        alias = address.getAlias();
    }

    @Override
    protected void onPreExecute() {

        if (fragment.isAdded()) {
            // The progress view replaces the list only when no load is marked as running; the
            // search and mode bars hide when neither pickup nor delivery is selected.
            if (!fragment.isLoading) {
                fragment.contentView.findViewById(R.id.reslist_layout).setVisibility(View.VISIBLE);
                fragment.contentView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
                fragment.contentView.findViewById(R.id.restaurant_list_layout).setVisibility(View.GONE);
                if (!fragment.isDeliveryMode && !fragment.isPickupMode) {
                    fragment.rootView.findViewById(R.id.search_edit_text_container).setVisibility(View.GONE);
                    fragment.rootView.findViewById(R.id.modeSelectionLayout).setVisibility(View.GONE);
                }
            }
            fragment.contentView.findViewById(R.id.no_results_container).setVisibility(View.GONE);
            fragment.contentView.findViewById(R.id.no_location_container).setVisibility(View.GONE);
            fragment.hasResults = true;
            fragment.resIds = "";
            fragment.usingCachedList = true;
            // The watcher is detached while the search box is cleared so the reset does not start
            // a new search.
            fragment.searchEditText.removeTextChangedListener(fragment.searchTextWatcher);
            ((EditText) fragment.contentView.findViewById(R.id.restaurant_selection_edit_text)).setText("");
            fragment.searchEditText.addTextChangedListener(fragment.searchTextWatcher);
            fragment.contentView.findViewById(R.id.clear_button).setVisibility(View.GONE);
        }
        super.onPreExecute();
    }

    @Override
    protected ArrayList<Section> doInBackground(Object... params) {

        try {
            int sectionType = 0;

            // Parameters are optional: params[0] an Integer section type and params[1] a String
            // mode. For example, execute(1, "") adds the subzone id below and shows its results
            // only while neither mode is selected.
            if (params.length > 0 && params[0] instanceof Integer) {
                sectionType = (int) params[0];
            }

            if (params.length > 1 && params[1] instanceof String) {
                mode = (String) params[1];
            }

            OrderUtils.logMessage("mode", "doInBackground " + mode);

            String url = OrderSDK.getInstance().getApi_server() + "order/";

            url = fragment.buildSearchUrl(url);

            // The subzone id is sent for section type 1 or when both coordinates are exactly 0.0;
            // otherwise only coordinates and the excluded id are sent.
            if (sectionType == 1 || (fragment.orderSdk.lat == 0.0 && fragment.orderSdk.lon == 0.0)) {
                url += "&delivery_subzone_id=" + fragment.subzoneId + "&lat=" + fragment.orderSdk.lat
                        + "&lon=" + fragment.orderSdk.lon + "&presentlat=" + fragment.orderSdk.lat
                        + "&presentlon=" + fragment.orderSdk.lon + "&excluded_res_id=" + fragment.excludedResId;
            } else {
                url += "&lat=" + fragment.orderSdk.lat + "&lon=" + fragment.orderSdk.lon
                        + "&presentlat=" + fragment.orderSdk.lat + "&presentlon=" + fragment.orderSdk.lon
                        + "&excluded_res_id=" + fragment.excludedResId;
            }

            // The mode parameter is sent only while deliveryModeCode is 1; onPostExecute sets that
            // code from the response's total count.
            if (fragment.deliveryModeCode == 1)
                url += "&mode=" + (fragment.isPickupMode ? "delivery" : "pickup");

            String filterQuery = "";

            // Each filter entry is appended as key=value in the map's iteration order.
            if (fragment.filterParams != null) {
                for (Map.Entry<String, String> filters : fragment.filterParams.entrySet()) {
                    filterQuery += "&" + filters.getKey() + "=" + filters.getValue();
                }
                url += filterQuery;
            }

            if (fragment.resIdsArg != null && fragment.resIdsArg.trim().length() > 0) {
                url += "&res_ids=" + fragment.resIdsArg;

            }

            // Both stored URLs omit the language query, which is added only for this request.
            fragment.currentUrl = url;
            fragment.defaultUrl = url;

            response = (OrderingPage) RequestWrapper.fetchAndParse(url + OrderUtils.getLanguageQuery(fragment.activity.getApplicationContext()), "ORDERING_SUGGESTIONS", 86400);
            if (response != null) {
                fragment.nearbyResults = response;
                fragment.topBanners = response.getBanners();
                // A configured custom banner with a non-blank image is put first, creating the top
                // banner list when the response has none.
                if (OrderSDKConfig.customBanner != null && OrderUtils.isNotBlankText(OrderSDKConfig.customBanner.getBannerImage())) {
                    if (fragment.topBanners == null)
                        fragment.topBanners = new ArrayList<>();
                    if (fragment.topBanners != null)
                        fragment.topBanners.add(0, OrderSDKConfig.customBanner);
                }
                fragment.bottomBanners = response.getSecondaryBanners();
                fragment.searchResults = response;
                fragment.extraText = response.getMessage();
                fetchedGroups = response.getSections();
                fragment.cuisineFilters = response.getItems();
                fragment.isHeaderSwapped = response.getHasMore();
                fragment.secondaryHeaderText = response.getLocality();
                fragment.primaryHeaderText = response.getRegion();
            }

            // fetchedGroups stays null when the response is null or the fetch throws, so an empty
            // list is returned and the empty view is shown.
            if (fetchedGroups != null)
                groups.addAll(fetchedGroups);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return groups;
    }

    @Override
    protected void onPostExecute(ArrayList<Section> sections) {
        // Written on the UI thread, since the list on screen may be listSections. The list offset
        // is the restaurant count of the first section. For example, 20 restaurants there set the
        // next page to start at offset 20.
        if (fetchedGroups != null && groups.size() > 0 && groups.get(0).getRestaurants() != null) {
            fragment.listOffset = groups.get(0).getRestaurants().size();

            // The id map is rebuilt from the first section only; LoadMoreTask later merges new
            // pages against it.
            fragment.restaurantsById.clear();
            for (Restaurant restaurant : groups.get(0).getRestaurants()) {
                fragment.restaurantsById.put(restaurant.getId(), restaurant);
            }

            // listSections keeps its identity and is refilled with every fetched section, in
            // order.
            fragment.listSections.clear();
            for (Section section : groups) {
                fragment.listSections.add(section);
            }
        }

        // The shared lists above are refilled even when the fragment is detached; the view work
        // below is not.
        if (!fragment.isAdded() || fragment.isDestroyed) {
            return;
        }
        String presentMode = "";

        // presentMode is derived from the selected mode: pickup gives "delivery", delivery gives
        // "pickup", neither gives an empty string.
        if (fragment.isPickupMode) {
            presentMode = "delivery";
        } else if (fragment.isDeliveryMode) {
            presentMode = "pickup";
        }

        OrderUtils.logMessage("mode", " mMode" + mode + " presentMode " + presentMode);
        // Results loaded for a mode that is no longer selected are not shown
        if (mode.equals(presentMode)) {
            fragment.isLoading = false;
            if (fragment.swipeRefreshLayout != null) {
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
            // hasResults is set true in onPreExecute and cleared here once the current mode's load
            // finishes.
            fragment.hasResults = false;
            fragment.contentView.findViewById(R.id.progress_container).setVisibility(View.GONE);
            if (response != null) {
                // Preferences are loaded if missing because the filter hint check below reads
                // them.
                if (fragment.prefs == null) {
                    fragment.prefs = fragment.activity.getSharedPreferences("application_settings", 0);
                }

                if (response.getExpanded()) {
                    fragment.footerView.setVisibility(View.VISIBLE);
                } else {
                    fragment.footerView.setVisibility(View.GONE);
                }

                // The locality header is updated only when the response carries a cart with a
                // subzone.
                if (response.getCart() != null && response.getCart().getSubzoneId() > 0) {
                    // Both activity types show the locality header and store the cart's area,
                    // region, subzone, city and alias; only the first one also tracks a page view
                    // with the area name.
                    if (fragment.activity != null && fragment.activity instanceof ZomatoOrderingHome) {
                        HashMap<String, Object> attributes = new HashMap<>();
                        if (response.getCart() != null) {
                            attributes.put("location", response.getCart().getAreaName());
                        }
                        AnalyticsTracker.trackEvent("searchPage", "pageView", attributes);
                        ((ZomatoOrderingHome) fragment.activity).showLocalityHeader();
                        fragment.subzoneId = response.getCart().getSubzoneId();
                        fragment.areaName = response.getCart().getAreaName();
                        ((ZomatoOrderingHome) fragment.activity)
                                .saveLocality(fragment.areaName, response.getCart().getRegionName(), fragment.subzoneId, alias, response.getCart().getCityId());
                    } else if (fragment.activity != null && fragment.activity instanceof RestaurantListActivity) {
                        ((RestaurantListActivity) fragment.activity).showLocalityHeader();
                        fragment.subzoneId = response.getCart().getSubzoneId();
                        fragment.areaName = response.getCart().getAreaName();

                        ((RestaurantListActivity) fragment.activity)
                                .updateLocality(fragment.areaName, response.getCart().getRegionName(),
                                        fragment.subzoneId, alias, response.getCart().getCityId());
                    }
                }

                fragment.updateFilterButton();
                // The total count becomes deliveryModeCode and the cursor becomes fallbackMode.
                // When the count is 1 the mode bar is shown and, with no mode chosen yet,
                // fallbackMode is applied.
                fragment.deliveryModeCode = response.getTotalCount();
                fragment.fallbackMode = response.getCursor();
                if (response.getTotalCount() == 1) {
                    fragment.rootView.findViewById(R.id.modeSelectionLayout).setVisibility(View.VISIBLE);

                    if (!fragment.isPickupMode && !fragment.isDeliveryMode) {
                        fragment.setDeliveryMode(fragment.fallbackMode);
                    }
                }
            }


            // An empty result hides the list, search and mode bars and shows the no-results view;
            // its text depends on connectivity and the cart below.
            if (sections == null || sections.isEmpty()) {
                fragment.footerView.setVisibility(View.GONE);

                fragment.contentView.findViewById(R.id.search_edit_text_container).setVisibility(View.GONE);
                fragment.contentView.findViewById(R.id.modeSelectionLayout).setVisibility(View.GONE);
                fragment.contentView.findViewById(R.id.restaurant_list_layout).setVisibility(View.GONE);
                fragment.contentView.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);


                View retryContainer = fragment.contentView.findViewById(R.id.retry_container);
                // Offline, the no-internet message is shown and the retry view, when clicked,
                // reloads through the fragment.
                if (!OrderUtils.isNetworkConnected(fragment.activity.getApplicationContext())) {
                    ((TextView) fragment.contentView.findViewById(R.id.empty_text)).setText(fragment.getResources().getString(R.string.no_internet_message));
                    ((TextView) fragment.contentView.findViewById(R.id.empty_icon)).setText("?");
                    retryContainer.setVisibility(View.VISIBLE);
                    // The retry view is a square of one seventh of the screen width, for example
                    // 154 by 154 pixels on a 1080-pixel screen.
                    retryContainer.getLayoutParams().height = fragment.screenWidth / 7;
                    retryContainer.getLayoutParams().width = fragment.screenWidth / 7;
                    retryContainer.setOnClickListener(new RetryClickListener4(this));
                } else {
                    retryContainer.setVisibility(View.GONE);
                    // With a cart whose subzone is 0 the search bar stays hidden; the session id
                    // text is shown when non-blank, else the no-online-ordering message.
                    if (response != null && response.getCart() != null && response.getCart().getSubzoneId() == 0) {
                        ((TextView) fragment.contentView.findViewById(R.id.empty_icon)).setText("7");
                        if (response != null && response.getSessionId() != null && response.getSessionId().trim().length() > 0) {
                            ((TextView) fragment.contentView.findViewById(R.id.empty_text)).setText(response.getSessionId());
                        } else {
                            ((TextView) fragment.contentView.findViewById(R.id.empty_text)).setText(fragment.activity.getString(R.string.no_online_ordering_restaurants));
                        }
                    } else {
                        ((TextView) fragment.contentView.findViewById(R.id.empty_icon)).setText("7");
                        // Otherwise the search bar comes back when there is a session id text or a
                        // cart subzone above 0, with the mode bar only when the total count is 1.
                        if (response != null && response.getSessionId() != null && response.getSessionId().trim().length() > 0) {
                            fragment.contentView.findViewById(R.id.search_edit_text_container).setVisibility(View.VISIBLE);
                            if (response.getTotalCount() == 1)
                                fragment.rootView.findViewById(R.id.modeSelectionLayout).setVisibility(View.VISIBLE);
                            ((TextView) fragment.contentView.findViewById(R.id.empty_text)).setText(response.getSessionId());
                        } else {
                            if (response != null && response.getCart() != null && response.getCart().getSubzoneId() > 0) {
                                fragment.contentView.findViewById(R.id.search_edit_text_container).setVisibility(View.VISIBLE);
                                if (response.getTotalCount() == 1)
                                    fragment.rootView.findViewById(R.id.modeSelectionLayout).setVisibility(View.VISIBLE);
                            }
                            ((TextView) fragment.contentView.findViewById(R.id.empty_text)).setText(fragment.getResources().getString(R.string.no_results));
                        }
                    }
                }
            } else {
                // Non-empty sections can only come from a non-null response, so response is read
                // here without a null check.
                fragment.populateList(sections);

                fragment.contentView.findViewById(R.id.search_edit_text_container).setVisibility(View.VISIBLE);
                fragment.contentView.findViewById(R.id.restaurant_list_layout).setVisibility(View.VISIBLE);
                fragment.contentView.findViewById(R.id.no_results_container).setVisibility(View.GONE);
                if (response.getDeliveryInfo() != null) {
                    ProfileDetails area = response.getDeliveryInfo();
                    // A popup appears only when isPopupNotShown allows its name; a non-blank email
                    // routes it through LocationBannerTask, otherwise it is shown at once with no
                    // image.
                    if (area != null && fragment.isPopupNotShown(area.getName())) {
                        if (area.getEmail() != null && area.getEmail().trim().length() > 0) {
                            new LocationBannerTask(fragment, area).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            fragment.showPopup(area, null);
                        }
                    }
                }

                // The hint is queued on the filters view so onPostLoad runs on a later UI-thread
                // turn, while the stored count is still below 1.
                if (fragment.prefs.getInt("filterFirstRunShown", 0) < 1) {
                    fragment.contentView.findViewById(R.id.filters).post(new FilterHintRunnable(this));
                }
            }
        }

        // A fixed restaurant id list hides the search bar in every branch, including a mode
        // mismatch.
        if (fragment.resIdsArg != null && fragment.resIdsArg.trim().length() > 0 &&
                fragment.contentView != null) {
            fragment.contentView.findViewById(R.id.search_edit_text_container).setVisibility(View.GONE);
        }

        // The search header is always removed, then added back only for an unfiltered list.
        fragment.removeSearchHeader();

        if (fragment.isUnfiltered)
            fragment.addSearchHeader();


    }

}
