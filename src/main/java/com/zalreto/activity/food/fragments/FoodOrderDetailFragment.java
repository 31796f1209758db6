/*
 * Shows food order details on top of BaseOrderDetailFragment, keeps the order status current by
 * polling orderService, and turns the primary and secondary actions in orderData into buttons.
 * refreshOrderDetails first draws the buttons from the current orderData, then starts polling.
 * Each status response may replace the actions and redraw the buttons, advance statusView, and
 * toggle the edit-order notice. Polling is held in subscriptions and cancelled through stopPolling
 * when status code 1, 2 or 3 arrives or when the fragment is destroyed. A clicked action either
 * opens its deeplink through DeepLinkRouter or, for the live-tracking link, is parsed into query
 * parameters that open FoodOrderLiveTrackingFragment as a child fragment.
 */
package com.zalreto.activity.food.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderStatusRequest;
import com.zalreto.activity.user.orderdetail.data.OrderStatusResponse;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.RxViews;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * @Description implementation of order status for food vertical
 */
public class FoodOrderDetailFragment extends BaseOrderDetailFragment {
    private static final String TAG = FoodOrderDetailFragment.class.getSimpleName();

    private static final String LIVE_TRACKING_TAG = "live_tracking_fragment";

    /**
     * Created once with the fragment and never recreated. After stopPolling unsubscribes it,
     * anything later added to it is unsubscribed at once, so a later startPolling does not resume
     * polling.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private TextView editOrderText;

    /**
     * Stays false until a response's status code differs from statusView's current one. From then
     * on startPolling no longer shows the loading indicator.
     */
    private boolean statusChanged = false;

    /**
     * All values travel only in the arguments bundle, so they survive fragment recreation. None is
     * stored in a field here.
     */
    public static FoodOrderDetailFragment newInstance(long orderId, boolean orderExpand, boolean paidViaExpand, boolean deliveryAddExpand) {
        Bundle args = new Bundle();
        args.putLong("orderid_tag", orderId);
        args.putBoolean("order_expand", orderExpand);
        args.putBoolean("paid_via_expand", paidViaExpand);
        args.putBoolean("delievery_add_expand", deliveryAddExpand);

        FoodOrderDetailFragment fragment = new FoodOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        editOrderText = (TextView) rootView.findViewById(R.id.food_order_edit_tv);
        // Hidden until a status response decides whether the edit message applies.
        ViewUtils.hide(editOrderText);

        return rootView;
    }

    @Override
    public void refreshOrderDetails() {
        // Buttons are drawn from the already loaded orderData before polling starts, so they
        // appear without waiting for the first response.
        updateStatusViews();
        startPolling();
    }

