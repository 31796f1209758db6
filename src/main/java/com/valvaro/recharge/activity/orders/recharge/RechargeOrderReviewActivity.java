package com.valvaro.recharge.activity.orders.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.data.KeyValuePair;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.valvaro.recharge.activity.orders.recharge.review.OrderReviewPresenter;
import com.valvaro.recharge.activity.orders.recharge.view.OrderReviewView;
import com.valvaro.recharge.activity.transactions.recharge.Data.OrderOfferData;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeConstants;
import com.valvaro.recharge.core.RechargeModule;
import com.zalreto.ZalretoApplication;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Reviews a recharge order before payment: the amount, coupons and points, then validates the
 * order with the operator and hands it to the payment screens.
 */
public class RechargeOrderReviewActivity extends BaseActivity implements OrderReviewView {

    private static final String TAG = RechargeOrderReviewActivity.class.getSimpleName();
    private static final String MANUAL_COUPON_FLAG = "recharge_manual_coupon_enabled";
    private static final String RECHARGE_COUPON_CATEGORY = "recharge";

    @Inject
    RechargeApi rechargeRepository;

    private CheckoutApi checkoutApi;
    private OrderReviewPresenter presenter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final PublishSubject<Pair<Long, Boolean>> pointsToggles = PublishSubject.create();
    private OrderDataBean orderData;
    private TextView summaryText;
    private TextView amountText;
    private TextView couponText;
    private TextView statusText;
    private View removeCouponView;
    private CheckBox pointsCheckBox;
    private Button payButton;
    private JhampakView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_recharge_order_review_activity);
        RechargeModule.getInstance().getInjector().inject(this);
        checkoutApi = ZalretoApplication.getInstance().component().getCheckoutApi();
        orderData = (OrderDataBean) getIntent().getSerializableExtra(RechargeConstants.ORDER_DATA_KEY);
        summaryText = (TextView) findViewById(R.id.recharge_review_summary);
        amountText = (TextView) findViewById(R.id.recharge_review_amount);
        couponText = (TextView) findViewById(R.id.recharge_review_coupons);
        statusText = (TextView) findViewById(R.id.recharge_review_status);
        removeCouponView = findViewById(R.id.recharge_review_remove_coupon);
        pointsCheckBox = (CheckBox) findViewById(R.id.recharge_review_points);
        payButton = (Button) findViewById(R.id.recharge_review_pay_button);
        loadingView = (JhampakView) findViewById(R.id.recharge_review_loading);

        presenter = new OrderReviewPresenter();
        presenter.attachView(this);

        subscriptions.add(RxView.clicks(payButton).subscribe(OrderReviewActivityVoidAction.create(this)));
        subscriptions.add(RxView.clicks(couponText).subscribe(OrderReviewActivityVoidActionTwo.create(this)));
        subscriptions.add(RxView.clicks(removeCouponView).subscribe(OrderReviewActivityVoidActionThree.create(this)));
        subscriptions.add(RxView.clicks(statusText).subscribe(OrderReviewActivityVoidActionFour.create(this)));
        subscriptions.add(RxView.clicks(findViewById(R.id.recharge_review_edit)).subscribe(OrderReviewActivityVoidActionFive.create(this)));
        subscriptions.add(pointsToggles.subscribe(OrderReviewActivityPairAction.create(this)));
        pointsCheckBox.setOnCheckedChangeListener((button, checked) -> pointsToggles.onNext(
                Pair.create(orderData.order.orderId, checked)));
        subscriptions.add(schedule(checkoutApi.loadConfigurations())
                .subscribe(OrderReviewActivityArrayAction.create(this), OrderReviewStaticErrorAction.getInstance()));

        if (orderData != null && orderData.order != null) {
            presenter.bindOrder(orderData);
            presenter.showOrderDetails();
        } else {
            showError();
        }
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private long orderId() {
        return orderData.order.orderId;
    }

    // region callbacks
    /** Pay: the order is validated with the operator first. */
    void onVoidEvent(Void click) {
        showLoading();
        setButtonsEnabled(false);
        subscriptions.add(schedule(checkoutApi.validateOrderById(orderId()))
                .subscribe(OrderReviewActivityDataAction.create(this), OrderReviewActivityErrorAction.create(this)));
    }

    void onStatusEvent(RechargeStatus status) {
        hideLoading();
        setButtonsEnabled(true);
        if (status != null && status.status && !status.operatorDown && !status.errorFlag) {
            OrderOfferData offers = new OrderOfferData();
            offers.setOrderId(orderId());
            subscriptions.add(schedule(rechargeRepository.saveOrderOffers(offers))
                    .subscribe(OrderReviewStaticVoidAction.getInstance(), OrderReviewStaticErrorAction.getInstance()));
            presenter.trackPaymentLandingOpened();
            startPayment(orderData, null, RECHARGE_COUPON_CATEGORY, payButton, subscriptions);
        } else {
            statusText.setText(status != null && status.message != null ? status.message
                    : getString(R.string.tz_error_occurred_string));
            statusText.setVisibility(View.VISIBLE);
        }
    }

    void onErrorEvent(Throwable throwable) {
        hideLoading();
        setButtonsEnabled(true);
        showError();
        logError(throwable);
    }

    /** Coupons: the recharge coupons are listed. */
    void onVoidEventTwo(Void click) {
        CouponsListingRequest request = new CouponsListingRequest();
        request.transactionType = RECHARGE_COUPON_CATEGORY;
        subscriptions.add(schedule(checkoutApi.loadCategoryCoupons(RECHARGE_COUPON_CATEGORY, request))
                .subscribe(OrderReviewActivityCouponsAction.create(this), OrderReviewActivityErrorActionTwo.create(this)));
    }

    void onCouponsEvent(CouponsListingData coupons) {
        int count = coupons == null ? 0 : coupons.count;
        couponText.setText(getResources().getQuantityString(R.plurals.tz_recharge_coupons_count, count, count));
    }

    void onErrorEventTwo(Throwable throwable) {
        Toast.makeText(this, R.string.tz_error_occurred_string, Toast.LENGTH_SHORT).show();
        logError(throwable);
    }

    /** Remove coupon: the order comes back without it. */
    void onVoidEventThree(Void click) {
        showLoading();
        subscriptions.add(schedule(checkoutApi.removeOrderCouponsV6(orderId(), new HashMap<String, Object>()))
                .subscribe(OrderReviewActivityOrderAction.create(this), OrderReviewActivityErrorActionThree.create(this)));
    }

    void onOrderEvent(OrderDataBean order) {
        hideLoading();
        orderData = order;
        presenter.bindOrder(order);
    }

    void onErrorEventThree(Throwable throwable) {
        hideLoading();
        showError();
        logError(throwable);
    }

    /** Retry after an error: the order is loaded again. */
    void onVoidEventFour(Void click) {
        showLoading();
        subscriptions.add(schedule(checkoutApi.loadOrderV6(orderId()))
                .subscribe(OrderReviewActivityOrderDataAction.create(this), OrderReviewActivityErrorActionFour.create(this)));
    }

    void onOrderDataEvent(OrderDataBean order) {
        hideLoading();
        statusText.setVisibility(View.GONE);
        orderData = order;
        presenter.bindOrder(order);
    }

    void onErrorEventFour(Throwable throwable) {
        hideLoading();
        showError();
        logError(throwable);
    }

    /** Edit: back to the recharge form. */
    void onVoidEventFive(Void click) {
        finish();
    }

    /** Points switched on or off for the order. */
    void onPairEvent(Pair pair) {
        boolean apply = (Boolean) pair.second;
        presenter.refreshOrder(apply);
        presenter.cancelOrder(!apply);
    }

    void onArrayEvent(KeyValuePair[] flags) {
        for (KeyValuePair flag : flags) {
            if (MANUAL_COUPON_FLAG.equals(flag.key) && Boolean.parseBoolean(flag.value)) {
                showManualCoupon();
            }
        }
    }

    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    static void ignoreResult(Void result) {
        // the offers are saved in the background; nothing to show
    }
    // endregion

    // region payment page
    /** A paid or failed recharge goes on to its order update screen. */
    @Override
    public Class getPrimaryActivityClass() {
        return RechargeOrderUpdateActivity.class;
    }

    @Override
    public Class getSecondaryActivityClass() {
        return RechargeOrderUpdateActivity.class;
    }

    /** The failure screen's choices: coupons lists the recharge coupons, exit closes the review. */
    @Override
    public void handlePaymentResult(Intent data) {
        if (data.getBooleanExtra(RechargeConstants.LAUNCH_COUPONS_KEY, false)) {
            onVoidEventTwo(null);
        } else if (data.getBooleanExtra(RechargeConstants.LAUNCH_CATEGORY_LANDING_KEY, false)) {
            finish();
        }
    }
    // endregion

    // region OrderReviewView
    @Override
    public void showGarmeFen() {
        pointsCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEditable(boolean editable) {
        findViewById(R.id.recharge_review_edit).setEnabled(editable);
    }

    @Override
    public void showPaymentState(boolean success, long orderId) {
        statusText.setText(getString(success ? R.string.tz_recharge_payment_done : R.string.tz_recharge_payment_pending));
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrder(OrderDataBean orderData) {
        this.orderData = orderData;
        if (orderData.order.pricing != null) {
            amountText.setText(String.format(Locale.ENGLISH, "%.2f", orderData.order.pricing.finalPayableValue));
        }
        removeCouponView.setVisibility(orderData.order.coupons == null || orderData.order.coupons.isEmpty()
                ? View.GONE : View.VISIBLE);
        hideLoading();
    }

    @Override
    public void showOrderHistory(OrderDataBean orderData) {
        showOrder(orderData);
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderData) {
        payButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderSummary(OrderDataBean orderData) {
        summaryText.setText(orderData.order.company != null ? orderData.order.company.displayName : orderData.order.orderType);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    @Override
    public void showManualCoupon() {
        couponText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        payButton.setEnabled(enabled);
        pointsCheckBox.setEnabled(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showError() {
        hideLoading();
        statusText.setText(R.string.tz_error_occurred_string);
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToStatus() {
        presenter.showPaymentPending(true);
    }
    // endregion

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        presenter.unsubscribe();
        presenter.detachView(false);
        super.onDestroy();
    }
}
