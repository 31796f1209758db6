/*
 * Order summary screen reached after a subscription payment. It shows a detail fragment for the
 * order id taken from the intent. showOrderDetail reads that id, then adds or replaces the
 * fragment in the order_detail_frag container. Leaving through the home button or back calls
 * reloadOrderDetail. That method opens the landing screen when the activity was launched from
 * review, posts an event on the subscription center bus if that component exists, and finishes.
 */
package com.valvaro.subscription.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.valvaro.subscription.SubscriptionResources.Id;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;
import com.valvaro.subscription.fragment.SubscriptionOrderDetailFragment;

public class SubscriptionOrderSummaryActivity extends BaseOrderDetailActivity {
    public static final String EXTRA_FROM_ORDER_REVIEW = "is_from_order_review";

    /**
     * Called on activity creation
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshOrderDetail();
        orderType = 45;
    }

    @Override
    public void refreshOrderDetail() {

    }

    @Override
    public void reloadOrderDetail() {
        // When the extra is absent it defaults to false, and no landing screen is opened.
        if (getIntent().getBooleanExtra(EXTRA_FROM_ORDER_REVIEW, false)) {
            openLanding(2);
        }
        // The component lookup may return null. In that case nothing is posted, but the activity
        // still finishes.
        SubscriptionCenterComponent subscriptionCenterComponent = ZalretoApplication.getInstance().injector.get(SubscriptionCenterComponent.class);
        if (subscriptionCenterComponent != null) {
            subscriptionCenterComponent.getEventBus().post(subscriptionCenterComponent.getRxEventBus(),
                    new EventMessage(7
                            , true));
        }

        // finish runs on every path, so both the home and back exits close the summary.
        finish();
    }

    private void openLanding(int index) {
        Intent intent = new Intent(this, LandingActivity.class);
        intent.putExtra("tab_index", index);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a landing activity is already in the task, the
        // activities above it are closed instead of a new one being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public void showOrderDetail(final long orderId) {
        long orderDetailsId = readOrderId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        SubscriptionOrderDetailFragment fragment = SubscriptionOrderDetailFragment.newInstance(orderDetailsId, expandOrder,
                expandPaymentInfo, expandDeliveryAddress, getIntent().getBooleanExtra(EXTRA_FROM_ORDER_REVIEW, false));
        // The fragment is added on first display and replaced afterwards. commitAllowingStateLoss
        // lets the commit go through even after state is saved, at the cost of losing it if the
        // activity is restored.
        if (fragmentManager.findFragmentById(Id.order_detail_frag) == null) {
            fragmentManager.beginTransaction().add(Id.order_detail_frag, fragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(Id.order_detail_frag, fragment).commitAllowingStateLoss();
        }

    }


    /**
     * Prefers an explicit order_id long extra. Otherwise it reads the id from the serialized
     * order_data bean that the review activity sends. A null intent, a missing bean or a bean of
     * the wrong type throws inside the try and yields 0.
     */
    private long readOrderId() {
        long orderIdToBeShown = 0;

        if (getIntent() != null && getIntent().hasExtra("order_id")) {
            orderIdToBeShown = getIntent().getLongExtra("order_id", 0);
        }

        else {
            try {
                orderIdToBeShown = ((OrderDataBean) getIntent().getSerializableExtra("order_data")).order.orderId;
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                // No order to be shown
                orderIdToBeShown = 0;
            }
        }
        return orderIdToBeShown;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handled external click of a item at the time of performing an action in
        // action bar.
        if (item.getItemId() == android.R.id.home) {
            // Up navigation is consumed here and sent through the same exit logic as back.
            reloadOrderDetail();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then reloadOrderDetail posts the event and opens
        // landing when needed.
        super.onBackPressed();
        reloadOrderDetail();
    }

    @Override
    public int getOrderStateId() {
        return 0;
    }

    @Override
    public int getOrderDetailType() {
        return 0;
    }
}