    private void updateStatusViews() {
        // With neither action present, nothing changes, and the container and buttons keep
        // whatever visibility they had.
        if(orderData.primaryAction != null
                || orderData.secondaryAction != null) {

            actionsContainer.setVisibility(View.VISIBLE);

            if (orderData.primaryAction != null) {
                if (!TextUtils.isEmpty(orderData.primaryAction.title)) {
                    primaryActionButton.setText(orderData.primaryAction.title);
                    // A lone primary action is drawn as a filled button. When a secondary action
                    // sits beside it, it becomes an outlined button.
                    if(orderData.secondaryAction == null) {
                        primaryActionButton.setTextColor(getResources().getColor(R.color.white));
                        primaryActionButton.setBackgroundColor(getResources().getColor(R.color.brickred));
                    } else {
                        primaryActionButton.setTextColor(getResources().getColor(R.color.brickred));
                        primaryActionButton.setBackgroundResource(R.drawable.red_boundary_rectangle);
                    }
                    viewSubscriptions.a(RxViews.clicks(primaryActionButton).b(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void a(Throwable e) {

                        }

                        @Override
                        public void a(Void v) {

                            // Re-reads orderData at click time because applyOrderStatus may have
                            // replaced the actions since this listener was attached.
                            if(orderData != null
                                    && orderData.primaryAction != null
                                    && !TextUtils.isEmpty(orderData.primaryAction.deeplink)) {
                                handlePrimaryAction(orderData.primaryAction.title, orderData.primaryAction.deeplink);

                                // The live-tracking case is detected by a substring match on a
                                // fixed deeplink prefix. Every other deeplink goes to
                                // DeepLinkRouter unchanged.
                                if(!orderData.primaryAction.deeplink.contains("exampleapp://app.example/orderDeatils/food/livetracking")) {
                                    DeepLinkRouter.forLink(orderData.primaryAction.deeplink).open(getActivity());
                                } else {
                                    Uri uri = Uri.parse(orderData.primaryAction.deeplink);
                                    // Parameters missing from the link come back as null and are
                                    // passed on as null.
                                    Map<String, String> queryParams = parseQueryParams(uri);

                                    String companyId = queryParams.get("companyId");
                                    String transactionId = queryParams.get("transactionId");
                                    String orderId = queryParams.get("externalOrderId");
                                    String pageTitle = queryParams.get("sellerName");

                                    openLiveTracking(companyId, transactionId, orderId, pageTitle);
                                }
                            }
                        }
                    }));

                    primaryActionButton.setVisibility(View.VISIBLE);
                }
            } else {
                primaryActionButton.setVisibility(View.GONE);
            }

            if (orderData.secondaryAction != null) {
                if (!TextUtils.isEmpty(orderData.secondaryAction.title)) {
                    secondaryActionButton.setText(orderData.secondaryAction.title);

                    viewSubscriptions.a(RxViews.clicks(secondaryActionButton).b(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void a(Throwable e) {
                            Logger.log(TAG, e);
                        }

                        @Override
                        public void a(Void v) {

                            // Same checks and routing as the primary action, applied to the
                            // secondary action.
                            if(orderData != null
                                    && orderData.secondaryAction != null
                                    && !TextUtils.isEmpty(orderData.secondaryAction.deeplink)) {
                                handleSecondaryAction(orderData.secondaryAction.title, orderData.secondaryAction.deeplink);

                                if(!orderData.secondaryAction.deeplink.contains("exampleapp://app.example/orderDeatils/food/livetracking")) {
                                    DeepLinkRouter.forLink(orderData.secondaryAction.deeplink).open(getActivity());
                                } else {
                                    Uri uri = Uri.parse(orderData.secondaryAction.deeplink);
                                    Map<String, String> queryParams = parseQueryParams(uri);

                                    String companyId = queryParams.get("companyId");
                                    String transactionId = queryParams.get("transactionId");
                                    String orderId = queryParams.get("externalOrderId");
                                    String pageTitle = queryParams.get("sellerName");

                                    openLiveTracking(companyId, transactionId, orderId, pageTitle);
                                }
                            }
                        }
                    }));
                }

                secondaryActionButton.setVisibility(View.VISIBLE);
            } else {
                secondaryActionButton.setVisibility(View.GONE);
            }
        }
    }

    public void openLiveTracking(String companyId, String transactionId, String externalOrderId, String title) {
        // The base class's numeric orderId is passed as a string, and the title is assigned to the
        // fragment's field after construction.
        FoodOrderLiveTrackingFragment fragment = FoodOrderLiveTrackingFragment.newInstance(companyId, transactionId, externalOrderId, String.valueOf(orderId));
        fragment.title = title;
        // Added under LIVE_TRACKING_TAG with no container id, so it is not inserted into any view
        // of this layout.
        getChildFragmentManager().beginTransaction()
                .add(fragment, LIVE_TRACKING_TAG)
                .commit();
    }

    private void stopPolling() {
        // The unsubscribe is posted to the computation scheduler, so it takes effect
        // asynchronously after stopPolling returns.
        Observable.just(true).subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.schedulers.Schedulers.computation())
                .subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a(Boolean ignore) {
                subscriptions.unsubscribe();
            }
        });
    }

    private void startPolling() {
        Map<String, Object> orderStatusUrlMap = new HashMap<>();
        orderStatusUrlMap.put("orderId", orderId);

        // Only the first poll of the screen shows the loading indicator. Once a status change has
        // been seen, later refreshes poll silently.
        if(!statusChanged) {
            showLoading();
        }

        // polls the order status every 10 seconds
        subscriptions.a(Observable.a(0L, 10L, TimeUnit.SECONDS, rx.schedulers.Schedulers.io())
                .n(new Func1<Long, Observable<OrderStatusResponse>>() {
                    @Override
                    public Observable<OrderStatusResponse> call(Long tick) {
                        // A new request is built on each call, and it reads orderData.companyId at
                        // that moment rather than when polling started.
                        OrderStatusRequest statusRequest = new OrderStatusRequest();
                        statusRequest.orderId = orderId;
                        statusRequest.companyId = orderData.companyId;

                        return orderService.getOrderStatus(statusRequest);
                    }
                })
                .c(5L)
                .d(rx.schedulers.Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<OrderStatusResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        // The loading indicator is hidden on error too, so a failed first poll
                        // does not leave it spinning.
                        hideLoading();
                        Logger.log(TAG, e);
                    }

                    @Override
                    public void a(OrderStatusResponse status) {
                        hideLoading();

                        // statusView can be null once the view is gone. A null response is ignored
                        // entirely.
                        if (statusView != null && status != null) {
                            applyOrderStatus(status);

                            // Example: statusView at 0 and a response with code 2 sets
                            // statusChanged, moves the view to 2, and, through the check below,
                            // stops polling.
                            if (statusView.currentStatus != status.statusCode) {
                                statusChanged = true;
                                statusView.currentStatus = status.statusCode;
                                statusView.setStatus(status.statusCode);
                            }

                            if(CollectionUtils.isNullOrEmpty(status.editableItems)) {
                                ViewUtils.show(editOrderText);
                                editOrderText.setText(status.editMessage);
                            } else {
                                ViewUtils.hide(editOrderText);
                            }

                            // polling stops once the order reaches one of these statuses
                            if(1 == status.statusCode
                                    || 2 == status.statusCode
                                    || 3 == status.statusCode) {
                                stopPolling();
                            }
                        }
                    }
                }));
    }

    private void applyOrderStatus(OrderStatusResponse status) {
        if(status.primaryAction != null
                || status.secondaryAction != null) {

            // Both actions are replaced together, so a response that carries only a primary action
            // clears any existing secondary action.
            orderData.primaryAction = status.primaryAction;
            orderData.secondaryAction = status.secondaryAction;

            updateStatusViews();
            actionsContainer.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling is tied to the fragment's lifetime, not its view's, so it is stopped only here
        // in onDestroy.
        stopPolling();
    }

    private Map<String, String> parseQueryParams(Uri uri) {
        Map<String, String> queryParams = new HashMap<>();

        Set<String> keys = uri.getQueryParameterNames();
        // A link without a query string yields an empty map, so every later get returns null.
        if(keys == null || keys.size() == 0) {
            return queryParams;
        }

        for(String key : keys) {
            // For a key that appears more than once, getQueryParameter returns its first value, so
            // later duplicates are dropped.
            queryParams.put(key, uri.getQueryParameter(key));
        }

        return queryParams;
    }
}
