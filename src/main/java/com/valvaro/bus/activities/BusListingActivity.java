/*
 * Runs the bus search results screen. It reads a listing request from the launching intent, builds
 * a horizontal strip of date tabs, and hosts a BusListingFragment that shows results for that
 * request. From a bottom bar it opens sort and filter sheets, and an edit menu item opens an
 * inline search box. searchRequest is the shared state: date tabs, sort, filter and search box
 * callbacks all change it, save it to BusPrefs, and then either ask the fragment to reload or
 * replace the fragment. Views must be bound and dependencies created before the request is loaded,
 * and the edit menu item exists only once the options menu has been created.
 */
package com.valvaro.bus.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.AppUtils.DatePattern;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.ScrollVisibilityController;
import com.zalreto.view.ViewVisibilityController;
import com.valvaro.bus.R;
import com.valvaro.bus.constants.seat.SeatLayoutKeys;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.fragments.BusListingSortFragment;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusFilterFactory;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.listeners.ListingFilterCallback;
import com.valvaro.bus.listeners.ListingRequestAction;
import com.valvaro.bus.listeners.ListingSortCallback;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.models.BusListingFilterRequest;
import com.valvaro.bus.models.BusListingSortData;
import com.valvaro.bus.models.BusTicketInfo;
import com.valvaro.bus.mvp.contract.BusListingScreen;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.ListingRepository;
import com.valvaro.bus.mvp.filter.JourneyDateListBuilder;
import com.valvaro.bus.mvp.fragment.BusListingFilterFragment;
import com.valvaro.bus.mvp.fragment.BusListingFragment;
import com.valvaro.bus.mvp.fragment.BusSearchBoxFragment;
import com.valvaro.bus.mvp.model.listing.BusListingModel;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import modularity.core.view.FilterBottomView;

import org.parceler.Parcels;

/**
 * Acts as the screen side for the listing fragment and for the sort and filter sheets. They call
 * back through the implemented interfaces and read back the request, filter state and flags
 * through the getters at the end of the class.
 */
public class BusListingActivity extends AppBaseActivity implements ListingFilterCallback, ListingRequestAction, ListingSortCallback, BusListingScreen
{

    /**
     * Style codes passed to updateTabStyle; any other value leaves the tab view unchanged.
     */
    private final static int statusIdle = 0x0;
    private final static int statusActive = 0x1;
    /**
     * Used as a list index: position 0 of request.filters, where onFilterResults inserts the
     * operator filter and applyRequest looks for it.
     */
    private static final int modeDefault = 0x0;
    /**
     * Minimum upward travel, in the pixel units MotionEvent.getY reports, for a release to count
     * as a swipe in handleOutsideTouch.
     */
    private static final float swipeThreshold = 15;

    private static final String logTag = BusListingActivity.class.getSimpleName();

    private TabLayout dateTabLayout;
    private TextView sourceText;
    private TextView destinationText;
    private TextView dateText;

    private Toolbar toolbar;
    private LinearLayout searchContainer;
    private MenuItem editMenuItem;

