/*
 * Shows an in-progress screen after a bill payment is submitted, built from the serialized
 * OrderDataBean in the "order_data" extra. onCreate fills the order fields, spins the status icon,
 * schedules a switch to a pending state after 20 seconds, and subscribes to flash messages. A
 * flash message, from the bus subscription or from onEventMainThread, opens
 * BillPaymentOrderUpdateActivity for the order id it carries and finishes this screen.
 * Subscriptions are disposed in onPause.
 */
package com.valvaro.bills.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.valvaro.bills.R;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BillPaymentSuccessActivity extends AppBaseActivity {

    private TextView statusText, statusSubtext, statusLabel;
    private ImageView statusIcon, expandIcon;
    private RelativeLayout infoLayout;
    /**
     * Tracks whether the FAQ info section is open; toggleInfoLayout flips it.
     */
    private boolean isInfoExpanded = false;
    private LinearLayout supportLayout, exploreLayout;

    private OrderDataBean orderData;


    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Stays "" when no "Biller Account Id" attribute is found, so the number row is left blank.
     */
    private String billerAccountId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_recharge_payment_success);
        showToolbar(true, "Bill Payment");
        TextView rechargeTime = (TextView) findViewById(R.id.recharge_time);
        TextView rechargeLabel = (TextView) findViewById(R.id.recharge_label);
        TextView transactionId = (TextView) findViewById(R.id.transaction_id);
        TextView rechargeNumber = (TextView) findViewById(R.id.recharge_number);

        TextView amountValue = (TextView) findViewById(R.id.amount_value);
        TextView paidOnlineValue = (TextView) findViewById(R.id.paid_online_value);
        TextView paidHcCashValue = (TextView) findViewById(R.id.paid_hc_cash_value);
        RelativeLayout faqLayout = (RelativeLayout) findViewById(R.id.faq_layout);
        TextView supportMail = (TextView) findViewById(R.id.support_mail);
        TextView amountLabel = (TextView) findViewById(R.id.amount_label);


        // The extra must be present, because onCreate dereferences orderData below without a null
        // check.
        orderData = (OrderDataBean) getIntent().getSerializableExtra("order_data");

        statusIcon = (ImageView) findViewById(R.id.order_status_icon);
        statusText = (TextView) findViewById(R.id.order_status_text);
        statusText.setText(R.string.tz_bill_payment_order_default_status);
        statusSubtext = (TextView) findViewById(R.id.order_status_subtext);
        statusLabel = (TextView) findViewById(R.id.recharge_status_text);

        statusLabel.setText(R.string.tz_bill_payment_progress_text);

        supportLayout = (LinearLayout) findViewById(R.id.support_outer_layout);
        expandIcon = (ImageView) findViewById(R.id.show_more);
        infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
        exploreLayout = (LinearLayout) findViewById(R.id.explore_layout);

        amountLabel.setText("Bill Amount");

        startRotatorAnimation();

        // Unlike the update screen, this loop requires orderAttributes to be non-null. The first
        // attribute whose name matches (case ignored) wins.
        for (OrderDataBean.Order2.OrderAttribute orderAttribute : orderData.order.orderAttributes) {
            if (orderAttribute.orderAttributeDefinition.attributeName.equalsIgnoreCase("Biller Account Id")) {
                billerAccountId = orderAttribute.attributeValue;
                break;
            }
        }

        rechargeNumber.setText(billerAccountId);
        rechargeLabel.setText(orderData.order.company.companyName);

        // The int casts drop fractional amounts before the rupee sign is prepended.
        amountValue.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) orderData.order.pricing.refundedAmount);
        paidOnlineValue.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) orderData.order.pricing.paidOnlineAmount);
        paidHcCashValue.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) orderData.order.maxPointsApplied);

        rechargeTime.setText(AppUtils.parseDate(orderData.order.orderDate, "dd MMM, HH:mm"));
        transactionId.setText("# " + orderData.order.transactionId);

        exploreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
                // NEW_TASK is added because the intent is built from the application context. This
                // screen is not finished here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        faqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleInfoLayout();
            }
        });


        // Switch to the pending state if no update arrives within 20 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                statusIcon.clearAnimation();
                showPendingState();
            }
        }, 20000);

        subscribeToFlashMessages();
        trackEvent("Screen_Bills_PendingScreen_1", String.valueOf(orderData.order.orderId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposes the flash-message subscription when the screen leaves the foreground. Nothing
        // subscribes again on resume, so updates after that are not received here.
        NetworkModule.disposeSubscription(subscriptions);
    }

    // Override back press
    @Override
    public void onBackPressed() {
        // Back goes to the bills landing screen and closes this one instead of returning to the
        // previous activity.
        Intent intent = new Intent(BillPaymentSuccessActivity.this, BillPaymentLandingActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onEventMainThread(EventMessage event) {
        // Takes the order id from the message payload and forwards it as "order_id", which
        // BillPaymentOrderUpdateActivity reads with getLong.
        if (event.what == EventCodes.FLASH_MESSAGE) {
            FlashApiMessage.Data data = (FlashApiMessage.Data) event.args[0];
            Intent intent = new Intent(this, BillPaymentOrderUpdateActivity.class);
            intent.putExtra("order_id", data.orderId);
            startActivity(intent);
            finish();
        }
    }

    private void startRotatorAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.tz_rotator);
        statusIcon.startAnimation(anim);
    }

    /**
     * Reveals the support and explore sections and records a second pending-screen event.
     */
    private void showPendingState() {
        statusIcon.setImageResource(R.drawable.tz_pending_icon);
        statusText.setText("Pending biller confirmation");
        statusSubtext.setText("It is taking longer than usual");
        statusLabel.setText(R.string.tz_biller_pending_confirmation);

        supportLayout.setVisibility(View.VISIBLE);
        exploreLayout.setVisibility(View.VISIBLE);
        trackEvent("Screen_Bills_PendingScreen_2", String.valueOf(orderData.order.orderId));
    }

    /**
     * Rotates the arrow 180 degrees while the info section is open and back to 0 when it closes.
     */
    private void toggleInfoLayout() {
        if (isInfoExpanded) {
            isInfoExpanded = false;
            expandIcon.setRotation(0);
            infoLayout.setVisibility(View.GONE);
        } else {
            isInfoExpanded = true;
            expandIcon.setRotation(180);
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    private void subscribeToFlashMessages() {

        Subscription updateSubs = ZalretoApplication.getInstance().component().eventBus().subscribe(EventKeys.behaviorFlashApiMessage,
                new Subscriber<FlashApiMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(FlashApiMessage data) {
                        // A non-null message must also carry a non-null data field, because
                        // data.data.orderId is read directly.
                        if (data != null) {
                            Intent intent = new Intent(BillPaymentSuccessActivity.this, BillPaymentOrderUpdateActivity.class);
                            intent.putExtra("order_id", data.data.orderId);
                            startActivity(intent);
                            finish();
                        }
                    }
                });

        subscriptions.add(updateSubs);
    }

    /**
     * Sends the event with the given id under "order_id".
     */
    private void trackEvent(String event, String billNumber) {
        com.segment.analytics.Properties data = new com.segment.analytics.Properties();
        data.putValue("order_id", billNumber);
        AnalyticsTracker.trackEventWithData(event, data);
    }
}
