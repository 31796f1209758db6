package com.valvaro.core;

import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.payments.PaymentPage;
import com.zalreto.payments.PaymentPageLifeCycleObserver;

import rx.Subscription;

/**
 * A base class for handling order payment related functionality of a payment page.
 * <p/>
 * It restores the order data from the page's intent and listens for payment status events of
 * the page's order. A completed event with a result is handed to the page; any other status is
 * kept as the pending action and the matching activity is launched once the page is resumed.
 */
public abstract class OrderPaymentHandler implements PaymentPageLifeCycleObserver {

    /**
     * Subscriptions for the payment status events
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Holds the active subscription for the page's order. It is cleared when the page is destroyed.
     */
    private Subscription orderSubscription;
    /**
     * True while the page is resumed
     */
    boolean resumed = false;
    /**
     * The pending action indicates the status which needs to be processed.
     * <p/>
     * The default value for pendingAction is Integer.MIN_VALUE
     */
    int pendingAction = Integer.MIN_VALUE;
    /**
     * Set when a status arrived while the page was not resumed
     */
    private boolean pendingStart;


    @Override
    public void onPageCreated(final PaymentPage page) {
        // Without an order_data extra the page keeps whatever order data it already had, and
        // fetchOrderStatus then does nothing.
        if (page.getActivity().getIntent().getExtras() != null && page.getActivity().getIntent().getExtras().get("order_data") != null) {
            page.setOrderData((OrderDataBean) page.getActivity().getIntent().getExtras().get("order_data"));
        }
    }

    /**
     * Launches the pending action, if any by constructing a {@link android.content.Intent}
     * <p/>
     * Once the launch is completed, pendingAction is reset and the page is finished.
     */
    private void launchPendingActivity(final PaymentPage page) {
        Intent i = page.getNextIntent();

        // An explicit next intent from the page takes priority over the status-based choice.
        if (i == null) {
            switch (pendingAction) {
                // Status 0 goes to the next activity, status 1 to the retry activity; any other
                // status launches nothing and leaves pendingAction as is.
                case 0:
                    i = new Intent(page.getActivity(), page.getNextActivityClass());
                    break;
                case 1:
                    i = new Intent(page.getActivity(), page.getRetryActivityClass());
                    break;
                default:
                    break;
            }

            if (i != null) {
                // Requires order data to be set; the original serialized extra is forwarded rather
                // than the page's current copy.
                i.putExtra("order_id", page.getOrderData().order.id);
                i.putExtra("order_data", page.getActivity().getIntent().getSerializableExtra("order_data"));
            }
        }


        if (i != null) {
            page.getActivity().startActivity(i);

            // Reset before finishing so a later resume does not relaunch the same action.
            pendingAction = Integer.MIN_VALUE;

            page.getActivity().finish();
        }

    }

    @Override
    public void onPageStarted(PaymentPage page) {
        fetchOrderStatus(page);
    }

    @Override
    public void onPageResumed(PaymentPage page) {
        resumed = true;
        // pendingStart is never cleared here, so every later resume retries the launch; with
        // pendingAction reset that only happens if getNextIntent is non-null.
        if (pendingStart) {
            launchPendingActivity(page);
        }
    }

    @Override
    public void onPagePaused(PaymentPage page) {
        resumed = false;
    }

    @Override
    public void onPageDestroyed(PaymentPage page) {
        // Clearing the reference lets a recreated page subscribe again.
        orderSubscription = null;
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onPageStopped(PaymentPage page) {

    }

    @Override
    public void onPageSaveInstanceState(PaymentPage page) {

    }

    @Override
    public void onPageNewIntent(PaymentPage page) {
        fetchOrderStatus(page);
    }

    /**
     * Returns the payments provider for accessing the payments event cache
     */
    protected abstract PaymentsProviderBase getPaymentsProvider();

    /**
     * Subscribes once to the payment status events of the page's order and handles the events
     * that belong to it.
     */
    private void fetchOrderStatus(final PaymentPage page) {
        // Guards against duplicate subscriptions when start and new-intent both fire.
        if (orderSubscription == null) {
            final OrderDataBean orderData = page.getOrderData();

            if (orderData != null) {

                orderSubscription = getPaymentsProvider().getCache().subscribe(orderData.order.orderNumber,
                        new rx.Subscriber<PaymentStatusEvent>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(PaymentStatusEvent event) {
                                // Needed because the cache replays events through one shared
                                // subject, so events for other orders arrive here too.
                                if (orderData.order != null && !TextUtils.isEmpty(orderData.order.orderNumber) && event.orderId.equals(orderData.order.orderNumber)) {

                                    // Status 2 with a result completes the flow; result code 11
                                    // means the result carries replacement order data instead of a
                                    // final outcome.
                                    if (event.status == 2 &&
                                            event.result != null) {
                                        if (event.result.resultCode == 11) {
                                            page.setOrderData((OrderDataBean) event.result.data.getSerializableExtra("order_data"));
                                        } else {
                                            page.onPaymentResult(event.result.data);
                                        }

                                        // Eviction stops the event being replayed to the next
                                        // subscriber.
                                        getPaymentsProvider().getCache().evict(event.orderId);
                                    } else {
                                        pendingAction = event.status;

                                        // Activities are launched only while resumed; otherwise
                                        // the launch waits for onPageResumed.
                                        if (resumed) {
                                            launchPendingActivity(page);
                                        } else {
                                            pendingStart = true;
                                        }

                                        getPaymentsProvider().getCache().evict(event.orderId);
                                    }
                                }
                            }
                        });
                subscriptions.add(orderSubscription);
            }
        }
    }


}
