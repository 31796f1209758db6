/*
 * Hosts the order detail screen, which reads the order id, three expansion flags, the order type
 * and optional parcelled order details from the intent extras, then adds or replaces a
 * BaseOrderDetailFragment in the order_detail_frag container. The OrderDetailComponent is kept in
 * the application's injector map and is shared there until a back press removes it. On every
 * onResumeFragments the activity posts an OrderDetailEvent built from ids that subclasses supply.
 * The FAQ menu item opens customer support through a deep link, and it adds the order type and
 * details when orderType is positive.
 */
package com.zalreto.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.zalreto.AppResources;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.di.OrderDetailComponent;
import com.zalreto.activity.user.orderdetail.di.OrderDetailComponentImpl;
import com.zalreto.activity.user.orderdetail.di.OrderDetailEvent;
import com.zalreto.activity.user.orderdetail.di.OrderDetailModule;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import org.parceler.Parcels;

import javax.inject.Inject;

public abstract class BaseOrderDetailActivity extends AppBaseActivity {

    public static final String MY_TRANSACTIONS_FLOW = "my_transactions_flow";

    private static final String TAG = BaseOrderDetailActivity.class.getName();

    /**
     * Stays 0 when no extra supplies an id, and is then passed to the fragment unchanged.
     */
    public long orderId = 0;

    /**
     * Forwarded to BaseOrderDetailFragment.newInstance; each flag stays false unless its own extra
     * key is present.
     */
    public boolean expandOrder = false, expandPaymentInfo = false, expandDeliveryAddress = false;

    @Inject
    RxEventBus eventBus;

    @Inject
    EventKey<OrderDetailEvent> orderEventBus;

    /**
     * Stays 0 when the "orderType" key is absent; Bundle.getInt returns -1 if the key exists but
     * does not hold an int. onOptionsItemSelected treats any value of 0 or below as having no
     * type.
     */
    public int orderType;

    /**
     * Null unless the intent carried "orderDetailsData"; it is re-wrapped and passed on to
     * customer support from the FAQ item.
     */
    private CustomerSupportOrdersData.LiteOrderDetail orderDetails;