    private FilterBottomView filterBottomView;
    private BusSearchBoxFragment searchBoxFragment;
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    private View bottomLayout;
    private android.support.v7.app.ActionBar actionBar;
    /**
     * Starts true in initDependencies and is later set from onFilterResults; isSortEnabled reads
     * it for price filters and for requests with no filter it inspects.
     */
    private boolean isFilterApplied;
    /**
     * The single request the whole screen works from; date tabs, sort, filters and the search box
     * all change it, and it is saved to BusPrefs before most reloads.
     */
    BusListingRequest searchRequest;
    BusListingSortData sortData;
    /**
     * Last filter state reported by the filter sheet, handed back to it on the next
     * openFilterSheet; each stays null until the sheet reports it.
     */
    BusListingFilterData.BusSliderFilter sliderFilter;
    BusListingFilterData.BusCheckBoxFilterData checkBoxFilterData;
    BusListingFilterData.BusCheckBoxFilterData secondCheckBoxFilterData;
    /**
     * Y positions of the last press and release on the outside-touch view, compared on release.
     */
    float touchDownY;
    float touchUpY;
    private JourneyDateListBuilder requestMapper;
    private ListingRepository component;
    private BusFilterFactory sortHelper;
    private BusListingModel listingModel;
    /**
     * Set from whether the listing fragment has rtc meta data whenever sort or filters trigger a
     * reload, cleared by clearRequest, and returned by isFilterVisible.
     */
    private boolean filtersAppliedFlag;
    /**
     * Carries the SeatLayoutKeys annotation; written by setTitle and read by getSourceCity.
     */
    @SeatLayoutKeys
    private String sourceTag;
    /**
     * Written by setSortOption and returned by getPassengerCount.
     */
    private int listingIndex;
    private FragmentManager fragmentManager;
    /**
     * The fragment shown in the listing container; replaced on each new request and re-read from
     * the container by refreshList.
     */
    private BusListingFragment listingFragment;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bus_listing);
        fragmentManager = getSupportFragmentManager();
        bindViews();
        initDependencies();
        // Must run last: it uses the views from bindViews and the date list builder from
        // initDependencies, so calling it earlier would hit null fields.
        loadSearchRequest();
    }

    /**
     * Reuses this instance for a new launch; setIntent makes getIntent return the new intent, so
     * loadSearchRequest reads the new request and rebuilds tabs, toolbar and listing.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        loadSearchRequest();
    }

    private void loadSearchRequest()
    {
        // The request is unwrapped with Parceler from the bus_listing_search_request extra;
        // without that extra the screen shows a failure toast and finishes.
        if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey("bus_listing_search_request")) {
            searchRequest = Parcels.unwrap(getIntent().getExtras().getParcelable("bus_listing_search_request"));
            // The cached model is dropped first so the listing fragment built next starts without
            // earlier results.
            listingModel = null;
            removeListingFragmentIfPresent();
            showBusList(requestMapper.buildDateList(searchRequest));
            setupToolbar();
            updateToolbarSummary(true);
            setupTouchListeners();
        }
        else
        {
            ZalretoApplication.getInstance().showToastMessage(getResources().getString(R.string.tz_pref_loading_fail));
            finish();
        }
    }

    /**
     * Adds a fresh listing fragment when the container lookup is reported null or when
     * listingFragment is already set. The one case left, a fragment in the container but no field,
     * as after the fragment manager restores fragments on recreation, keeps the restored fragment.
     */
    private void removeListingFragmentIfPresent()
    {
        if(StringUtils.isNull(getSupportFragmentManager().findFragmentById(R.id.tz_bus_listing_fragment_container))
                        || !StringUtils.isNull(listingFragment))
        {
            addListingFragment();
        }
    }

    /**
     * Creates the sort options, the repository whose utilities log errors here, the search box
     * animations and the date list builder. isFilterApplied starts true, so until filters are
     * reported isSortEnabled answers false for a request with no filter it inspects.
     */
    private void initDependencies()
    {
        sortHelper = new BusFilterFactory(this);
        sortData = sortHelper.createSortOptions();
        component = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).listingRepository();
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.tz_slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.tz_slide_down);
        isFilterApplied = true;
        requestMapper = new JourneyDateListBuilder();
    }

    /**
     * Uses replace without adding to the back stack, so the previous listing fragment is dropped;
     * listingModel passes any cached results, and loadSearchRequest clears it to null first.
     */
    private void addListingFragment()
    {
        listingFragment = BusListingFragment.newInstance(searchRequest, listingModel, null, false);
        fragmentManager.beginTransaction().replace(R.id.tz_bus_listing_fragment_container, listingFragment).commit();
    }

    private void bindViews()
    {
        toolbar = (Toolbar) findViewById(R.id.tz_bus_listing_toolbar);
        sourceText = (TextView) findViewById(R.id.tz_tv_bus_list_search_src);
        destinationText = (TextView) findViewById(R.id.tz_tv_bus_list_search_dest);
        dateText = (TextView) findViewById(R.id.tz_bus_list_search_date);
        searchContainer = (LinearLayout) findViewById(R.id.tz_bus_listing_search_view);
        filterBottomView = (FilterBottomView) findViewById(R.id.tz_bus_list_bottom_view);
        bottomLayout = findViewById(R.id.tz_bus_bottom_layout);
        dateTabLayout = (TabLayout) findViewById(R.id.tz_date_picker_tab);
    }

    /**
     * Pairs the listing fragment's recycler view with a visibility controller for the bottom
     * layout. The new controller is not kept in a field, and listingFragment with its
     * listRecyclerView must already exist when this runs.
     */
    @Override
    public void hideLoading()
    {
        new ScrollVisibilityController(listingFragment.listRecyclerView, new ViewVisibilityController(bottomLayout));
    }

    /**
     * Must run before toggleSearchMode, which swaps the up indicator through the actionBar field
     * stored here. The navigation click listener sends the up arrow to onBackPressed, so
     * onOptionsItemSelected never sees it. Elevation is set only on Lollipop and later.
     */
    private void setupToolbar()
    {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.tz_back);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(10.0f);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Registers the outside-touch handler on the search container and wires the bottom bar's sort
     * and filter clicks to open their sheets.
     */
    private void setupTouchListeners()
    {
        searchContainer.findViewById(R.id.view_touch_outside).setOnTouchListener((view, event) -> handleOutsideTouch(event));
        filterBottomView.getSortLayoutClickObservable().subscribe(ignored -> openSortSheet());
        filterBottomView.getFilterLayoutClickObservable().subscribe(ignored -> openFilterSheet());
    }

    // Swiping up or tapping outside the search box closes it.
    boolean handleOutsideTouch(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                touchUpY = event.getY();
                // Toggles on a swipe up longer than swipeThreshold or on a release at exactly the
                // press height; any other release is ignored. Example: a press at 300 and a
                // release at 250 gives 50 > 15 and toggles; a release at 295 gives 5 and does
                // nothing; a release at 300 counts as a tap and toggles.
                if (!(touchDownY - touchUpY > swipeThreshold) && touchUpY != touchDownY)
                {
                    break;
                }
                toggleSearchMode();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed for the view's own handling.
        return false;
    }

    /**
     * Logs the click with the route and the date in day-month-year form, then adds the sort sheet
     * built from the current sortData. The fragment is added with a tag but no container; the
     * filter sheet uses the same tag.
     */
    void openSortSheet()
    {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_sort_bottom_bar_clicked, "bus_listing", "",
                        searchRequest.fromName, searchRequest.toName, AppUtils.formatDate(DatePattern.DD_MM_YYYY,
                                        searchRequest.date)));
        BusListingSortFragment fragment = BusListingSortFragment.newInstance(sortData);
        getSupportFragmentManager().beginTransaction().add(fragment, "bus_filter_fragment").commit();
    }

    /**
     * Builds a filter request from the route ids and the date, and hands the sheet the filter
     * state it reported earlier so reopening shows earlier choices; on first open all three are
     * null.
     */
    void openFilterSheet()
    {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_filter_bottom_bar_clicked, "bus_listing", "",
                        searchRequest.fromName, searchRequest.toName, AppUtils.formatDate(DatePattern.DD_MM_YYYY,
                                        searchRequest.date)));
        BusListingFilterRequest request = new BusListingFilterRequest(searchRequest.fromId, searchRequest.toId,
                        searchRequest.date);
        BusListingFilterFragment fragment = BusListingFilterFragment.newInstance(checkBoxFilterData, secondCheckBoxFilterData,
                        sliderFilter, request);
        getSupportFragmentManager().beginTransaction().add(fragment, "bus_filter_fragment").commit();
    }

    /**
     * With expanded true the title is blanked and the route and date summary shown; with false the
     * summary is hidden and the modify-search title shown. Nothing happens without a support
     * action bar, and searchRequest and its fromName must be non-null.
     */
    private void updateToolbarSummary(boolean expanded)
    {
        LinearLayout summaryLayout = (LinearLayout) toolbar.findViewById(R.id.tz_rl_listing_toolbar);
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            if (expanded)
            {
                supportActionBar.setTitle("");
                summaryLayout.setVisibility(View.VISIBLE);
                TextView text1 = (TextView) summaryLayout.findViewById(R.id.tz_tv_bus_list_search_src);
                TextView text2 = (TextView) summaryLayout.findViewById(R.id.tz_tv_bus_list_search_dest);
                TextView text3 = (TextView) summaryLayout.findViewById(R.id.tz_bus_list_search_date);
                String fromCity = searchRequest.fromName;
                // Source names longer than 20 characters are cut to 17 plus an ellipsis, 20 in
                // total; a 25-character name shows its first 17. Destination names are not
                // shortened.
                ViewUtils.setTextOrVisibility(text1, fromCity.length() > 20 ? searchRequest.fromName.substring(0,17)+"..." : fromCity, View.INVISIBLE);
                ViewUtils.setTextOrVisibility(text2, searchRequest.toName, View.INVISIBLE);
                ViewUtils.setTextOrVisibility(text3, AppUtils.formatDate(DatePattern.EEE_dd_MMM, searchRequest.date),
                                View.INVISIBLE);
            }
            else
            {
                supportActionBar.setTitle(getString(R.string.tz_modify_search));
                summaryLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * editMenuItem exists only from here on, which is why other methods check it before use.
     * SRC_ATOP tints the icon white while keeping its shape.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.tz_menu_bus_listing, menu);
        editMenuItem = menu.findItem(R.id.menu_item_edit);
        Drawable editDrawable = editMenuItem.getIcon();
        editDrawable.setColorFilter(ContextCompat.getColor(BusListingActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu)
    {
        editMenuItem.setVisible(!StringUtils.isNull(editMenuItem));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only the edit item is handled: it logs the modify click and toggles the search box; every
     * other item returns false.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean toggle = false;
        if (item.getItemId() == R.id.menu_item_edit)
        {
            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_listing_modify_clicked, "bus_listing", "",
                            searchRequest.fromName,searchRequest.toName ,  AppUtils.formatDate(DatePattern.DD_MM_YYYY ,
                                            searchRequest.date)));
            toggleSearchMode();
            toggle = true;
        }
        return toggle;
    }

    /**
     * The search container's visibility is the mode state. Opening shows the container, switches
     * the up indicator to a cross and starts the slide-down. Closing logs the close, restores the
     * back indicator, saves the request and starts the slide-up. The container is hidden only when
     * that animation ends, so a call before then takes the closing branch again.
     */
    final void toggleSearchMode()
    {
        if (!isSearchBoxVisible())
        {
            searchContainer.setVisibility(View.VISIBLE);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.tz_clearable_edit_cross);
            showSearchBox();
        }
        else
        {
            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_booking_modify_screen_closed ,
                            "bus_listing","" , ""));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.tz_back_white);
            BusPrefs.saveListingRequest(searchRequest);
            hideSearchBox();

            // Re-shown here because showSearchBox hid it when the slide-down started.
            if (!StringUtils.isNull(editMenuItem)) {
                editMenuItem.setVisible(true);
            }
        }
    }

    private boolean isSearchBoxVisible()
    {
        // Before bindViews sets searchContainer this reports the box as hidden.
        return searchContainer != null && searchContainer.getVisibility() == View.VISIBLE;
    }

    private void showSearchBox()
    {
        // A new search box fragment is built and stored on each call, but it is committed only
        // when no fragment with the tag is present. commitAllowingStateLoss lets the commit
        // proceed even after the activity's state has been saved.
        searchBoxFragment = BusSearchBoxFragment.newInstance("bus_listing", searchRequest);
        if(getSupportFragmentManager().findFragmentByTag("bus_search_box_fragment")==null)
            getSupportFragmentManager().beginTransaction().replace(R.id.tz_fragment_container_search_box, searchBoxFragment,"bus_search_box_fragment").commitAllowingStateLoss();

        try
        {
            if (slideDownAnimation != null)
            {
                // Setting the listener on each call replaces the earlier one on the shared
                // Animation. The edit item hides as the box slides in, and the toolbar switches to
                // the modify title when it lands; fill-after holds the end position.
                slideDownAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                        if (!StringUtils.isNull(editMenuItem))
                        {
                            editMenuItem.setVisible(false);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        updateToolbarSummary(false);
                        animation.setFillAfter(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }
                });
                searchContainer.findViewById(R.id.tz_bus_listing_search_box_layout).startAnimation(slideDownAnimation);
            }
        }
        catch (Exception exception)
        {
            // Failures while setting up the animation are logged through the repository's
            // utilities and do not reach the caller.
            component.getUtils().logErrorWithTag(logTag, "listing failed", exception);
        }
    }

    /**
     * Hiding waits for the slide-up to end: only then is the container set gone, the search box
     * fragment removed and the route summary restored.
     */
    public void hideSearchBox()
    {
        try
        {
            if (slideUpAnimation != null)
            {
                slideUpAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        searchContainer.setVisibility(View.GONE);

                        getSupportFragmentManager().beginTransaction().remove(searchBoxFragment).commit();
                        updateToolbarSummary(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }
                });
                searchContainer.findViewById(R.id.tz_bus_listing_search_box_layout).startAnimation(slideUpAnimation);
            }
        }
        catch (Exception exception)
        {
            component.getUtils().logFormat(logTag, exception);
        }
    }

    @Override public void onBackPressed()
    {
        // Back goes to the listing fragment while one is in the container and the field is set,
        // and its handleBackPress decides; otherwise the default back behaviour applies.
        if(fragmentManager.findFragmentById(R.id.tz_bus_listing_fragment_container)!=null && !StringUtils.isNull(listingFragment))
            listingFragment.handleBackPress();
        else
            super.onBackPressed();
    }

    /**
     * Closes the search box if it is open. Otherwise it saves the request and pops the back stack
     * down to and including rtc_listing_fragment_tag (flag 1 is POP_BACK_STACK_INCLUSIVE). With an
     * empty back stack the base back handling runs, bypassing this class's onBackPressed.
     */
    @Override
    public void showEmptyState()
    {
        if(isSearchBoxVisible())
            toggleSearchMode();
        else{
            BusPrefs.saveListingRequest(searchRequest);
            if(fragmentManager.getBackStackEntryCount()>0)
                fragmentManager.popBackStack("rtc_listing_fragment_tag", 1);
            else
                super.onBackPressed();
        }
    }

    /**
     * Shows or hides the edit menu item; ignored until the menu is created.
     */
    @Override public void setFilterEnabled(boolean enabled)
    {
        if (!StringUtils.isNull(editMenuItem))
        {
            editMenuItem.setVisible(enabled);
        }
    }

    @Override
    public void onListingRequest(BusListingRequest request)
    {
        if(!StringUtils.isNull(request)){
            // The request is normalized before the date strip is built, and applyRequest
            // receives the normalized request and keeps it as searchRequest.
            searchRequest = BusHelper.normalizeListingRequest(request);
            // The date strip is rebuilt and the search box toggled before applyRequest replaces
            // the listing fragment for the new request.
            showBusList(requestMapper.buildDateList(searchRequest));
            toggleSearchMode();
            applyRequest(searchRequest);
        }
    }

    /**
     * Flips the search box: it closes when open and opens otherwise.
     */
    @Override
    public void hideEmptyState()
    {
        toggleSearchMode();
    }

    /**
     * Writes the route and date of the given request into the header views; the request itself is
     * not stored.
     */
    @Override
    public void updateRequest(BusListingRequest request)
    {
        sourceText.setText(request.fromName);
        destinationText.setText(request.toName);
        dateText.setText(AppUtils.formatDate(DatePattern.EEE_dd_MMM , request.date));
    }

    /**
     * Rebuilds the date strip from tickets, one per day: name fills the day label and code the
     * date label. Tab positions match list indices because all tabs are removed first.
     */
    @Override
    public void showBusList(final List<BusTicketInfo> tickets)
    {
        dateTabLayout.removeAllTabs();
        // Old listeners are cleared and the new one is added only after the loop, so tab.select()
        // on the active day fires no selection and no reload.
        dateTabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < tickets.size(); ++i)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.tz_view_bus_listing_date_picker_item, null, false);
            TabLayout.Tab tab = dateTabLayout.newTab();
            bindDayItem(view, tickets.get(i));
            dateTabLayout.addTab(tab.setCustomView(view), false);

            // Tabs are added unselected, then the active day is selected, so style and selection
            // agree with the active flag.
            if (tickets.get(i).active)
            {
                updateTabStyle(statusActive, view);
                tab.select();
            }
            else
            {
                updateTabStyle(statusIdle, view);
            }
        }

        // The listener keeps the active flags of tickets in step with the selection; TabLayout
        // calls onTabUnselected for the old tab before onTabSelected for the new one. Example:
        // with three days, index 1 active and a tap on index 2, index 1 is styled idle and
        // cleared. Index 2 was not active, so it is marked, the date change tracked,
        // searchRequest.date set to its id and the listing rebuilt.
        dateTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override public void onTabSelected(TabLayout.Tab tab)
            {
                View view = tab.getCustomView();
                updateTabStyle(statusActive, view);
                // A tab already marked active triggers no tracking or reload.
                if (!tickets.get(tab.getPosition()).active)
                {
                    tickets.get(tab.getPosition()).active = true;
                    listingFragment.trackDateChanged(tickets.get(tab.getPosition()).id);
                    searchRequest.date = tickets.get(tab.getPosition()).id;
                    applyRequest(searchRequest);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                View view = tab.getCustomView();
                updateTabStyle(statusIdle, view);
                tickets.get(tab.getPosition()).active = false;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    /**
     * Makes request the current one and drops an operator filter found at index 0, where
     * onFilterResults puts it, so a new date or search starts without it. Only the first entry is
     * checked, and case is ignored. The cached model is cleared so the new fragment gets none.
     */
    private void applyRequest(final BusListingRequest request)
    {
        searchRequest = request;
        if (!StringUtils.isEmptyList(request.filters) && "operator".equalsIgnoreCase(request.filters.get(modeDefault).name)){
            request.filters.remove(modeDefault);
        }
        listingModel=null;
        refreshListingFragment();
    }

    /**
     * Saves the request first, then pops back stack entries down to and including
     * rtc_listing_fragment_tag and replaces the container with a new listing fragment for
     * searchRequest.
     */
    private void refreshListingFragment()
    {
        BusPrefs.saveListingRequest(searchRequest);
        listingFragment = BusListingFragment.newInstance(searchRequest, listingModel, null, false);
        fragmentManager.popBackStack("rtc_listing_fragment_tag", 1);
        fragmentManager.beginTransaction().replace(R.id.tz_bus_listing_fragment_container, listingFragment).commit();
    }

    private void bindDayItem(final View view, final BusTicketInfo ticketDate)
    {
        final com.zalreto.view.TextView day = (com.zalreto.view.TextView) view.findViewById(R.id.tz_day);
        final com.zalreto.view.TextView date = (com.zalreto.view.TextView) view.findViewById(R.id.tz_date);
        ViewUtils.setText(day, ticketDate.name);
        ViewUtils.setText(date, ticketDate.code);
    }

    /**
     * Active tabs get the rounded background, an elevation of 3 and light text; idle tabs get a
     * white background, no elevation and grey and black text. Elevation is set only on Lollipop
     * and later.
     */
    private void updateTabStyle(final int state, final View view)
    {
        switch (state)
        {
            case statusActive:
                view.findViewById(R.id.tz_rl_container).setBackgroundResource(R.drawable.tz_bus_rounded);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.findViewById(R.id.tz_rl_container).setElevation(3);
                }
                ((com.zalreto.view.TextView) view.findViewById(R.id.tz_day)).setTextColor(
                                ContextCompat.getColor(BusListingActivity.this, R
                                                .color.white_80_transparent));
                ((com.zalreto.view.TextView) view.findViewById(R.id.tz_date)).setTextColor(
                                ContextCompat.getColor(BusListingActivity.this, R
                                                .color.white));
                break;

            case statusIdle:
                view.findViewById(R.id.tz_rl_container).setBackgroundColor(ContextCompat
                                .getColor(BusListingActivity.this, R.color.white));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.findViewById(R.id.tz_rl_container).setElevation(0);
                }
                ((com.zalreto.view.TextView) view.findViewById(R.id.tz_day)).setTextColor(ContextCompat.getColor(BusListingActivity.this,
                                R.color.grey_txt));
                ((com.zalreto.view.TextView) view.findViewById(R.id.tz_date)).setTextColor(ContextCompat.getColor(BusListingActivity.this,
                                R.color.black));
                break;

            default:
                break;
        }
    }

    /**
     * Shows the bottom filter bar when show is true and removes it from the layout otherwise.
     */
    @Override
    public void setEmptyState(boolean show)
    {
        if(show)
        {
            filterBottomView.setVisibility(View.VISIBLE);
        }
        else {
            filterBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean refereshing)
    {
        // Starts or stops the loading indicator in the bottom filter bar.
        if(refereshing)
            filterBottomView.startLoading();
        else
            filterBottomView.stopLoading();
    }

    /**
     * Stores the chosen key and value as the request's sort, saves the request, logs the choice
     * with its label and puts the value into sortData at pos so the sort sheet shows it next time.
     * The reload happens only when a listing fragment exists, and filtersAppliedFlag is set first
     * from its rtc meta data.
     */
    @Override public void onSortSelected(BusListingSortData.BusListingSortValue sortValue, int pos)
    {
        searchRequest.sortBy = new BusListingRequest.SortBy(sortValue.key, sortValue
                        .value);
        BusPrefs.saveListingRequest(searchRequest);
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_sort_clicked , "bus_listing", sortValue.label ,
                        searchRequest.fromName, searchRequest.toName,  AppUtils.formatDate( DatePattern.DD_MM_YYYY ,
                        searchRequest.date)));
        sortData.sortList.set(pos, sortValue);
        if (!StringUtils.isNull(listingFragment)) {
            filtersAppliedFlag = !StringUtils.isNull(listingFragment.getRtcMetaData());
            listingFragment.retryLoad();
        }
    }

    @Override
    public void onSliderFilterChanged(BusListingFilterData.BusSliderFilter data)
    {
        // Keeps the slider filter as passed; openFilterSheet and getPriceSliderFilter hand it
        // back.
        sliderFilter = data;
    }

    @Override
    public void onCheckBoxFilterChanged(BusListingFilterData.BusCheckBoxFilterData fitlerData)
    {
        // Stores a new holder with the viewType and the result of filterData.deepClone() rather
        // than the passed object; a null argument keeps the previous state.
        // getFeaturesCheckBoxFilter returns it.
        if(!StringUtils.isNull(fitlerData)){
            this.checkBoxFilterData = new BusListingFilterData.BusCheckBoxFilterData();
            this.checkBoxFilterData.viewType = fitlerData.viewType;
            this.checkBoxFilterData.filterData = fitlerData.filterData.deepClone();
        }
    }

    @Override
    public void onCheckBoxFilterCleared(BusListingFilterData.BusCheckBoxFilterData fitlerData)
    {
        // Same pattern, stored in secondCheckBoxFilterData, which getDepartureCheckBoxFilter
        // returns.
        if(!StringUtils.isNull(fitlerData)){
            this.secondCheckBoxFilterData = new BusListingFilterData.BusCheckBoxFilterData();
            this.secondCheckBoxFilterData.viewType = fitlerData.viewType;
            this.secondCheckBoxFilterData.filterData = fitlerData.filterData.deepClone();
        }
    }

    @Override public void onFilterResults(List<Map<String, List<String>>> filters , boolean isEmptyFilterApplied)
    {
        if(!StringUtils.isEmptyList(filters)){
            // The filter list is rebuilt on the request read from BusPrefs, not on the field, and
            // that request becomes current later. This local shadows the field, so the analytics
            // lines use the field's older route and date.
            BusListingRequest searchRequest = BusPrefs.getListingRequest();
            searchRequest.filters = new ArrayList<>();
            // When the listing fragment reports rtcClicked, an operator filter with its
            // operatorIds goes first at index 0, where applyRequest later looks for it.
            if(!StringUtils.isNull(this.listingFragment) && listingFragment.rtcClicked)
              searchRequest.filters.add(modeDefault, new BusListingRequest.Filter("operator", listingFragment.operatorIds));

            // Each map key becomes a filter of the same name, in list then map order; unknown keys
            // are skipped. Example: [{price:[a,b]}, {departure:[x]}] with rtcClicked false gives
            // the filters price, then departure.
            for (int i = 0 ; i < filters.size() ; i++) {
                Map<String, List<String>> entry = filters.get(i);
                for (Map.Entry<String, List<String>> item : entry.entrySet())
                {
                    switch (item.getKey())
                    {
                        case "price":
                            searchRequest.filters.add(new BusListingRequest.Filter("price", item.getValue()));
                            // The price event reads the first two values, so a price entry needs
                            // at least two.
                            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_filters_price_filter_selected ,"bus_listing", "", item.getValue()
                                            .get(0) , item.getValue().get(1) ,  this.searchRequest.fromName + " | " + this
                                            .searchRequest.toName + " | " + AppUtils.formatDate(
                                            DatePattern.DD_MM_YYYY, this.searchRequest.date)));
                            break;
                        case "departure":
                            searchRequest.filters.add(new BusListingRequest.Filter("departure", item.getValue()));
                            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_filters_departure_time_filter_selected ,"", "", TextUtils.join(" | ", item.getValue()) ,"" ,
                                            this.searchRequest.fromName + " | " + this.searchRequest.toName + " | " + AppUtils.formatDate(
                                                            DatePattern.DD_MM_YYYY , this.searchRequest.date) ));
                            break;
                        case "boardingPoint":
                            searchRequest.filters.add(new BusListingRequest.Filter("boardingPoint", item.getValue()));
                            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_filters_pickup_point_selected ,"", "", TextUtils.join(" | " ,
                                            item.getValue()) ,"" ,
                                            this.searchRequest.fromName + " | " + this.searchRequest.toName + " | " + AppUtils.formatDate(
                                                            DatePattern.DD_MM_YYYY , this.searchRequest.date) ));
                            break;
                        case "droppingPoint":
                            searchRequest.filters.add(new BusListingRequest.Filter("droppingPoint", item.getValue()));
                            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_filters_drop_point_selected,"", "", TextUtils.join(" | ", item.getValue()) , "",
                                            this.searchRequest.fromName + " | " +
                                                            this.searchRequest.toName + " | " + AppUtils
                                                            .formatDate(DatePattern.DD_MM_YYYY , this.searchRequest.date) ));
                            break;
                        case "features":
                            searchRequest.filters.add(new BusListingRequest.Filter("features", item.getValue()));
                            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_filters_feature_filter_selected, "" , "" , TextUtils.join(" | ", item.getValue()) ,"" ,
                                            this.searchRequest.fromName + " | " + this.searchRequest.toName + " | "+ AppUtils.formatDate(DatePattern.DD_MM_YYYY , this.searchRequest.date) ));
                            break;

                        default:
                            break;
                    }
                }
            }
            // After the loop the flag is taken from the caller, the request saved and made
            // current, and the fragment, if present, asked to reload.
            isFilterApplied = isEmptyFilterApplied;
            BusPrefs.saveListingRequest(searchRequest);
            this.searchRequest = searchRequest;
            if (!StringUtils.isNull(listingFragment))
            {
                filtersAppliedFlag = !StringUtils.isNull(listingFragment.getRtcMetaData());
                listingFragment.retryLoad();
            }
        }
        else {
            // When the result list is reported empty, the request is left unchanged and only the
            // filter tick is hidden.
            ViewUtils.hide(filterBottomView.findViewById(R.id.image_filter_tick));
        }
    }

    @Override public boolean isFilterVisible()
    {
        return filtersAppliedFlag;
    }

    @Override public void updateFilterTick()
    {
        // The tick is shown when isSortEnabled answers true and hidden otherwise.
        if (isSortEnabled())
            ViewUtils.show(filterBottomView.findViewById(R.id.image_filter_tick));
        else
            ViewUtils.hide(filterBottomView.findViewById(R.id.image_filter_tick));
    }

    /**
     * The first filter named departure, features or price decides and ends the loop; other names
     * are skipped by continue. Departure or features give true only if they have values; price
     * gives false while isFilterApplied is set. With none of these names, the answer is false
     * while isFilterApplied is set, true otherwise. Example: [operator, features with no values,
     * price] returns false from features without reading price.
     */
    @Override
    public boolean isSortEnabled()
    {
        boolean isSortEnabled = true;
        for (BusListingRequest.Filter filter : searchRequest.filters)
        {
            switch (filter.name)
            {
                case "departure":
                case "features":
                    isSortEnabled = !filter.values.isEmpty();
                    break;
                case "price":
                    if(isFilterApplied)
                        isSortEnabled = false;
                    break;
                default:
                    continue;
            }
            return isSortEnabled;
        }
        if(isFilterApplied)
            isSortEnabled = false;
        return isSortEnabled;
    }

    @Override
    public void showListing(BusListingModel data)
    {
        // Keeps the loaded model and rebuilds sortData with its sortBy selected, so the next sort
        // sheet matches the listing's sort.
        listingModel = data;
        sortData = sortHelper.getSortDataWithSelection(listingModel.sortBy);
    }

  @Override
  public void saveRequest(BusListingRequest request)
  {
    // Replaces the current request without saving it or reloading.
    searchRequest = request;
  }

  @Override public void refreshList()
  {
    // Re-reads the listing fragment from its container, cast to BusListingFragment.
    listingFragment = (BusListingFragment) fragmentManager
                .findFragmentById(R.id.tz_bus_listing_fragment_container);
  }

  @Override
  public BusListingRequest getRequest()
  {
    return searchRequest;
  }

  @Override
  public void clearRequest()
  {
    // Only resets filtersAppliedFlag; the request is left as it is.
    filtersAppliedFlag = false;
  }

    @Override
  public void setTitle(String title)
  {
      // Stores the title in sourceTag, which getSourceCity returns.
      this.sourceTag= title;
  }

  @Override
  public String getSourceCity()
  {
    return sourceTag;
  }

  @Override
  public void setSortOption(int position)
  {
    // Stores position in listingIndex, which getPassengerCount returns.
    this.listingIndex=position;
  }

  @Override
  public int getPassengerCount()
  {
    return listingIndex;
  }

  /**
   * These three getters return the filter state kept by the filter callbacks, each null until the
   * sheet has reported it.
   */
  @Override
  public BusListingFilterData.BusCheckBoxFilterData getFeaturesCheckBoxFilter()
  {
    return checkBoxFilterData;
  }

    @Override
  public BusListingFilterData.BusCheckBoxFilterData getDepartureCheckBoxFilter()
  {
    return secondCheckBoxFilterData;
  }

    @Override
  public BusListingFilterData.BusSliderFilter getPriceSliderFilter()
  {
    return sliderFilter;
  }
}
