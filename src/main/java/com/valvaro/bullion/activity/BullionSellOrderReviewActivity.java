/*
 * Runs the review step of a bullion sell order on top of the shared order-review base activity.
 * Intent extras become a BullionSellCheckoutRequest, which getOrderObservable sends to
 * initiateSellOrder to get a credit offer. showPaymentOptions takes the offer's button text, order
 * code and order id. onPayClicked submits that order code and opens the order details screen on
 * success. A countdown in a toolbar menu item is filled by updateTimer, paused and resumed with
 * the activity's lifecycle, and explained by a tooltip that hides itself after a delay.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.valvaro.bullion.fragment.BullionSellOrderReviewFragment;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.model.BullionCreditOffer;
import com.valvaro.bullion.model.BullionCreditOfferResponse;
import com.valvaro.bullion.model.request.BullionOrderCodeRequest;
import com.valvaro.bullion.model.request.BullionSellCheckoutRequest;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BullionSellOrderReviewActivity extends OrderReviewActivity<BullionCreditOfferResponse> {
    private static final long serialVersionUID = -8729203724269855675L;
    /**
     * How long a shown tooltip stays up before showTooltip's timer hides it: 3000 ms.
     */
    private static final int TOOLTIP_DELAY_MILLIS = 3000;
    /**
     * Wait before scheduleTooltip first shows the tooltip: 1000 ms.
     */
    private static final int INITIAL_DELAY_MILLIS = 1000;
    private static final String TAG = BullionSellOrderReviewActivity.class.getSimpleName();

    private BullionApi bullionApi;
    private ClickHandler clickHandler;
    private BullionSellOrderReviewFragment orderReviewFragment;
    private BullionSellCheckoutRequest checkoutRequest;
    /**
     * Comes from the "order_code_id" extra or, when that is absent, from the order in
     * showPaymentOptions. onPayClicked submits it.
     */
    private String orderCode;
    private BullionCreditOffer creditOffer;
    /**
     * The latest auto-hide timer from showTooltip, kept so hideTooltip can cancel it.
     */
    private Subscription subscription;
    private TextView timerView;
    private MenuItem timerMenuItem;
    /**
     * Order id as text, set in showPaymentOptions and attached to the pay-click analytics event.
     */
    private String orderId;
    private TextView tooltipContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initFromIntent runs before super.onCreate, so the API, fragment and checkout request are
        // already set when the base class starts.
        initFromIntent();
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because it reshapes the inherited pay button and its
        // container.
        adjustButtonLayout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFromIntent();
        ((OrderReviewPresenter) getPresenter()).getObservable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (orderReviewFragment != null && orderReviewFragment.timer != null) {
            // The timer is paused and its remaining time saved here, and resumed in onResume, so it does not
            // tick while the screen is hidden.
            orderReviewFragment.timer.pause();
            orderReviewFragment.timer.saveRemaining();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (orderReviewFragment != null && orderReviewFragment.timer != null) {
            orderReviewFragment.timer.resume();
            // The menu item exists only after onPrepareOptionsMenu, so a resume before the menu is
            // built skips this. Making it visible here undoes the hiding done in
            // onPrepareOptionsMenu.
            if (!StringUtils.isNull(timerMenuItem)) {
                timerMenuItem.setVisible(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tz_toolbar_timer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The timer item starts hidden and is shown only once updateTimer has a time to display.
        // Tapping the timer area opens the tooltip.
        timerMenuItem = menu.findItem(R.id.tz_timer_menu_item);
        RelativeLayout timerLayout = (RelativeLayout) timerMenuItem.getActionView();
        timerView = (TextView) timerLayout.findViewById(R.id.tz_tv_timer);
        timerMenuItem.setVisible(false);
        ViewObservables.throttledClicks(timerLayout).subscribe(aVoid -> {
            showTooltip();
        }, e -> Logger.log(TAG, (Object) e));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected String getSourceScreen() {
        // The three methods below return the same label, giving the base class one source screen,
        // screen name and event prefix.
        return "bullion";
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
        return "bullion_sell_order_review";
    }

    @Override
    public OrderReviewCallback getOrderReviewCallback() {
        // The callback is the fragment created in initFromIntent, so a new intent also swaps in a
        // new fragment.
        return orderReviewFragment;
    }

    @Override
    public Intent getNextIntent() {
        Intent orderDetailIntent = new Intent(this, BullionOrderDetailsActivity.class);
        // Passes the base class's order data to the order details screen under "order_data".
        orderDetailIntent.putExtra("order_data", getOrderData());
        return orderDetailIntent;
    }

    @Override
    public Observable<BullionCreditOfferResponse> getOrderObservable() {
        // The base review flow gets its order from this call, which posts the checkout request
        // built in initFromIntent.
        return bullionApi.initiateSellOrder(checkoutRequest);
    }

    @Override
    public void loadPaymentScreen() {

    }

    @Override
    public void showOrderDetails(OrderDataBean orderDataBean, CategoryOrderData orderData) {
        super.showOrderDetails(orderDataBean, orderData);
        // The base class fills in the order details, then the fare breakdown is hidden for sell
        // orders.
        fareDetailsView.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderDataBean, CategoryOrderData orderData) {
        if (orderData != null) {
            // The credit offer arrives as the order data's generic category payload and is cast to
            // BullionCreditOffer.
            creditOffer = (BullionCreditOffer) orderData.categoryData;
        }
        // An order code already taken from the intent wins; only a missing one is filled from the
        // order.
        if (orderCode == null && orderDataBean != null && orderDataBean.order != null) {
            orderCode = orderDataBean.order.orderCode;
        }
        // Uses the offer's CTA text on the pay button, or the tz_bullion_sell string as the
        // fallback.
        ViewUtils.setTextWithFallback(payButton, creditOffer.ctaText, getString(R.string.tz_bullion_sell));

        if (orderDataBean != null && orderDataBean.order != null) {
            // Kept for onPayClicked's analytics. The page-shown event sends the sell type, this id
            // and the requested item weight.
            orderId = String.valueOf(orderDataBean.order.id);
            AnalyticsTracker.trackEventIntent(ZalretoApplication.getInstance().appComponent.analytics(), "SELL", orderId, checkoutRequest.itemWeight, getString(R.string.tz_order_review_page_shown));
        }
    }


    @Override
    public void onPayClicked() {
        // orderId is null here if showPaymentOptions never saw an order.
        AnalyticsTracker.trackEventWithSecondary(clickHandler, "bullion_sell_order_review", getString(R.string.tz_order_review_page_pay_securely_clicked), orderId);
        BullionOrderCodeRequest codeRequest = new BullionOrderCodeRequest(orderCode);
        // Submits the order code with results on the main thread. On success the order details
        // screen opens. On failure the error is logged, reported with its error type, and a retry
        // toast is shown. The subscription joins the inherited subscriptions set.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(bullionApi.submitOrderCode(codeRequest))
                .subscribe(aVoid -> {
                    startActivity(getNextIntent());
                }, e -> {
                    Logger.log(TAG, (Object) e);
                    AnalyticsTracker.reportErrorWithCode(clickHandler, "bullion_sell_order_review", "SELL", "sell", AppUtils.errorType(e));
                    ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong_try_again);
                }));

    }

    @Override
    protected void attachCashAndCouponFragments() {
    }


    @Override
    public void showMessage(String message) {

    }

    private void initFromIntent() {
        bullionApi = BullionModule.getInstance().component().getBullionApi();
        clickHandler = BullionModule.getInstance().component().getPreferences();
        orderReviewFragment = BullionSellOrderReviewFragment.newInstance();
        checkoutRequest = Parcels.unwrap(getIntent().getParcelableExtra("checkout_request"));
        orderCode = getIntent().getStringExtra("order_code_id");
        // An order code extra overrides any code in the parcelled request. With only
        // "order_code_id" = X present, the request becomes (null, null, null, X).
        if (orderCode != null) {
            if (checkoutRequest == null) {
                checkoutRequest = new BullionSellCheckoutRequest(null, null, null, orderCode);
            } else {
                checkoutRequest.orderCodeId = orderCode;
            }
        }
        // With neither extra present there is nothing to send, so the screen shows an error toast,
        // logs and finishes.
        if (checkoutRequest == null) {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
            Logger.log(TAG, new IllegalArgumentException("Empty Request body"));
            finish();
        }
    }

    /**
     * Schedules the tooltip when the request has no order code yet
     */
    public void scheduleTooltip() {
        bindTooltip();    //initialising tooltip views and click listener
        // The tooltip is scheduled only for a request without an order code. It appears after
        // INITIAL_DELAY_MILLIS, delivered on the main thread.
        if (checkoutRequest != null && TextUtils.isEmpty(checkoutRequest.orderCodeId)) {
            Observable.just(true)
                    .delay(INITIAL_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        showTooltip();
                    }, e -> {
                        Logger.log(TAG, (Object) e);
                    });
        }
    }


    /**
     * binding tooltip views with UI and setting click listener
     */
    private void bindTooltip() {
        tooltipContentView = (TextView) tooltipLayout.findViewById(R.id.tz_tv_tooltip_content);
        // Tapping the tooltip hides it straight away instead of waiting for the timer.
        tooltipLayout.setOnClickListener(view -> hideTooltip());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // bring tooltip to front on pre-Lollipop devices
            tooltipLayout.bringToFront();
        }
    }


    private void showTooltip() {
        tooltipLayout.setVisibility(View.VISIBLE);
        Logger.log(TAG, " initial timer tooltip shown to user");
        // Starts a 3000 ms timer that hides the tooltip on the main thread. Storing it in the
        // field and in subscriptions lets hideTooltip cancel it.
        subscription = Observable.just(true)
                .delay(TOOLTIP_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    hideTooltip();
                }, e -> {
                    Logger.log(TAG, (Object) e);
                });
        subscriptions.add(subscription);
    }

    private void hideTooltip() {
        tooltipLayout.setVisibility(View.GONE);
        // In RxJava 1, removing a subscription from a CompositeSubscription also unsubscribes it,
        // so a manual hide cancels the pending auto-hide.
        subscriptions.remove(subscription);

    }

    private void adjustButtonLayout() {
        //fixed height for the button container
        RelativeLayout buttonContainer = (RelativeLayout) payButton.getParent();
        ((RelativeLayout.LayoutParams) buttonContainer.getLayoutParams()).height = AppUtils.dpToPxSystem(50);
        buttonContainer.requestLayout();

        //sell button fills its container
        ViewGroup.LayoutParams buttonParams = payButton.getLayoutParams();
        buttonParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        buttonParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Swaps the base button's background for the CTA selector and clears its margins, so the
        // button covers the whole 50 dp container.
        payButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.tz_cta_button_selector));
        ((ViewGroup.MarginLayoutParams) payButton.getLayoutParams()).setMargins(0, 0, 0, 0);
        payButton.requestLayout();
    }


    /**
     * time is in milliseconds. For example, 125000 becomes 125 seconds before formatting, for both
     * the toolbar timer and the tooltip sentence.
     */
    public void updateTimer(long time) {
        // Does nothing until onPrepareOptionsMenu has found the timer view and menu item.
        if (timerView != null && !StringUtils.isNull(timerMenuItem)) {
            timerMenuItem.setVisible(true);
            timerView.setText(AppUtils.formatSecondsAsTime(time / 1000));
            String tooltipText = getString(R.string.tz_order_sell_review_timer_motivation) + " "
                    + AppUtils.formatSecondsAsTime(time / 1000) + " " + getString(R.string.tz_minutes_string);
            ViewUtils.setText(tooltipContentView, tooltipText);
        }
    }

    public static void start(Context context, String source, BullionSellCheckoutRequest request) {
        Intent intent = new Intent(context, BullionSellOrderReviewActivity.class);
        intent.putExtra("source", source);
        // The request is wrapped with Parceler under "checkout_request", the key initFromIntent
        // unwraps.
        intent.putExtra("checkout_request", Parcels.wrap(request));
        context.startActivity(intent);
    }

}
