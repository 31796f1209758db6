/*
 * Subscription order review screen built on the shared order-review activity. onCreate reads the
 * plan id, injects the subscription API and creates the review fragment before the base onCreate
 * runs, so getOrderObservable and getOrderReviewCallback have what they need. When payment options
 * arrive, the plan-level details are kept in reviewData, and throttled taps on the payable amount
 * icon open a review dialog. The analytics methods also read reviewData and fall back to empty
 * strings while it is null. After payment, getNextIntent leads to the order summary screen.
 */
package com.valvaro.subscription.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.subscription.SubscriptionResources.StringRes;
import com.valvaro.subscription.core.SubscriptionModule;
import com.valvaro.subscription.dialog.SubscriptionOrderReviewDialog;
import com.valvaro.subscription.fragment.SubscriptionOrderReviewFragment;
import com.valvaro.subscription.initiate.SubscriptionApi;
import com.valvaro.subscription.models.PlanDetails;

import rx.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import modularity.subscription.SubscriptionPrefs;

public class SubscriptionOrderReviewActivity extends OrderReviewActivity<PlanDetails> {

    private static final String TAG = SubscriptionOrderReviewActivity.class.getSimpleName();

    @Inject
    SubscriptionApi orderApi;

    private SubscriptionOrderReviewFragment reviewFragment;

    private String planId;

    private PlanDetails.PlanLevelDetails reviewData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the id is set by the time the order is requested. A
        // missing extra leaves planId null, and the request map then holds null under planId.
        planId = getIntent().getStringExtra("planid");

        // Injection and fragment creation come before super.onCreate so that orderApi and
        // reviewFragment are set before the base class can reach getOrderObservable or
        // getOrderReviewCallback.
        SubscriptionModule.getInstance().component().inject(this);

        reviewFragment = SubscriptionOrderReviewFragment.newInstance();

