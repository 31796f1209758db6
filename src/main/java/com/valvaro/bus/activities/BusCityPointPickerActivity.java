/*
 * Shows boarding-city and dropping-city pick lists for a bus trip and hands the chosen trip on to
 * the next booking screen. Intent extras and a saved listing request are read first, and the base
 * MVP activity then builds a BusCityPointPresenter from them. A fresh screen asks the presenter to
 * load. showData fills the header and the cancellation-policy link, then passes the points to the
 * presenter. The show methods, called through the view contract, swap BusCityPointFragment
 * instances in one container on the back stack, or open traveller details or seating, while picks
 * from the fragments flow back to the presenter through onPointSelected.
 */
package com.valvaro.bus.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.activity.base.BaseMvpActivity;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.bus.R;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.dialogs.BusCancellationPolicyDialog;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.listeners.CityPointsCallback;
import com.valvaro.bus.models.BusBookingRecord;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.mvp.contract.CityPointsContract;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.CityPointsRepository;
import com.valvaro.bus.mvp.filter.BusCityPointPresenter;
import com.valvaro.bus.mvp.fragment.BusCityPointFragment;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.BusCityPointsData;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicyWrapper;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.mvp.viewstate.BusCityPointsViewState;

import java.util.List;

import org.parceler.Parcels;

public class BusCityPointPickerActivity extends BaseMvpActivity<CityPointsContract.CityPointsView, BusCityPointPresenter, BusCityPointsData> implements CityPointsCallback, CityPointsContract.CityPointsView {

    private static final String TAG = BusCityPointPickerActivity.class.getSimpleName();
    private BusCityPointFragment cityPointFragment;
    private BusCityPointRequest cityPointRequest;
    private BusListingRequest listingRequest;
    private BusCheckOutRequest checkOutRequest;
    private Toolbar toolbar;
    private LinearLayout listingToolbar;
    /**
     * Repository from the bus view component, handed to the presenter. It is built in
     * readIntentInputs even when the extras turn out to be missing.
     */
    private CityPointsRepository component;
    private FragmentManager fragmentManager;
    private View contentView;
    private View loadingView;
    private View emptyView;
    /**
     * Seat layout values from the intent, forwarded unchanged to the presenter and the seating
     * screen; the layout number is 0 when its extra is absent.
     */
    private String seatLayoutVersion;
    private int bpdpSeatLayout;
    private RelativeLayout cancelPolicyView;
    private ErrorView errorView;
    /**
     * Holds the click subscription for the cancellation-policy link.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Built from loaded data in setupCancellationPolicy and read later by setupCancellationText
     * and by the dialog it opens on click.
     */
    BusCancellationPolicyWrapper cancellationPolicy;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Intent extras are read before super.onCreate because the base MVP activity builds its
        // presenter there, and createPresenter needs the repository and requests set here.
        readIntentInputs();
        super.onCreate(savedInstanceState);
        // Without its extras the activity has finished, and there is nothing to show.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.tz_activity_bus_city_point);
        subscriptions = new rx.subscriptions.CompositeSubscription();

