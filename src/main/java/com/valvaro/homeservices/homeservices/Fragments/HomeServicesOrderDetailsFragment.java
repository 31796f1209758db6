/*
 * Shows a home-services order on top of the base order detail screen and adds action buttons,
 * cancellation and status polling. Once the view exists, it reloads the order every few seconds.
 * Each bind of order data dismisses an open cancel dialog when the status is final, passes the
 * order to the host through OrderDetailsListener, and sends a confirmation event. Cancelling goes
 * through a child dialog whose reason stream calls cancelOrder. That method hides the order from
 * the host, calls the cancel API and, on success, reloads the order and restarts polling. Rx
 * subscriptions go into the base class's subscriptions set, and pollSubscription and pollCount are
 * shared across polling restarts.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.OrderDetailsListener;
import com.valvaro.homeservices.homeservices.dialog.HomeServicesOrderCancellationDialog;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.resources.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeServicesOrderDetailsFragment extends BaseOrderDetailFragment {

    private static final String TAG = HomeServicesOrderDetailsFragment.class.getSimpleName();
    private OrderDetailsListener listener;
    /**
     * Current polling stream, kept so a restart can stop the previous one before starting another.
     */
    private Subscription pollSubscription;
    /**
     * Counts polling ticks since the last restart; it is reset to 0 whenever polling starts or
     * stops.
     */
    private int pollCount;
    private HomeServicesApi apiService;
    private static final String CANCEL_DIALOG_TAG = "order_cancel_dialog_tag";
    private static final String TRANSACTION_ID_KEY = "transactionId";
    private static final String REMARKS_KEY = "remarks";
    /**
     * Event sender built in onCreate; sendOrderConfirmationEvent checks it for null before use.
     */
    private HomeServicesEventSender presenter;

    public HomeServicesOrderDetailsFragment() {
        // The API comes from the application component at construction, so that component must be
        // ready before the fragment is instantiated, including when the system recreates it.
        apiService = HomeServicesApplication.getInstance().component().homeServicesApi();
        pollCount = 0;
    }

    /**
     * Puts the order id and the three expand flags into the arguments under fixed keys, so they
     * are kept when the fragment is recreated.
     */
    public static HomeServicesOrderDetailsFragment newInstance(long orderId, boolean expandOrderDetails, boolean expandPaidVia, boolean expandDeliveryAddress) {
        Bundle args = new Bundle();
        args.putLong("orderid_tag", orderId);
        args.putBoolean("order_expand", expandOrderDetails);
        args.putBoolean("paid_via_expand", expandPaidVia);
        args.putBoolean("delievery_add_expand", expandDeliveryAddress);
        HomeServicesOrderDetailsFragment fragment = new HomeServicesOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a host activity that implements OrderDetailsListener gets order updates; otherwise
        // listener stays null and notifyOrderUpdated does nothing.
        if (getActivity() != null && (getActivity() instanceof OrderDetailsListener)) {
            listener = (OrderDetailsListener) getActivity();
        }
        setupPresenter();
    }

    private void setupPresenter() {
        presenter = HomeServicesV2Application.getInstance().component().plus(new HomeServicesPresenterModule()).getHomeServicesCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Polling starts once the view exists, and each start resets the tick count.
        startOrderPolling();
    }

    @Override
    public void bindCtas() {
        // The action area is shown only if at least one action exists, and a button is bound only
        // when its action also has non-empty text.
        if (orderDetail.primaryAction != null || orderDetail.secondaryAction != null) {
            ctaLayout.setVisibility(View.VISIBLE);
            if (orderDetail.primaryAction != null && !TextUtils.isEmpty(orderDetail.primaryAction.text)) {
                primaryCta.setText(orderDetail.primaryAction.text);
                primaryCta.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, ZalretoApplication.getInstance().getThemeContext()));
                // With no secondary action, the primary becomes a filled button with white text on
                // the accent colour, and the secondary button is hidden.
                if (orderDetail.secondaryAction == null){
                    primaryCta.setTextColor(getResources().getColor(R.color.white));
                    primaryCta.setBackgroundColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext()));
                    secondaryCta.setVisibility(View.GONE);
                }
                // Clicks are throttled, and the subscription goes into the base class's
                // subscriptions so it is released with them.
                subscriptions.add(ViewObservables.throttledClicks(primaryCta)
                        .subscribe(v -> onPrimaryCtaClicked(), throwable -> {
                            // errors from the primary button clicks are ignored
                        }));
                primaryCta.setVisibility(View.VISIBLE);
            }
            if (orderDetail.secondaryAction != null && !TextUtils.isEmpty(orderDetail.secondaryAction.text)){
                    secondaryCta.setVisibility(View.VISIBLE);
                    secondaryCta.setText(orderDetail.secondaryAction.text);
                    // When a secondary action exists, the primary keeps accent text but gets the
                    // red outline drawable, so the two buttons look different.
                    primaryCta.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85, getContext()));
                    ViewCompat.setBackground(primaryCta, ContextCompat.getDrawable(getContext(), R.drawable.tz_red_boundary_rectangle));
                    subscriptions.add(ViewObservables.throttledClicks(secondaryCta)
                            .subscribe(v -> onSecondaryCtaClicked(), throwable -> onSecondaryCtaError()));
            }
        }
    }

    private void onPrimaryCtaClicked() {
        // Does nothing without a non-empty deeplink; otherwise it logs the click with the
        // transaction id before routing to the link.
        if (orderDetail != null && orderDetail.primaryAction != null && !TextUtils.isEmpty(orderDetail.primaryAction.deeplink)) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("HS").setScreen("hs_confirmation_page")
                    .setEventDescFromResource(R.string.tz_hs_booked_book_another)
                    .setDesc1(orderDetail.transactionId);
            ClickEvents.sendBasicClick(eventBuilder);
            DeepLinkRouter.resolveUrlIntent(orderDetail.primaryAction.deeplink).performAction(getContext());
        }
    }

    private void onSecondaryCtaClicked() {
        if (orderDetail != null && orderDetail.secondaryAction != null && !TextUtils.isEmpty(orderDetail.secondaryAction.deeplink)) {
            // Any exception from analytics or deeplink routing ends in a generic error toast
            // instead of propagating.
            try {
                ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                eventBuilder.setEventCategory("HS").setScreen("hs_confirmation_page")
                        .setEventDescFromResource(R.string.tz_hs_booked_call_provider)
                        .setDesc1(orderDetail.transactionId);
                ClickEvents.sendBasicClick(eventBuilder);
                DeepLinkRouter.resolveUrlIntent(orderDetail.secondaryAction.deeplink).performAction(getContext());
            } catch (Exception e) {
                AppUtils.showToast(getContext(), getString(R.string.tz_deals_something_went_wrong));
            }
        }
    }

    /**
     * Handles an error in the secondary click stream itself, with the same toast as a failed
     * click.
     */
    private void onSecondaryCtaError() {
        AppUtils.showToast(getContext(), getString(R.string.tz_deals_something_went_wrong));
    }

    @Override
    protected void bindOrderDetail(OrderDetail orderDetail) {
        super.bindOrderDetail(orderDetail);
        // A cancel dialog that is still showing when a final status arrives is dismissed, so it
        // does not stay up over a finished order.
        HomeServicesOrderCancellationDialog cancelDialog = (HomeServicesOrderCancellationDialog) getChildFragmentManager().findFragmentByTag(CANCEL_DIALOG_TAG);
        if (cancelDialog != null && cancelDialog.getDialog() != null && cancelDialog.getDialog().isShowing()) {
            if (isOrderStatusFinal()) {
                cancelDialog.dismiss();
            }
        }
        // Runs after every bind, so the host and the event sender see each new copy of the order.
        notifyOrderUpdated(orderDetail);
        sendOrderConfirmationEvent();
    }

    /**
     * Reuses a dialog already added under CANCEL_DIALOG_TAG, so only one instance lives in the
     * child fragment manager; the add is committed asynchronously.
     */
    public void showCancelDialog() {
        FragmentManager fragmentManager = getChildFragmentManager();
        HomeServicesOrderCancellationDialog cancelDialog = (HomeServicesOrderCancellationDialog) fragmentManager.findFragmentByTag(CANCEL_DIALOG_TAG);
        if (cancelDialog == null) {
            cancelDialog = HomeServicesOrderCancellationDialog.newInstance();
            fragmentManager.beginTransaction().add(cancelDialog, CANCEL_DIALOG_TAG).commit();
        }
        // Each call adds one more subscription to the reason subject. Repeated calls can therefore
        // run cancelOrder more than once per submitted reason.
        if (cancelDialog.getReasonSubject() != null) {
            Subscription subscription = cancelDialog.getReasonSubject().subscribe(remarks -> cancelOrder(remarks));
            subscriptions.add(subscription);
        }

        trackCancelClicked();
    }


    private void trackCancelClicked() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("HS").setScreen("hs_confirmation_page")
                .setEventDescFromResource(R.string.tz_hs_booked_cancel_clicked)
                .setDesc1(orderDetail == null ? "" : orderDetail.transactionId);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * orderDetail must be non-null here, because its transactionId goes into the request.
     */
    final void cancelOrder(String remarks) {
        showProgressDialog();
        HashMap<String, String> query = new HashMap<>();
        query.put(TRANSACTION_ID_KEY, orderDetail.transactionId);
        query.put(REMARKS_KEY, remarks);

        // While the request runs, the host is given null as the order; onError hands the current
        // order back.
        notifyOrderUpdated(null);
        ZalretoApplication.getInstance().showToast(R.string.tz_cancellation_initiated);

        // The request runs on the io scheduler, and results are handled on the main thread, where
        // the progress dialog and toasts are touched.
        Subscription subscription = apiService.cancelOrder(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();

                        // An IOException is treated as a connectivity problem; any other error
                        // gets a generic message.
                        if (e instanceof IOException) {
                            AppUtils.showToast(getContext(), getString(R.string.tz_mvp_internet_not_connected));
                        } else {
                            AppUtils.showToast(getContext(), getString(R.string.tz_something_went_wrong_housejoy));
                        }

                        notifyOrderUpdated(orderDetail);
                    }

                    @Override
                    public void onNext(Object o) {
                        // On success the order is reloaded and polling restarts with a fresh
                        // count, so the new status is picked up.
                        loadOrderDetail();
                        startOrderPolling();
                    }
                });
        // The reason-submitted event is sent right after the request, without waiting for the
        // result.
        trackCancelReasonSubmitted(remarks);
        subscriptions.add(subscription);
    }

    private void notifyOrderUpdated(com.zalreto.activity.user.orderdetail.data.OrderDetail orderDetail) {
        if (listener != null) {
            listener.onOrderUpdated(orderDetail);
        }
    }

    // Reloads the order every 5 seconds until its status is final or five polls have run.
    private void startOrderPolling() {
        // Stops any running poll, so only one interval reloads the order at a time.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
        pollCount = 0;
        // The first tick fires after 5 seconds, then one every 5 seconds.
        pollSubscription = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, (Object) e);
                        // Errors count toward the same five-step cap as ticks, through the shared
                        // pollCount.
                        if (pollCount++ == 4) {
                            pollCount = 0;
                            pollSubscription.unsubscribe();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        loadOrderDetail();
                        // pollCount++ compares before it increments. The ticks at 5, 10, 15 and 20
                        // seconds see 0 to 3 and continue; the tick at 25 seconds sees 4 and
                        // stops. isOrderStatusFinal reads orderDetail as it stands when the tick
                        // runs.
                        if (pollCount++ == 4 || isOrderStatusFinal()) {
                            pollSubscription.unsubscribe();
                            pollCount = 0;
                        }
                    }
                });
        subscriptions.add(pollSubscription);
    }

    private boolean isOrderStatusFinal() {
        // Statuses 1, 2 and 3 count as final. A null order is not final, so polling continues
        // until the count runs out.
        return orderDetail != null && (1 == orderDetail.status || 2 == orderDetail.status || 3 == orderDetail.status);
    }


    /**
     * Sends the cancel-reason click with the transaction id (empty if there is no order) and the
     * remarks text.
     */
    private void trackCancelReasonSubmitted(String remarks) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("HS").setScreen("hs_confirmation_page")
                .setEventDescFromResource(R.string.tz_hs_booked_cancel_reason_submit).setDesc1(orderDetail == null ? "" : orderDetail.transactionId).setDesc2(remarks);
        ClickEvents.sendBasicClick(eventBuilder);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void sendOrderConfirmationEvent() {
        // With no order, the event is sent with an empty map; with no presenter, nothing is sent.
        Map<String, Object> data = new HashMap<String, Object>();
        if (orderDetail!=null)
        data.put("transaction_id", orderDetail.transactionId);
        if (presenter!=null)
        presenter.sendEvent(getString(R.string.tz_hs_order_confirmation),data);
    }

}
