/*
 * Shows one food order's details in a fragment, after making sure the shared order detail
 * component is registered with the application injector. onCreate registers the component if it is
 * absent, runs the base setup, creates two subscription sets and calls setupFlow, which reads the
 * my_transactions_flow extra. When that extra is empty, the screen records an analytics event and
 * clears the food cart, and back navigation opens the restaurant listing with
 * FLAG_ACTIVITY_CLEAR_TOP. Otherwise back behaves as the default. The order id comes from the
 * "order_id" extra or, failing that, from a serialized order object, and the screen closes when
 * neither yields an id.
 */
package com.valvaro.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.zalreto.Preferences;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.fragments.FoodOrderDetailFragment;
import com.zalreto.activity.user.UserBaseActivity;
import com.zalreto.activity.user.orderdetail.di.OrderDetailComponent;
import com.zalreto.activity.user.orderdetail.di.OrderDetailComponentImpl;
import com.zalreto.activity.user.orderdetail.di.OrderDetailModule;
import com.zalreto.data.order.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import modularity.web.WebFeedActivity;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.analytics.Analytics;

public class FoodOrderDetailsActivity extends UserBaseActivity {

    /**
     * Both sets are created in onCreate and released in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subscriptions.CompositeSubscription secondarySubscriptions;
    private String orderId;
    /**
     * Empty or missing selects the analytics event, the cart clearing and back-to-listing
     * navigation; any other value keeps the default back behaviour.
     */
    private String transactionsFlow;

    private Toolbar toolbar;

    public static final String MY_TRANSACTIONS_FLOW = "my_transactions_flow";
    /**
     * Sent as the orderType extra on the customer support deep link.
     */
    private final int orderType = 19;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The detail fragment injects itself from the shared order detail component.
        if (ZalretoApplication.getInstance().injector.get(OrderDetailComponent.class) == null) {
            // The check and put run before super.onCreate, so the component exists before the
            // base-class setup runs; a component that is already registered is reused, not
            // replaced.
            ZalretoApplication.getInstance().injector.put(OrderDetailComponent.class, OrderDetailComponentImpl.builder()
                    .setGraph(ZalretoApplication.getInstance().component()).setModule(new OrderDetailModule()).build());
        }
        super.onCreate(savedInstanceState);
        // The toolbar must be found before setupFlow, which sets its navigation listener.
        toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        secondarySubscriptions = new rx.subscriptions.CompositeSubscription();
        setupFlow();
    }

    @Override
    public void loadOrderFragment(long orderId) {
        // The id is read again from the launching intent through resolveOrderId, not taken from
        // the method argument.
        this.orderId = resolveOrderId();
        // Long.valueOf throws NumberFormatException on an empty string, so the screen closes
        // when resolveOrderId finds no order id.
        if (CollectionUtils.isEmpty((CharSequence) this.orderId)) {
            finish();
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FoodOrderDetailFragment detailFragment = FoodOrderDetailFragment.newInstance(Long.valueOf(this.orderId), source, status, referrer);
        // The fragment is added on the first load and replaced on later loads, so the container
        // holds one detail fragment; commitAllowingStateLoss lets the transaction run even after
        // state has been saved.
        if (manager.findFragmentById(R.id.order_detail_frag) == null) {
            manager.beginTransaction().add(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().replace(R.id.order_detail_frag, detailFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Only the FAQ item is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.action_faq) {
            // The preference defaults to false. When it is true, the support landing deep link
            // opens with the order type; otherwise the FAQ page opens in a web feed screen, at a
            // fixed host plus a path from a string resource.
            if (Preferences.getInstance().getBoolean("isCustomerSupportEnabled", false)) {
                IntentAction builder = DeepLinkRouter.resolveUrlIntent("supportapp://supportapp/customersupport/landing");
                builder.putExtra("orderType", orderType);
                builder.performAction(this);
            } else {
                String faqurl = "https://www.supportapp.example" + getResources().getString(R.string.help_support_faq_url);
                Intent activityIntent = new Intent(this, WebFeedActivity.class);
                activityIntent.putExtra("url", faqurl);
                activityIntent.putExtra("title", getString(R.string.cust_product_food));
                startActivity(activityIntent);
            }
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void setupFlow() {
        // navigateBack later keys off this same value, so it must be read before any back press.
        transactionsFlow = CollectionUtils.getStringExtra(getIntent(), MY_TRANSACTIONS_FLOW);
        if (CollectionUtils.isEmpty((CharSequence) transactionsFlow)) {
            // The cart total is read for analytics here, before the next line clears the cart;
            // swapping the two would always report an empty cart.
            trackScreen();
            FoodCart.getInstance().clearCart();
        }
        toolbar.setNavigationOnClickListener(OrderDetailsClickListener.create(this));
    }

    /**
     * Routes through onBackPressed and therefore through navigateBack.
     */
    void onDetailsClick(View view) {
        onBackPressed();
    }

    @Override
    public void navigateBack() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing listing instance in the task is brought
        // forward and the activities above it are finished; finish then closes this screen too.
        if (CollectionUtils.isEmpty((CharSequence) transactionsFlow)) {
            Intent foodOrdersIntent = new Intent(this, FoodRestaurantListingActivity.class);
            foodOrdersIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(foodOrdersIntent);
            finish();
        } else {
            // super.onBackPressed is called directly because this class's onBackPressed calls
            // navigateBack, which would recurse.
            super.onBackPressed();
        }
    }

    private void trackScreen() {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(this);
        analyticsEventBuilder.setCategory("food")
                .setScreen("food_order_details_screen")
                .setTimestamp(CollectionUtils.getCurrentTimestamp())
                .setCartValue(FoodCart.getInstance().getTotalPrice())
                .setAction(R.string.food_order_place);
        Analytics.track(analyticsEventBuilder);
    }

    private String resolveOrderId() {
        // Example: order_id "42" is returned as is; without it, an OrderData whose
        // orderInfo.orderId is 42 also yields "42".
        String orderId = CollectionUtils.getStringExtra(getIntent(), "order_id");
        if (CollectionUtils.isEmpty((CharSequence) orderId)) {
            try {
                OrderData orderData = (OrderData) getIntent().getSerializableExtra("order_data");
                orderId = "" + orderData.orderInfo.orderId;
            } catch (Exception e) {
                e.printStackTrace();
                orderId = "";
            }
        }
        return orderId;
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The first set is skipped when it is already unsubscribed; the second is always passed to
        // NetworkUtils.
        if (!subscriptions.isUnsubscribed()) {
            NetworkUtils.unsubscribe(subscriptions);
        }
        NetworkUtils.unsubscribe(secondarySubscriptions);
    }

}
