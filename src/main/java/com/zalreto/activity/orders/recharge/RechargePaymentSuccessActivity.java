/*
 * Shows the in-progress screen after a recharge payment, filled from the OrderData in the
 * "order_data" intent extra, with a spinning status icon. After 20 seconds without an update, it
 * switches to a pending state that shows the support and explore sections and logs a screen event.
 * A flash message can arrive as an Rx bus event or through onEventMainThread. Either one opens
 * RechargeOrderUpdateActivity with the message's order id and finishes this screen. onCreate sets
 * orderData and operatorName, which later feed the labels and analytics. onPause drops the bus
 * subscription and finishes, so this screen does not outlive being paused.
 */
package com.zalreto.activity.orders.recharge;

import com.valvaro.recharge.activity.orders.recharge.RechargeOrderUpdateActivity;
import android.content.Context;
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
import com.zalreto.Preferences;
import com.zalreto.activity.base.SimplePubnubListenerActivity;
import com.zalreto.bus.EventMessage;
import com.zalreto.data.order.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.segment.analytics.Properties;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class RechargePaymentSuccessActivity extends SimplePubnubListenerActivity {

    /**
     * Set to this in onCreate before startRotatorAnimation runs, which needs it to load the
     * animation.
     */
    private Context context;
    private ImageView statusIcon;
    private TextView statusText;
    private TextView statusSubtext;
    private TextView rechargeStatusText;
    private LinearLayout supportLayout;
    private LinearLayout exploreLayout;

    private ImageView showMoreIcon;
    private RelativeLayout infoLayout;

    private OrderData orderData;

    /**
     * Filled by the field scan in onCreate and read by the recharge label and both analytics
     * payloads, so it must be set before they run. It stays null when no operator field exists.
     */
    private String operatorName;

    /**
     * True while the what-next info panel is open. Only toggleWhatNext flips it.
     */
    private boolean expanded = false;

    /**
     * Holds the bus subscription so onPause can release it in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_payment_success);
        setupActionBar(true, "Recharge");

        context = this;

        orderData = (OrderData) getIntent().getSerializableExtra("order_data");

        statusIcon = (ImageView) findViewById(R.id.order_status_icon);
        statusText = (TextView) findViewById(R.id.order_status_text);
        statusSubtext = (TextView) findViewById(R.id.order_status_subtext);
        rechargeStatusText = (TextView) findViewById(R.id.recharge_status_text);
        // Initial progress text, which showPendingState later replaces.
        rechargeStatusText.setText(R.string.recharge_progress_text);
        TextView rechargeTime = (TextView) findViewById(R.id.recharge_time);
        TextView rechargeLabel = (TextView) findViewById(R.id.recharge_label);
        TextView transactionId = (TextView) findViewById(R.id.transaction_id);
        TextView rechargeNumber = (TextView) findViewById(R.id.recharge_number);
        TextView amountValue = (TextView) findViewById(R.id.amount_value);
        TextView paidOnlineValue = (TextView) findViewById(R.id.paid_online_value);
        TextView paidHcCashValue = (TextView) findViewById(R.id.paid_hc_cash_value);
        supportLayout = (LinearLayout) findViewById(R.id.support_outer_layout);
        RelativeLayout faq = (RelativeLayout) findViewById(R.id.faq_layout);
        TextView supportMail = (TextView) findViewById(R.id.support_mail);
        showMoreIcon = (ImageView) findViewById(R.id.show_more);
        infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
        exploreLayout = (LinearLayout) findViewById(R.id.explore_layout);

        // The icon keeps rotating until the delayed runnable below clears the animation.
        startRotatorAnimation();

        // Unlike the failed screen, the number label is not changed per field type. A later
        // matching field overwrites an earlier one.
        for (OrderData.OrderDetails.OrderField orderField : orderData.details.fields) {
            switch (orderField.item.name) {
                case "Mobile_Number":
                    rechargeNumber.setText(orderField.value);
                    break;
                case "Mobile_Operator":
                    operatorName = orderField.value;
                    break;
                case "dth_account_no":
                    rechargeNumber.setText(orderField.value);
                    break;
                case "DTH_Operator":
                    operatorName = orderField.value;
                    break;
                case "datacard_number":
                    rechargeNumber.setText(orderField.value);
                    break;
            }
        }
        // Runs after the field scan because it uses operatorName. With several items the last one
        // decides the label. An option named "postpaid" gives "<operator> Bill Payment", and any
        // other gives "<operator> Recharge".
        for (OrderData.OrderDetails.OrderItem orderItem : orderData.details.items) {
            switch (orderItem.detail.option.name) {
                case "postpaid":
                    rechargeLabel.setText(operatorName + " Bill Payment");
                    break;
                default:
                    rechargeLabel.setText(operatorName + " Recharge");
                    break;
            }
        }
        // The int casts drop any fractional part before display, so a value such as 149.5 shows as
        // "149".
        amountValue.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.details.amounts.amount);
        paidOnlineValue.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.details.amounts.paidOnline);
        paidHcCashValue.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.details.garmefenRedeemed);
        // The day comes before the month here, unlike the failed screen's pattern.
        rechargeTime.setText(AppUtils.formatDate(orderData.details.createdAt, "dd MMM, HH:mm"));
        transactionId.setText("# " + orderData.details.transactionId);

        exploreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUpdateClick();
                Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
                // These flags clear the existing task so the landing screen becomes its only
                // activity and back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWhatNext();
            }
        });

        // The Handler is created on the UI thread, so the runnable runs there after 20000 ms and
        // stops the spin before showing the pending state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                statusIcon.clearAnimation();
                showPendingState();
            }
        }, 20000);
        Preferences preferences = Preferences.getInstance();
        boolean hasDoneTransaction = preferences.getBoolean("userDoneRechargeTransaction", false);
        // Records once that this user has reached a recharge result. Later visits find the flag
        // set and skip the write.
        if (!hasDoneTransaction) {
            preferences.putBoolean("userDoneRechargeTransaction", true);
        }
        subscribeFlashMessages();
    }

    private void startRotatorAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotator);
        statusIcon.startAnimation(rotation);
    }

    /**
     * Moves the screen to the pending look, reveals support and explore, and tracks
     * "Screen_RechargePending_2" with the order properties.
     */
    private void showPendingState() {
        statusIcon.setImageResource(R.drawable.pending_icon);
        statusText.setText("Pending operator confirmation");
        statusSubtext.setText("It is taking longer than usual");
        rechargeStatusText.setText(R.string.recharge_pending_confirmation);

        supportLayout.setVisibility(View.VISIBLE);
        exploreLayout.setVisibility(View.VISIBLE);

        Properties properties = new Properties();
        properties.put("category", "Recharge");
        properties.put("Action", "push");
        properties.put("orderId", "" + orderData.details.orderId);
        if (orderData != null && orderData.details != null) {
            properties.put("Available Garmefen cash balance", "" + orderData.garmefenBalance);
            // Reads items.get(0), so the order must contain at least one item.
            properties.put("Total Order value", "" + orderData.details.items.get(0).product.name);
            properties.put("Garmefen cash redeemed", "" + orderData.details.garmefenRedeemed);
            properties.put("Cashback user will get on order completion", orderData.details.amounts.cashback);
            properties.put("Total payable amount", "" + orderData.details.amounts.paidOnline);
            // "Has offer" is added only for positive cashback and is absent otherwise rather than
            // set to "no".
            if (orderData.details.amounts.cashback > 0)
                properties.put("Has offer", "yes");
        }
        properties.put("Operator", operatorName);
        AnalyticsTracker.trackScreen("Screen_RechargePending_2", properties);
    }

    /**
     * Opening the panel rotates the arrow 180 degrees and logs a click event. Closing it resets
     * both and logs nothing.
     */
    private void toggleWhatNext() {
        if (expanded) {
            expanded = false;
            showMoreIcon.setRotation(0);
            infoLayout.setVisibility(View.GONE);
        } else {
            expanded = true;
            showMoreIcon.setRotation(180);
            infoLayout.setVisibility(View.VISIBLE);
            trackEvent("Recharge_What_Next_Clicked");
        }
    }

    private void subscribeFlashMessages() {
        // Listens on the application's Rx bus for flashMessage events. Errors are only printed,
        // and completion does nothing.
        rx.Subscription flashSelectionSubscription = ZalretoApplication.getInstance().getAppComponent().getRxBus().subscribe(EventType.flashMessage, new Subscriber<FlashApiMessage>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(FlashApiMessage flashApiMessage) {
                // Null messages are ignored. Any other message starts the update screen for its
                // order id and closes this one.
                if (flashApiMessage != null) {
                    Intent updateIntent = new Intent(RechargePaymentSuccessActivity.this, RechargeOrderUpdateActivity.class);
                    updateIntent.putExtra("order_id", flashApiMessage.data.orderId);
                    startActivity(updateIntent);
                    finish();
                }
            }
        });
        // Without this the subscription would stay on the bus after onPause.
        subscriptions.add(flashSelectionSubscription);

    }

    /**
     * Sends the click of the explore section, which is labelled "update me once done" in the
     * string resource key.
     */
    private void trackUpdateClick() {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(this);
        eventBuilder.category("recharge")
                .action("order_pending_recharge")
                .label(R.string.recharge_pendingscreen_updatemeoncedone_clicked);
        Analytics.send(eventBuilder);
    }

    /**
     * Tags the event with the first pending screen name, although it may fire after the pending
     * state has appeared.
     */
    private void trackEvent(String eventName) {
        Properties properties = new Properties();
        properties.put("Action", "click");
        properties.put("category", "Recharge");
        properties.put("Screen", "Screen_RechargePending_1");
        AnalyticsTracker.trackAction(eventName, properties);
    }

    /**
     * A second delivery path for the same flash update. args[0] must be a FlashApiMessage.Data, or
     * the cast throws.
     */
    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.type == Events.flashMessage) {
            //start order update activity.
            FlashApiMessage.Data flashApiMessageData = (FlashApiMessage.Data) eventMessage.args[0];
            Intent updateIntent = new Intent(this, RechargeOrderUpdateActivity.class);
            updateIntent.putExtra("order_id", flashApiMessageData.orderId);
            startActivity(updateIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Logs "Screen_RechargePending_1" with the same order properties on every resume, not just the
     * first.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Properties properties = new Properties();
        properties.put("category", "Recharge");
        properties.put("Action", "push");
        properties.put("orderId", "" + orderData.details.orderId);
        if (orderData != null && orderData.details != null) {
            properties.put("Available Garmefen cash balance", "" + orderData.garmefenBalance);
            properties.put("Total Order value", "" + orderData.details.items.get(0).product.name);
            properties.put("Garmefen cash redeemed", "" + orderData.details.garmefenRedeemed);
            properties.put("Cashback user will get on order completion", orderData.details.amounts.cashback);
            properties.put("Total payable amount", "" + orderData.details.amounts.paidOnline);
            if (orderData.details.amounts.cashback > 0)
                properties.put("Has offer", "yes");
        }
        properties.put("Operator", operatorName);
        AnalyticsTracker.trackScreen("Screen_RechargePending_1", properties);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribes before finishing, so a flash message arriving later is not handled by this
        // screen's bus subscription.
        NetworkUtils.unsubscribe(subscriptions);
        // Any pause ends this screen, including when the update screen or another app comes to the
        // front.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