    private OrderDetailComponent orderDetailComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the base class's onCreate so that eventBus and orderEventBus are
        // already set when the superclass setup executes.
        setupComponent();
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.tz_recharge_order_details_activity_layout);
        showToolbar(true,"Order Details");
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null ) {
            orderId = getOrderId(bundle);
            if ( bundle.containsKey("order_expand") ) {
                expandOrder = bundle.getBoolean("order_expand");
            }
            if ( bundle.containsKey("paid_via_expand") ) {
                expandPaymentInfo = bundle.getBoolean("paid_via_expand");
            }

            if ( bundle.containsKey("delievery_add_expand") ) {
                expandDeliveryAddress = bundle.getBoolean("delievery_add_expand");
            }

            if(bundle.containsKey("orderType")){
                orderType = bundle.getInt("orderType",-1);
            }

            if (bundle.containsKey("orderDetailsData")) {
                orderDetails = Parcels.unwrap(bundle.getParcelable("orderDetailsData"));
            }
        }
        // Runs even without extras; in that case the fragment receives id 0 and whatever code
        // getOrderCode can find.
        showOrderDetail(orderId);
    }

    // Reuses the cached order detail component, building and caching one if none exists
    private final void setupComponent() {

        // The map is keyed by the component class, so every order detail activity alive at once
        // gets this same instance until releaseComponent clears the entry.
        orderDetailComponent = ZalretoApplication.getInstance().injector.get(OrderDetailComponent.class);

        if (orderDetailComponent == null) {
            orderDetailComponent = OrderDetailComponentImpl.builder()
                    .setGraph(ZalretoApplication.getInstance().component())
                    .setModule(new OrderDetailModule())
                    .build();
        }

        orderDetailComponent.inject(this);

        // When the component came from the map, this put simply stores the same instance again.
        ZalretoApplication.getInstance().injector.put(OrderDetailComponent.class, orderDetailComponent);

    }

    /**
     * Prefers the "order_id" long extra. Otherwise it reads order.id from the serialized
     * "order_data" OrderDataBean. A missing bean or order makes the cast chain throw, the
     * exception is caught, and the result stays 0.
     */
    public long getOrderId(Bundle bundle) {
        long orderId = 0;
        boolean containsOrderId = bundle != null && bundle.containsKey("order_id");
        if (containsOrderId) {
            orderId = bundle.getLong("order_id", 0);
        } else {
            try {
                orderId = ((OrderDataBean) getIntent().getSerializableExtra("order_data")).order.id;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    /**
     * Builds a fresh fragment on each call, using add for an empty container and replace
     * otherwise, so repeated calls leave one fragment. commitAllowingStateLoss lets the commit
     * proceed after state is saved, but such a transaction is not restored.
     */
    public void showOrderDetail(long orderId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseOrderDetailFragment orderDetailFragment = BaseOrderDetailFragment.newInstance(orderId,getOrderCode(),
                expandOrder,expandPaymentInfo,expandDeliveryAddress);
        if (fragmentManager.findFragmentById(AppResources.IdRes.order_detail_frag) == null) {
            fragmentManager.beginTransaction().add(AppResources.IdRes.order_detail_frag, orderDetailFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(AppResources.IdRes.order_detail_frag, orderDetailFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Fallback order: the "ordercode" extra, then a non-empty order.orderCode from the
     * "order_data" bean, then the "transactionId" string extra, then the bean's
     * order.transactionId. For example, with only a bean whose orderCode is empty and whose
     * transactionId is "T1", the result is "T1". Any exception in the last step is logged and
     * yields "".
     */
    public String getOrderCode() {
        String orderCode = "";

        boolean containsOrderCode = getIntent().getExtras() != null && getIntent().getExtras().containsKey("ordercode");
        if (containsOrderCode) {
            orderCode = getIntent().getExtras().getString("ordercode","");
        } else {
            OrderDataBean orderDataBean = (OrderDataBean) getIntent().getSerializableExtra("order_data");
            if (orderDataBean != null && !TextUtils.isEmpty(orderDataBean.order.orderCode)) {
                orderCode = orderDataBean.order.orderCode;
            } else {
                orderCode = StringUtils.getStringExtra(getIntent(),"transactionId");
                if(TextUtils.isEmpty(orderCode)) {
                    try {
                        orderCode = ((OrderDataBean) getIntent().getSerializableExtra("order_data")).order.transactionId;
                    } catch (Exception e) {
                        Logger.log(TAG, e.getLocalizedMessage());
                        orderCode = "";
                    }
                }
            }
        }
        return orderCode;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResources.MenuRes.tz_order_detail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ZalretoApplication.getInstance().getProviderComponent().menuProvider().prepareMenu(menu);
        ZalretoApplication.getInstance().getProviderComponent().menuProvider().prepareMenuItem(menu.findItem(AppResources.IdRes.action_faq));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResumeFragments()
    {
        super.onResumeFragments();
        // Posted after the fragments resume, each time the screen returns, so subscribers on the
        // orderEventBus key receive the subclass's current type and state ids.
        eventBus.post(orderEventBus, new OrderDetailEvent(getOrderDetailType(), getOrderStateId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so a tap on the FAQ item is always reported as consumed.
        boolean handled = true;
        int id = item.getItemId();

        if(id == AppResources.IdRes.action_faq)
        {
            // Also covers the -1 value produced by a non-int "orderType" extra.
            if(orderType <= 0) {
                IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport");
                intentAction.performAction(this);
            } else      {
                IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing");
                intentAction.putExtra("orderType",orderType);
                if (orderDetails != null) {
                    intentAction.putExtra("orderDetailsData", Parcels.wrap(orderDetails));
                }
                intentAction.performAction(this);
            }
        }else {
            // The menu provider gets the item first; because of short-circuiting, the base class
            // sees only the items the provider does not handle.
            handled = ZalretoApplication.getInstance().getProviderComponent().menuProvider().handleMenuItem(id) || super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Clears both the field and the shared map entry, so the next order detail screen builds a new
     * component.
     */
    private void releaseComponent() {
        this.orderDetailComponent = null;
        ZalretoApplication.getInstance().injector.remove(OrderDetailComponent.class);
    }


    @Override
    public void onBackPressed() {
        // Back press is the only place in this class that releases the component; if the activity
        // ends any other way, the component stays cached.
        releaseComponent();
        super.onBackPressed();
    }

    /**
     * Supplies the first argument of the OrderDetailEvent posted in onResumeFragments;
     * getOrderStateId supplies the second.
     */
    public abstract int getOrderDetailType();

    public abstract int getOrderStateId();

    public abstract void reloadOrderDetail();

    public abstract void refreshOrderDetail();
}