        super.onCreate(savedInstanceState);
    }

    @Override
    public OrderReviewCallback getOrderReviewCallback() {
        // Returns the fragment created in onCreate. Before onCreate runs, this is null.
        return reviewFragment;
    }

    @Override
    public String getSourceScreen() {
        return "subscription";
    }

    @Override
    public Observable<PlanDetails> getOrderObservable() {
        // The request body for the initiate call holds one entry, planId, taken from the launching
        // intent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("planId", planId);

        return orderApi.initiate(params);
    }

    final void trackPayClick() {
        // Requires getOrderData() to already hold an order, since orderId is read through it for
        // the event's first description.
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(this)
                .setEventCategory("subscription")
                .setEventDescFromResource(StringRes.tz_merged_page_final_payable_tally_cta_info_click)
                .setDesc1(String.valueOf(getOrderData().order.orderId)));
    }

    @Override
    public void showPaymentOptions(final OrderDataBean orderDataBean, CategoryOrderData categoryData) {
        // reviewData is only replaced when category data is present, so it may stay null.
        if (categoryData != null && categoryData.categoryData != null) {
            // The cast assumes the category payload is plan-level details. Any other type throws
            // ClassCastException here.
            reviewData = (PlanDetails.PlanLevelDetails) categoryData.categoryData;
            // Coupon tracking runs only after fresh plan details are stored, so it can report
            // their level name.
            trackAutoApplyCoupon(categoryData);
        }

        // Each call adds another throttled-click subscription to the base class's subscriptions.
        // Clicks run ReviewSuccessAction with this order, and errors go to ErrorLogAction.
        subscriptions.add(ViewObservables.throttledClicks(payableAmountIcon).subscribe(ReviewSuccessAction.create(this, orderDataBean), ErrorLogAction.getInstance()));
    }

    /**
     * The plan's name, price and duration are left empty when the order carried no plan details.
     */
    void showReviewDialog(OrderDataBean orderDataBean) {
        String levelName = reviewData != null ? reviewData.levelName : "";
        String originalPrice = reviewData != null ? reviewData.actualPriceString : "";
        String duration = reviewData != null ? reviewData.planDuration : "";
        // Unlike the plan fields, the amounts have no fallback, so orderDataBean.order and its
        // priceBreakup must be present.
        double totalPayable = orderDataBean.order.priceBreakup.totalPayable;
        double finalPayable = orderDataBean.order.finalPayable;
        double PlanTierCash = orderDataBean.order.priceBreakup.tierCash;

        SubscriptionOrderReviewDialog reviewDialog = SubscriptionOrderReviewDialog.newInstance(
                levelName, originalPrice, duration, totalPayable, finalPayable, PlanTierCash);
        // The dialog is added as a tagged fragment. commit only schedules the transaction, so the
        // dialog appears after this method returns.
        getSupportFragmentManager().beginTransaction()
                .add(reviewDialog, SubscriptionOrderReviewDialog.TAG)
                .commit();
    }

    private void trackAutoApplyCoupon(CategoryOrderData categoryData) {
        // Only subscribed users are tracked. The next check guards the nested order before the
        // applied coupon is read.
        if (!SubscriptionPrefs.isSubscribed()) {
            return;
        }

        if (categoryData == null || categoryData.order == null) {
            return;
        }

        // An event is sent only when the order reports an applied coupon. The level name and
        // coupon code both fall back to empty strings while reviewData is null.
        if (categoryData.order.order.appliedCoupon != null) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory(getEventPrefix())
                    .setEventDesc("subscription_auto_apply_coupon_code")
                    .setDesc1(reviewData != null ? reviewData.levelName : "")
                    .setDesc2(reviewData != null ? categoryData.order.couponCode : "");

            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    @Override
    public void onPaymentSuccess(final OrderDataBean orderDataBean) {
        // The purchase-success preference is cleared before the base payment-success handling
        // starts.
        SubscriptionPrefs.clearPurchaseSuccess();
        super.onPaymentSuccess(orderDataBean);
    }

    @Override
    public Intent getNextIntent() {
        // The summary screen gets the from-review flag, which makes its exit open the landing
        // screen, plus the order data it reads the order id from.
        Intent intent = new Intent(this, SubscriptionOrderSummaryActivity.class);
        intent.putExtra(SubscriptionOrderSummaryActivity.EXTRA_FROM_ORDER_REVIEW, true);
        intent.putExtra("order_data", getOrderData());
        return intent;
    }

    @Override
    public String getScreenName() {
        return "subscription";
    }

    @Override
    public String getEventPrefix() {
        return "subscription";
    }

    @Override
    public String getSourceId() {
        return "subscription_order_review";
    }

    @Override
    public void loadPaymentScreen() {
        // Only the apply-coupon click event is sent on this call.
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("subscription")
                .setEventDesc(getString(StringRes.tz_subscription_apply_coupon_code_click));
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    public void showMessage(String couponCode) {
        // Records a coupon edit click with the plan level name (empty while reviewData is null)
        // and the given coupon code.
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("subscription")
                .setEventDesc(getString(StringRes.tz_subscription_coupon_code_edit_click))
                .setDesc1(reviewData != null ? reviewData.levelName : "")
                .setDesc2(couponCode);
        ClickEvents.sendBasicClick(eventBuilder);

    }

    /**
     * Sends the pay-click event with plan id and duration, then starts the base payment flow.
     */
    @Override
    public void onPayClicked() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("subscription")
                .setEventDesc(getString(StringRes.tz_subscription_pay_clicked))
                .setDesc1(planId)
                .setDesc2(reviewData != null ? reviewData.planDuration : "");

        ClickEvents.sendBasicClick(eventBuilder);

        super.onPayClicked();
    }

    /**
     * This is static so the stateless ErrorLogAction can reach the logger without holding an
     * activity.
     */
    static void logError(Throwable throwable) {
        Logger.logException(throwable);
    }

}
