/*
 * Shows the review screen for a subscription purchase as a Mosby MVP fragment. The view creates
 * its own subscription container, binds four text views, and fills them when the order review
 * loads. Plan name, duration and total are set directly. The amount label gets a coloured
 * spannable, and a strikethrough is then laid over the old price. Each load sends two analytics
 * events: a segment-style property event in showOrder and a click event in trackOrderReview. When
 * the view is destroyed, the presenter is unsubscribed and dropped, and the container is disposed.
 */
package com.valvaro.subscription.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.subscription.R;
import com.valvaro.subscription.activity.SubscriptionOrderReviewPresenter;
import com.valvaro.subscription.activity.SubscriptionOrderReviewView;
import com.valvaro.subscription.models.PlanDetails;

public class SubscriptionOrderReviewFragment extends MvpFragment implements OrderReviewCallback, SubscriptionOrderReviewView {

    private static final String TAG = SubscriptionOrderReviewFragment.class.getSimpleName();
    /**
     * Created in onCreateView and disposed in onDestroyView, so it lives only as long as the view.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private TextView planValueView;
    private TextView durationView;
    private TextView amountLabelView;
    private TextView amountView;

    public static SubscriptionOrderReviewFragment newInstance() {
        return new SubscriptionOrderReviewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_frag_review_subscription, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        planValueView = (TextView) view.findViewById(R.id.tz_subscription_plan_value);
        durationView = (TextView) view.findViewById(R.id.tz_duration_value);
        amountLabelView = (TextView) view.findViewById(R.id.tz_amount_text);
        amountView = (TextView) view.findViewById(R.id.tz_amount_value);
    }

    @Override
    public void showOrder(OrderDataBean orderDataBean) {
        Properties analyticsEvent = new Properties();
        analyticsEvent.putValue("category", "Subscription");
        analyticsEvent.putValue("Screen", "Screen_OrderReview");
        // Order fields are added only when both the bean and its order exist. Otherwise the event
        // is sent with just category and screen.
        if (orderDataBean != null && orderDataBean.order != null) {
            analyticsEvent.putValue("orderId", orderDataBean.order.orderId + "");
            analyticsEvent.putValue("Available Garmefen cash balance", orderDataBean.totalPointsAvailable + "");
            // Only the first item's total is reported, so the order must hold at least one item.
            analyticsEvent.putValue("Total Order value", orderDataBean.order.items.get(0).pricing.totalAmount + "");
            analyticsEvent.putValue("Garmefen cash redeemed", orderDataBean.order.cashRedeemed + "");
            // Cashback is sent as a boxed Integer, while the other values are sent as strings.
            analyticsEvent.putValue("Cashback user will get on order completion", Integer.valueOf(orderDataBean.order.paymentSummary.cashback));
            analyticsEvent.putValue("Total payable amount", (orderDataBean.order.paymentSummary.payableAmount) + "");
            // "Has offer" is added only for positive cashback. It is left out rather than set to
            // "no" otherwise.
            if (orderDataBean.order.paymentSummary.cashback > 0) {
                analyticsEvent.putValue("Has offer", "yes");
            }
        }
        AnalyticsTracker.trackEventWithData("Screen_OrderReview", analyticsEvent);
    }

    /**
     * Called when order review successfully loaded.
     */
    @Override
    public void onOrderReviewLoaded(CategoryOrderData categoryOrderData) {
        // The category data must be a PlanLevelDetails for this cast to succeed.
        PlanDetails.PlanLevelDetails planLevel = (PlanDetails.PlanLevelDetails) categoryOrderData.categoryData;
        planValueView.setText(planLevel.levelName);
        durationView.setText(planLevel.planDuration);
        amountView.setText(planLevel.totalPriceString);
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the next
        // statement relies on. The strikethrough starts right after the label plus "(" and spans
        // the old price's length. For a label "Amount" and old price "599", that is characters 7
        // to 10, exactly where buildPriceText put the price.
        amountLabelView.setText(buildPriceText(
                planLevel.actualPriceString,
                planLevel.strikeoutPriceString,
                planLevel.planDuration), TextView.BufferType.SPANNABLE);
        ((Spannable) amountLabelView.getText()).setSpan(new StrikethroughSpan(),
                (getString(R.string.tz_amount) + "(").length(),
                (getString(R.string.tz_amount) + "(").length()
                        + planLevel.strikeoutPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        trackOrderReview(planLevel, categoryOrderData);
    }

    /**
     * The event records level name, actual price and duration as descriptions. Cash redeemed is
     * taken from the order nested in the category data.
     */
    public void trackOrderReview(PlanDetails.PlanLevelDetails planLevel, CategoryOrderData categoryOrderData) {
        ClickEvents.EventBuilder clickEvents = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        clickEvents.setEventCategory("subscription")
                .setDesc1(String.valueOf(planLevel.levelName))
                .setDesc2(String.valueOf(planLevel.actualPriceString))
                .setDesc3(String.valueOf(planLevel.planDuration))
                .setContent(String.valueOf(categoryOrderData.order.order.cashRedeemed))
                .setEventDescFromResource(R.string.tz_subscription_order_review);
        ClickEvents.sendBasicClick(clickEvents);
    }

    /**
     * Nothing is done here; the screen is filled from onOrderReviewLoaded instead.
     */
    @Override
    public void onOrderDataLoaded(OrderDataBean orderDataBean) {

    }

    /**
     * The failure is handed to the host, so this fragment must be attached to an
     * OrderReviewActivity.
     */
    @Override
    public void onOrderFailed(OrderDataBean orderPair) {
        ((OrderReviewActivity) getActivity()).onOrderDataUpdated(orderPair);
    }

    public SubscriptionOrderReviewPresenter createPresenter() {
        return new SubscriptionOrderReviewPresenter();
    }

    @Override
    public void onDestroyView() {
        // The presenter is cast to its concrete type to unsubscribe it, then nulled. The
        // fragment's own subscriptions are disposed last.
        super.onDestroyView();
        ((SubscriptionOrderReviewPresenter) presenter).unsubscribe();
        presenter = null;
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Build amount price format spannable.
     * Amount(<strikeoutPrice> ACTUAL_PRICE x duration)
     */
    public SpannableStringBuilder buildPriceText(String actualPrice, String strikeoutPrice, String duration) {
        // The text is built as three segments: label plus "(", old price in gray, then "
        // actualPrice x duration)". For example, "Amount(" + "599" + " 499 x 3 months)". No
        // strikethrough is added here. onOrderReviewLoaded computes its offsets from the first
        // segment's length, so changing that segment means changing those offsets too.
        SpannableStringBuilder priceText = new SpannableStringBuilder();
        //Neutral color
        SpannableString originalString = new SpannableString(getString(R.string.tz_amount) + "(");
        originalString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, originalString.length(), 0);
        priceText.append(originalString);
        //Gray color
        SpannableString strikeoutString = new SpannableString(strikeoutPrice);
        strikeoutString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 0, strikeoutString.length(), 0);
        priceText.append(strikeoutString);
        //Neutral color
        SpannableString discountPriceString = new SpannableString(new StringBuilder(" ").append(actualPrice).append(" x ").append(duration).append(")").toString());
        discountPriceString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, discountPriceString.length(), 0);
        priceText.append(discountPriceString);
        return priceText;
    }
}
