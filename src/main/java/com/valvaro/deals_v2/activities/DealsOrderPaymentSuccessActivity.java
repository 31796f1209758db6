/*
 * Shows the progress screen after a deal payment: it fills the order amounts, time, transaction
 * id, store and deal title from the "order_data" extra and spins the status icon. If 20 seconds
 * pass, the icon stops and a pending-confirmation state with support and explore sections appears.
 * A flash API message, whether it comes from the event bus subscription or from onEventMainThread,
 * opens DealsOrderUpdateActivity for that message's order id and finishes this screen. The bus
 * subscription lives in a CompositeSubscription that onPause disposes, and onPause also finishes
 * the activity, so the screen does not survive leaving the foreground.
 */
package com.valvaro.deals_v2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import resources.app.main.R;

public class DealsOrderPaymentSuccessActivity extends AppBaseActivity {


    private TextView orderStatusText;
    private TextView orderStatusSubtext;
    private TextView rechargeStatusText;

    ImageView orderStatusIcon;

    private ImageView showMoreIcon;

    private RelativeLayout infoLayout;
    private LinearLayout exploreLayout;

    /**
     * Tracks whether the info section is open; toggleDetails flips it and keeps the arrow rotation
     * and infoLayout visibility in step with it.
     */
    private boolean detailsExpanded = false;

    /**
     * Filled by the members injector, then overwritten in onCreate with the bus from the
     * application component.
     */
    @javax.inject.Inject
    EventBus eventBus;
    private LinearLayout supportOuterLayout;

