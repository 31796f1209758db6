/*
 * Drives the restaurant search and list screen. It reads preferences and arguments, binds the
 * views, and then starts one of several loads depending on the host activity. Loads run as
 * AsyncTask subclasses on the shared thread-pool executor, and each task is handed this fragment.
 * The fields listSections, searchSections, topBanners, bottomBanners and cuisineFilters are what
 * populateList and addSearchHeader render. The location (subzoneId or selectedAddress),
 * filterParams and resIds decide which task runs, and taps and deep links launch the menu, list or
 * home activities, whose results return through onActivityResult.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKSearchInit;
import com.library.zomato.ordering.data.CuisineFilter;
import com.library.zomato.ordering.data.OrderingPage;
import com.library.zomato.ordering.data.ProfileDetails;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.Section;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZBanner;
import com.library.zomato.ordering.image.ImageLoader;
import com.library.zomato.ordering.image.LoadCallback;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.BannerViewPager;
import com.library.zomato.ordering.views.ExpandableGroupAdapter;
import com.library.zomato.ordering.views.RoundedImageView;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * Registered as the swipe layout's refresh listener, so a pull calls onRefresh. Passed to the
 * ImageLoader as its LoadCallback, so image failures reach onFailed.
 */
public class RestaurantSearchFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LoadCallback {
    /**
     * Cached host activity, assigned in onActivityCreated and null before it. getContext returns
     * this field, so resource lookups through getContext fail before that point.
     */
    Activity activity;

    View contentView;
    private int screenHeight;
    LayoutInflater inflater;
    /**
     * Start offset for the next list page; loadMoreRestaurants appends it as "&start=" for
     * listRequestType.
     */
    int listOffset;
    /**
     * Start offset for the next search page, appended the same way for searchRequestType.
     */
    int searchOffset;
    SharedPreferences prefs;
    /**
     * Created in onCreate holding only sort=popular. Across the class, the map counts as filtered
     * when it has more than one entry, or when its single "sort" value is not "popular".
     */
    HashMap<String, String> filterParams;

    String appId;
    ImageLoader imageLoader;
    View rootView;
    OrderSDK orderSdk;
    /**
     * Restaurant id read from BUNDLE_KEY_EXCLUDED_RESID, either in the fragment arguments or in a
     * bundle given to loadWithArguments.
     */
    int excludedResId = 0;
    /**
     * Colour filter with saturation 0, which renders drawn images in grey.
     */
    ColorMatrixColorFilter grayscaleFilter;
    /**
     * Delivery subzone; 0 means none. Values above 0 make the load tasks receive 1 instead of 0,
     * satisfy the location check, and feed the delivery_subzone_id parameters.
     */
    int subzoneId = 0;

    private BannerPagerAdapter topBannerAdapter;
    private BannerPagerAdapter bottomBannerAdapter;
    String areaName = "";
    /**
     * Set together with isDeliveryMode by setDeliveryMode and cleared by loadWithArguments when
     * the mode is reset.
     */
    boolean isPickupMode;
    boolean isDeliveryMode;

    View footerView;
    StickyHeaderExpandableListView restaurantListView;
    SectionedListModel restaurantListModel;
    ExpandableGroupAdapter restaurantListAdapter;
    int screenWidth;
    /**
     * Last mode name passed to setDeliveryMode. openRestaurantMenu forwards it only while
     * deliveryModeCode is 1.
     */
    String preferredMode = "";
    /**
     * Flips which header text and banner pager ids addSearchHeader treats as first or second.
     */
    boolean isHeaderSwapped;
    boolean isFirstLoad = true;
    boolean hasResults = false;

    /**
     * Search-mode sections; resetAndReload clears them before reloading.
     */
    ArrayList<Section> searchSections = new ArrayList<>();
    /**
     * Unfiltered list sections, reused by resetAndReload as a cached list so no fetch is needed.
     */
    ArrayList<Section> listSections = new ArrayList<>();

    OrderingPage searchResults = new OrderingPage();
    OrderingPage listResults = new OrderingPage();

    boolean isEndOfList = false;

    private final int defaultViewType = 2;

    /**
     * When its id is above 0 it takes precedence over subzoneId in the menu bundle, the route
     * parameters and the task constructor.
     */
    UserAddress selectedAddress;
    /**
     * Shown in the first header text view; the view is hidden when this is null or empty.
     */
    String primaryHeaderText = "";
    String secondaryHeaderText = "";
    /**
     * Controls the cuisine strip and the "all delivery options" heading in addSearchHeader. It is
     * recomputed only under the home activity; the list-activity path sets it to false once.
     */
    boolean isUnfiltered = true;

    com.library.zomato.ordering.views.SwipeRefreshLayout swipeRefreshLayout;
    private View locationAutoDetectView;

    private View locationManualSelectView;

    private Fragment currentFragment;

    /**
     * True while resetAndReload is showing listSections without a network load; cleared when a
     * load by restaurant ids starts.
     */
    boolean usingCachedList = false;


    /**
     * Last bundle passed to loadWithArguments, which may be null.
     */
    private Bundle savedArguments;

    /**
     * Set in onDestroy at the same time as isLoading is cleared.
     */
    boolean isDestroyed;


    boolean isRestored;

    /**
     * 0 after loadWithArguments resets the mode. When it is 1, fetchRestaurants keeps the current
     * mode and openRestaurantMenu passes preferredMode.
     */
    int deliveryModeCode = 0;

    /**
     * Comma list taken from the "res_ids" argument on the list-activity path.
     */
    String resIdsArg = "";
    /**
     * When non-empty, loads go through SearchSuggestionsTask with this string instead of the list
     * task.
     */
    String resIds = "";
    /**
     * Mode sent as preferred_mode when deliveryModeCode is not 1 or preferredMode is blank.
     */
    String fallbackMode = "";
    String extraText;
    EditText searchEditText;


    int pageIndex = 0;
    int pageSize = 50;

    /**
     * Checked first by loadMoreRestaurants, which returns at once while it is true.
     */
    boolean isLoadingMore = false;
    /**
     * Set to the refresh flag of the latest fetchRestaurants call and cleared in onDestroy.
     */
    boolean isLoading;
    ArrayList<SearchItem> searchItems = new ArrayList<>();


