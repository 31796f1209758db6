/*
 * Runs the bus booking review screen. It reads a checkout request from the launching intent and
 * hands it to the review fragment and to the checkout call that getOrderObservable gives the base
 * order-review screen. When the base class delivers order data through showPaymentOptions, the
 * category data is stored and a list of fare rows is built; a tap on the fare details view opens
 * those rows in a dialog. A timer in the toolbar menu shows the time passed to updateTimer, and a
 * tooltip repeats it; the tooltip opens on a tap on the timer and hides itself after three
 * seconds. The fragment's presenter starts in onResume and stops on pause, destroy and finish,
 * while base-class errors are also sent as analytics events.
 */
package com.valvaro.bus.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.dialogs.BusBookingFareBreakUpDialog;
import com.valvaro.bus.dialogs.BusInfoDialog;
import com.valvaro.bus.fragments.BusOrderReviewFragment;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.listeners.ClearCallback;
import com.valvaro.bus.models.BusBookingFareItem;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusDialogInfoModel;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.mvp.model.orderReview.BusOrderReviewResponse;
import com.valvaro.bus.api.BusApi;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Order Review activity for bus flow
 */
public class BusOrderReviewActivity extends OrderReviewActivity<BusOrderReviewResponse> implements ClearCallback {

    /**
     * How long the tooltip stays up before showTooltip's timer hides it: 3000 ms, three seconds.
     */
    private static final long TOOLTIP_DURATION_MS = 3000;
    /**
     * Delay before setupAndShowTooltip reveals the tooltip.
     */
    private static final long ONE_SECOND_MS = 1000;
    static final String TAG = BusOrderReviewActivity.class.getSimpleName();
    /**
     * Cleared at the start of showPaymentOptions, set when fetchFareItems emits and cleared again
     * on its error; showFareBreakup does nothing while it is false.
     */
    boolean fareBreakupEnabled;
    private BusOrderReviewFragment reviewFragment;
    private BusApi orderReviewComponent;
    /**
     * Created empty in initFromIntent. Only categoryData is ever filled in, by showPaymentOptions,
     * and fetchFareItems reads the fare details from there.
     */
    BusOrderReviewResponse reviewResponse;
    List<BusBookingFareItem> fareItems;
    /**
     * The pending auto-hide from the latest showTooltip call, kept so hideTooltip can take it out
     * of subscriptions.
     */
    private Subscription countdownSubscription;
    private TextView timerText;
    private TextView tooltipText;
    private MenuItem timerMenuItem;
    /**
     * Set by showPaymentOptions. loadPaymentScreen dereferences it directly, while logPageError
     * falls back to an empty id when it is null.
     */
    private OrderDataBean orderData;
    /**
     * Unwrapped from the bus_checkout_request extra; it feeds the fragment, the checkout call and
     * the error analytics.
     */
    private BusCheckOutRequest checkOutRequest;
    host.provider.common.CommonHeaderProvider commonHeaderProvider;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the API, the checkout request and the fragment are already
        // set when the base activity builds its screen.
        initFromIntent();
        super.onCreate(savedInstanceState);
        setupToolbarRes(true, AppResources.StringRes.tz_confirm_booking_title);
        // Needed later by fetchFareItems for the label of the points row.
        commonHeaderProvider = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
    }

    /**
     * Tooltip views are bound first so that showTooltip, fired one second later on the main
     * thread, finds tooltipText already set.
     */
    public void setupAndShowTooltip() {
        setupTooltip();
        // display the tooltip only after 1 second
        rx.Observable.just(true).delay(ONE_SECOND_MS, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(value -> BusOrderReviewActivity.this.showTooltip());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // initialize toolbar menu
        getMenuInflater().inflate(AppResources.MenuRes.tz_toolbar_with_timer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation: it rebinds the timer views and hides the item, which
        // updateTimer or onResume makes visible again.
        timerMenuItem = menu.findItem(AppResources.IdRes.tz_timer_menu_item);
        RelativeLayout menuItemView = (RelativeLayout) timerMenuItem.getActionView();
        timerText = (TextView) menuItemView.findViewById(AppResources.IdRes.tz_tv_timer);
        timerMenuItem.setVisible(false);
        // A tap on the timer shows the tooltip, which then hides itself through showTooltip's
        // countdown.
        ViewObservables.throttledClicks(menuItemView).subscribe(value -> BusOrderReviewActivity.this.showTooltip());
        return super.onPrepareOptionsMenu(menu);
    }

    private void setupTooltip() {
        // Binds the text view that updateTimer writes into; a tap anywhere on the tooltip hides it
        // early.
        tooltipText = (TextView) tooltipLayout.findViewById(AppResources.IdRes.tz_tv_tooltip_content);
        tooltipLayout.setOnClickListener(view -> BusOrderReviewActivity.this.hideTooltip());
        // Before Lollipop views have no elevation, so drawing order follows child order;
        // bringToFront moves the tooltip last so it draws above its siblings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            tooltipLayout.bringToFront();
        }
    }

    public void showTooltip() {
        tooltipLayout.setVisibility(View.VISIBLE);
        Logger.debug(TAG, "destination tutorial shown to user");
        // Hide the coachmark after 3 secs.
        countdownSubscription = rx.Observable.just(true).delay(TOOLTIP_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(value -> BusOrderReviewActivity.this.hideTooltip());
        // Added to subscriptions so hideTooltip can remove this pending hide, whether the hide
        // comes from a tap or from the timer itself.
        subscriptions.add(countdownSubscription);
    }

    final void hideTooltip() {
        tooltipLayout.setVisibility(View.GONE);
        subscriptions.remove(countdownSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reviewFragment != null) {
            // The presenter runs only while the screen is in the foreground; onPause, onDestroy
            // and finish each call stop, so it must accept repeated stop calls.
            reviewFragment.presenter.start();
            // timerMenuItem is set only in onPrepareOptionsMenu, so on an early resume it can
            // still be null and the item appears later through updateTimer.
            if (!StringUtils.isNull(timerMenuItem)) {
                timerMenuItem.setVisible(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reviewFragment != null) {
            reviewFragment.presenter.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reviewFragment != null) {
            reviewFragment.presenter.stop();
        }
    }

    public void updateTimer(long timeInMills) {
        // Until onPrepareOptionsMenu has bound the timer views, updates are dropped.
        if (timerText != null && !StringUtils.isNull(timerMenuItem)) {
            timerMenuItem.setVisible(true);
            // Integer division cuts milliseconds to whole seconds before formatting, e.g. 125999
            // ms becomes 125 s.
            timerText.setText(AppUtils.formatSecondsAsTime(timeInMills / 1000));
            String s2 = getString(AppResources.StringRes.tz_please_complete_payment);
            String formattedSeconds = AppUtils.formatSecondsAsTime(timeInMills / 1000);
            String string = getString(AppResources.StringRes.tz_mins_string);
            // The tooltip text joins three parts with single spaces: the
            // tz_please_complete_payment string, the same formatted time and the tz_mins_string
            // string.
            ViewUtils.setText(tooltipText, s2 + " " + formattedSeconds + " " + string);
        }
    }

    @Override
    protected String getSourceScreen() {
        return "bus";
    }

    @Override
    public rx.Observable<BusOrderReviewResponse> getOrderObservable() {
        // use orderReviewComponent to init checkout
        rx.Observable<BusOrderReviewResponse> responseObservable = orderReviewComponent
                .initiateCheckout(checkOutRequest).compose(NetworkModule.errorTransformer());
        return responseObservable;
    }

    /**
     * Initialise order data for the activity from intent
     */
    private void initFromIntent() {
        reviewResponse = new BusOrderReviewResponse();
        orderReviewComponent = BusModule.getInstance().component().getApi();
        // A missing intent, missing extras or a missing bus_checkout_request key all show the
        // error toast and finish; checkOutRequest then stays null.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras()
                .containsKey("bus_checkout_request")) {
            ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_food_activity_error_message);
            finish();
        } else {
            checkOutRequest = Parcels
                    .unwrap(getIntent().getExtras().getParcelable("bus_checkout_request"));
        }
        // The fragment is created in both branches, with a null request on the error path.
        reviewFragment = BusOrderReviewFragment.newInstance(checkOutRequest);
    }

    /**
     * @param orderDataBean order whose fare breakup is built
     * @return Observable which emits the fare breakup items
     */
    @android.support.annotation.NonNull
    private rx.Observable<List<BusBookingFareItem>> fetchFareItems(OrderDataBean orderDataBean) {
        // Observable.create has no scheduler, so this body runs on the subscribing thread when it
        // subscribes. With order.pricing present it emits one list and completes; with pricing
        // null it emits nothing; any exception goes to onError.
        rx.Observable<List<BusBookingFareItem>> listObservable = rx.Observable.create(subscriber -> {
            try {
                List<BusBookingFareItem> busBookingFareItemList = new ArrayList<>();
                if (!StringUtils.isNull(orderDataBean.order.pricing)) {
                    // With no fare breakup, or an empty fareDetails list, no category rows are
                    // added, but the rows below are still built.
                    if (StringUtils.isNull(reviewResponse.categoryData.bookingInfo.fareBreakup)
                            || StringUtils.isEmptyList(reviewResponse.categoryData.bookingInfo.fareBreakup.fareDetails)) {
                    } else {
                        for (BusOrderReviewResponse.FareDetails category : reviewResponse.categoryData.bookingInfo.fareBreakup.fareDetails) {
                            // Categories with a blank name or a value of exactly 0.0 are skipped:
                            // Base 500 is kept, Tax 0.0 is dropped.
                            if (!StringUtils.isBlank(category.name) && category.value != 0.0) {
                                busBookingFareItemList.add(new BusBookingFareItem(category.name, StringUtils.formatRupeesOrZero(category.value), "", false, 1));
                            }
                        }
                    }
                    busBookingFareItemList.add(new BusBookingFareItem("", "", "", false, 3));

                    if (orderDataBean.order.pointsRedeemed > 0) {
                        // Shown only when order.pointsRedeemed is positive, as a negative amount in rupees with
                        // a break after it.
                        busBookingFareItemList.add(new BusBookingFareItem(commonHeaderProvider.getLabel(2), " - " + getString(AppResources.StringRes.tz_rupees_unicode) + String.valueOf(orderDataBean.order.pointsRedeemed), "", true, 2));
                        busBookingFareItemList.add(new BusBookingFareItem("", "", "", false, 3));
                    }
                    boolean isPromo = false;
                    // The coupon discount is cast to int, so 50.7 shows as 50, after " - " and the
                    // rupee string.
                    if (orderDataBean.order.pricing.couponsDiscount > 0) {
                        busBookingFareItemList.add(new BusBookingFareItem(getString(AppResources.StringRes.tz_promo_code), " - " + getString(AppResources.StringRes.tz_rupees_unicode) + String.valueOf((int) orderDataBean.order.pricing.couponsDiscount), "", true, 2));
                        isPromo = true;
                    }

                    if (isPromo) {
                        busBookingFareItemList.add(new BusBookingFareItem("", "", "", false, 3));
                    }
                    // Worked case: Base 500, Tax 0.0, no points and couponsDiscount 50.7 give five
                    // rows: Base, blank, the promo row ending in 50, blank, then the total from
                    // finalPayableValue.
                    busBookingFareItemList.add(new BusBookingFareItem(getString(AppResources.StringRes.tz_total_payable), StringUtils.formatRupeesOrZero(orderDataBean.order.pricing.finalPayableValue), "", false, 4));
                    subscriber.onNext(busBookingFareItemList);
                    subscriber.onCompleted();
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
        return listObservable;
    }

    @Override
    public void finish() {
        // On the early finish from initFromIntent, reviewFragment is not yet assigned, hence the
        // null check.
        if (reviewFragment != null) {
            reviewFragment.presenter.stop();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back shows a confirmation dialog and the activity
        // stays open.
        BusInfoDialog backPressDialog = BusInfoDialog.newInstance(new BusDialogInfoModel(getString(AppResources.StringRes.tz_bus_booking_back_action_confirm), //title
                getString(AppResources.StringRes.tz_bus_booking_back_action_msg), true, true));
        if (backPressDialog != null) {
            getSupportFragmentManager().beginTransaction().add(backPressDialog, "bus_order_review_back_press").commit();
        }
    }

    final void showFareBreakup(OrderDataBean orderDataBean) {
        // Taps made before the rows are built, or after building failed, do nothing.
        if (fareBreakupEnabled) {
            // For analytics
            BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_confirm_booking_fare_breakup_info_clicked, "bus_order_review", "", String.valueOf(orderDataBean.order.id), String.valueOf(orderDataBean.order.pricing.finalPayableValue)));

            final BusBookingFareBreakUpDialog fareBreakUpDialog = BusBookingFareBreakUpDialog.newInstance(fareItems,
                    orderDataBean.order.id,
                    getString(AppResources.StringRes.tz_total_payable),
                    "bus_order_review");
            getSupportFragmentManager().beginTransaction().add(fareBreakUpDialog, "bus_order_review_fare_breakup").commit();
        }
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderDataBean, CategoryOrderData categoryOrderData) {
        // Cleared first so a previous order's rows cannot be shown while the new list is built, or
        // if building it fails.
        fareBreakupEnabled = false;
        orderData = orderDataBean;
        if (!StringUtils.isNull(categoryOrderData)) {
            if (!StringUtils.isNull(categoryOrderData.categoryData)) {
                // Must be set before fetchFareItems is subscribed, because the fare lines read
                // reviewResponse.categoryData.
                reviewResponse.categoryData = (BusOrderReviewResponse.BusCategoryDataBean) categoryOrderData.categoryData;
            }
        }
        // The list is built synchronously inside this subscribe call, so fareItems and
        // fareBreakupEnabled are set before this method returns.
        subscriptions.add(fetchFareItems(orderDataBean).subscribe(
                busBookingFareItems -> {

                    fareItems = busBookingFareItems;
                    fareBreakupEnabled = true;
                },
                throwable -> {
                    Logger.logError(TAG, throwable);
                    fareBreakupEnabled = false;
                }));
        subscriptions.add(ViewObservables.throttledClicks(fareDetailsView)
                .subscribe(success -> BusOrderReviewActivity.this.showFareBreakup(orderDataBean), Logger::logThrowable));
    }

    @Override
    public void showMessage(String s) {
    }

    /**
     * Intent builder for listing page
     *
     * @return Intent which launches listing page
     */
    public Intent buildListingIntent() {
        Bundle bundle = new Bundle();
        BusListingRequest request = BusPrefs.getListingRequest();
        bundle.putParcelable("bus_listing_search_request",
                Parcels.wrap(BusListingRequest.class, request));
        Intent intent = new Intent(this, BusListingActivity.class);
        intent.putExtras(bundle);
        // CLEAR_TOP with SINGLE_TOP returns to a listing screen already in the task, closing the
        // screens above it, and delivers this intent to its onNewIntent instead of creating a new
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }


    @Override
    public Intent getNextIntent() {
        Intent intent = new Intent(this, BusOrderDetailsActivity.class);
        intent.putExtra("order_data", getOrderData());
        return intent;
    }

    @Override
    public String getScreenName() {
        return "bus";
    }

    @Override
    public String getEventPrefix() {
        return "bus";
    }

    @Override
    public String getSourceId() {
        return "bus_order_review";
    }

    /**
     * Only sends analytics here; orderData must already have been set by showPaymentOptions.
     */
    @Override
    public void loadPaymentScreen() {
        // For analytics
        BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_confirm_booking_apply_coupon_code_clicked, "bus_order_review", "", "" + orderData.order.id));
    }

    @Override
    public OrderReviewCallback getOrderReviewCallback() {
        return reviewFragment;
    }

    @Override
    public void onClear() {
        // Dismisses every DialogFragment except the one tagged bus_order_review_session_expired,
        // skipping null entries; dismissAllowingStateLoss lets this run even after state is saved.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!StringUtils.isNull(fragment) && !"bus_order_review_session_expired"
                    .equalsIgnoreCase(fragment.getTag())) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void showEmpty(Throwable throwable) {
        super.showEmpty(throwable);
        logPageError(getString(AppResources.StringRes.tz_bus_something_went_wrong));
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        logPageError(getString(AppResources.StringRes.tz_bus_something_went_wrong));
    }

    public void logPageError(String error) {
        // The route field joins from, to and the date formatted with DatePattern.DD_MM_YYYY,
        // separated by " | ". checkOutRequest must be non-null; the order id falls back to "" when
        // orderData or its order is null.
        BusAnalytics.sendBusEvent(new BusJourneyParams(
                AppResources.StringRes.tz_bus_order_review_page_error,
                "bus_order_review",
                checkOutRequest.fromName + " | " + checkOutRequest.toName + " | " +
                        AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, checkOutRequest.doj),
                checkOutRequest.tripId,
                StringUtils.isNotNull(orderData) ? StringUtils.isNotNull(orderData.order) ? String.valueOf(orderData.order.id) : "" : "",
                error));
    }

}