        //bind views
        bindViews();
        setupToolbar();
    }

    /**
     * Both the city point request extra and the checkout request extra must be present, or the
     * activity finishes and the request fields stay null. The fragment manager and repository are
     * set before that check, so they exist either way.
     */
    private void readIntentInputs() {
        fragmentManager = getSupportFragmentManager();
        BusModule busModule = BusModule.getInstance();
        component = busModule.component().createBusViewComponent(new BusModule2()).cityPointsRepository();
        if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                .getExtras().containsKey("bus_city_point_request") && getIntent()
                        .getExtras().containsKey("bus_checkout_request")) {
            cityPointRequest = Parcels.unwrap(getIntent().getExtras().getParcelable("bus_city_point_request"));
            checkOutRequest = Parcels.unwrap(getIntent().getExtras().getParcelable("bus_checkout_request"));
            bpdpSeatLayout = getIntent().getIntExtra("bus_bpdp_seat_layout", 0);
            seatLayoutVersion = getIntent().getExtras().getString("bus_seat_layout_version");
            // The listing request comes from saved preferences, not the intent; its names and date
            // fill the toolbar.
            listingRequest = BusPrefs.getSavedListingRequest();
        } else {
            finish();
        }

    }

    private void bindViews() {

        emptyView = findViewById(R.id.tz_bus_city_point_empty_view);
        errorView = (ErrorView) findViewById(R.id.tz_rl_city_point_error_view);
        contentView = findViewById(R.id.tz_bus_city_point_content);
        loadingView = findViewById(R.id.tz_bus_city_point_loading_view);
        toolbar = (Toolbar) findViewById(R.id.tz_bus_list_toolbar);
        listingToolbar = (LinearLayout) findViewById(R.id.tz_rl_listing_toolbar);
        // The cancellation section is looked up inside the content view rather than the whole
        // layout.
        cancelPolicyView =  (RelativeLayout) contentView.findViewById(R.id.tz_bus_cancel_policy_surfacing);

    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            AppUtils.applyToolbarStyle(toolbar, android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10f);
            }
        }
        // The navigation icon follows the same rules as the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        //toolbar set
        listingToolbar.setVisibility(View.VISIBLE);
        TextView from = (TextView) listingToolbar.findViewById(R.id.tz_tv_bus_list_search_src);
        TextView to = (TextView) listingToolbar.findViewById(R.id.tz_tv_bus_list_search_dest);
        TextView doj = (TextView) listingToolbar.findViewById(R.id.tz_bus_list_search_date);
        String fromText = listingRequest.fromName;
        // Source names over 20 characters are cut to 17 characters plus an ellipsis, so the line
        // stays at 20: a 25-character name shows its first 17 characters and "...". The
        // destination name is never shortened.
        ViewUtils.setTextOrVisibility(from, fromText.length() > 20 ? listingRequest.fromName.substring(0, 17) + "..." : fromText, View.VISIBLE);
        ViewUtils.setTextOrVisibility(to, listingRequest.toName, View.VISIBLE);
        // The date line joins the journey date, formatted as day name, day and month, with the
        // arrival time from the checkout request.
        ViewUtils.setTextOrVisibility(doj, BusHelper.joinWithSeparator(AppUtils.formatDate(AppUtils.DatePattern.EEE_dd_MMM,
                listingRequest.date), checkOutRequest.formattedArrivalTime), View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back steps from the dropping list to the boarding list when both are stacked: with two
        // entries, popping the drop entry inclusively shows the boarding list again. With the drop
        // list alone, or with the boarding list on screen, the activity finishes instead of
        // leaving an empty container.
        Fragment f = fragmentManager.findFragmentByTag("bus_drop_point_picker");
        if (f != null && f instanceof BusCityPointFragment) {
            if (fragmentManager.getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack("bus_drop_point_picker",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * _/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/
     * MVP VIEW/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/
     */
    @Override
    public void showBoardingCities(List<BusCityPointsData.BusCityData> cityData) {
        // Each list is a new fragment that replaces the container and is pushed under its own tag;
        // onBackPressed uses the drop tag to find and pop the dropping list.
        cityPointFragment = BusCityPointFragment.newInstance(cityData, listingRequest.fromName, "bus_boarding_point_picker");
        fragmentManager.beginTransaction().replace(R.id.tz_bus_city_point_fragment_container, cityPointFragment, "bus_boarding_point_picker").addToBackStack("bus_boarding_point_picker").commit();
    }

    @Override
    public void showDroppingCities(List<BusCityPointsData.BusCityData> cityData) {
        cityPointFragment = BusCityPointFragment.newInstance(cityData, listingRequest.toName, "bus_drop_point_picker");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The new list slides in from the right, and the last two animations play when this entry
        // is popped, reversing the slide.
        transaction.setCustomAnimations(R.anim.tz_translate_enter_from_right, R.anim.tz_translate_exit_to_left, R.anim.tz_translate_enter_from_left, R.anim.tz_translate_exit_to_right);
        transaction.replace(R.id.tz_bus_city_point_fragment_container, cityPointFragment, "bus_drop_point_picker").addToBackStack("bus_drop_point_picker").commit();

    }

    @Override
    public void showBoardingPoints(BusCheckOutRequest request) {
        // Traveller details open only for a non-null request with a non-blank trip id; otherwise a
        // loading-failure toast is shown and the screen stays.
        if (!StringUtils.isNull(request) && !StringUtils.isBlank(request.tripId)) {
            BusHelper.openTravellerDetails(this, request);
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
        }
    }

    @Override
    public void showData(BusCityPointsData cityPoints) {
        // The points are stored in the view state so a restored screen can show them again without
        // loading. The cancellation wrapper must be built before setupCancellationText, which
        // reads it.
        super.showData(cityPoints);
        currentViewState().setCityPoints(cityPoints);
        setupCancellationPolicy(cityPoints);
        setupHeader();
        setupCancellationText();
        loadCityPoints(cityPoints);
        trackPageShown();
    }

    /**
     * Freshly loaded points are shown the same way as restored ones.
     */
    @Override
    public void showAnimatedData(BusCityPointsData cityPoints) {
        showData(cityPoints);
    }

    private void setupCancellationPolicy(BusCityPointsData data) {
        /**
         * Setting up BusCancellationPolicy Wrapper class from BusCityPointData
         * */
        if (!StringUtils.isNull(data) && !StringUtils.isNull(data.data)) {
            cancellationPolicy = new BusCancellationPolicyWrapper();
            // The policy list is copied only when it is non-empty, so an empty list leaves the
            // wrapper's own value in place.
            if (!StringUtils.isEmptyList(data.data.cancellationPolicies))
                cancellationPolicy.busCancellationPolicies = data.data.cancellationPolicies;
            cancellationPolicy.isPartialCancellationAllowed = data.data.isPartialCancellationAllowed;
        }
    }

    private void setupHeader() {
        TextView title = (TextView) cancelPolicyView.findViewById(R.id.tz_tv_bus_title);
        TextView subtitle = (TextView) cancelPolicyView.findViewById(R.id.tz_tv_bus_subtitle);
        ViewUtils.setTextOrVisibility(title, checkOutRequest.busName, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(subtitle, checkOutRequest.busFacilities, View.INVISIBLE);
    }

    private void setupCancellationText() {
        TextView cancellation = (TextView) cancelPolicyView.findViewById(R.id.tz_bus_cancel_policy_text);

        // With no policies the link is hidden. Otherwise throttled clicks open the policy dialog
        // with the wrapper's list and partial-cancellation flag, and click errors are only logged.
        if (StringUtils.isEmptyList(cancellationPolicy.busCancellationPolicies)) {
            cancellation.setVisibility(View.GONE);
        } else {
            cancellation.setVisibility(View.VISIBLE);
            subscriptions.add(ViewObservables.throttledClicks(cancellation).subscribe(
                    ignored -> BusCancellationPolicyDialog.newInstance(cancellationPolicy.busCancellationPolicies, 0L, "",
                            cancellationPolicy.isPartialCancellationAllowed.intValue())
                            .show(getSupportFragmentManager(), "bus_cancellation_policy_dialog"),
                    throwable -> Logger.error(TAG, (Object) throwable)));
        }
    }

    private void loadCityPoints(BusCityPointsData data) {
        getPresenter2().loadCityPoints(data);
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new BusCityPointsViewState();
    }

    /**
     * Casts the base view state to the type made by createViewState.
     */
    public BusCityPointsViewState currentViewState() {
        return (BusCityPointsViewState) super.getViewState();
    }

    @Override
    public void onRetry() {
        // Reloads through the presenter, the same call the error view's retry button makes.
        getPresenter2().loadData(false);
    }

    /** A fresh screen (no saved points) loads them, unless it finished for want of its extras. */
    @Override
    public void onNewViewStateInstance() {
        if (!isFinishing()) {
            onRetry();
        }
    }

    @NonNull
    @Override
    public BusCityPointPresenter createPresenter() {
        // Called from super.onCreate, after readIntentInputs has set these fields; when the extras
        // were missing they are null and the layout number is 0.
        return new BusCityPointPresenter(component, cityPointRequest, checkOutRequest, bpdpSeatLayout);
    }

    @NonNull
    public BusCityPointPresenter getPresenter2() {
        return super.getPresenter();
    }

    @Override
    public View getContentView() {
        // The empty view is reported as the content view, while getEmptyView returns the error
        // view.
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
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
    public void showError(Throwable e) {
        super.showError(e);
        // Error and empty states share one error view and differ only in the type set here and the
        // message shown; both retry by reloading.
        errorView.setErrorType(1);
        errorView.setRetryListener(view -> getPresenter2().loadData(false));
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(0);
        errorView.setRetryListener(view -> getPresenter2().loadData(false));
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
    public void onPointSelected(BusCityPointsData.BusCityData cityData, boolean shouldFetchBoardingPoint) {
        // A city picked in a list fragment goes to the presenter along with whether boarding
        // points still have to be fetched.
        getPresenter2().onPointSelected(cityData, shouldFetchBoardingPoint);
    }

    @Override
    public void onCityNameChanged(String message) {
        // The empty state is switched to before the message is written into the error view.
        super.showEmpty(null);
        // A blank message falls back to the generic no-data line, and whichever text is shown is
        // also logged as a pickup error.
        if (!StringUtils.isBlank(message)) {
            ViewUtils.setText(errorView.messageView, message);
            logPickupError(message);
        } else {
            String msg = getResources().getString(R.string.tz_no_data_error_line1);
            ViewUtils.setText(errorView.messageView, msg);
            logPickupError(msg);
        }
        errorView.setRetryListener(view -> getPresenter2().loadData(false));
    }

    @Override
    public String getStringRes(@StringResId int messageId) {
        // Returns the loading-failure string whatever message id is passed.
        return getString(R.string.tz_pref_loading_fail);
    }

    @Override
    public void showDroppingPoints(BusCheckOutRequest request) {
        // Seating opens with the layout version and layout number taken from the intent.
        BusHelper.openSeating(this, request, seatLayoutVersion, bpdpSeatLayout);
    }

    /**
     * _/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/
     * MVP VIEW ENDS/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/
     */


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

            // The home button goes through onBackPressed, so it pops the dropping list the same
            // way the back key does.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void logPickupError(String errorMssg){
        // Analytics event tying the shown error text to the checkout's trip id.
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_pickup_page_display_error, "bus_boarding_point", "",
                checkOutRequest.tripId, "0", errorMssg));
    }

    private void trackPageShown() {
        // The page-shown record carries the checkout's places, date, trip id, joined seat names
        // and total price; with no checkout request only the title is sent.
        BusBookingRecord record = new BusBookingRecord();
        record.title = "bus_city_points_page_shown";
        if (checkOutRequest != null) {
            record.startTime = checkOutRequest.source;
            record.endTime = checkOutRequest.destination;
            record.origin = checkOutRequest.fromName;
            record.destination = checkOutRequest.toName;
            record.fare = checkOutRequest.doj;
            record.remarks = checkOutRequest.tripId;
            record.operator = BusHelper.joinSeatNames(checkOutRequest.seats);
            record.status = checkOutRequest.totalPrice;
        }
        BusAnalytics.sendBookingEvent(record);
    }
}