    /**
     * Holds the flash-message subscription so onPause can dispose it in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deals_order_progress);
        setupToolbar(true, "Deals");

        // Everything below assumes this extra is present and its order has at least one line item;
        // a missing extra or an empty list throws during onCreate.
        OrderDataBean orderData = (OrderDataBean) getIntent().getSerializableExtra("order_data");

        //view initialisations
        orderStatusIcon = (ImageView) findViewById(R.id.order_status_icon);
        orderStatusText = (TextView) findViewById(R.id.order_status_text);
        orderStatusSubtext = (TextView) findViewById(R.id.order_status_subtext);
        rechargeStatusText = (TextView) findViewById(R.id.recharge_status_text);
        TextView rechargeTime = (TextView) findViewById(R.id.recharge_time);
        TextView paidStoreNumber = (TextView) findViewById(R.id.store_name);
        TextView rechargeAmount = (TextView) findViewById(R.id.transaction_id);
        TextView rechargeOperator = (TextView) findViewById(R.id.deal_title);
        TextView orderAmount = (TextView) findViewById(R.id.amount_value);
        TextView appAmount = (TextView) findViewById(R.id.paid_online_value);
        TextView walletAmount = (TextView) findViewById(R.id.paid_hc_cash_value);
        supportOuterLayout = (LinearLayout) findViewById(R.id.support_outer_layout);
        RelativeLayout faqLayout = (RelativeLayout) findViewById(R.id.faq_layout);
        TextView faqText = (TextView) findViewById(R.id.support_mail);
        showMoreIcon = (ImageView) findViewById(R.id.show_more);
        infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
        exploreLayout = (LinearLayout) findViewById(R.id.explore_layout);

        //view manipulations
        startRotatorAnimation();
        // Amounts are cast to int, which drops the fraction: a total of 249.90 shows as the
        // tz_rupees_unicode string followed by 249.
        orderAmount.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) (orderData.order.pricing.totalAmount));
        appAmount.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) (orderData.order.pricing.onlineAmount));
        walletAmount.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) (orderData.order.maxPointsApplied));
        rechargeTime.setText(AppUtils.formatCalendar(orderData.order.orderDate, "dd MMM, HH:mm"));
        rechargeAmount.setText("# " + orderData.order.transactionId);
        String trnId = orderData.order.orderLineItems.get(0).deal.storeName;
        // The isEmpty check keeps trim off null: a null or empty name is set unchanged, any other
        // is trimmed, so "  Cafe " becomes "Cafe".
        paidStoreNumber.setText(TextUtils.isEmpty(trnId) ? trnId : trnId.trim());
        String op = orderData.order.orderLineItems.get(0).deal.title;
        rechargeOperator.setText(TextUtils.isEmpty(op) ? op : op.trim());

        //initializing event bus
        eventBus = ZalretoApplication.getInstance().component().eventBus();

        //click listeners
        exploreLayout.setOnClickListener(v-> finish());
        // Tapping the FAQ row expands or collapses the details section rather than opening another
        // screen.
        faqLayout.setOnClickListener(v->toggleDetails());

        //show pending state after 20 seconds
        final Handler handler = new Handler();
        // After 20000 ms the spinning animation is cleared and the pending texts replace the
        // in-progress ones.
        handler.postDelayed(()-> {
            orderStatusIcon.clearAnimation();
            showPendingState();
        }, 20000);

        subscribeToFlashMessages();
        // Posts the first line item's deal id, converted to a string, under dealIdEvent.
        eventBus.post(EventKeys.dealIdEvent,String.valueOf(orderData.order.orderLineItems.get(0).deal.id));

    }


    private void startRotatorAnimation(){
        Animation rotator = AnimationUtils.loadAnimation(this, R.anim.tz_rotator);
        orderStatusIcon.startAnimation(rotator);
    }

    /**
     * Called from the FAQ row click: open means the arrow is turned 180 degrees and infoLayout is
     * visible, closed means 0 degrees and gone.
     */
    final void toggleDetails() {
        if(detailsExpanded) {
            detailsExpanded = false;
            showMoreIcon.setRotation(0);
            infoLayout.setVisibility(View.GONE);
        }else{
            detailsExpanded = true;
            showMoreIcon.setRotation(180);
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the status icon and texts to the pending-confirmation strings and reveals the support
     * and explore sections; the explore section's click finishes the activity.
     */
    final void showPendingState() {
      orderStatusIcon.setImageResource(R.drawable.tz_pending_icon);
      orderStatusText.setText(getResources().getString(R.string.tz_deals_pending_partner_confirmation));
      orderStatusSubtext.setText(getResources().getString(R.string.tz_deals_longer_than_usual));
      rechargeStatusText.setText(R.string.tz_deals_pending_confirmation);
      supportOuterLayout.setVisibility(View.VISIBLE);
      exploreLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Listens on the main thread for flash API messages; a null message is ignored, and any other
     * opens the update screen with its order id and finishes this one, so going back does not
     * return here.
     */
    private void subscribeToFlashMessages() {
        Subscription s  = ZalretoApplication.getInstance().component().eventBus().subscribeOnMain(EventKeys.behaviorFlashApiMessage, new Subscriber<FlashApiMessage>() {

            @Override public void onCompleted() {
            }

            // Errors are only printed; the subscriber then receives nothing more, and the
            // 20-second pending state still applies.
            @Override public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            @Override public void onNext(FlashApiMessage s) {
                if (s != null) {
                    Intent i = new Intent(DealsOrderPaymentSuccessActivity.this, DealsOrderUpdateActivity.class);
                    i.putExtra("order_id", s.data.orderId);
                    startActivity(i);
                    DealsOrderPaymentSuccessActivity.this.finish();
                }
            }
        });
        subscriptions.add(s);
    }

    /**
     * A second path to the same outcome: a flashApiMessage event carries FlashApiMessage.Data as
     * its first argument, and that data's order id is handed to DealsOrderUpdateActivity.
     */
    @Override public void onEventMainThread(EventMessage eventMessage) {
        if(eventMessage.what == EventCodes.flashApiMessage){
            FlashApiMessage.Data data = (FlashApiMessage.Data) eventMessage.args[0];
            Intent intent = new Intent(this, DealsOrderUpdateActivity.class);
            intent.putExtra("order_id", data.orderId);
            startActivity(intent);
            finish();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * Disposing here drops the flash-message listener, and finishing means a paused payment screen
     * is closed rather than resumed.
     */
    @Override protected void onPause() {
        super.onPause();
        NetworkModule.disposeSubscription(subscriptions);
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
