/*
 * Runs the ordering home screen: a pager that cannot be swiped, whose page 0 is treated as a
 * RestaurantSearchFragment, and a locality search panel in the action bar that replaces the pager
 * while it is open. Choices from saved addresses, nearby suggestions, the add-address screen,
 * router intents and filter callbacks become Bundles or filter maps. These are handed to that
 * page-0 fragment, reached through fragmentRefs or else through the adapter's instantiateItem.
 * onCreate builds the action bar and drawer before updateLocalityHeader reads the header view. It
 * then starts initHomeContent only when a nonblank access id exists, and otherwise starts the
 * login flow.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.library.zomato.ordering.data.LocalitySuggestion;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZNotification;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.listeners.ResponseCallback;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.NoSwipeViewPager;
import com.library.zomato.ordering.views.ZViewGroup;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implementing ResponseCallback lets filter results come back through onResponse, which routes
 * them to the page-0 search fragment.
 */
public class ZomatoOrderingHome extends AppCompatActivity implements ResponseCallback {

    /**
     * Static, so it is shared across instances of this activity. onCreate clears it, and
     * initiateSearchRestaurants sets it once a search has been handed to page 0.
     */
    public static boolean restaurantSearchPending = false;

    LayoutInflater inflater;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle actionBarToggle;

    int screenWidth;
    TextView backButton;
    View existingAddressContainer;
    /**
     * Kept so showLoginFlow can pass the activity to LoginFlowHandler.start. It is assigned at the
     * top of onCreate, before any branch can need it.
     */
    private Activity activity;
    /**
     * Stays null until initHomeContent runs, so it is still null on the login-flow path. onDestroy
     * and onNewIntent check it for null, but several fragment-routing fallbacks dereference it
     * directly.
     */
    private NoSwipeViewPager homePager;
    ListView localityListView;
    EditText localityEditText;
    View localitySearchCloseButton;
    private View localityOverlay;
    View headerActionButtons;
    private LinearLayout myAddressContainer, nearLocationsContainer;
    SharedPreferences preferences;
    /**
     * Held in a field so onDestroy can detach the exact same listener instance from the root
     * view's tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Set first thing in onDestroy. showLoginFlow, handleNotificationLink and the keyboard step of
     * toggleLocalitySearch check it, so work that arrives late does nothing on a dying activity.
     */
    boolean destroyed = false;
    ActionBar actionBar;
    private SearchFilterFragment searchFilterFragment;

    /**
     * Read by populateAddressList without a null check, so it must be set before that runs. The
     * add-address result path creates a User when it finds none.
     */
    User currentUser;
    com.library.zomato.ordering.data.TabGroup savedLocalities;
    OrderSDK orderSdk;

    /**
     * Soft references to the pager's fragments, keyed by page index. Index 0 is cast to
     * RestaurantSearchFragment everywhere it is read. The referent can be cleared under memory
     * pressure, so get() may return null even when the entry exists. onDestroy clears the whole
     * map.
     */
    SparseArray<SoftReference<Fragment>> fragmentRefs = new SparseArray<>();

    /* Response booleans */
    private boolean homeResponseReceived = false, tabsResponseReceived = false, addressResponseReceived = false;
    public boolean firstLoad = true;

    /* swapping fragments*/
    int pageIndex = 0;
    private final int maxPages = 2;

    public boolean showHomeContent = true;

    /* products and address data */
    ArrayList<LocalitySuggestion> addressList = new ArrayList<>();
    ArrayList<LocalitySuggestion> localityListItems = new ArrayList<>();
    /**
     * searchQuery holds the text being searched and lastQuery holds the last query whose results
     * were shown. filterLocalities compares them to drop stale or repeated results.
     */
    private String pendingQuery = "";
    String searchQuery = "";
    String lastQuery = "";

    public boolean retryPending = false;

    /**
     * Request code for the add-address screen. It must differ from 100, which selectAddress feeds
     * back into onActivityResult, and from the other codes that onActivityResult dispatches on (1
     * to 6 and 241).
     */
    int addAddressRequestCode = 111;

    /**
     * Filled from the "Source" intent extra. initHomeContent and onResume compare it with "router"
     * ignoring case to decide whether the SDK state is reset. onResume clears it after such a
     * reset.
     */
    String source = "";
    boolean tabOpened = false;

    /**
     * Set-up order matters: the content view must exist before any findViewById, and
     * setupActionBar must run before updateLocalityHeader, which reads the action bar's custom
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = this;

        setContentView(R.layout.ordering_homenew);

        getWindow().setBackgroundDrawable(null); // removes windowBackground and saves us from background overdraw
        inflater = LayoutInflater.from(this);

        preferences = com.library.zomato.ordering.common.AppPreferences.getPreferences();
        orderSdk = OrderSDK.getInstance();

        // Many sizes are fractions of this width. For a 1080-pixel display, the location rows get
        // a minimum height of 1080/8 = 135, the edit text a right padding of 1080/20 = 54, and the
        // close button and FAB margins 1080/40 = 27.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Reset on every creation, because the static flag may still hold true from an earlier
        // instance.
        restaurantSearchPending = false;

        // ToolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // If the toolbar class cannot be loaded, the error is only logged, so onCreate continues
        // and the activity keeps starting.
        try {
            toolbar.setBackgroundColor(getBaseContext().getResources().getColor(R.color.color_primary));
            setSupportActionBar(toolbar);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }

        // On Lollipop and above, tint the status bar
        if (OrderUtils.isAtLeastLollipop())
        {
            // Failures while tinting the status bar are logged and ignored; the bar then simply
            // keeps its default colour.
            try {
                Window window = getWindow();
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(R.color.color_primary_dark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setupActionBar();
        setupDrawer();

        updateLocalityHeader();

        // The id is trimmed before the length check, so a value of only spaces counts as missing
        // and leads to the login flow.
        if (OrderSDK.getInstance().getAccess_uuid() != null && OrderSDK.getInstance().getAccess_uuid().trim().length() > 0)
        {
            initHomeContent();
        } else {
            showLoginFlow();
        }

    }

    /**
     * Starts login only while the activity is alive and the SDK singleton exists; otherwise the
     * call does nothing.
     */
    final void showLoginFlow()
    {
        if (!destroyed && (activity != null) && (OrderSDK.getInstance() != null)) {
            new LoginFlowHandler(this).start(activity);
        }
    }

