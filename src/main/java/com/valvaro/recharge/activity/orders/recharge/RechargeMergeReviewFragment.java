package com.valvaro.recharge.activity.orders.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.zalreto.ZalretoApplication;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.valvaro.core_payments.payments_v2.reviewmerge.contract.OrderSubmitCallback;
import com.valvaro.recharge.core.RechargeConstants;

import java.util.HashMap;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The recharge part of the merged order review: the order and its amount, coupons and points.
 * The payment methods and the pay button belong to the hosting activity.
 */
public class RechargeMergeReviewFragment extends Fragment implements OrderSubmitCallback {

    private static final String TAG = RechargeMergeReviewFragment.class.getSimpleName();
    private static final String RECHARGE_COUPON_CATEGORY = "recharge";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final PublishSubject<Pair<Long, Boolean>> pointsToggles = PublishSubject.create();
    private CheckoutApi checkoutApi;
    private OrderDataBean orderData;
    private TextView summaryText;
    private TextView amountText;
    private TextView couponText;
    private TextView statusText;
    private View removeCouponView;
    private CheckBox pointsCheckBox;

    public static RechargeMergeReviewFragment newInstance(OrderDataBean orderData) {
        RechargeMergeReviewFragment fragment = new RechargeMergeReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(RechargeConstants.ORDER_DATA_KEY, orderData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_recharge_merge_review_fragment, container, false);
        checkoutApi = ZalretoApplication.getInstance().component().getCheckoutApi();
        orderData = (OrderDataBean) getArguments().getSerializable(RechargeConstants.ORDER_DATA_KEY);
        summaryText = (TextView) view.findViewById(R.id.recharge_review_summary);
        amountText = (TextView) view.findViewById(R.id.recharge_review_amount);
        couponText = (TextView) view.findViewById(R.id.recharge_review_coupons);
        statusText = (TextView) view.findViewById(R.id.recharge_review_status);
        removeCouponView = view.findViewById(R.id.recharge_review_remove_coupon);
        pointsCheckBox = (CheckBox) view.findViewById(R.id.recharge_review_points);

        subscriptions.add(RxView.clicks(couponText).subscribe(MergeReviewFragmentVoidAction.create(this)));
        subscriptions.add(RxView.clicks(removeCouponView).subscribe(MergeReviewFragmentVoidActionTwo.create(this)));
        subscriptions.add(RxView.clicks(view.findViewById(R.id.recharge_review_edit)).subscribe(MergeReviewFragmentVoidActionThree.create(this)));
        subscriptions.add(RxView.clicks(statusText).subscribe(MergeReviewFragmentVoidActionFour.create(this)));
        subscriptions.add(pointsToggles.subscribe(MergeReviewFragmentPairAction.create(this)));
        pointsCheckBox.setOnCheckedChangeListener((button, checked) -> pointsToggles.onNext(Pair.create(orderId(), checked)));
        if (orderData != null && orderData.order != null) {
            onSuccess(orderData);
        }
        return view;
    }

    private long orderId() {
        return orderData.order.orderId;
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // region OrderSubmitCallback
    @Override
    public void onSuccess(OrderDataBean order) {
        orderData = order;
        statusText.setVisibility(View.GONE);
        summaryText.setText(order.order.company != null ? order.order.company.displayName : order.order.orderType);
        if (order.order.pricing != null) {
            amountText.setText(String.format(Locale.ENGLISH, "%.2f", order.order.pricing.finalPayableValue));
        }
        removeCouponView.setVisibility(order.order.coupons == null || order.order.coupons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(OrderDataBean order) {
        statusText.setText(order != null && order.couponErrorMessage != null ? order.couponErrorMessage
                : getString(R.string.tz_error_occurred_string));
        statusText.setVisibility(View.VISIBLE);
    }
    // endregion

    /** Coupons tapped: the recharge coupons are listed. */
    void onVoidEvent(Void click) {
        CouponsListingRequest request = new CouponsListingRequest();
        request.transactionType = RECHARGE_COUPON_CATEGORY;
        subscriptions.add(schedule(checkoutApi.loadCategoryCoupons(RECHARGE_COUPON_CATEGORY, request))
                .subscribe(MergeReviewFragmentCouponsAction.create(this), this::logError));
    }

    void onCouponsEvent(CouponsListingData coupons) {
        int count = coupons == null ? 0 : coupons.count;
        couponText.setText(getResources().getQuantityString(R.plurals.tz_recharge_coupons_count, count, count));
    }

    /** Remove coupon tapped. */
    void onVoidEventTwo(Void click) {
        updateOrder(checkoutApi.removeOrderCouponsV6(orderId(), new HashMap<String, Object>()));
    }

    /** Edit tapped: back to the recharge form. */
    void onVoidEventThree(Void click) {
        getActivity().finish();
    }

    /** Error text tapped: the order is loaded again. */
    void onVoidEventFour(Void click) {
        updateOrder(checkoutApi.loadOrderV6(orderId()));
    }

    /** Points switched on or off. */
    void onPairEvent(Pair pair) {
        long id = (Long) pair.first;
        updateOrder((Boolean) pair.second ? checkoutApi.applyPointsV6(id) : checkoutApi.removePointsV6(id));
    }

    private void updateOrder(Observable<OrderDataBean> request) {
        subscriptions.add(schedule(request).subscribe(this::onSuccess, throwable -> {
            logError(throwable);
            onError(null);
        }));
    }

    private void logError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }
}
