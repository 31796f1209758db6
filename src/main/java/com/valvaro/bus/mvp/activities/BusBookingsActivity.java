/*
 * Shows the user's bus bookings across a tab layout and a view pager, and falls back to one shared
 * error view for failed, empty and city-specific states. onCreate reads the requested tab and
 * builds the bookings repository that the presenter is made from, and only then runs the base
 * activity. Data arrives through showData, is kept in the view state and is passed to the
 * presenter's loadBookings. showJourneyDetails takes per-tab journeys and fills the pager. The
 * error and empty paths hide the tabs and point the error view's button at listener classes that
 * reload or open the bus landing screen.
 */
package com.valvaro.bus.mvp.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.mvp.adapter.BusBookingsPagerAdapter;
import com.valvaro.bus.mvp.contract.BookingsContract;
import com.valvaro.bus.mvp.data.BookingsRepository;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.filter.BusBookingsPresenter;
import com.valvaro.bus.mvp.viewstate.BusBookingsViewState;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.models.BusJourneyParams;

import java.util.HashMap;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class BusBookingsActivity extends BaseMvpActivity<BookingsContract.BookingsView, MvpPresenter<BookingsContract.BookingsView>, BusBookingsData>
        implements ViewPager.OnPageChangeListener, BookingsContract.BookingsView {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Repository from the bus view component. It must be set before createPresenter runs, because
     * newBookingsPresenter builds the presenter from it.
     */
    private BookingsRepository component;
    private CompositeSubscription subscriptions;
    /**
     * Tab index requested by the intent extra. It is 0 unless an extra says otherwise, and only
     * the values 1 and 2 select other tabs.
     */
    private int tabPosition = 0;
    private View contentView;
    private View loadingView;
    private ErrorView errorView;
    private Toolbar toolbar;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newBookingsPresenter();
    }

    @Override
    public void showData(BusBookingsData data) {
        showBookings(data);
    }

    @Override
    @NonNull
    public MvpPresenter getPresenter() {
        // Goes through currentPresenter, which calls the base getPresenter and casts the result to
        // BusBookingsPresenter.
        return currentPresenter();
    }

    @Override
    public ViewState getViewState() {
        return currentViewState();
    }

    @Override
    @NonNull
    public ViewState createViewState() {
        return newViewState();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tab position and dependencies come before super.onCreate, so the repository already
        // exists if the base creates the presenter during that call.
        readTabPositionFromIntent();
        initDependencies();
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews, because findViewById finds nothing until
        // setContentView has run.
        setContentView(AppResources.LayoutRes.tz_activity_bus_bookings);
        bindViews();
        setupToolbar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the read below sees its extra. The
        // pager only moves to that tab the next time showJourneyDetails runs.
        setIntent(intent);
        readTabPositionFromIntent();
    }

    private void readTabPositionFromIntent() {
        // A missing intent, extras bundle or key leaves tabPosition unchanged, so a launch without
        // the extra stays on tab 0.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(
                "bus_bookings_tab_pos")) {
            tabPosition = getIntent().getExtras().getInt("bus_bookings_tab_pos");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(AppResources.StringRes.tz_bookings));
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);

            // Elevation is applied only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }
        }
    }

    private void initDependencies() {
        subscriptions = new CompositeSubscription();
        // Each activity creation builds a new view component from a fresh BusModule2 and takes its
        // bookings repository.
        component = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).bookingsRepository();
        // Reports the initial tab to analytics before any page is shown. For example, an extra of
        // 2 sends the cancelled-tile event.
        onPageSelected(tabPosition);
    }

    private void bindViews() {
        loadingView = findViewById(AppResources.IdRes.tz_bus_bookings_loading_view);
        tabLayout = (TabLayout) findViewById(AppResources.IdRes.tz_bus_bookings_tab_layout);
        viewPager = (ViewPager) findViewById(AppResources.IdRes.tz_bus_bookings_view_pager);
        errorView = (ErrorView) findViewById(AppResources.IdRes.tz_error_view);
        contentView = findViewById(AppResources.IdRes.tz_bus_bookings_content_view);
        toolbar = (Toolbar) findViewById(AppResources.IdRes.toolbar_main);
    }

    public void showBookings(BusBookingsData data) {
        // The base showData switches the screen to the data view. The data is then stored in the
        // view state and forwarded to the presenter through trackBookingsShown.
        super.showData(data);
        currentViewState().setBookingsData(data);
        tabLayout.setVisibility(View.VISIBLE);
        trackBookingsShown(data);
    }

    private void trackBookingsShown(BusBookingsData data) {
        // The last argument "1" marks the bookings-shown case; the empty paths send "0" plus the
        // message text instead.
        BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_my_bookings_screen_shown, "bus_landing", "", "1"));
        currentPresenter().loadBookings(data);
    }

    @Override
    public void showJourneyDetails(HashMap<Integer, List<BusBookingsData.JourneyDetail>> journeys) {
        // Builds a new pager adapter from journeys keyed by an integer and links the tabs to the
        // pager before jumping to the requested tab.
        BusBookingsPagerAdapter pagerAdapter = new BusBookingsPagerAdapter(this, getSupportFragmentManager(),
                journeys);
        ViewUtils.setVisibility(tabLayout, View.VISIBLE);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setCurrentItem runs before this activity is added as page listener, so the jump itself
        // sends no tile event.
        viewPager.setCurrentItem(tabIndexFromPosition());
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Maps tabPosition to a pager index: 1 and 2 pass through, and any other value gives 0. For
     * example, 7 or -1 opens the first tab.
     */
    private int tabIndexFromPosition() {
        switch (tabPosition) {
            case 1:
                return 1;

            case 2:
                return 2;

            default:
                return 0;
        }
    }

    @NonNull
    public BusBookingsViewState newViewState() {
        return new BusBookingsViewState();
    }

    @Override
    public void retryLoad() {
        // Uses the presenter's reload, whereas the click listeners call loadData(false).
        currentPresenter().reload();
    }

    public BusBookingsViewState currentViewState() {
        // The cast holds because createViewState always returns a BusBookingsViewState from
        // newViewState.
        return (BusBookingsViewState) super.getViewState();
    }

    @NonNull
    public BusBookingsPresenter newBookingsPresenter() {
        return new BusBookingsPresenter(component);
    }

    @NonNull
    public BusBookingsPresenter currentPresenter() {
        return (BusBookingsPresenter) super.getPresenter();
    }

    @Override
    public View getContentView() {
        // The error view serves as the content, error and empty view alike, while contentView is
        // both the data view and the animated data view.
        return errorView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Hiding the tabs leaves only the error view's message and button on screen.
        ViewUtils.setVisibility(tabLayout, View.GONE);
        // showError uses error type 1 and showEmpty uses type 0; the button then retries through
        // BookingsRetryListener.
        errorView.setErrorType(1);
        errorView.setOnActionClickListener(BookingsRetryListener.create(this));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        ViewUtils.setVisibility(tabLayout, View.GONE);
        errorView.setErrorType(0);
        // The message is read after setErrorType(0), so the event carries whatever text the view
        // holds at that point.
        BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_my_bookings_screen_shown, "bus_landing",
                "", "0", "" + errorView.messageView.getText()));
        errorView.setOnActionClickListener(BookingsErrorRetryListener.create(this));
    }

    @Override
    public void onCityNameChanged(String cityName) {
        // Switches the base view to the empty state before filling in its text.
        super.showEmpty(null);

        // A non-blank city name becomes the message, and the button reads Book Now and opens the
        // bus landing screen. A blank name shows the default no-data line and the button reloads.
        if (!StringUtils.isBlank((CharSequence) cityName)) {
            errorView.messageView.setText(cityName);
            errorView.actionButton.setText(getString(AppResources.StringRes.tz_book_now));
            errorView.setOnActionClickListener(BookingsSupportListener.create(this));
        } else {
            String text = getResources().getString(AppResources.StringRes.tz_no_data_error_line1);
            errorView.messageView.setText(text);
            errorView.setOnActionClickListener(BookingsEmptyRetryListener.create(this));
        }
        // Sent after either branch, so the event records the text that was just set.
        BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_my_bookings_screen_shown, "bus_landing",
                "", "0", "" + errorView.messageView.getText()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Sends one analytics event per selection: 1 is completed, 2 is cancelled and any other
        // position is upcoming. initDependencies also calls this directly for the starting tab.
        switch (position) {
            case 1:
                BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_booking_completed_tile_clicked, "", "", ""));
                break;

            case 2:
                BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_booking_cancelled_tile_clicked, "", "", ""));
                break;

            default:
                BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_booking_upcoming_tile_clicked, "", "", ""));
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the activity's composite subscription after the base teardown.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
