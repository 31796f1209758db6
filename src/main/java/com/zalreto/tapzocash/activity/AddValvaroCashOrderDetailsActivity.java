/*
 * Shows the details of an add-cash order, taking the order id from an "order_id" extra or from the
 * id of a serialized "order_data" bean, and placing AddValvaroCashOrderDetailsFragment in the
 * detail container. The FAQ menu item opens the customer-support deep link with orderType 100 and,
 * when available, the parcelled order details from the "orderDetailsData" extra. Back presses and
 * toolbar navigation both go through reloadOrderDetail: a screen opened with a non-blank
 * my_transactions_flow extra goes back normally, while any other opening goes to LandingActivity
 * with CLEAR_TOP and finishes.
 */
package com.zalreto.tapzocash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.tapzocash.fragment.AddValvaroCashOrderDetailsFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;

import org.parceler.Parcels;

public class AddValvaroCashOrderDetailsActivity extends BaseOrderDetailActivity {
    private static final String TAG = AddValvaroCashOrderDetailsActivity.class.getSimpleName();

    public static final String MY_TRANSACTIONS_FLOW_EXTRA = "my_transactions_flow";
    /**
     * Sent as the "orderType" extra to customer support; the same 100 is returned by
     * getOrderStateId.
     */
    private final int orderType = 100;

    private CustomerSupportOrdersData.LiteOrderDetail orderDetails;
    private String orderId;
    private Toolbar toolbar;
    /**
     * Read from the intent in refreshOrderDetail; reloadOrderDetail uses it to choose between a
     * normal back and a return to landing.
     */
    private String transactionsFlow;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subscriptions.CompositeSubscription detailSubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be found before refreshOrderDetail, which sets its navigation listener.
        toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        detailSubscriptions = new rx.subscriptions.CompositeSubscription();
        Bundle bundleData = getIntent().getExtras();
        // Details are unwrapped only when the key is present; otherwise orderDetails stays null
        // and the FAQ link is sent without them.
        if (bundleData != null && bundleData.containsKey("orderDetailsData")) {
            orderDetails = Parcels.unwrap(bundleData.getParcelable("orderDetailsData"));
        }
        // Runs in onCreate so that transactionsFlow is read before any back press reaches
        // reloadOrderDetail.
        refreshOrderDetail();
    }


    @Override
    public int getOrderDetailType() {
        return 9;
    }

    @Override
    public void showOrderDetail(long foodOrderId) {
        orderId = resolveOrderId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!TextUtils.isEmpty(orderId)) {
            AddValvaroCashOrderDetailsFragment fragment = AddValvaroCashOrderDetailsFragment.newInstance(Long.valueOf(orderId), expandOrder,
                    expandPaymentInfo, expandDeliveryAddress);
            if (fragmentManager.findFragmentById(R.id.order_detail_frag) == null) {
                fragmentManager.beginTransaction().add(R.id.order_detail_frag, fragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().replace(R.id.order_detail_frag, fragment).commitAllowingStateLoss();
            }
        } else {
            // An empty id, including the "" that resolveOrderId returns on failure, only logs and
            // leaves the container unchanged.
            Logger.logError(TAG, " foodOrderId shouldn't be null ");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        if (item.getItemId() == R.id.action_faq) {
            String cs_landing_uri = "garmefen://garmefen/customersupport/landing";
            IntentAction action = DeepLinkRouter.resolveUrlIntent(cs_landing_uri);
            action.putExtra("orderType", this.orderType);
            // Parcels.wrap is applied only to non-null details.
            if (orderDetails != null) {
                action.putExtra("orderDetailsData", Parcels.wrap(orderDetails));
            }
            action.performAction(this);
            isHandled = true;
        } else {
            // Items other than the FAQ entry fall back to the base class handling.
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    @Override
    public int getOrderStateId() {
        return 100;
    }

    @Override
    public void refreshOrderDetail() {
        transactionsFlow = StringUtils.getStringExtra(getIntent(), MY_TRANSACTIONS_FLOW_EXTRA);
        if (StringUtils.isBlank(transactionsFlow)) {

        }
        toolbar.setNavigationOnClickListener(AddValvaroCashOrderDetailsClickListener.create(AddValvaroCashOrderDetailsActivity.this));
    }

    /**
     * Navigation clicks go through the overridden onBackPressed, so they follow the same rules as
     * the hardware back key.
     */
    static void onNavigationClicked(AddValvaroCashOrderDetailsActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void reloadOrderDetail() {
        // Calls super.onBackPressed rather than onBackPressed, because this class's override calls
        // back into reloadOrderDetail and would loop forever.
        if (!StringUtils.isBlank(transactionsFlow)) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, LandingActivity.class);
            // CLEAR_TOP removes activities above an existing LandingActivity in the task, and
            // finish also closes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    // Falls back to the id of the order passed as "order_data" when no "order_id" extra is set.
    private String resolveOrderId() {
        String orderId = StringUtils.getStringExtra(getIntent(), "order_id");
        if (StringUtils.isBlank(orderId)) {
            // A missing "order_data" extra (null bean or null order) or a bean of another type
            // throws inside this try and yields "", while an order id of 42 yields "42".
            try {
                Intent intent = getIntent();
                OrderDataBean orderDataBean = (OrderDataBean) intent.getSerializableExtra("order_data");
                orderId = orderDataBean.order.id + "";
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                orderId = "";
            }
        }
        return orderId;
    }

    @Override
    public void onBackPressed() {
        reloadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the first composite is checked before disposal; detailSubscriptions is disposed
        // unconditionally.
        if (!subscriptions.isUnsubscribed()) {
            NetworkModule.disposeSubscription(subscriptions);
        }
        NetworkModule.disposeSubscription(detailSubscriptions);
    }
}