    /**
     * -1 means no position is selected.
     */
    int lastSelectedPosition = -1;
    boolean hasAdFlag = false;
    /**
     * Base URL for paging; loadMoreRestaurants adds start and count to it, and resetAndReload
     * resets it to defaultUrl.
     */
    String currentUrl = "";
    String defaultUrl = "";
    /**
     * Request-type codes handed to LoadMoreTask: 1 for the list and 2 for search results.
     */
    int listRequestType = 1;
    int searchRequestType = 2;
    HashMap<Integer, Restaurant> restaurantsById = new HashMap<>();
    /**
     * Top and bottom banners and cuisine filters read by addSearchHeader; an empty list hides that
     * part of the header.
     */
    ArrayList<ZBanner> topBanners = new ArrayList<>();
    ArrayList<ZBanner> bottomBanners = new ArrayList<>();
    ArrayList<CuisineFilter> cuisineFilters = new ArrayList<>();

    //result request code
    int resultRequestCode = 777;
    /**
     * One eighth of the screen width; for example 1080 px gives 135.
     */
    int gridColumnWidth;

    /**
     * Attached to searchEditText in bindViews.
     */
    TextWatcher searchTextWatcher = new SearchTextWatcher2(this);

    OrderingPage nearbyResults;


    /**
     * Only the nearby results page is created here; the other fields are set by their
     * initializers.
     */
    public RestaurantSearchFragment() {
        nearbyResults = new OrderingPage();
    }

    /**
     * Inflates with a null parent, so the layout root's own layout parameters are not applied; the
     * view wiring waits for onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ordering_search_restaurant, null);
    }

    /**
     * Sets up the default filter map before any view exists, so later filtered checks start from
     * the unfiltered baseline.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        filterParams = new HashMap<String, String>();
        filterParams.put("sort", "popular");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Marks the fragment destroyed and clears isLoading before the superclass teardown.
        isDestroyed = true;
        isLoading = false;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 120 is the request code used by startDeliveryMenu.
        if (requestCode == 120) {
            // A killParent flag in the result closes the host activity, passing the same data on
            // as RESULT_OK. The SDK's main callback is told first, with wasOrderPlaced defaulting
            // to true when the extra is absent.
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("killParent") && data.getExtras().getBoolean("killParent", false)) {
                if (OrderSDK.getInstance().getMainApplicationCallback() != null) {
                    OrderSDK.getInstance().getMainApplicationCallback().zomatoOrderingFlowDismissed(data.getExtras().getBoolean("wasOrderPlaced", true));
                }
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else if (resultCode == Activity.RESULT_OK) {
                // Any other OK result reloads with the current filters, because a null argument
                // keeps the existing map.
                applyFilters(null);
            }
        } else if (requestCode == RestaurantSearchFragment.this.resultRequestCode) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("killParent") && data.getExtras().getBoolean("killParent", false)) {
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // activity and rootView must be set before bindViews and the listeners below, since they
        // all read these fields.
        activity = getActivity();
        currentFragment = this;
        rootView = getView();

        prefs = activity.getSharedPreferences("application_settings", Context.MODE_PRIVATE);

        orderSdk = OrderSDK.getInstance();
        appId = prefs.getString("app_id", "");
        // The loader gets this fragment as its LoadCallback, so failures reach onFailed.
        imageLoader = new ImageLoader(orderSdk, this, activity);

        // create grey scale color matrix filter for disabled in menu image items
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        grayscaleFilter = new ColorMatrixColorFilter(matrix);

        inflater = LayoutInflater.from(activity);
        // Saved subzone from preferences; arguments handled below or by loadWithArguments can
        // replace it.
        subzoneId = prefs.getInt("PREF_KEY_SUBZONE_ID", 0);

        Bundle bundle = getArguments();


        if (bundle != null && bundle.containsKey("BUNDLE_KEY_EXCLUDED_RESID")) {
            excludedResId = bundle.getInt("BUNDLE_KEY_EXCLUDED_RESID", 0);
        }


        if (orderSdk.currentCity < 1) {
            int restaurantListId = orderSdk.city_id;
        }


        // Screen size from the default display. It is computed before bindViews because bindViews
        // sizes the retry box from screenWidth.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        gridColumnWidth = screenWidth /8;

        contentView = rootView;

        // Looks up restaurantListView and the other views used in the steps below.
        bindViews();
        contentView.findViewById(R.id.filters).setOnClickListener(new ApplyModeClickListener(this));


        // Footer row for paging. Its retry text starts hidden, and the whole footer is hidden
        // after it is attached.
        footerView = inflater.inflate(R.layout.ordering_footer, null);
        footerView.findViewById(R.id.footer_retry_text).setVisibility(View.GONE);

        rootView.findViewById(R.id.mode_left).setOnClickListener(new LeftModeClickListener(this));

        rootView.findViewById(R.id.mode_right).setOnClickListener(new RightModeClickListener(this));

        footerView.setOnClickListener(new ReloadClickListener(this));

        // Adds the footer only when the list has none, so a second pass does not stack footers.
        if (restaurantListView.getFooterViewsCount() == 0) {
            restaurantListView.addFooterView(footerView);
        }
        footerView.setVisibility(View.GONE);

        // Under the home activity, starts from the SDK's delivery subzone with no address,
        // resetting both filters and delivery mode.
        if (activity instanceof ZomatoOrderingHome) {
            Bundle bun = new Bundle();
            bun.putInt("BUNDLE_KEY_LOCALITY_ID", orderSdk.deliverySubzoneId);
            bun.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", null);
            loadWithArguments(bun, true, true);
        } else if (activity instanceof RestaurantListActivity && bundle != null) {
            isUnfiltered = false;
            // BUNDLE_KEY_LOCALITY_ID wins over deliverySubzoneId when both are present.
            if (bundle.containsKey("BUNDLE_KEY_LOCALITY_ID")) {
                subzoneId = bundle.getInt("BUNDLE_KEY_LOCALITY_ID");
            } else if (bundle.containsKey("deliverySubzoneId")) {
                subzoneId = bundle.getInt("deliverySubzoneId");
            }

            // A cuisine argument replaces the filter map with sort=popular plus that cuisine;
            // applyFilters then starts the fetch.
            if (bundle.containsKey("cuisine")) {
                HashMap<String, String> map_filter = new HashMap<>();
                map_filter.put("sort", "popular");
                map_filter.put("cuisine", bundle.getString("cuisine"));
                applyFilters(map_filter);
            } else {
                // Without a cuisine, stores the id list and fetches with the centre progress view
                // shown.
                resIdsArg = bundle.getString("res_ids");
                fetchRestaurants(false);
            }

        }

    }

    /**
     * Only stores the value; the caller must start a load.
     */
    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    /**
     * Only the home activity can open locality search; under any other host nothing happens.
     */
    private void requestLocationSelection() {
        if (activity != null && activity instanceof ZomatoOrderingHome) {
            ((ZomatoOrderingHome) activity).openLocalitySearch();
        }
    }

