package com.zalreto.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPage;
import com.zalreto.payments.PaymentPageLifeCycleObserver;

import javax.inject.Inject;

/**
 * Base of the screens that may pay for an order. The payment interface and the payment page
 * lifecycle observer are injected by the application graph (or by a feature component), and the
 * observer is told of every lifecycle step of the page.
 */
public abstract class BaseActivity extends AppBaseActivity implements PaymentPage
{
    @Inject
    public PaymentInterface paymentInterface;

    @Inject
    public PaymentPageLifeCycleObserver lifeCycleObserver;

    private OrderDataBean orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (lifeCycleObserver == null)
        {
            ZalretoApplication.getInstance().appComponent.inject(this);
        }
        lifeCycleObserver.onPageCreated(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        lifeCycleObserver.onPageStarted(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        lifeCycleObserver.onPageResumed(this);
    }

    @Override
    protected void onPause()
    {
        lifeCycleObserver.onPagePaused(this);
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        lifeCycleObserver.onPageStopped(this);
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        lifeCycleObserver.onPageDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        lifeCycleObserver.onPageSaveInstanceState(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        lifeCycleObserver.onPageNewIntent(this);
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public OrderDataBean getOrderData()
    {
        return orderData;
    }

    @Override
    public void setOrderData(OrderDataBean orderData)
    {
        OrderDataBean replaced = this.orderData;
        this.orderData = orderData;
        if (replaced != null) {
            onOrderUpdated(orderData);
        }
    }

    /**
     * Called when the order data of the page is replaced: not for the page's first order, which
     * comes before the page has its views.
     */
    public void onOrderUpdated(OrderDataBean orderData)
    {
    }

    /**
     * Hands the order to the payment interface, which opens the payment screens.
     */
    public void startPayment(OrderDataBean orderData, String mode, String categoryType, android.view.View view,
                             rx.subscriptions.CompositeSubscription subscriptions)
    {
        setOrderData(orderData);
        paymentInterface.initiatePayment(this, orderData, mode, categoryType, view, subscriptions);
    }

    @Override
    public Intent getNextIntent()
    {
        return null;
    }

    @Override
    public Class getNextActivityClass()
    {
        return getSuccessActivityClass();
    }

    @Override
    public Class getRetryActivityClass()
    {
        return getFailureActivityClass();
    }

    /**
     * The payment mode that this page passes to startPayment.
     */
    protected String getPaymentAction()
    {
        return getScreenAction();
    }

    /**
     * The payment mode under the name the order review pages use; none by default.
     */
    public String getScreenAction()
    {
        return null;
    }

    /**
     * The screen that hosts the payment flow.
     */
    protected Activity getHostActivity()
    {
        return this;
    }

    /**
     * The screen opened after a successful payment; none by default.
     */
    public Class getSuccessActivityClass()
    {
        return getPrimaryActivityClass();
    }

    /**
     * The success screen under the name the order review pages use; none by default.
     */
    public Class getPrimaryActivityClass()
    {
        return null;
    }

    /**
     * The screen opened after a failed payment; none by default.
     */
    public Class getFailureActivityClass()
    {
        return getSecondaryActivityClass();
    }

    /**
     * The failure screen under the name the order review pages use; none by default.
     */
    public Class getSecondaryActivityClass()
    {
        return null;
    }

    @Override
    public void onPaymentResult(Intent data)
    {
        handlePaymentResult(data);
    }

    /**
     * The payment result under the name the order review pages use; ignored by default.
     */
    public void handlePaymentResult(Intent data)
    {
    }
}