    /**
     * Runs only once an access id is present. It wires the pager, the locality views, the layout
     * listener and the tab broadcast receiver, and may reset the SDK before it reloads saved tab
     * state.
     */
    final void initHomeContent()
    {
        homePager = (NoSwipeViewPager) findViewById(R.id.home_pager);

        // Create an adapter that when requested, will return a fragment representing an object in the collection
        HomePagerAdapter itemAdapter = new HomePagerAdapter(this, getSupportFragmentManager());

        homePager.setAdapter(itemAdapter);
        // One offscreen page is kept, so the page next to the current one stays created while it
        // is not shown.
        homePager.setOffscreenPageLimit(1);
        homePager.setCurrentItem(0);
        // With swiping off, pages change only through setCurrentItem, for example when
        // onBackPressed returns to page 0.
        homePager.setSwipeable(false);

        initLocalityViews();

        View layout = findViewById(R.id.homenew_root);

        // Kept in globalLayoutListener so that onDestroy can remove this same instance from the
        // observer.
        globalLayoutListener = new HomeLayoutListener(ZomatoOrderingHome.this, layout);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // Registered with the application context under the tab broadcast action. onDestroy
        // unregisters the same routerReceiver from the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(routerReceiver, new IntentFilter("ZomatoOrder-Tab-Broadcast"));

        Intent intent = getIntent();
        String locationId = "";
        if (intent != null && intent.getExtras() != null)
        {
            source = intent.getStringExtra("Source");
            locationId = intent.getStringExtra("locationId");
        }

        // The SDK is reset only when three things all hold: the launch is not a router launch
        // carrying a nonempty locationId, the host is not an external client, and the SDK state is
        // neither 1 nor 0. For example, source "Router" with locationId "5" skips the reset, while
        // a null source meets the first part.
        if ((source == null || !source.equalsIgnoreCase("router") || locationId == null || locationId.equals(""))
                && !OrderUtils.isExternalClient()
                && orderSdk.state != 1 && orderSdk.state != 0) {
            OrderUtils.logMessage("Home", "startLocationCheck - onCreate");
            orderSdk.reset();
        }

        updateOrderStatus();

    }

    /**
     * Hides the locality header and the suggestion list at first, so the saved-address and nearby
     * sections show until the user types.
     */
    private void initLocalityViews()
    {
        // Locality Container
        findViewById(R.id.locality_header_container).setVisibility(View.GONE);

        // Locality List
        localityListView = (ListView) findViewById(R.id.locality_list);
        localityListView.setVisibility(View.GONE);

        View locationPermissionLayoutMain = findViewById(R.id.current_location_container);
        View addLocationLayoutMain = findViewById(R.id.add_address_container);
        existingAddressContainer = findViewById(R.id.existing_address_container);
        myAddressContainer = (LinearLayout) findViewById(R.id.my_address_container);
        nearLocationsContainer = (LinearLayout) findViewById(R.id.near_locations_container);

        // External clients get no current-location row and no nearby section. Other hosts get
        // both, and the current-location row becomes tappable.
        if (OrderUtils.isExternalClient())
        {
            locationPermissionLayoutMain.setVisibility(View.GONE);
            findViewById(R.id.nearby_locations).setVisibility(View.GONE);
        } else {
            findViewById(R.id.nearby_locations).setVisibility(View.VISIBLE);
            locationPermissionLayoutMain.setMinimumHeight(screenWidth / 8);
            locationPermissionLayoutMain.setOnClickListener(new CurrentLocationClickListener(this));
        }

        // The add-address row is set up for every host type, with the same one-eighth-width
        // minimum height as the location row.
        addLocationLayoutMain.setMinimumHeight(screenWidth / 8);
        addLocationLayoutMain.setOnClickListener(new HomeAddAddressClickListener(this));
    }

    final void openAddAddress()
    {
        // The event label records whether the user holds an access token, as "loggedInUser" or
        // "loggedOutUser".
        AnalyticsTracker.trackEvent(this, "O2_ADD_ADDRESS", "SearchLocation", OrderUtils.hasAccessToken(this) ? "loggedInUser" : "loggedOutUser");

        Intent i = new Intent(ZomatoOrderingHome.this, ZFragmentContainerActivity.class);
        i.putExtra("AddAddressFragment", true);
        // The result comes back to onActivityResult under addAddressRequestCode with RESULT_OK.
        // There the returned address is stored and selected.
        startActivityForResult(i, addAddressRequestCode);

    }