    /**
     * Checks three cases in order: no coordinates and no subzone prompts for a location; a
     * non-empty resIds uses the suggestions task; otherwise the list task runs. For example,
     * lat=0, lon=0, subzone 0 prompts; subzone 42 runs the list task with argument 1.
     */
    final void loadRestaurants() {
        if ((orderSdk.lat == 0 && orderSdk.lon == 0) && subzoneId < 1) {
            requestLocationSelection();
        } else  if (resIds != null && resIds.length() > 0) {
            new SearchSuggestionsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resIds});
        } else {
            new RestaurantListLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (subzoneId > 0) ? 1 : 0);
        }
    }

    private void bindViews() {
        // Forces the search bar container to the standard action bar height.
        rootView.findViewById(R.id.search_edit_text_container).getLayoutParams().height = (int) getResources().getDimension(R.dimen.actionbar_standard_height);
        locationAutoDetectView = rootView.findViewById(R.id.location_auto_detect);

        locationManualSelectView = rootView.findViewById(R.id.location_manual_select);
        locationManualSelectView.setOnClickListener(new ToolbarActionClickListener(this));

        rootView.findViewById(R.id.clear_button).setOnClickListener(new ClearTextClickListener(this));

        restaurantListView = (StickyHeaderExpandableListView) rootView.findViewById(R.id.restaurant_list);
        restaurantListView.setGroupIndicator(null);
        restaurantListView.setChildDivider(new ColorDrawable(getResources().getColor(R.color.color_transparent)));
        // Scroll events on the result list go to ResultsScrollListener.
        restaurantListView.setOnScrollListener(new ResultsScrollListener(this));
        swipeRefreshLayout = (com.library.zomato.ordering.views.SwipeRefreshLayout) rootView.findViewById(R.id.restaurant_list_layout);
        // Pull-to-refresh starts disabled; onRefresh runs only after something enables the layout.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_red));
        searchEditText = (EditText) rootView.findViewById(R.id.restaurant_selection_edit_text);
        // Editor actions, text changes and taps on the search field each have their own listener.
        searchEditText.setOnEditorActionListener(new SearchActionListener(this));
        searchEditText.addTextChangedListener(searchTextWatcher);

        searchEditText.setOnClickListener(new SearchDishClickListener(this));
        View empty_retry = rootView.findViewById(R.id.retry_container);
        // Square retry target one seventh of the screen width; for example 1080 px gives 154 px
        // per side.
        empty_retry.getLayoutParams().height = screenWidth / 7;
        empty_retry.getLayoutParams().width = screenWidth / 7;
        empty_retry.setOnClickListener(new RefreshClickListener(this));

        ((TextView) rootView.findViewById(R.id.empty_text)).setText(getResources().getString(R.string.no_results));
        ((TextView) rootView.findViewById(R.id.empty_icon)).setText("7");
    }

    /**
     * Requests the next 20 rows. The resIds case uses searchOffset and the search request type;
     * the other case uses listOffset and the list type. Example: currentUrl "Bsearch.xml?" with
     * listOffset 40 becomes "Bsearch.xml?&start=40&count=20".
     */
    final void loadMoreRestaurants() {
        if (isLoadingMore == true) {
            return;
        }
        try {
            if (resIds != null && resIds.trim().length() > 0) {
                // Each branch returns early unless its page object says expanded and its section
                // list has a first element.
                if ((listResults == null || listResults.getExpanded() == false) || searchSections == null || searchSections.get(0) == null) {
                    return;
                }
                new LoadMoreTask(this, searchRequestType, currentUrl + "&start=" + searchOffset + "&count=" + 20).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                if ((searchResults == null || searchResults.getExpanded() == false) || listSections == null || listSections.get(0) == null) {
                    return;
                }
                new LoadMoreTask(this, listRequestType, currentUrl + "&start=" + listOffset + "&count=" + 20).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        } catch (Exception exp) {
            ThrowableExtension.printStackTrace(exp);
        }
    }

    /**
     * The left button always shows the selected mode in the filled style, and the right button
     * shows the other mode as an outline. A name other than "pickup" or "delivery" only updates
     * preferredMode.
     */
    void setDeliveryMode(String modeName) {
        preferredMode = modeName;
        if ("pickup".equalsIgnoreCase(modeName)) {
            isPickupMode = true;
            isDeliveryMode = false;
            ((TextView) rootView.findViewById(R.id.mode_left)).setText(getString(R.string.pickup));
            ((TextView) rootView.findViewById(R.id.mode_right)).setText(getString(R.string.delivery));
            ((TextView) rootView.findViewById(R.id.mode_left)).setTextColor(getResources().getColor(R.color.color_white));
            ((TextView) rootView.findViewById(R.id.mode_right)).setTextColor(getResources().getColorStateList(R.color.ordersdk_z_red_feedback));
            rootView.findViewById(R.id.mode_left).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_red_fill_round_cornered_left));
            rootView.findViewById(R.id.mode_right).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_red_border_round_cornered_right));
        } else if ("delivery".equalsIgnoreCase(modeName)) {
            isPickupMode = false;
            isDeliveryMode = true;
            ((TextView) rootView.findViewById(R.id.mode_left)).setText(getString(R.string.delivery));
            ((TextView) rootView.findViewById(R.id.mode_right)).setText(getString(R.string.pickup));
            ((TextView) rootView.findViewById(R.id.mode_left)).setTextColor(getResources().getColor(R.color.color_white));
            ((TextView) rootView.findViewById(R.id.mode_right)).setTextColor(getResources().getColorStateList(R.color.ordersdk_z_red_feedback));
            rootView.findViewById(R.id.mode_left).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_red_fill_round_cornered_left));
            rootView.findViewById(R.id.mode_right).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_red_border_round_cornered_right));
        }
    }

    /**
     * Uses the shared filtered rule. For example, {sort=rating} or {sort=popular, cuisine=x} shows
     * the applied icon on green, while {sort=popular} shows the plain icon on white.
     */
    final void updateFilterButton() {
        if (filterParams != null &&
                (filterParams.size() > 1 || (filterParams.size() == 1 && !filterParams.get("sort").equals("popular")))) {
            // filtered
            ((IconFont) contentView.findViewById(R.id.filter_icon)).setText(getResources().getString(R.string.ziconfont_filter_applied));
            ((IconFont) contentView.findViewById(R.id.filter_icon)).setTextColor(getResources().getColor(R.color.color_original_white));
            ((TextView) contentView.findViewById(R.id.filter_text)).setTextColor(getResources().getColor(R.color.color_original_white));
            contentView.findViewById(R.id.filters).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_radius10_rounded));
        } else {
            // not filtered
            ((IconFont) contentView.findViewById(R.id.filter_icon)).setText(getResources().getString(R.string.ziconfont_filter));
            ((IconFont) contentView.findViewById(R.id.filter_icon)).setTextColor(getResources().getColor(R.color.color_edittext_hint));
            ((TextView) contentView.findViewById(R.id.filter_text)).setTextColor(getResources().getColor(R.color.color_edittext_hint));
            contentView.findViewById(R.id.filters).setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_radius4_rounded));
        }
    }

    /**
     * Populate list with restaurant data.
     */
    void populateList(ArrayList<Section> sections) {
        restaurantListModel = new SectionedListModel(this, sections, restaurantListView);
        restaurantListAdapter = new ExpandableGroupAdapter(restaurantListModel);
        restaurantListView.setAdapter(restaurantListAdapter);
        restaurantListView.setOnGroupClickListener(new NonCollapsibleGroupClickListener(this));

        for (int i = 0; i < restaurantListAdapter.getGroupCount(); i++) {
            restaurantListView.expandGroup(i);
        }
    }

    /**
     * Does more only while OrderSDKSearchInit.searchActive is set. It merges the offers flag and
     * the SDK's filters into filterParams, then picks suggestions.xml with q when the query is
     * non-blank, or search.xml otherwise. It clears the flag, so the next call returns plain
     * search.xml.
     */
    public String buildSearchUrl(String baseUrl) {
        String url = "";
        if (OrderSDKSearchInit.searchActive) {
            if (filterParams!= null) {
                String filterString = "";
                if (OrderSDKSearchInit.isApplyOffersFilter()) {
                    // The flag string begins with "&", so the split below produces an empty first
                    // piece.
                    filterString += "&has_delivery_offers=1";
                }

                if (!filterString.isEmpty()) {
                    List<String> filtersList = new ArrayList<>();
                    if (filterString.contains("&")) {
                        // "&has_delivery_offers=1" splits into "" and "has_delivery_offers=1". The
                        // empty piece gives one part on "=" and is skipped by the length check.
                        String[] filters = filterString.split("\\s*&\\s*");
                        filtersList = Arrays.asList(filters);
                    } else {
                        filtersList.add(filterString);
                    }
                    for (int i = 0; i < filtersList.size(); i++) {
                        String[] filterSplit = filtersList.get(i).split("=");
                        // Only pieces with exactly one "=" are stored; "a=b=c" is ignored.
                        if (filterSplit != null && filterSplit.length == 2) {
                            filterParams.put(filterSplit[0], filterSplit[1]);
                        }
                    }
                }
                if (OrderSDKSearchInit.getFilters() != null && !OrderSDKSearchInit.getFilters().isEmpty()) {
                    // SDK filters are put last, so they overwrite keys set above.
                    filterParams.putAll(OrderSDKSearchInit.getFilters());
                }
                // Recomputes isUnfiltered now that the map may have grown.
                updateDefaultFilterFlag();
            }

            if (OrderSDKSearchInit.getSearchQuery() != null && OrderSDKSearchInit.getSearchQuery().trim().length() > 0) {
                url = baseUrl + "suggestions.xml?";

                try {
                    // Example: base "B" with query "veg pizza" gives
                    // "Bsuggestions.xml?&q=veg+pizza", since URLEncoder turns spaces into "+".
                    url += "&q=" + URLEncoder.encode(OrderSDKSearchInit.getSearchQuery(), "UTF-8") + "";
                } catch (Exception e) {
                    // If encoding throws, the query is sent with an empty q.
                    url += "&q=";
                }
            } else {
                url = baseUrl + "search.xml?";
            }
            // Consumes the one-shot search request.
            OrderSDKSearchInit.searchActive = false;
        } else {
            url = baseUrl + "search.xml?";
        }
        return url;
    }

    /**
     * Passing null keeps the current filter map and simply reloads with it.
     */
    public void applyFilters(HashMap<String, String> params) {
        if (params != null) {
            filterParams = params;
        }
        updateDefaultFilterFlag();
        fetchRestaurants(false);
    }

    /**
     * Only the home activity recomputes the flag; elsewhere it keeps its previous value.
     */
    public void updateDefaultFilterFlag() {
        if (activity != null && activity instanceof ZomatoOrderingHome) {
            if (filterParams != null && (filterParams.size() > 1 || (filterParams.size() == 1 && !filterParams.get("sort").equals("popular")))) {
                isUnfiltered = false;
            } else {
                isUnfiltered = true;
            }
        }
    }


    /**
     * A refresh hides the centre progress view because the swipe layout shows its own spinner. A
     * resIds longer than one character goes to the suggestions task. Otherwise loadWithArguments
     * runs with null arguments, so location and address stay as they are, and the mode is reset
     * unless deliveryModeCode is 1.
     */
    private void fetchRestaurants(boolean refresh) {
        // check and fetch search results
        isLoading = refresh;
        if (refresh) {
            rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        }
        if (resIds != null && resIds.length() > 1) {
            usingCachedList = false;
            new SearchSuggestionsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{resIds});
        } else {
            loadWithArguments(null, false, (deliveryModeCode == 1) ? false : true);
        }
    }

    /**
     * Resets paging to defaultUrl, clears search sections and makes sure the header exists. A
     * filtered map triggers a fetch; otherwise the cached listSections are shown directly. When
     * the map is unfiltered and no cache exists, nothing is loaded.
     */
    void resetAndReload(boolean refresh) {
        if (defaultUrl != null) {
            currentUrl = defaultUrl;
        } else {
            currentUrl = "";
        }
        searchSections.clear();
        addSearchHeader();

        if (filterParams != null && (filterParams.size() > 1 || (filterParams.size() == 1 && !filterParams.get("sort").equals("popular")))) {
            fetchRestaurants(refresh);
        } else if (listSections != null && !listSections.isEmpty()) {
            //show cached list
            usingCachedList = true;
            populateList(listSections);
            rootView.findViewById(R.id.restaurant_list_layout).setVisibility(View.VISIBLE);
            // The cached path hides every progress and empty-state view, since no task will do it.
            rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_results_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.searchProgressBar).setVisibility(View.GONE);
        }
    }


    /**
     * getCurrentFocus can be null when nothing has focus; the resulting exception is caught and
     * printed.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Logs the view-menu event, then builds the menu bundle. A saved address with id above 0 wins
     * over the subzone. preferred_mode comes from preferredMode when deliveryModeCode is 1, else
     * from fallbackMode when that is non-blank.
     */
    void openRestaurantMenu(int restaurantId, final int startType, final int requestCode) {

        AnalyticsTracker.trackEvent(activity, "O2_INTENT", "ViewMenu", "SearchPage_resid=" + restaurantId);
        Bundle passBundle = new Bundle();
        passBundle.putInt("res_id", restaurantId);

        if (selectedAddress != null && selectedAddress.getId() > 0) {
            passBundle.putSerializable("selectedAddress", selectedAddress);
        } else if (subzoneId > 0) {
            passBundle.putSerializable("deliverySubzoneId", subzoneId);
        }

        if (deliveryModeCode == 1 && preferredMode != null && preferredMode.trim().length() > 0) {
            passBundle.putSerializable("preferred_mode", preferredMode);
        } else if (fallbackMode != null && fallbackMode.trim().length() > 0) {
            passBundle.putString("preferred_mode", fallbackMode);
        }
        // Tags the bundle with request code 1901 and the source "fromHome" before starting the
        // flow.
        passBundle.putInt("REQUEST_CODE", 1901);
        passBundle.putString("Source", "fromHome");
        startRestaurantFlow(restaurantId, startType, passBundle);
    }

    /**
     * startType 1 opens ZFragmentContainerActivity with request code 111, passing only the
     * restaurant id, a boolean flag extra and Source. Any other type opens the menu screen with
     * the full bundle.
     */
    public void startRestaurantFlow(int restaurantId, int startType, Bundle passBundle) {

        if (startType == 1) {
            Intent myIntent = new Intent(activity, ZFragmentContainerActivity.class);
            myIntent.putExtra("DominosUserAddressFragment", true);
            myIntent.putExtra("res_id", restaurantId);
            if (passBundle != null && passBundle.containsKey("Source")) {
                myIntent.putExtra("Source", passBundle.getString("Source"));
            }
            startActivityForResult(myIntent, 111);
        } else {
            // Makes sure res_id is present without overwriting a value the caller already set.
            if (passBundle == null) {
                passBundle = new Bundle();
                passBundle.putInt("res_id", restaurantId);
            } else {
                if (!passBundle.containsKey("res_id")) {
                    passBundle.putInt("res_id", restaurantId);
                }
            }
            startDeliveryMenu(passBundle);
        }
    }

    /**
     * Uses request code 120 so that onActivityResult handles killParent and reload results from
     * the menu screen.
     */
    public void startDeliveryMenu(Bundle passBundle) {
        Intent intent = new Intent(activity, DeliveryMenuActivity.class);
        intent.putExtras(passBundle);
        startActivityForResult(intent, 120);
    }


    /**
     * Each recognised key is applied only when present, so null arguments keep the current
     * exclusion, subzone and address. With no location at all, header buttons are hidden and a
     * locality prompt is shown. Otherwise filters and mode are optionally reset and the search
     * page task starts.
     */
    public void loadWithArguments(Bundle args, boolean updateFilters, boolean updateDeliveryMode) {

        savedArguments = args;

        if (args != null && args.containsKey("BUNDLE_KEY_EXCLUDED_RESID")) {
            excludedResId = args.getInt("BUNDLE_KEY_EXCLUDED_RESID", 0);
        }

        if (args != null && args.containsKey("BUNDLE_KEY_LOCALITY_ID")) {
            subzoneId = args.getInt("BUNDLE_KEY_LOCALITY_ID", 0);
        }

        if (args != null && args.containsKey("BUNDLE_KEY_SELECTED_ADDRESS")) {
            selectedAddress = (UserAddress) args.getSerializable("BUNDLE_KEY_SELECTED_ADDRESS");
        }


        // No location means both coordinates are 0 and the subzone is below 1.
        if ((orderSdk.lat == 0 && orderSdk.lon == 0) && subzoneId < 1) {
            if (activity instanceof ZomatoOrderingHome) {
                ((ZomatoOrderingHome) activity).setHeaderButtonsVisible(false);
            }
            requestLocationSelection();
        } else {

            // Resets to the default sort while keeping the same map instance.
            if (updateFilters) {
                filterParams.clear();
                filterParams.put("sort", "popular");
            }

            String deliveryType;

            // A mode reset clears both mode flags, removes the search header and sends an empty
            // delivery type.
            if (updateDeliveryMode) {
                deliveryModeCode = 0;
                isPickupMode = false;
                isDeliveryMode = false;
                removeSearchHeader();
                deliveryType = "";
            } else {
                // Otherwise the type sent is the opposite of the current flag: pickup mode sends
                // "delivery", and any other state sends "pickup".
                if (isPickupMode){
                    deliveryType = "delivery";
                } else {
                    deliveryType = "pickup";
                }

            }

            // Header action buttons are rebuilt and shown only under the home activity.
            if (activity instanceof ZomatoOrderingHome) {
                ((ZomatoOrderingHome) activity).setupHeaderActionButtons();
                ((ZomatoOrderingHome) activity).setHeaderButtonsVisible(true);
            }
            fetchSearchPage(deliveryType);
        }
    }

    /**
     * Uses the address constructor when the saved address has an id above 0. The first argument is
     * 1 when a subzone is set and 0 otherwise. If the pool rejects the task, it is dropped
     * silently and no load starts.
     */
    private void fetchSearchPage(String deliveryType) {
        try {
            if (selectedAddress != null && selectedAddress.getId() > 0) {
                new RestaurantListLoadTask(this, selectedAddress)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (subzoneId > 0) ? 1 : 0,
                                deliveryType);
            } else {
                new RestaurantListLoadTask(this)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (subzoneId > 0) ? 1 : 0,
                                deliveryType);
            }
        } catch (RejectedExecutionException ignore) {
        }
    }

    /**
     * Forwards to the ImageLoader built in onActivityCreated, which reports back through this
     * fragment's LoadCallback.
     */
    final void loadImage(String url, Bitmap defaultBitmap, ImageView imageView, String loaderType, int width, int height, boolean useProgressBar) {
        imageLoader.display(url, defaultBitmap, imageView, loaderType, width, height, useProgressBar);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the refresh path, which keeps the centre progress view
        // hidden.
        fetchRestaurants(true);
    }

    @Override
    public void onFailed() {
        // Rebinds the visible rows after a failed image load; before the first populateList there
        // is no adapter and nothing happens.
        if(restaurantListAdapter != null){
            restaurantListAdapter.notifyDataSetChanged();
        }

    }

    public void onPostLoad() {

    }

    /**
     * Returns true when the id is not in the comma list stored under popup_ids, comparing trimmed
     * values. For example, a stored ",12,34" gives false for "34" and true for "5".
     */
    final boolean isPopupNotShown(String id) {
        String[] ids = prefs.getString("popup_ids", "").split(",");
        boolean shouldShow = true;
        for (String dbId : ids) {
            if (id.trim().equals(dbId.trim())) {
                shouldShow = false;
                break;
            }
        }
        return shouldShow;
    }

    /**
     * Builds a dialog that cannot be cancelled, 90% of the screen wide (1080 px gives 972). The
     * image and each text view are hidden when their source is null or blank. Any exception is
     * printed and no dialog is shown.
     */
    void showPopup(ProfileDetails profileDetails, Bitmap popupImage) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            View popupView = inflater.inflate(R.layout.ordering_popup_layout, null);
            alertDialog.setView(popupView);
            AlertDialog dialog = alertDialog.create();
            alertDialog.setCancelable(false);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            int width = ((screenWidth) * 9) / 10;
            int height = getResources().getDimensionPixelOffset(R.dimen.ordersdk_height150);
            RoundedImageView imageView = (RoundedImageView) popupView.findViewById(R.id.popup_image);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            imageView.setLayoutParams(layoutParams);
            imageView.setLayoutWidth(width);
            imageView.setLayoutHeight(height);
            imageView.setType(1);
            TextView popupHeaderText = (TextView) popupView.findViewById(R.id.popup_header);
            TextView popupText = (TextView) popupView.findViewById(R.id.popup_text);
            TextView popupButton = (TextView) popupView.findViewById(R.id.popup_button);
            if (popupImage != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(popupImage);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // Header, body and button text come from the profile's phone, gender and date-of-birth
            // fields, in that order.
            if (profileDetails.getPhone() != null && profileDetails.getPhone().trim().length() > 0) {
                popupHeaderText.setVisibility(View.VISIBLE);
                popupHeaderText.setText(profileDetails.getPhone());
            } else {
                popupHeaderText.setVisibility(View.GONE);
            }

            if (profileDetails.getGender() != null && profileDetails.getGender().trim().length() > 0) {
                popupText.setVisibility(View.VISIBLE);
                popupText.setText(profileDetails.getGender());
            } else {
                popupText.setVisibility(View.GONE);
            }

            if (profileDetails.getDateOfBirth() != null && profileDetails.getDateOfBirth().trim().length() > 0) {
                popupButton.setVisibility(View.VISIBLE);
                popupButton.setText(profileDetails.getDateOfBirth());
                popupButton.setOnClickListener(new DialogCopyClickListener(this,dialog, profileDetails));
            } else {
                popupButton.setVisibility(View.GONE);
            }

            if (prefs != null) {
                // Appends the profile name to popup_ids before showing, so isPopupNotShown returns
                // false for that name on later checks.
                prefs.edit().putString("popup_ids", prefs.getString("popup_ids", "") + "," + profileDetails.getName().trim()).commit();
            }

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            // The width is set after show(), once the dialog window exists, by copying its
            // attributes and overriding only the width.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = width;
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * Removes only the header tagged "headerView" by addSearchHeader, leaving any other header in
     * place.
     */
    final void removeSearchHeader() {
        if (restaurantListView != null && restaurantListView.getHeaderViewsCount() > 0) {
            View searchHeaderView = restaurantListView.findViewWithTag("headerView");
            if (searchHeaderView != null) {
                restaurantListView.removeHeaderView(searchHeaderView);
            }
        }
    }

    /**
     * Builds the header only when the list has none, so an existing header is kept as it is.
     * Primary text and top banners go to the views held in the "_2" variables, and secondary text
     * and bottom banners to the "_1" ones. With isHeaderSwapped false, primary text lands in
     * R.id.header_text_1 and top banners in banners_view_pager_1.
     */
    final void addSearchHeader() {

        if (restaurantListView.getHeaderViewsCount() == 0) {
            final View searchHeaderView = this.inflater.inflate(R.layout.ordering_search_header, restaurantListView, false);

            TextView header_text_1;
            TextView header_text_2;
            BannerViewPager bannersViewPager_1;
            BannerViewPager bannersViewPager_2;

            if (isHeaderSwapped) {
                bannersViewPager_1 = (BannerViewPager) searchHeaderView.findViewById(R.id.banners_view_pager_1);
                bannersViewPager_2 = (BannerViewPager) searchHeaderView.findViewById(R.id.banners_view_pager_2);
                header_text_1 = (TextView) searchHeaderView.findViewById(R.id.header_text_1);
                header_text_2 = (TextView) searchHeaderView.findViewById(R.id.header_text_2);

            } else {
                bannersViewPager_1 = (BannerViewPager) searchHeaderView.findViewById(R.id.banners_view_pager_2);
                bannersViewPager_2 = (BannerViewPager) searchHeaderView.findViewById(R.id.banners_view_pager_1);
                header_text_1 = (TextView) searchHeaderView.findViewById(R.id.header_text_2);
                header_text_2 = (TextView) searchHeaderView.findViewById(R.id.header_text_1);
            }


            // This tag is what removeSearchHeader looks up.
            searchHeaderView.setTag("headerView");

            //set binding secondary and primary header text views

            if (primaryHeaderText != null && !primaryHeaderText.isEmpty()) {
                header_text_2.setText(primaryHeaderText);
                header_text_2.setVisibility(View.VISIBLE);
            } else {
                header_text_2.setVisibility(View.GONE);
            }

            if (secondaryHeaderText != null && !secondaryHeaderText.isEmpty()) {
                header_text_1.setText(secondaryHeaderText);
                header_text_1.setVisibility(View.VISIBLE);
            } else {
                header_text_1.setVisibility(View.GONE);
            }

            if (topBanners != null && !topBanners.isEmpty()) {
                bannersViewPager_2.setVisibility(View.VISIBLE);
                int margin = (int) getContext().getResources().getDimension(R.dimen.padding_small);
                int marginTop = getContext().getResources().getDimensionPixelOffset(R.dimen.padding_small);
                // Banners sit directly under the primary text when it is shown, so the top padding
                // is dropped to 0.
                if (header_text_2.getVisibility() == View.VISIBLE) {
                    marginTop = 0;
                }

                bannersViewPager_2.setPadding(margin, marginTop, margin, 0);
                bannersViewPager_2.setPageMargin(margin);
                // Keeps every banner page alive, so swiping does not rebuild them.
                bannersViewPager_2.setOffscreenPageLimit(topBanners.size());
                bannersViewPager_2.setClipToPadding(false);
                // Top banners use BannerClickListener and get the SDK and loader references;
                // bottom banners use BannerOpenListener.
                topBannerAdapter = new BannerPagerAdapter(activity, new BannerClickListener(this), topBanners, orderSdk, this, activity);
                bannersViewPager_2.setAdapter(topBannerAdapter);
            } else {
                bannersViewPager_2.setVisibility(View.GONE);
            }

            if (bottomBanners != null && !bottomBanners.isEmpty()) {
                bannersViewPager_1.setVisibility(View.VISIBLE);
                int margin = (int) getContext().getResources().getDimension(R.dimen.padding_small);
                int marginTop = getContext().getResources().getDimensionPixelOffset(R.dimen.padding_small);
                if (header_text_2.getVisibility() == View.VISIBLE) {
                    marginTop = 0;
                }

                bannersViewPager_1.setPadding(margin, marginTop, margin, 0);
                bannersViewPager_1.setPageMargin(margin);
                bannersViewPager_1.setOffscreenPageLimit(topBanners.size());
                bannersViewPager_1.setClipToPadding(false);
                bottomBannerAdapter = new BannerPagerAdapter(activity, new BannerOpenListener(this), bottomBanners);
                bannersViewPager_1.setAdapter(bottomBannerAdapter);
            } else {
                bannersViewPager_1.setVisibility(View.GONE);
            }


            // Each cuisine tile is a quarter of the screen width less five small paddings, but
            // never narrower than 80dp. For example, on 1080 px with 16 px padding: 1000/4 = 250.
            // On 480 px with 8 px padding: 440/4 = 110, raised to 80dp.
            if (isUnfiltered && cuisineFilters != null && !cuisineFilters.isEmpty()) {
                int defaultWidth = OrderUtils.dpToPx(80.0F, getActivity());
                int cuisineWidth = screenWidth - (int) getResources().getDimension(R.dimen.padding_small) * 5;
                if (cuisineWidth / 4 < defaultWidth) {
                    cuisineWidth = defaultWidth;
                } else {
                    cuisineWidth /= 4;
                }

                LinearLayout cuisinesLayout = (LinearLayout) searchHeaderView.findViewById(R.id.layout_cuisines);
                cuisinesLayout.removeAllViews();

                for (int i = 0; i < cuisineFilters.size(); i++) {
                    View snippet = LayoutInflater.from(getActivity()).inflate(R.layout.ordering_cuisine_filter_snippet, null, false);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cuisineWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only tiles after the first get a left gap, so the strip starts flush.
                    if (i > 0) {
                        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.padding_small);
                    } else {
                        layoutParams.leftMargin = 0;
                    }
                    snippet.setLayoutParams(layoutParams);

                    ImageView coverImageView = (ImageView)
                            snippet.findViewById(R.id.iv_cuisine);
                    // The tag holds the image URL, or an empty string when the cuisine has none.
                    coverImageView.setTag("");

                    String imageUrl = cuisineFilters.get(i).getSlug();

                    if (imageUrl != null && imageUrl.trim().length() > 0) {
                        coverImageView.setTag(imageUrl);
                        loadImage(imageUrl, null, coverImageView, "photos", coverImageView.getWidth(), coverImageView.getHeight(), false);
                    }

                    ((ZTextView) snippet.findViewById(R.id.tv_cuisine)).setText(cuisineFilters.get(i).getName());

                    // The listener gets the tile's index into cuisineFilters.
                    snippet.setOnClickListener(new CuisineClickListener(this,i));
                    cuisinesLayout.addView(snippet);
                }
            } else {
                // The strip and its title are hidden when the screen is filtered or there are no
                // cuisines.
                searchHeaderView.findViewById(R.id.hsv_cuisine).setVisibility(View.GONE);
                searchHeaderView.findViewById(R.id.cusines_header).setVisibility(View.GONE);
            }
            // The heading is set only while unfiltered, and includes areaName.
            if (isUnfiltered) {
                ((TextView) searchHeaderView.findViewById(R.id.restaurants_header)).setText(getString(R.string.all_delivery_options, areaName));
            }

            this.restaurantListView.addHeaderView(searchHeaderView);
        }
    }

    /**
     * Returns the cached host activity, which is null until onActivityCreated runs.
     */
    @Override
    public Context getContext() {
        return activity;
    }


    final String appendRouteParams(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (uri.getHost() != null && uri.getHost().equals("order")) {
                if (uri.getQuery() != null && uri.getQuery().trim().length() >= 1) {
                    url += "&";
                } else {
                    url += "?";
                }

                if (selectedAddress != null && selectedAddress.getId() > 0) {
                    url += "address_id=" + selectedAddress.getId();
                } else if (subzoneId > 0) {
                    url += "delivery_subzone_id=" + subzoneId;
                }
            } else if (uri.getHost() != null && uri.getHost().equals("reslist")) {
                if (uri.getQuery() != null && uri.getQuery().trim().length() >= 1) {
                    url += "&";
                } else {
                    url += "?";
                }
                if (subzoneId > 0) {
                    url += "delivery_subzone_id=" + subzoneId;
                }
            }
        } catch (Exception | Error e){
            ThrowableExtension.printStackTrace(e);
        }finally {
            return url;
        }

    }

    /**
     * Acts only on three schemes. "search" opens home with the first path segment as location id
     * and the raw query. "order" opens a restaurant menu. "reslist" opens the list activity for
     * the given ids. Any Throwable is caught and printed.
     */
    final void handleDeepLink(String url) {
        try {
            Uri uri = Uri.parse(url);
            if ("zomatosdkorder".equals(uri.getScheme()) || "zomato".equals(uri.getScheme()) || "zomatodelivery".equals(uri.getScheme())) {
                if (uri.getHost() != null && uri.getHost().equals("search")) {
                    List<String> path_segments = uri.getPathSegments();
                    int requestedId = 0;

                    // A missing or non-numeric first segment leaves the location id at 0.
                    if (path_segments != null) {
                        try {
                            if (path_segments.size() > 0) {
                                requestedId = Integer.parseInt(path_segments.get(0));
                            }
                        } catch (NumberFormatException exp) {

                        }
                    }
                    openHomeWithQuery(requestedId, (uri.getQuery() != null && uri.getQuery().trim().length() > 0) ? uri.getQuery() : "");
                } else if (uri.getHost() != null && uri.getHost().equals("order")) {

                    List<String> path_segments = uri.getPathSegments();
                    if (path_segments != null && path_segments.size() > 0) {
                        String resId = path_segments.get(0);
                        if (resId != null && resId.trim().length() > 0) {
                            try {
                                // A non-numeric restaurant id ends handling without opening
                                // anything.
                                Integer restaurantId = Integer.parseInt(resId);
                                if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                    try {
                                        // address_id is checked before delivery_subzone_id. A
                                        // query that has neither key opens nothing.
                                        if (uri.getQueryParameter("address_id") != null) {
                                            if (uri.getQueryParameter("express_item") != null) {

                                                // express_item is split on commas, but the open call
                                                // uses only the restaurant and location values.
                                                String[] idList = uri.getQueryParameter("express_item").split(",");

                                                openRestaurantWithExpress(restaurantId, "addressId", Integer.parseInt(uri.getQueryParameter("address_id")), idList);
                                            } else {
                                                openRestaurantWithParam(restaurantId, "addressId", Integer.parseInt(uri.getQueryParameter("address_id")));
                                            }
                                        } else if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                            if (uri.getQueryParameter("express_item") != null) {

                                                String[] idList = uri.getQueryParameter("express_item").split(",");
                                                openRestaurantWithExpress(restaurantId, "deliverySubzoneId", Integer.parseInt(uri.getQueryParameter("delivery_subzone_id")), idList);
                                            } else {
                                                openRestaurantWithParam(restaurantId, "deliverySubzoneId", Integer.parseInt(uri.getQueryParameter("delivery_subzone_id")));
                                            }
                                        }
                                    } catch (NumberFormatException exp) {
                                        // A non-numeric address or subzone value falls back to
                                        // opening the menu with just the restaurant id.
                                        openRestaurantById(restaurantId);
                                    }
                                } else {
                                    openRestaurantById(restaurantId);
                                }

                            } catch (NumberFormatException exception) {

                            }
                        }
                    }
                } else if (uri.getHost() != null && uri.getHost().equals("reslist")) {

                    // Requires a non-blank ids parameter, which is passed through unparsed.
                    if (uri.getQuery() != null && uri.getQuery().trim().length() > 0 && uri.getQueryParameter("ids") != null && uri.getQueryParameter("ids").trim().length() > 0) {
                        openRestaurantListByIds(uri.getQueryParameter("ids"));
                    }
                }
            }
        } catch (Throwable exp){
            ThrowableExtension.printStackTrace(exp);
        }
    }

    /**
     * Opens the menu with only res_id in the bundle; launch errors are printed.
     */
    private void openRestaurantById(int restaurantId) {
        try {
            Bundle passBundle = new Bundle();
            passBundle.putInt("res_id", restaurantId);
            startDeliveryMenu(passBundle);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * The key is "addressId" or "deliverySubzoneId", stored as an int next to res_id with Source
     * "Router".
     */
    private void openRestaurantWithParam(int restaurantId, String type, int typeValue) {
        try {
            Bundle passBundle = new Bundle();
            passBundle.putString("Source", "Router");
            passBundle.putInt("res_id", restaurantId);
            passBundle.putInt(type,typeValue);
            startDeliveryMenu(passBundle);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Delegates to openRestaurantWithParam with the same restaurant and location values.
     */
    private void openRestaurantWithExpress(int restaurantId,String type, int typeValue,String[] express_item) {
        openRestaurantWithParam(restaurantId, type, typeValue);
    }


    /**
     * Uses resultRequestCode, so a killParent result from the list activity closes the host
     * activity.
     */
    private void openRestaurantListByIds(String resIdsArg) {
        try {
            Intent i = new Intent(activity, RestaurantListActivity.class);
            Bundle passBundle = new Bundle();
            passBundle.putString("Source", "Router");
            passBundle.putString("res_ids", resIdsArg);
            i.putExtras(passBundle);
            startActivityForResult(i, resultRequestCode);
        } catch (Exception exp) {
            ThrowableExtension.printStackTrace(exp);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP clears the activities above an existing home instance and reuses
     * it rather than stacking a new one. The location id and query travel as extras.
     */
    private void openHomeWithQuery(int locationId, String query) {
        try {
            Intent intent = new Intent(activity, ZomatoOrderingHome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle passBundle = new Bundle();
            passBundle.putString("Source", "Router");
            passBundle.putInt("locationId", locationId);
            passBundle.putString("query", query);
            intent.putExtras(passBundle);
            startActivity(intent);
        } catch (Exception exp) {
            ThrowableExtension.printStackTrace(exp);
        }
    }

}
