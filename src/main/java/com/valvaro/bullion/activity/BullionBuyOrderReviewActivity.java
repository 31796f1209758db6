/*
 * Order review screen for a bullion buy: it starts the order, shows a countdown timer and tooltip,
 * builds the fare breakup, and saves user details before going on to payment. initDependencies
 * runs before super.onCreate, so the service, fragment and checkout request are set for any
 * override the base class calls during creation. The base flow calls getOrderObservable to place
 * the order and then showPaymentOptions, which builds fareItems in the background for the fare
 * dialog. The fragment's validation stream decides what happens on pay: it either scrolls to a
 * field or saves invoice details, and only on success calls the base onPayClicked. onPause and
 * onResume pause and resume the fragment presenter's timer.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.orderreview.OrderReviewPresenter;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.fragment.BullionBuyOrderReviewFragment;
import com.valvaro.bullion.fragment.BullionFareBreakupDialog;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.helpers.SessionState;
import com.valvaro.bullion.model.BullionFareListItem;
import com.valvaro.bullion.model.OrderTimerGroup;
import com.valvaro.bullion.model.OrderTimerGroupResponse;
import com.valvaro.bullion.model.request.BullionBuyCheckoutRequest;
import com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class BullionBuyOrderReviewActivity extends OrderReviewActivity<OrderTimerGroupResponse> {

    /**
     * Used as the log tag and as the fragment tag for the fare dialog.
     */
    private static final String TAG = BullionBuyOrderReviewActivity.class.getSimpleName();
    private static final int TOOLTIP_DURATION_MS = 3000;
    private static final int TICK_INTERVAL_MS = 1000;
    private static final long SERIAL_VERSION_UID = 491493201433232039L;
    //class Objects
    private BullionBuyOrderReviewFragment reviewFragment;
    private ClickHandler analyticsTracker;
    /**
     * Handle of the pending auto-dismiss timer, which hideTooltip removes from subscriptions.
     */
    private Subscription tooltipSubscription;
    private PublishSubject<SessionState> paymentStatusStream;
    /**
     * Filled asynchronously by showPaymentOptions; it stays null until the build finishes or if
     * the build fails.
     */
    private List<BullionFareListItem> fareItems;
    // request Object
    private BullionBuyCheckoutRequest checkoutRequest;
    private String orderId;
    /**
     * Set in showPaymentOptions and read by buildFareItems to label the item value row.
     */
    private OrderTimerGroup productInfo;
    //views
    private MenuItem timerMenuItem;
    private TextView tooltipContent;
    private TextView timerTextView;
    private ScrollView scrollContainer;
    //network
    private BullionApi checkoutService;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        initDependencies();
        super.onCreate(savedInstanceState);
        scrollContainer = (ScrollView) findViewById(com.zalreto.R.id.tz_scroll_container);
        observePaymentEvents();
    }

    @Override
    public OrderReviewCallback getOrderReviewCallback() {
        return reviewFragment;
    }

    /**
     * Opens the Bullion order details screen with the current order data.
     */
    @Override
    public Intent getNextIntent() {
        final Intent mintent = new Intent(this, BullionOrderDetailsActivity.class);
        mintent.putExtra("order_data", getOrderData());
        return mintent;
    }

    @Override
    protected String getSourceScreen() {
        return "bullion";
    }

    @Override
    public Observable<OrderTimerGroupResponse> getOrderObservable() {
        // Places the buy order with the request read in initDependencies; on a relaunch it may
        // carry only orderCodeId.
        return checkoutService.initiateBuyOrder(checkoutRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflating timer menu item in toolbar
        getMenuInflater().inflate(R.menu.tz_toolbar_timer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //Initializing timer menu Items
        timerMenuItem = menu.findItem(R.id.tz_timer_menu_item);
        // The timer starts hidden and becomes visible in onResume (once a presenter exists) or on
        // the first updateTimer call.
        RelativeLayout timerView = (RelativeLayout) timerMenuItem.getActionView();
        timerTextView = (TextView) timerView.findViewById(R.id.tz_tv_timer);
        timerMenuItem.setVisible(false);

        ViewObservables.throttledClicks(timerView)
                .subscribe(v -> showTooltip());

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * showing timer tooltip and initializing tooltip state
     */
    public void setupAndShowTooltip() {
        setupTooltip();
        // The tooltip appears on its own only for a fresh order, when no order code id was
        // supplied in initDependencies. It is delayed by TICK_INTERVAL_MS (1 s).
        if (checkoutRequest != null && TextUtils.isEmpty(checkoutRequest.orderCodeId)) {
            // Delaying tooltip by 1 Sec to notify user about SLA Timer
            Observable.just(true)
                    .delay(TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b1 -> showTooltip());
        }
    }

    /**
     *  initializing tooltip state.
     */
    private void setupTooltip() {
        tooltipContent = (TextView) tooltipLayout.findViewById(R.id.tz_tv_tooltip_content);
        tooltipLayout.setOnClickListener(view -> hideTooltip());
        // Before Lollipop views have no elevation, so drawing order follows child order;
        // bringToFront moves the tooltip above its siblings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            tooltipLayout.bringToFront();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the fragment and its presenter must exist before the timer can resume and the timer
        // menu item can be shown.
        if (reviewFragment != null && reviewFragment.presenter != null) {
            reviewFragment.presenter.resume();
            if (!StringUtils.isNull(timerMenuItem)) {
                timerMenuItem.setVisible(true);
            }
        }
    }

    /**
     * make tooltip visible and dismiss after 3 seconds if no user interaction.
     */
    private void showTooltip() {
        tooltipLayout.setVisibility(View.VISIBLE);
        Logger.log(TAG, " initial timer tooltip shown to user");
        // The handle is kept so that hideTooltip can remove the auto-dismiss timer when the user
        // closes the tooltip early.
        tooltipSubscription = Observable.just(true)
                .delay(TOOLTIP_DURATION_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b1 -> hideTooltip());
        // Added to the shared subscriptions, so the timer is also released with the activity's
        // other subscriptions.
        subscriptions.add(tooltipSubscription);
    }

    /**
     * making tooltip inVisible and  UnSubscribing from RX.
     */
    private void hideTooltip() {
        tooltipLayout.setVisibility(View.GONE);
        // Removing the subscription stops a pending timer from calling hideTooltip a second time.
        subscriptions.remove(tooltipSubscription);
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderDataBean, CategoryOrderData fargmentDataBean) {
        // productInfo is set before the fare build starts, because buildFareItems reads
        // productInfo.itemType.
        if (fargmentDataBean != null && fargmentDataBean.order != null) {
            productInfo = (OrderTimerGroup) fargmentDataBean.categoryData;
        }
        //Build Fare items to display in fare details Dialog
        subscriptions.add(
                buildFareItems(orderDataBean)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> fareItems = result,
                                e -> Logger.error(TAG, "Error in creating Fare breakup item List.", e)));

        // If the fare list is not ready or failed to build, fareItems is null and the click ends
        // in a toast from showFareBreakup.
        subscriptions.add(ViewObservables.throttledClicks(fareDetailsView)
                .subscribe(v -> showFareBreakup(fareItems), Logger::logException));

        //Track event shown
        if (orderDataBean != null && orderDataBean.order != null) {
            //track Order Review Page shown
            orderId = String.valueOf(orderDataBean.order.orderId);

            // The order id is kept in orderId so later pay and price-info click events can report
            // it.
            AnalyticsTracker.trackEventIntent(ZalretoApplication.getInstance().appComponent.clickHandler(),
                    "BUY", orderId, checkoutRequest.itemWeight,
                    getString(R.string.tz_order_review_page_shown));
        }
    }

    /* Update timer UI
         1. update tooltip text
          2. show timer items
         3. update timer text
         * @param timeInterval time in milliseconds*/
    public void updateTimer(long timeInterval) {
        // timerTextView is null until onPrepareOptionsMenu runs, so updates that come earlier are
        // dropped.
        if (timerTextView != null && !StringUtils.isNull(timerMenuItem)) {
            timerMenuItem.setVisible(true);
            // Milliseconds are divided by 1000 into whole seconds, so 125000 ms becomes 125
            // seconds before AppUtils formats it. The same value goes into the tooltip text.
            timerTextView.setText(AppUtils.formatSecondsAsTime
                    (timeInterval / TICK_INTERVAL_MS));
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.tz_order_review_timer_motivation));
            builder.append(" ");
            builder.append(AppUtils.formatSecondsAsTime
                    (timeInterval / TICK_INTERVAL_MS));
            builder.append(" ");
            builder.append(getString(R.string.tz_minutes_string));
            ViewUtils.setText(tooltipContent, builder.toString());
        }
    }


    @Override
    public void onPayClicked() {
        // Overrides the base pay flow: the fragment validates its inputs, and payment goes on only
        // through saveUserDetails, which calls super.onPayClicked.
        if (reviewFragment != null) {
            reviewFragment.submitDetails();
        }
    }
    @Override
    public void loadPaymentScreen() {
        //nothing to do .
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the service, fragment and request from the activity's intent, then calls the
        // presenter's getObservable.
        initDependencies();
        ((OrderReviewPresenter) getPresenter()).getObservable();
    }

    /**
     * initializing Dependencies  . getting objects and checking null.
     */
    private void initDependencies() {
        checkoutService = BullionModule.getInstance().component().getBullionApi();
        analyticsTracker = BullionModule.getInstance().component().getPreferences();
        // A new fragment instance is created on every call, including from onNewIntent.
        reviewFragment = BullionBuyOrderReviewFragment.newInstance();
        //Retrieve checkoutRequest
        checkoutRequest = Parcels.unwrap(getIntent()
                .getParcelableExtra("checkout_request"));

        // If no checkout request was supplied (happens in case of relaunch)
        String presetOrderCode = getIntent().getStringExtra("order_code_id");
        // Three cases: a request with a preset code gets the code attached; a code without a
        // request gets a new request holding only the code; with neither, the request is null and
        // handled below.
        if (presetOrderCode != null) {
            if (checkoutRequest == null) {
                // we have only order code ID
                //create some new emptyRequest with just orderCodeId.
                checkoutRequest = new BullionBuyCheckoutRequest(null, null, presetOrderCode);
            } else {
                // we have whole request , Now assign order Code Id to it.
                checkoutRequest.orderCodeId = presetOrderCode;
            }
        }
        // With no request at all, the user sees a toast, the error is logged, and the activity is
        // finished.
        if (checkoutRequest == null) {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
            Logger.logException(TAG, new IllegalArgumentException("Empty Request body"));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // update timer for resuming
        if (reviewFragment != null && reviewFragment.presenter != null) {
            // saveRemaining stores the time left on the timer so that resume can continue from it.
            reviewFragment.presenter.pause();
            reviewFragment.presenter.saveRemaining();
        }
    }

    private void observePaymentEvents() {
        if (reviewFragment != null) {
            // The stream exists only once the fragment exists; with no fragment, no pay events are
            // observed.
            paymentStatusStream = reviewFragment.getValidationSubject();
        }
        if (paymentStatusStream != null) {
            subscriptions.add(paymentStatusStream
                    .subscribe(status -> {
                        // An enabled status means the screen scrolls to status.getCount() as a y
                        // offset. Any other status is taken as valid input after a pay click: the
                        // click is tracked and details are saved.
                        if (status.isEnabled()) {
                            scrollTo(status.getCount());
                        } else {

                            AnalyticsTracker.trackEventWithSecondary(analyticsTracker, "bullion_buy_order_review",
                                    getString(R.string.tz_order_review_page_pay_securely_clicked), orderId);
                            // all inputs are valid and user has clicked on pay securely
                            //first save user details ,then continue
                            saveUserDetails();
                        }
                    }, e -> {
                        // Under Rx rules an error ends this subscription, so after a failure later
                        // statuses from the stream are not handled.
                        Logger.logException(TAG, e);
                        ZalretoApplication.getInstance()
                                .showToast(R.string.tz_something_went_wrong_try_again);
                    }));
        }


    }

    /**
     * Sends the fragment's invoice details to the server with results delivered on the main
     * thread. Payment goes on only on success; a failure is logged, reported with its error type,
     * and shown as a toast, and the user stays on this screen.
     */
    private void saveUserDetails() {
        if (reviewFragment != null) {
            BullionSaveUserDetailsRequest request = reviewFragment.buildSaveRequest();
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(checkoutService
                    .saveInvoiceDetails(request))
                    .subscribe(v -> {
                                // super.onPayClicked is the base flow that continues to
                                // payment; this class's own override instead asks the fragment to
                                // submit details.
                                super.onPayClicked();
                            },
                            e -> {
                                Logger.log(TAG, (Object) e);
                                AnalyticsTracker.reportErrorWithCode(analyticsTracker,
                                        "bullion_buy_order_review",
                                        "BUY",
                                        "save_invoice", AppUtils.errorType(e));
                                ZalretoApplication.getInstance()
                                        .showToast(R.string.tz_something_went_wrong_try_again);
                            }
                    ));
        }
    }

    /**
     * Scrolling is posted so it runs after layout work already queued on the view.
     */
    private void scrollTo(int y) {
        Rect rect = new Rect();
        scrollContainer.getHitRect(rect);
        scrollContainer.post(() -> scrollContainer.smoothScrollTo(0, y));
    }


    /**
     * buildFareItems for OrderReview Details
     *
     * @param orderDataBean
     * @return Observable with List<BullionFareListItem></>
     */
    private Observable<List<BullionFareListItem>> buildFareItems(final OrderDataBean orderDataBean) {
        // Builds the rows in order: item value, GST and non-blank extra charges, a divider,
        // subtotal, the cash-points and coupon discounts each followed by a divider, then total
        // payable. Zero or negative amounts are skipped, except total payable, which is always
        // added when pricing exists. If pricing is null, the list is empty. Any exception, such as
        // a null orderDataBean or productInfo, goes to onError instead of escaping.
        return Observable.create(subscriber -> {
            try {
                final List<BullionFareListItem> items = new ArrayList<>();
                if (!StringUtils.isNull(orderDataBean.order.pricing)) {

                    if (orderDataBean.order.pricing.orderValue > 0) {
                        //converting First Letter of Category(Bullion) to upperCase
                        String upperString = productInfo.itemType.substring(0, 1).toUpperCase() + productInfo.itemType.substring(1).toLowerCase();
                        items.add(new BullionFareListItem(1,
                                String.format("%s %s", upperString, getString(R.string.tz_value)),
                                String.format(getString(R.string.tz_price_with_currency), String.valueOf(orderDataBean.order.pricing.orderValue))));
                    }

                    if (orderDataBean.order.pricing.totalTax > 0) {
                        items.add(new BullionFareListItem(1,
                                getString(R.string.tz_bullion_gst),
                                String.format(getString(R.string.tz_price_with_currency), String.valueOf(orderDataBean.order.pricing.totalTax))));
                    }
                    //For extra charges
                    if (!StringUtils.isNull(orderDataBean.order.pricing.extraCharges)) {
                        for (OrderDataBean.Order2.Pricing.PricingExtraCharge extraCharges : orderDataBean.order.pricing.extraCharges) {
                            if (!StringUtils.isBlank(extraCharges.key)) {
                                items.add(new BullionFareListItem(1,
                                        extraCharges.key, getString(R.string.tz_rupees_unicode) + extraCharges.value));
                            }
                        }
                    }
                    //footer view divider
                    items.add(new BullionFareListItem(3, "", ""));
                    //Sub total
                    if (orderDataBean.order.pricing.grossValue > 0) {
                        items.add(new BullionFareListItem(4,
                                getString(R.string.tz_sub_total),
                                String.format(getString(R.string.tz_price_with_currency), String.valueOf(orderDataBean.order.pricing.grossValue))));
                    }
                    //Discount maxPointsApplied
                    if (orderDataBean.order.maxPointsApplied > 0) {
                        items.add(new BullionFareListItem(2,
                                getString(R.string.tz_bullion_valvaro_cash),
                                String.format(getString(R.string.tz_discount_price_with_currency), String.valueOf(orderDataBean.order.maxPointsApplied))));
                        //adding divider after adding valvaro cash
                        items.add(new BullionFareListItem(3, "", ""));
                    }
                    //discount
                    if (orderDataBean.order.pricing.couponsDiscount > 0) {
                        items.add(new BullionFareListItem(2,
                                getString(R.string.tz_promo_code),
                                String.format(getString(R.string.tz_discount_price_with_currency), String.valueOf(orderDataBean.order.pricing.couponsDiscount))));
                        //adding divider after adding coupon
                        items.add(new BullionFareListItem(3, "", ""));
                    }

                    //Final Amount Payable
                    items.add(new BullionFareListItem(4, getString(R.string.tz_total_payable),
                            StringUtils.formatRupeesOrZero(orderDataBean.order.pricing.finalPayableValue)));
                }
                subscriber.onNext(items);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });

    }

    /**
     * shows Dialog showing Fare breakup Details
     */
    private void showFareBreakup(List<BullionFareListItem> fareItems) {
        // A null or empty list, from an unfinished or failed build, shows a toast instead of the
        // dialog.
        if (!StringUtils.isEmptyList(fareItems)) {
            AnalyticsTracker.trackEventWithTertiary(analyticsTracker, "bullion_buy_order_review",
                    getString(R.string.tz_order_review_page_price_info_clicked), orderId);
            //show fareBreakupDialog
            BullionFareBreakupDialog.newInstance(fareItems).show(getSupportFragmentManager(), TAG);
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
        }
    }

    public static void launch(Context context, String category, BullionBuyCheckoutRequest buyRequest) {
        Intent intent = new Intent(context, BullionBuyOrderReviewActivity.class);
        intent.putExtra("source", category);
        // Wrapped with Parcels under "checkout_request", the key initDependencies unwraps.
        intent.putExtra("checkout_request", Parcels.wrap(buyRequest));
        context.startActivity(intent);
    }

    @Override
    public String getScreenName() {
        return "bullion";
    }

    @Override
    public String getEventPrefix() {
        return "bullion";
    }

    @Override
    public String getSourceId() {
        // This id is also passed as the screen to the analytics calls in this class.
        return "bullion_buy_order_review";
    }
}