    /**
     * Rebuilds the nearby-suggestions section from scratch. A null or empty list hides both the
     * heading and the container.
     */
    void showNearbyLocations(ArrayList<LocalitySuggestion> nearByLocations)
    {
        if ((nearByLocations != null) && (nearByLocations.size() > 0))
        {
            findViewById(R.id.nearby_locations).setVisibility(View.VISIBLE);
            nearLocationsContainer.setVisibility(View.VISIBLE);

            // Old rows are removed first, so repeated calls replace the list instead of adding to
            // it.
            nearLocationsContainer.removeAllViews();

            int n = 0;

            for (n = 0; n < nearByLocations.size(); n++)
            {
                View mViewItem = inflater.inflate(R.layout.ordering_user_addresses_item, null);
                // The tag stores the row's position in nearByLocations. Each row's listener
                // receives the whole list, so the tag ties the row to its entry.
                mViewItem.setTag(n);

                TextView aliasName = (TextView) mViewItem.findViewById(R.id.address_alias);
                // Nearby suggestions have no alias, so the alias line is hidden and only the hint
                // text shows.
                aliasName.setVisibility(View.GONE);

                ZTextView addressText = (ZTextView) mViewItem.findViewById(R.id.address_text);
                addressText.setText(String.valueOf(nearByLocations.get(n).getHint()));
                addressText.setCustomColor(getResources().getColor(R.color.color_textview_primarytext));

                IconFont proceedRight = (IconFont) mViewItem.findViewById(R.id.address_book_icon);
                proceedRight.setText(getResources().getString(R.string.ziconfont_proceed_right));

                mViewItem.setOnClickListener(new NearbyLocationClickListener(this, nearByLocations));

                nearLocationsContainer.addView(mViewItem);
            }

        } else {
            findViewById(R.id.nearby_locations).setVisibility(View.GONE);
            nearLocationsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the saved-address section from currentUser's addresses, newest first when the
     * add-address path has inserted at index 0. With no addresses, the heading and the container
     * are hidden.
     */
    final void populateAddressList()
    {
        ArrayList<UserAddress> addresses = currentUser.getAddresses();
        if (addresses != null && addresses.size() > 0)
        {
            findViewById(R.id.address_book).setVisibility(View.VISIBLE);
            findViewById(R.id.address_book_container).setVisibility(View.VISIBLE);

            // Cleared before refilling, so that calling it again after a new address is added does
            // not duplicate rows.
            myAddressContainer.removeAllViews();
            int n = 0;

            for (n = 0; n < addresses.size(); n++)
            {
                View mViewItem = inflater.inflate(R.layout.ordering_user_addresses_item, null);
                mViewItem.setTag(n);

                TextView aliasName = (TextView) mViewItem.findViewById(R.id.address_alias);
                IconFont proceedRight = (IconFont) mViewItem.findViewById(R.id.address_book_icon);
                proceedRight.setText(getResources().getString(R.string.ziconfont_proceed_right));
                TextView addressText = (TextView) mViewItem.findViewById(R.id.address_text);

                aliasName.setText(addresses.get(n).getAlias());

                // Each row's text joins the address with its subzone after a comma and its pincode
                // after a space, skipping blank parts. For address "A", subzone "B" and pincode
                // "C", the row reads "A, B C"; with a blank subzone it reads "A C".
                String addressTextString = addresses.get(n).getAddressText();

                if (addresses.get(n).getDeliverySubzoneName() != null && addresses.get(n).getDeliverySubzoneName().trim().length() > 0) {
                    addressTextString = addressTextString + ", " + addresses.get(n).getDeliverySubzoneName();
                }

                if (addresses.get(n).getPincode() != null && addresses.get(n).getPincode().trim().length() > 0) {
                    addressTextString = addressTextString + " " + addresses.get(n).getPincode();
                }

                addressText.setText(addressTextString);

                // Each row's listener receives the full address list, and its tag holds the row's
                // index into that list.
                mViewItem.setOnClickListener(new SavedAddressClickListener(this, addresses));

                myAddressContainer.addView(mViewItem);
            }

        } else {
            findViewById(R.id.address_book).setVisibility(View.GONE);
            findViewById(R.id.address_book_container).setVisibility(View.GONE);
        }
    }

    /**
     * Routes filter results to the page-0 search fragment. A subzoneId is applied only when it is
     * positive, so the router default of 0 leaves the fragment's subzone unchanged.
     */
    @Override
    public void onResponse(HashMap<String, String> filterMap, int subzoneId)
    {
        // When the map has an entry but its soft reference has been cleared, the inner null check
        // fails and no filters are applied.
        if (fragmentRefs.get(0) != null)
        {
            RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) fragmentRefs.get(0).get();
            if (searchResultsFragment != null)
            {
                if (subzoneId > 0) {
                    searchResultsFragment.setSubzoneId(subzoneId);
                }

                searchResultsFragment.applyFilters(filterMap);
            }
        } else {
            // With no cached reference, the adapter is asked for page 0 directly. Any exception
            // from instantiateItem or from the cast is swallowed, and the filters are then
            // dropped.
            HomePagerAdapter adapter = (HomePagerAdapter) homePager.getAdapter();
            if (adapter != null)
            {
                try {
                    RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) adapter.instantiateItem(homePager, 0);
                    if (searchResultsFragment != null)
                    {
                        if (subzoneId > 0) {
                            searchResultsFragment.setSubzoneId(subzoneId);
                        }

                        searchResultsFragment.applyFilters(filterMap);
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    public void onLocationPicked(int id) {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // The drawer toggle is synced only for the default app, because setupDrawer locks the
        // drawer closed for every other host.
        if (OrderSDK.getInstance().isDefaultApp() && actionBarToggle != null)
        {
            actionBarToggle.syncState();
        }
    }

    /**
     * Hosts that are not the default app get the drawer locked closed and its panel hidden.
     * toggleLocalitySearch unlocks it again only for the default app.
     */
    private void setupDrawer()
    {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (!OrderSDK.getInstance().isDefaultApp()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            findViewById(R.id.left_drawer).setVisibility(View.GONE);
        }
    }

    /**
     * Handles three kinds of intent in priority order: an explicit "searchRestaurants" request, a
     * router launch carrying a location and a query, and, for external clients, a fresh search
     * using the SDK's current subzone.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        OrderUtils.logMessage("Home", "onNewIntent");

        Bundle bundle = intent.getExtras();

        // The key must be present and its boolean must be true. A "searchRestaurants" extra set to
        // false falls through to the router check.
        if (bundle != null && bundle.containsKey("searchRestaurants") && bundle.getBoolean("searchRestaurants", false))
        {
            if (fragmentRefs.get(0) != null)
            {
                RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) fragmentRefs.get(0).get();
                if (searchResultsFragment != null)
                {
                    // The intent's own extras bundle is passed straight to the fragment, so it
                    // must carry whatever keys loadWithArguments reads.
                    searchResultsFragment.loadWithArguments(bundle, false, true);
                }
            } else if (homePager != null) {
                HomePagerAdapter adapter = (HomePagerAdapter) homePager.getAdapter();
                if (adapter != null)
                {
                    try {
                        RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) adapter.instantiateItem(homePager, 0);
                        if (searchResultsFragment != null)
                        {
                            searchResultsFragment.loadWithArguments(bundle, false, true);
                        }
                    } catch (Exception ignored) {}
                }
            }

        } else if (bundle != null && bundle.containsKey("Source") && "Router".equalsIgnoreCase(bundle.getString("Source"))) {

            // The location arrives as an int extra with a default of 0. onResponse ignores
            // anything that is not positive.
            int subzoneId = intent.getIntExtra("locationId", 0);
            String query = intent.getStringExtra("query") != null ? intent.getStringExtra("query") : "";

            List<String> filterQueries = new ArrayList<String>();
            if (query.contains("&")) {
                // The query is split on "&", with any spaces around it removed. For example, "k=1
                // & sort=x" becomes ["k=1", "sort=x"].
                filterQueries = Arrays.asList(query.split("\\s*&\\s*"));
            } else {
                filterQueries.add(query);
            }
            // Split into query parts
            HashMap<String, String> filterMap = new HashMap<String, String>();
            // "popular" is only the default sort; a "sort=" part in the query replaces it in the
            // map.
            filterMap.put("sort", "popular");

            for (int xx = 0; xx < filterQueries.size(); xx++)
            {
                String filterQuery = filterQueries.get(xx);
                String[] filters = filterQuery.split("=");
                // Only parts with exactly one "=" are kept. "k=1" maps k to 1, while "a=b=c" or a
                // bare word is skipped.
                if (filters != null && filters.length == 2) {
                    filterMap.put(filters[0], filters[1]);
                }
            }

            onResponse(filterMap, subzoneId);

        } else if (OrderUtils.isExternalClient()) {
            initiateSearchRestaurants();
        }

        // The platform's onNewIntent runs after the extras are handled. getIntent() is not updated
        // here, so later reads of it still see the launch intent.
        super.onNewIntent(intent);
    }

    /**
     * Built when the field is initialised, which happens before onCreate. It therefore exists by
     * the time initHomeContent registers it.
     */
    private BroadcastReceiver routerReceiver = new TabBroadcastReceiver(this);

    /**
     * Accepts only links whose scheme is one of two accepted values and whose host is "delivery"
     * or "t". When the first path segment is nonblank, the active tabs are fetched again through
     * the SDK. Any exception is logged.
     */
    public void handleNotificationLink(ZNotification notification)
    {
        if (destroyed || notification == null)
            return;

        try {

            if (notification.getDeepLinkUri() != null && notification.getDeepLinkUri().trim().length() > 0)
            {
                Uri deepLinkUri = Uri.parse(notification.getDeepLinkUri());
                if (deepLinkUri != null && (deepLinkUri.getScheme().equals("zomato") || deepLinkUri.getScheme().equals("zomatodelivery")) && (deepLinkUri.getHost().equals("delivery") || deepLinkUri.getHost().equals("t")))
                {
                    List segments = deepLinkUri.getPathSegments();
                    if (segments != null && segments.size() > 0) {

                        String mTabId = (String) segments.get(0);
                        if (mTabId != null && mTabId.trim().length() > 0)
                        {
                            OrderSDK.getInstance().getAllActiveTabs();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void aboutus(View v)
    {
    }

    public void feedback(View v)
    {
    }

    /**
     * Opens the store listing through an ACTION_VIEW intent. If no app handles it, the
     * ActivityNotFoundException is caught and nothing happens.
     */
    public void rate(View v)
    {
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ordering")));
        } catch (ActivityNotFoundException e) {
        } catch (Exception e) {
        }
    }

    public void referral(View v)
    {
    }

    public void zwallet(View view)
    {
    }

    public void stamps(View view)
    {
    }

    public void myAddresses(View view)
    {
    }

    public void manageCards(View view)
    {
    }

    public void orderHistory(View v)
    {
    }

    public void onRefreshRequested() {

    }

    public void favorite(View view)
    {
    }

    public void faq(View view)
    {
    }

    /**
     * Replaces the title with a custom header view and turns off every built-in home, up and logo
     * element, so that the back button, the locality field and the action buttons all come from
     * that view.
     */
    private void setupActionBar()
    {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        View headerView = inflater.inflate(R.layout.ordering_home_action_bar, null);
        actionBar.setCustomView(headerView);

        boolean isLollipopOrBetter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        // Before Lollipop the action bar gets its colour here. From Lollipop on, the toolbar
        // colour is set in onCreate.
        if (!isLollipopOrBetter)
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.color_primary));

        backButton = (TextView) headerView.findViewById(R.id.header_back_button);
        updateBackIcon();
        backButton.setOnClickListener(new BackButtonClickListener(this));

        localityEditText = (EditText) headerView.findViewById(R.id.locality);
        // The left, top and bottom padding come from a dimension resource. The right padding is
        // one twentieth of the screen width, for example 54 on a 1080-pixel display.
        localityEditText.setPadding((int) getResources().getDimension(R.dimen.ordersdk_height10), (int) getResources().getDimension(R.dimen.ordersdk_height10), (screenWidth / 20), (int) getResources().getDimension(R.dimen.ordersdk_height10));
        // The same watcher instance is removed and added again in filterLocalities, so it must
        // stay the one held in localityTextWatcher.
        localityEditText.addTextChangedListener(localityTextWatcher);

        localityOverlay = headerView.findViewById(R.id.locality_overlay);
        localitySearchCloseButton = headerView.findViewById(R.id.locality_search_close);

        localitySearchCloseButton.setPadding(0, 0, (screenWidth / 40), 0);
        localitySearchCloseButton.setOnClickListener(new LocalitySearchCloseClickListener(this));
        localityOverlay.setOnClickListener(new LocalityOverlayClickListener(this));

        headerActionButtons = headerView.findViewById(R.id.header_action_buttons_container);

        // The condition reduces to: any host that is not an external client, or an external client
        // that allows location search. Only then does the header open the locality search when
        // tapped.
        if ((OrderUtils.isExternalClient() && OrderSDKConfig.shouldAllowLocationSearch()) || !OrderUtils.isExternalClient())
        {
            headerView.findViewById(R.id.locality_header_dropdown).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.locality_header_container).setEnabled(true);
            headerView.findViewById(R.id.locality_header_container).setOnClickListener(new LocalityHeaderClickListener(this));
        } else {
            headerView.findViewById(R.id.locality_header_dropdown).setVisibility(View.GONE);
            headerView.findViewById(R.id.locality_header_container).setEnabled(false);
        }
    }

    /**
     * Sets localitySearchOpened before toggling. onBackPressed then skips its close-search branch,
     * so back does not close a search opened this way.
     */
    public void openLocalitySearch()
    {
        localitySearchOpened = true;
        toggleLocalitySearch();
    }

    boolean localitySearchOpened;

    /**
     * Flips the locality panel. When it is visible, the panel is hidden and the pager, header
     * buttons and FAB return. When it is hidden, suggestions start loading, the pager is hidden
     * and the keyboard is shown. Both directions end by refreshing the locality header.
     */
    public void toggleLocalitySearch()
    {
        ZViewGroup searchContainer = (ZViewGroup) findViewById(R.id.locality_search_view);
        // Set to true in both directions; no code here sets it back to false.
        localitySearchActive = true;

        if (localitySearchVisible)
        {
            // The header bar comes back only if it already has text, so an empty header stays
            // hidden.
            if (!((TextView) findViewById(R.id.locality_header)).getText().toString().equals(""))
                findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);

            findViewById(R.id.locality_search_container).setVisibility(View.GONE);
            localitySearchCloseButton.setVisibility(View.GONE);
            localityOverlay.setClickable(true);
            localitySearchVisible = false;

            homePager.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.GONE);
            findViewById(R.id.address_book_container).setVisibility(View.GONE);
            nearLocationsContainer.setVisibility(View.GONE);
            updateBackIcon();
            setHeaderButtonsVisible(true);

            Handler mHandler = new Handler();
            // The closing work is posted to run 300 ms later, off the current call, after the
            // views above have been switched.
            mHandler.postDelayed(new LocalitySearchClosedRunnable(this), 300);

            // The FAB returns only when saved tabs exist, and showFabOrderCount still hides it for
            // hosts that are not the default app.
            if (savedLocalities != null && savedLocalities.getTabs() != null && savedLocalities.getTabs().size() > 0)
                showFabOrderCount(savedLocalities.getTabs());
            else
                hideFabContainer();

        } else {

            AnalyticsTracker.trackEvent("locationPage", "pageView", new HashMap<String, Object>());

            hideFabContainer();

            // Both tasks run on the thread pool executor, so they can run in parallel instead of
            // queuing on AsyncTask's default serial executor. The fetch task gets an empty query
            // and the flag "true".
            new LocalityFetchTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { "", "true" });
            new LocationDataTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            findViewById(R.id.locality_search_container).setVisibility(View.VISIBLE);
            findViewById(R.id.locality_header_container).setVisibility(View.GONE);
            localityOverlay.setClickable(false);
            localitySearchVisible = true;

            // The clear button shows only when the field already has text from an earlier search.
            if (localityEditText.getText().toString().length() > 0) {
                localitySearchCloseButton.setVisibility(View.VISIBLE);
            }

            homePager.setVisibility(View.GONE);
            searchContainer.setVisibility(View.VISIBLE);

            // The drawer is unlocked while the search is open, but only for the default app, which
            // is the only host that has a drawer.
            if (OrderSDK.getInstance().isDefaultApp()) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            // While the search is open the header button always shows the back arrow.
            // updateBackIcon puts back the configured icon when the search closes.
            backButton.setText(getResources().getString(R.string.ziconfont_back));

            setHeaderButtonsVisible(false);

            localityEditText.requestFocus();

            // Show the keyboard
            if (!destroyed) {
                try {
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(localityEditText, InputMethodManager.SHOW_IMPLICIT);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // Runs after both branches, so the header bar matches the SDK's city and the stored
        // subzone flag whichever way the panel moved.
        updateLocalityHeader();
    }

    public void navigateToNotifications(View v)
    {
        // Only the analytics event fires. The label records whether an access token exists.
        AnalyticsTracker.trackEvent(ZomatoOrderingHome.this, "O2_DRAWER", "Notifications", OrderUtils.hasAccessToken(ZomatoOrderingHome.this) ? "loggedInUser" : "loggedOutUser");
    }

    public void toggleDrawer()
    {
        // The drawer is closed if open, otherwise opened. Closing first hides the keyboard when a
        // view holds focus, since getCurrentFocus can return null.
        if (drawerLayout.isDrawerOpen(findViewById(R.id.left_drawer))) {

            // hide keyboard if visible
            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Checked so that hideSoftInputFromWindow is called only when a view holds focus and
            // has a window token.
            if (ZomatoOrderingHome.this.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(ZomatoOrderingHome.this.getCurrentFocus().getWindowToken(), 0);
            }
            drawerLayout.closeDrawer(findViewById(R.id.left_drawer));

        } else
            drawerLayout.openDrawer(findViewById(R.id.left_drawer));
    }

    public void actionBarSelected(View v) {

    }

    /**
     * Tears the screen down inside one try block, so super.onDestroy still runs if any step
     * throws. destroyed is set first, so callbacks that arrive during teardown bail out.
     */
    @Override
    public void onDestroy()
    {
        try {
            destroyed = true;

            // Before Jelly Bean the removal method has the older name
            // removeGlobalOnLayoutListener, so the API level decides which one to call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                findViewById(R.id.homenew_root).getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            } else {
                findViewById(R.id.homenew_root).getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;

            if (homePager != null) {
                // The adapter is told there is no primary item before it is detached, and then the
                // pager's child views are dropped.
                homePager.getAdapter().setPrimaryItem(homePager, 0, null);
                homePager.setAdapter(null);
                homePager.removeAllViewsInLayout();
            }

            fragmentRefs.clear();
            drawerLayout = null;

            orderSdk.cache.isReady();

            try {
                // Closing the shared request cache may throw. It is caught on its own, so that the
                // receiver below is still unregistered.
                RequestWrapper.cache.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(routerReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * On the first call, or after the fragment was removed, a new SearchFilterFragment is created
     * and added through the framework FragmentManager. Later calls only toggle its page. The
     * analytics event fires either way.
     */
    public void showFilters(String query, HashMap<String, String> filtersSelected)
    {
        if (searchFilterFragment == null || !searchFilterFragment.isAdded())
        {
            FragmentManager fragmentManager = getFragmentManager();

            if (fragmentManager == null)
                return;

            searchFilterFragment = SearchFilterFragment.newInstance(query, filtersSelected);

            // Begin the transaction
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.filter_fragment, searchFilterFragment);
            // Complete the changes added above
            ft.commit();
            // Running the pending transactions at once makes isAdded() true immediately, so a
            // quick second call toggles instead of adding a duplicate.
            fragmentManager.executePendingTransactions();

        } else {
            searchFilterFragment.toggleFiltersPage();
        }

        AnalyticsTracker.trackEvent(this, "O2_FILTERS", "Filters", "");
    }

    /**
     * Choose this address for placing order
     */
    void selectAddress(UserAddress address)
    {
        // Flips the search panel and hides the header bar. onActivityResult, reached below, shows
        // the header again with the new text.
        toggleLocalitySearch();
        hideLocalityHeader();

        Intent addressselect = new Intent();

        Bundle catBundle = new Bundle();
        // The Bundle keys match those read by the request 100 branch of onActivityResult and
        // passed on to the search fragment.
        catBundle.putInt("BUNDLE_KEY_LOCALITY_ID", address.getDeliverySubzoneId());
        catBundle.putString("BUNDLE_KEY_LOCALITY_NAME", address.getDeliverySubzoneName());
        catBundle.putString("BUNDLE_KEY_ADDRESS_ALIAS", address.getAlias());
        catBundle.putInt("BUNDLE_KEY_ADDRESS_ID", address.getId());
        catBundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", address);
        catBundle.putBoolean("addressSelected", true);

        addressselect.putExtra("addressSelectedBundle", catBundle);
        // Calls onActivityResult directly with request 100 and result 101, so a locally chosen
        // address goes through the same path as one chosen on another screen.
        onActivityResult(100, 101, addressselect);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 with result 101 is the address-selected path. It needs data to be non-null,
        // because getBundleExtra is called on it without a check.
        if (requestCode == 100) {

            if (resultCode == 101) {

                Bundle catBundle = data.getBundleExtra("addressSelectedBundle");

                if (catBundle != null && catBundle.containsKey("addressSelected"))
                {

                    String catName = catBundle.getString("BUNDLE_KEY_LOCALITY_NAME", "");
                    String catSlug = catBundle.getString("BUNDLE_KEY_ADDRESS_ALIAS", "");

                    if (localityEditText != null) {
                        localityEditText.setText("");
                    }

                    // With an alias the header reads alias in upper case, a dash, then the
                    // locality: alias "home" and name "X" give "HOME - X". With a blank alias it
                    // shows just "X".
                    if (catSlug != null && catSlug.trim().length() > 0) {
                        ((TextView) findViewById(R.id.locality_header)).setText(catSlug.toUpperCase(Locale.getDefault()) + " - " + catName);
                    } else {
                        ((TextView) findViewById(R.id.locality_header)).setText(catName);
                    }

                    findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);

                    // The same page-0 routing as onResponse: the soft reference first, then
                    // instantiateItem, with exceptions swallowed.
                    if (fragmentRefs.get(0) != null) {
                        RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) fragmentRefs.get(0).get();
                        if (searchResultsFragment != null) {
                            searchResultsFragment.loadWithArguments(catBundle, true, true);
                        }
                    } else {
                        HomePagerAdapter adapter = (HomePagerAdapter) homePager.getAdapter();
                        if (adapter != null) {
                            try {
                                RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) adapter.instantiateItem(homePager, 0);
                                if (searchResultsFragment != null) {
                                    searchResultsFragment.loadWithArguments(catBundle, true, true);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                }
            }
        } else if (requestCode == addAddressRequestCode && resultCode == Activity.RESULT_OK) {

            final Bundle addressbundle = data.getExtras();

            // The extra must be present and be a UserAddress; anything else is ignored. The new
            // address is inserted at index 0, so it heads the rebuilt list before being selected.
            if (addressbundle != null && addressbundle.containsKey("address") && addressbundle.getSerializable("address") instanceof UserAddress) {
                UserAddress tempadd = (UserAddress) addressbundle.getSerializable("address");
                if (currentUser == null || currentUser.getAddresses() == null) {
                    currentUser = new User();
                }
                currentUser.getAddresses().add(0, tempadd);
                populateAddressList();
                selectAddress(tempadd);
            }

        } else if (requestCode == 241) {

            // For request 241, an open drawer is closed first, then onLocationPicked runs with id
            // 0.
            try {
                if (drawerLayout.isDrawerOpen(findViewById(R.id.left_drawer))) {
                    toggleDrawer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onLocationPicked(0);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            favorite(null);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            orderHistory(null);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            myAddresses(null);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            manageCards(null);
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            zwallet(null);
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            navigateToNotifications(null);
        }

    }

    @Override
    public void onBackPressed()
    {
        // Page state 10: the filter page of the filter fragment is showing
        if (searchFilterFragment != null && searchFilterFragment.isAdded() && searchFilterFragment.filtersPageState == 10)
        {
            ZomatoFragment.class.cast(getFragmentManager().findFragmentById(R.id.filter_fragment)).consumeBackPress();
        } else if (localitySearchVisible && !localitySearchOpened) {
            toggleLocalitySearch();
        } else if (drawerLayout != null && drawerLayout.isDrawerOpen(findViewById(R.id.left_drawer))) {
            drawerLayout.closeDrawer(findViewById(R.id.left_drawer));
        } else if (homePager != null && homePager.getCurrentItem() != 0) {
            // Any page other than 0 goes back to page 0 with animation before the activity can
            // finish.
            homePager.setCurrentItem(0, true);
        } else {
            // The host app is told the ordering flow was dismissed, with false, just before the
            // default back handling finishes the activity.
            if (OrderSDK.getInstance().getMainApplicationCallback() != null) {
                OrderSDK.getInstance().getMainApplicationCallback().zomatoOrderingFlowDismissed(false);
            }

            super.onBackPressed();
        }
    }

    @Override
    public void onResume()
    {
        try {

            super.onResume();

            // Active tabs are refreshed on every resume. Any failure is swallowed.
            OrderSDK.getInstance().getAllActiveTabs();

            // This is the opposite of initHomeContent's test: here the reset runs when the state
            // is 1 or 0. Clearing source means a router launch can skip this reset only once.
            if (!OrderUtils.isExternalClient() && !"router".equalsIgnoreCase(source) && (orderSdk.state == 1 || orderSdk.state == 0)) {
                source = "";
                orderSdk.reset();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts a search for the SDK's current delivery subzone with no selected address. The flag
     * restaurantSearchPending is set only after the Bundle has been handed to page 0.
     */
    private void initiateSearchRestaurants()
    {
        OrderUtils.logMessage("zll", " initiateSearchRestaurantsCall()");
        Bundle catBundle = new Bundle();
        catBundle.putInt("BUNDLE_KEY_LOCALITY_ID", orderSdk.deliverySubzoneId);
        catBundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", null);

        // Checks the entry and its referent before casting. An instanceof check guards the cast,
        // so another fragment type at index 0 is skipped.
        if (fragmentRefs != null && fragmentRefs.get(0) != null && fragmentRefs.get(0).get() != null) {
            try {
                Fragment fragment = fragmentRefs.get(0).get();

                if (fragment instanceof RestaurantSearchFragment) {
                    ((RestaurantSearchFragment) fragmentRefs.get(0).get()).loadWithArguments(catBundle, true, true);
                    restaurantSearchPending = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HomePagerAdapter adapter = (HomePagerAdapter) homePager.getAdapter();
            if (adapter != null) {
                try {
                    RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) adapter.instantiateItem(homePager, 0);
                    if (searchResultsFragment != null) {
                        searchResultsFragment.loadWithArguments(catBundle, true, true);
                    }
                    restaurantSearchPending = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the header text, persists the locality and tells the host app it changed. For city
     * "abc" and subzone "S" the name is "ABC - S"; with a blank city it is just "S".
     */
    public void saveLocality(String subzoneName, String areaName, int subzoneId, String cityName, int cityId)
    {
        String localityName = "";

        if (cityName != null && cityName.trim().length() > 0) {
            localityName = cityName.toUpperCase() + " - ";
        }

        if (subzoneName != null && subzoneName.trim().length() > 0) {
            localityName = localityName + subzoneName;
        }

        if (localityEditText != null) {
            localityEditText.setText("");
        }

        // The header text is written only if it is empty or blank, so a header already set by an
        // address pick keeps its text.
        if (((TextView) findViewById(R.id.locality_header)).getText() == null || ((TextView) findViewById(R.id.locality_header)).getText().toString().trim().length() == 0) {
            ((TextView) findViewById(R.id.locality_header)).setText(localityName);
        }

        // Show the header only when a locality name is available.
        if (localityName.trim().length() > 0) {
            findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.locality_header_container).setVisibility(View.GONE);
        }

        if (preferences != null) {
            SharedPreferences.Editor newEditor = preferences.edit();
            newEditor.putString("PREF_KEY_SUBZONE_NAME", localityName);
            newEditor.putInt("PREF_KEY_SUBZONE_ID", subzoneId);

            // With a positive city id, the SDK fields and the delivery preference keys are updated
            // too. This includes delivery_subzone_selected, which updateLocalityHeader reads.
            if (cityId > 0) {
                // store it in orderSdk.
                orderSdk.city_id = cityId;
                orderSdk.deliverySubzoneId = subzoneId;
                orderSdk.deliverySubzoneName = subzoneName;

                newEditor.putInt("city_id", cityId);
                newEditor.putInt("delivery_locality", subzoneId);
                newEditor.putString("delivery_location", subzoneName);
                newEditor.putBoolean("delivery_subzone_selected", true);
            }

            // commit writes to storage synchronously, so the values are stored when the host
            // callback below runs.
            newEditor.commit();
        }

        if (OrderSDK.getInstance().getMainApplicationCallback() != null) {
            OrderSDK.getInstance().getMainApplicationCallback().zomatoLocationChanged(subzoneId, subzoneName);
        }
    }

    public void hideLocalityHeader()
    {
        findViewById(R.id.locality_header_container).setVisibility(View.GONE);
    }

    public void showLocalityHeader()
    {
        findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
    }

    public void hideKeyboard()
    {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If no view has focus, getCurrentFocus returns null and the call throws. The catch
            // logs it, and no keyboard is touched.
            inputManager.hideSoftInputFromWindow(ZomatoOrderingHome.this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the FAB with the number of tabs for the default app; for example, three tabs show "3".
     * Every other host gets the FAB hidden.
     */
    private void showFabOrderCount(ArrayList<ZTab> tgList)
    {
        if (OrderSDK.getInstance().isDefaultApp())
        {
            findViewById(R.id.fab_home_container).setVisibility(View.VISIBLE);
            findViewById(R.id.fab_order_count).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.fab_order_count)).setText("" + tgList.size());

            ((FrameLayout.LayoutParams) findViewById(R.id.fab_icon).getLayoutParams()).setMargins(0, screenWidth / 40, screenWidth / 40, screenWidth / 40);
            ((FrameLayout.LayoutParams) findViewById(R.id.fab_order_count).getLayoutParams()).setMargins(0, (int) getResources().getDimension(R.dimen.ordersdk_height7), (int) getResources().getDimension(R.dimen.ordersdk_height7), 0);

            // The click listener is attached again on each call, replacing the earlier one on the
            // same container.
            findViewById(R.id.fab_home_container).setOnClickListener(new FabClickListener(this));
        } else {
            hideFabContainer();
        }
    }

    private void hideFabContainer()
    {
        // Visibility is changed only when the container is not already gone.
        if (findViewById(R.id.fab_home_container).getVisibility() != View.GONE) {
            findViewById(R.id.fab_home_container).setVisibility(View.GONE);
        }
    }

    void updateOrderStatus()
    {
        // Reads the saved tab ids from TabPreferences and loads each tab by id into a local list,
        // logging every id.
        TabPreferences tabPrefs = new TabPreferences(this);

        // Get the tabIds from the preferences.
        ArrayList<String> tabIds = tabPrefs.getTabIds();
        OrderUtils.logMessage("TabCollection", "updateOrderStatus");

        // Load all the activeTabs.
        final ArrayList<ZTab> activeTabs = new ArrayList<>();

        for (String tabId : tabIds) {
            OrderUtils.logMessage("TabCollection", "tabId: " + tabId);
            ZTab zTab = tabPrefs.loadTab(tabId);
            activeTabs.add(zTab);
        }
    }

    /**
     * True while the locality panel is shown. Only toggleLocalitySearch changes it, and
     * onBackPressed reads it.
     */
    boolean localitySearchVisible = false;

    /* Shows the locations matching the current query */
    void filterLocalities(ArrayList<LocalitySuggestion> items, String q)
    {
        // Shows results only if a query is present, differs from lastQuery ignoring case, and
        // starts with q, the query the items were fetched for. For example, searchQuery "ban"
        // accepts results for "ba" but drops results for "bx". An empty query clears the field and
        // shows the saved-address section again.
        if (localityListView != null && searchQuery != null && searchQuery.length() > 0
                && !searchQuery.equalsIgnoreCase(lastQuery) && searchQuery.startsWith(q))
        {
            lastQuery = q;
            localityFilterActive = true;
            localityFilterDone = false;

            existingAddressContainer.setVisibility(View.GONE);
            localityListView.setVisibility(View.VISIBLE);

            // Create the adapter to convert the array to views
            LocalityListAdapter adapter = new LocalityListAdapter(this, getApplicationContext(), R.layout.ordering_address_location_list_snippet, items);

            // Attach the adapter to a ListView
            localityListView.setAdapter(adapter);
            localityListView.setItemsCanFocus(true);

        } else if (searchQuery == null || searchQuery.length() == 0) {
            // The watcher is detached first, so clearing the text in code does not fire it and
            // start another search.
            localityEditText.removeTextChangedListener(localityTextWatcher);
            localityEditText.setText("");
            // Re-attach the text change listener for this editText view
            localityEditText.addTextChangedListener(localityTextWatcher);
            existingAddressContainer.setVisibility(View.VISIBLE);
            localityListView.setVisibility(View.GONE);
        }
    }

    /* called when a localty is selected */
    void applyLocality(int id, String localityName)
    {

        // The header is updated only when the edit text exists, and only the locality id goes into
        // the Bundle for the search fragment.
        if (localityEditText != null) {
            localityEditText.setText("");
            ((TextView) findViewById(R.id.locality_header)).setText(localityName);
            findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
        }

        Bundle catBundle = new Bundle();
        catBundle.putInt("BUNDLE_KEY_LOCALITY_ID", id);

        if (fragmentRefs.get(0) != null) {
            RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) fragmentRefs.get(0).get();
            if (searchResultsFragment != null) {
                searchResultsFragment.loadWithArguments(catBundle, true, true);
            }
        } else {
            HomePagerAdapter adapter = (HomePagerAdapter) homePager.getAdapter();
            if (adapter != null) {
                try {
                    RestaurantSearchFragment searchResultsFragment = (RestaurantSearchFragment) adapter.instantiateItem(homePager, 0);
                    if (searchResultsFragment != null) {
                        searchResultsFragment.loadWithArguments(catBundle, true, true);
                    }
                } catch (Exception ignored) { }
            }
        }

        // Runs after the fragment has been loaded, and flips the panel back to the pager.
        toggleLocalitySearch();
    }

    /* resizes the list to the new size of the layout */
    void resizeLocalityList(int h, long delay)
    {
        // The list height is the layout height minus the toolbar height and one twentieth of the
        // width. For h 1800, a toolbar of 168 and a width of 1080, it is 1800 − 168 − 54 = 1578.
        // Nothing is scheduled when the height is unchanged.
        int listHeight = h - (int) getResources().getDimension(R.dimen.ordersdk_toolbar_height) - (screenWidth / 20);
        if (localityListView.getLayoutParams().height != listHeight) {
            localityListView.getLayoutParams().height = listHeight;
            localityListView.postDelayed(new LocalityListResizeRunnable(this), delay);
        }
    }

    /**
     * The header bar shows only when the SDK has a positive city id, the stored
     * delivery_subzone_selected flag is true and the header already has text. Without both the
     * city and the flag it is hidden.
     */
    public void updateLocalityHeader()
    {
        if (actionBar != null && actionBar.getCustomView() != null)
        {
            View headerView = actionBar.getCustomView();

            // If locality selected, show the header
            if (orderSdk != null && orderSdk.city_id > 0 && preferences != null && preferences.getBoolean("delivery_subzone_selected", false)) {
                if (!((TextView) findViewById(R.id.locality_header)).getText().toString().equals(""))
                    findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
            } else if (headerView.findViewById(R.id.locality_header_container).getVisibility() != View.GONE) {
                headerView.findViewById(R.id.locality_header_container).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        switch (mi.getItemId()) {

            // The toolbar home item behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(mi);
    }

    private void updateBackIcon()
    {
        // Cross icon when configured, back arrow otherwise
        if (OrderSDKConfig.startOnlineOrderingSlideInBottom) {
            backButton.setText(getResources().getString(R.string.ziconfont_cross_thick));
        } else {
            backButton.setText(getResources().getString(R.string.ziconfont_back));
        }
    }

    /**
     * Each action button is shown, given its configured icon and given a listener on its own, so
     * that either one can appear without the other.
     */
    public void setupHeaderActionButtons()
    {
        if (OrderSDKConfig.headerActionButton1Set || OrderSDKConfig.headerActionButton2Set)
        {
            if (OrderSDKConfig.headerActionButton1Set) {

                ImageView actionButton1 = (ImageView) findViewById(R.id.header_action_button1);
                actionButton1.setVisibility(View.VISIBLE);
                actionButton1.setImageDrawable(OrderSDKConfig.headerActionButton1Icon);
                // set on click listener
                actionButton1.setOnClickListener(new HeaderActionButton1ClickListener(this));
            }

            if (OrderSDKConfig.headerActionButton2Set) {
                ImageView actionButton2 = (ImageView) findViewById(R.id.header_action_button2);
                actionButton2.setVisibility(View.VISIBLE);
                actionButton2.setImageDrawable(OrderSDKConfig.headerActionButton2Icon);
                // set on click listener
                actionButton2.setOnClickListener(new HeaderActionButton2ClickListener(this));
            }
        }
    }

    /**
     * A request to show with no configured button calls itself once with false, so the container
     * ends up hidden.
     */
    public void setHeaderButtonsVisible(boolean flag)
    {
        if (flag) {
            if (OrderSDKConfig.headerActionButton1Set || OrderSDKConfig.headerActionButton2Set) {
                headerActionButtons.setVisibility(View.VISIBLE);
            } else {
                setHeaderButtonsVisible(false);
            }
        } else {
            headerActionButtons.setVisibility(View.GONE);
        }
    }

    /* Texwatcher for locality edittext */
    TextWatcher localityTextWatcher = new LocalityTextWatcher(this);

    /**
     * Set to true by toggleLocalitySearch each time the panel moves.
     */
    boolean localitySearchActive = false;
    private boolean localityFilterActive = false;
    /**
     * filterLocalities sets this to false whenever it shows a fresh list of results.
     */
    boolean localityFilterDone = false;

    int scrollDelay = 500;

    ArrayList<HomePageItem> homePageItems = new ArrayList<HomePageItem>();

    int pageCount = 0;
}
