/*
 * Shows a bill payment's receipt details from an OrderData passed in the launching Intent's
 * "order_data" extra, while a rotating status icon shows that the payment is still being
 * processed. The screen moves on to BillPaymentOrderUpdateActivity with the order id as soon as an
 * order update arrives, either as an ORDER_UPDATE EventMessage or as a FlashApiMessage on the
 * app's Rx event bus. If the activity is still showing after 20 seconds, a delayed task stops the
 * rotation and switches the view to a pending state that reveals the support and explore sections.
 * The Rx subscription is kept in a CompositeSubscription that onPause releases, and each of the
 * two states is reported to analytics with the order id.
 */
package com.zalreto.billpayment.activity;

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
import com.zalreto.Events;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.eventbus.EventMessage;
import com.zalreto.data.order.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventType;

import rx.Subscriber;
import rx.Subscription;

public class BillPaymentSuccessActivity extends BaseActivity {

    private TextView orderStatusText;
    private TextView orderStatusSubtext;
    private ImageView orderStatusIcon;
    private TextView rechargeStatusText;
    private LinearLayout supportOuterLayout;
    private ImageView showMoreIcon;
    private RelativeLayout infoLayout;
    private LinearLayout exploreLayout;
    private OrderData orderData;
    /**
     * Tracks whether the FAQ info panel is open; toggleInfoLayout flips it together with the
     * panel's visibility and the arrow's rotation.
     */
    private boolean infoExpanded = false;
    /**
     * Holds the event-bus subscription made in subscribeToOrderUpdates so that onPause can release
     * it in one call.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Starts empty so the account number view shows nothing when no order field matches in
     * onCreate.
     */
    private String billerAccountId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_payment_success);
        setupToolbar(true, "Bill Payment");

        TextView time = (TextView) findViewById(R.id.recharge_time);
        TextView rechargeLabel = (TextView) findViewById(R.id.recharge_label);
        TextView txnId = (TextView) findViewById(R.id.transaction_id);
        TextView rechargeNumber = (TextView) findViewById(R.id.recharge_number);
        TextView amountValue = (TextView) findViewById(R.id.amount_value);
        TextView paidOnlineValue = (TextView) findViewById(R.id.paid_online_value);
        TextView paidHcCashValue = (TextView) findViewById(R.id.paid_hc_cash_value);
        RelativeLayout faqLayout = (RelativeLayout) findViewById(R.id.faq_layout);
        TextView supportMail = (TextView) findViewById(R.id.support_mail);
        TextView amountLabel = (TextView) findViewById(R.id.amount_label);

        // The extra must be present, because the loop below and both trackScreen calls dereference
        // orderData without a null check.
        orderData = (OrderData) getIntent().getSerializableExtra("order_data");

        orderStatusIcon = (ImageView) findViewById(R.id.order_status_icon);
        orderStatusText = (TextView) findViewById(R.id.order_status_text);
        orderStatusText.setText(R.string.bill_payment_order_default_status);

        orderStatusSubtext = (TextView) findViewById(R.id.order_status_subtext);
        rechargeStatusText = (TextView) findViewById(R.id.recharge_status_text);
        rechargeStatusText.setText(R.string.bill_payment_progress_text);

        supportOuterLayout = (LinearLayout) findViewById(R.id.support_outer_layout);

        showMoreIcon = (ImageView) findViewById(R.id.show_more);
        infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
        exploreLayout = (LinearLayout) findViewById(R.id.explore_layout);

        amountLabel.setText("Bill Amount");

        // The spinning icon signals that the payment is in progress until an update navigates away
        // or the 20-second timeout calls clearAnimation.
        startRotation();

        // Takes the first field whose attribute name matches "Biller Account Id" ignoring case;
        // the break stops at that match, so any later duplicates are ignored.
        for (OrderData.OrderDetails.OrderField field : orderData.details.fields) {
            if (field.attribute.name.equalsIgnoreCase("Biller Account Id")) {
                billerAccountId = field.value;
                break;
            }
        }

        rechargeNumber.setText(billerAccountId);
        rechargeLabel.setText(orderData.details.biller.name);
        // The cast to int drops the fraction, so a total of 499.75 is shown as the rupee sign
        // followed by "499"; the two lines below do the same.
        amountValue.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.details.payment.totalAmount);
        paidOnlineValue.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.details.payment.onlineAmount);
        paidHcCashValue.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.details.hcCashAmount);
        time.setText(AppUtils.formatDate(orderData.details.createdAt, "dd MMM, HH:mm"));
        txnId.setText("# " + orderData.details.transactionId);

        exploreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), LandingActivity.class);
                // These flags clear the existing task so the landing screen becomes the new root
                // and back does not return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        faqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleInfoLayout();
            }
        });

        // Switch to the pending state if no order update arrives within 20 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setImageResource alone would leave the running animation in place, so the
                // rotation is cleared first to keep the pending icon still.
                orderStatusIcon.clearAnimation();
                showPendingState();
            }
        }, 20000L);

        // Any update published on the bus after this point takes the user to the order update
        // screen and ends this one.
        subscribeToOrderUpdates();

        trackScreen("Screen_Bills_PendingScreen_1", String.valueOf(orderData.details.orderId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the bus subscription whenever the screen pauses; it is not re-created on
        // resume, since subscribeToOrderUpdates runs only from onCreate.
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to BillPaymentLandingActivity and finishes this screen, rather than
        // returning to whatever was beneath it.
        startActivity(new Intent(this, BillPaymentLandingActivity.class));
        finish();
    }

    /**
     * Opens the order update screen when an order update event arrives.
     *
     * @param message - event carrying the order update
     */
    @Override
    public void onEventMainThread(EventMessage message) {
        // Only ORDER_UPDATE is handled, and params[0] is cast to FlashApiMessage.Data to get the
        // order id.
        if (message.type == Events.ORDER_UPDATE) {
            FlashApiMessage.Data data = (FlashApiMessage.Data) message.params[0];
            Intent intent = new Intent(BillPaymentSuccessActivity.this, BillPaymentOrderUpdateActivity.class);
            intent.putExtra("order_id", data.orderId);
            startActivity(intent);
            // Finishing removes this screen, so pressing back on the update screen does not return
            // to the in-progress state.
            finish();
        }
    }

    private void startRotation() {
        Animation rotator = AnimationUtils.loadAnimation(BillPaymentSuccessActivity.this, R.anim.rotator);
        orderStatusIcon.startAnimation(rotator);
    }

    /**
     * Runs only from the 20-second timeout; it swaps the icon and texts, reveals the support and
     * explore sections, then logs the second pending-screen event.
     */
    private void showPendingState() {
        orderStatusIcon.setImageResource(R.drawable.pending_icon);
        orderStatusText.setText("Pending biller confirmation");
        orderStatusSubtext.setText("It is taking longer than usual");
        rechargeStatusText.setText(R.string.biller_pending_confirmation);

        supportOuterLayout.setVisibility(View.VISIBLE);
        exploreLayout.setVisibility(View.VISIBLE);

        trackScreen("Screen_Bills_PendingScreen_2", String.valueOf(orderData.details.orderId));
    }

    /**
     * Keeps infoExpanded and the UI in step: expanded shows the panel with the arrow turned 180
     * degrees, and collapsed hides it with GONE and resets the arrow to 0.
     */
    private void toggleInfoLayout() {
        if(infoExpanded) {
            infoExpanded = false;
            showMoreIcon.setRotation(0);
            infoLayout.setVisibility(View.GONE);
        } else {
            infoExpanded = true;
            showMoreIcon.setRotation(180);
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listens for FLASH_API_MESSAGE events; onNext navigates the same way as onEventMainThread but
     * reads the order id from data.data, and it ignores null messages.
     */
    private void subscribeToOrderUpdates() {
        Subscription s = ZalretoApplication.getInstance().getAppComponent().getRxEventBus()
                .subscribe(EventType.FLASH_API_MESSAGE, new Subscriber<FlashApiMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only printed, and under the Rx contract no further updates
                        // arrive on this subscription afterwards.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(FlashApiMessage data) {
                        if (data != null) {
                            Intent intent = new Intent(BillPaymentSuccessActivity.this, BillPaymentOrderUpdateActivity.class);
                            intent.putExtra("order_id", data.data.orderId);
                            startActivity(intent);
                            finish();
                        }
                    }
                });

        subscriptions.add(s);
    }

    /**
     * Puts the order id into a properties map under "order_id" and sends it as an analytics event
     * named by screenName.
     */
    private void trackScreen(String screenName, String orderId) {
        com.segment.analytics.Properties attrs = new com.segment.analytics.Properties();
        attrs.putValue("order_id", orderId);
        AnalyticsTracker.trackEvent(screenName, attrs);
    }
}
