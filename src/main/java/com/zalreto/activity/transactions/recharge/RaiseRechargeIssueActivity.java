/*
 * Lets the user raise a complaint about a recharge order, choosing the order first when needed.
 * onCreate reads the faq text and a JSON request string from the intent and derives the order type
 * from that string. It then either loads one order by the orderId in that JSON or loads the user's
 * order list by posting the JSON. A loaded order goes straight to RechargeComplainFragment, a
 * non-empty list shows FaqOrderIdSelectionFragment, and a selection reported through
 * onOrderSelected opens the complaint form. An empty list or a failure opens the form with no
 * order. All fragments share the frag_pay container, faq and orderType stay in fields for later
 * callbacks, and every request is held in one CompositeSubscription that onDestroy clears.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.transactions.recharge.fragment.FaqOrderAdapter;
import com.zalreto.activity.transactions.recharge.fragment.FaqOrderIdSelectionFragment;
import com.zalreto.activity.transactions.recharge.fragment.RechargeComplainFragment;
import com.zalreto.data.model.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the flow to raise a recharge issue.
 */
public class RaiseRechargeIssueActivity extends BaseActivity implements FaqOrderAdapter.OnOrderSelectedListener
{
    public final static String selectedFaqKey = "selected_faq";
    public final static String selectedOrderKey = "selected_order";
    public final static String userOrdersResponseKey = "user_orders_resp";
    private static final String TAG = RaiseRechargeIssueActivity.class.getSimpleName();
    /**
     * Collects each request's Subscription so onDestroy can cancel all of them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private OrdersApi apiService;
    /**
     * Set from the intent in onCreate and read later by the request callbacks and
     * showOrderSelection.
     */
    private String  faq;

    /**
     * Order type parsed from the request JSON, or "" when absent or unreadable; it is passed to
     * every RechargeComplainFragment created here.
     */
    private  String orderType;

    public static final String orderTypeKey = "order_type";
    public static final String faqKey = "faq";
    public static final String requestParamKey = "requestParam";

    @Override protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_recharge_raise_issue );
        apiService = ZalretoApplication.getInstance().getApiProvider().getOrdersApi();
        setupToolbar( true, getString( R.string.raise_recharge_title ) );
        Intent intent = getIntent();
        faq = intent.getStringExtra( faqKey );
        String requestParam = intent.getStringExtra( requestParamKey );
        orderType = parseOrderType( requestParam );
        // orderId stays 0 in several cases: requestParam is null or not JSON, it has no orderId,
        // the id is empty, or the id is non-numeric (Integer.valueOf throws and the exception is
        // caught below). Each of these falls through to the order list. Example:
        // {"orderId":"1234"} loads order 1234 only, while {"orderId":""} loads the list.
        int orderId = 0;
        try {
            JSONObject jsonObj = new JSONObject(requestParam);
            if (jsonObj.has("orderId")) {
                String id = jsonObj.getString("orderId");
                if(!TextUtils.isEmpty(id)) {
                    orderId  = Integer.valueOf(id);
                    fetchOrderById(orderId);
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "Error while parsing", e);
        }
        if(orderId ==0 )
            // Fetch the orders from the server
            fetchUserOrders( faq, requestParam );
    }

    /**
     * Reloads the order list with the given faq and request JSON, running the same flow as the
     * list fetch in onCreate.
     */
    final void refetchOrders( String faq, String requestParam )
    {
        fetchUserOrders( faq, requestParam );
    }

    public void postRaiseIssueEvent( String requestParam, String faq )
    {
        // The arguments are passed in the order refetchOrders(faq, requestParam) expects.
        DimensionUtils.execute( () -> refetchOrders( faq, requestParam ) );
    }

    /**
     * Shows the loader, then posts requestParam as the body. The outcome is either the order
     * selection screen or the complaint form.
     */
    private void fetchUserOrders( final String faq, final String requestParam )
    {
        showLoader();

        // Fixed paging values, offset 0 and size 5, are sent with every call, including refetches.
        HashMap<String, Object> params  = new HashMap<>();
        params.put("offset",0);
        params.put("size",5);
        // requestParam goes out unchanged as the application/json body, so the server sees the
        // same filters that parseOrderType read.
        okhttp3.RequestBody requestbody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), requestParam);
        Subscription subscription = apiService.getUserOrders(requestbody,params)
        .a( NetworkUtils.networkTransformer() )
        .d( Schedulers.io() )
        .a( AndroidSchedulers.mainThread() )
        .e( () -> onRetry() )
        .b( new Subscriber<UserCompletedOrderDetailsResponse>()
        {
            @Override public void onCompleted()
            {

            }

            // On failure the user still reaches the complaint form, with no order attached and the
            // no-order analytics event recorded.
            @Override public void a( Throwable e )
            {
                // Logging and the fragment work are both inside this try, so an exception while
                // building or committing the fragment is caught and dropped rather than thrown
                // from the error callback.
                try
                {
                    Logger.log( TAG, e.toString() );
                    RechargeComplainFragment rechargeComplainFragment =
                            RechargeComplainFragment.newInstance( faq, null, orderType );
                    trackNoOrderSelected();
                    final FragmentManager supportFragmentManager =
                            RaiseRechargeIssueActivity.this.getSupportFragmentManager();
                    // Adds the fragment when frag_pay is empty; otherwise it replaces the current
                    // fragment and pushes a back-stack entry so Back returns to what was showing.
                    // showOrderSelection and onOrderSelected use the same pattern.
                    if ( supportFragmentManager.findFragmentById( R.id.frag_pay ) == null )
                    {
                        supportFragmentManager.beginTransaction().add( R.id.frag_pay, rechargeComplainFragment ).commit();
                    }
                    else
                    {
                        supportFragmentManager.beginTransaction()
                                .replace( R.id.frag_pay,
                                        rechargeComplainFragment ).addToBackStack( (String) null ).commit();
                    }
                }
                catch ( final Exception e1 )
                {
                }
            }

            @Override
            public void a(UserCompletedOrderDetailsResponse response)
            {
                showOrderSelection(response);
            }
        } );
        subscriptions.add(subscription);
    }

    /**
     * Passed into the request chain as a callback; it only hides the loader that fetchUserOrders
     * showed.
     */
    final void onRetry()
    {
        hideLoader();
    }

    @Override protected void onDestroy()
    {
        // Cancels every pending request before the activity is destroyed, so no callback reaches a
        // destroyed activity's fragment manager.
        subscriptions.unsubscribe();
        super.onDestroy();
    }


    /**
     * The progress shown here is hidden on success and on error; an error opens the complaint
     * form without an order.
     */
    private void fetchOrderById(long orderId)
    {
        showLoader();
        // Only the id is sent. Both outcomes go through onOrderSelected, so the complaint form
        // opens whether or not the order loads.
        Subscription subscription = apiService.getOrderById(orderId)
                .a( NetworkUtils.networkTransformer() )
                .d( Schedulers.io() )
                .observeOn(AndroidSchedulers.mainThread())
        .b(new Subscriber<OrderData.OrderDetails>(){
            @Override public void onCompleted()
            {

            }

            @Override
            public void a(Throwable e)
            {
                Logger.log( TAG, e.toString() );
                // Passing null makes onOrderSelected record the no-order event and open the form
                // without an order.
                onOrderSelected(null, faq);
                hideLoader();
            }

            @Override
            public void a(OrderData.OrderDetails orderData)
            {
                onOrderSelected(orderData,faq);
                hideProgress();
            }
        });
        subscriptions.add(subscription);

    }

    /**
     * Returns the first value of the first transactionFilters entry whose name is ORDER_TYPE.
     * Example: {"transactionFilters":[{"name":"ORDER_TYPE","value":["X"]}]} gives "X". Null or
     * empty input, an empty filter list or no matching entry give "". A missing
     * transactionFilters, name or value key, or an empty value array, throws a JSONException that
     * is logged and also gives "".
     */
    private String  parseOrderType( String requestParam ){
        try{
            String orderType = "";
            if(!TextUtils.isEmpty(requestParam)) {
                JSONObject jsonObj = new JSONObject(requestParam);
                JSONArray transactionAry = jsonObj.getJSONArray("transactionFilters");

                if(transactionAry != null && transactionAry.length() > 0 ){
                    for(int i = 0 ; i < transactionAry.length(); i++){
                        JSONObject transactionObj = transactionAry.getJSONObject(i);
                        if("ORDER_TYPE".equals(transactionObj.getString("name"))){
                            JSONArray value = transactionObj.getJSONArray("value");
                            return value.getString(0);
                        }
                    }
                }
            }
            return orderType;
        }
        catch(Exception e){
            Logger.log(TAG,(Object) e);
            return "";
        }
    }

    /**
     * A non-null, non-empty completed-order list shows the selection fragment built from the whole
     * response. That fragment is always added, never replaced, and gets no back-stack entry. A
     * null or empty list opens the complaint form with no order.
     */
    private void showOrderSelection( UserCompletedOrderDetailsResponse response )
    {
        List<OrderData.OrderDetails> data = response.getCompletedOrders();
        if(data!= null && data.size() > 0){
            FaqOrderIdSelectionFragment orderSelectionFragment =
                    FaqOrderIdSelectionFragment.newInstance( faq, response );
            getSupportFragmentManager().beginTransaction().add( R.id.frag_pay,orderSelectionFragment ).commit();
        }else{

            RechargeComplainFragment rechargeComplainFragment = RechargeComplainFragment.newInstance(faq,null,orderType);
            trackNoOrderSelected();
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            //if the bottom fragment does not already exist
            if(supportFragmentManager.findFragmentById(R.id.frag_pay) == null){
                supportFragmentManager.beginTransaction().add(R.id.frag_pay, rechargeComplainFragment).commit();
            }else{
                supportFragmentManager.beginTransaction().replace(R.id.frag_pay, rechargeComplainFragment).addToBackStack((String) null).commit();
            }
        }
    }

    /**
     * Takes a fragment and add it to the activity
     *
     * @param f The fragment instance.
     */
    private void showFragment( Fragment f )
    {
        // The fragment's class name serves as the back-stack entry name, so the check below can
        // recognise a repeat of the same class.
        FragmentManager manager = getSupportFragmentManager();
        String backStateName = f.getClass().getName();

        Fragment visibleVideoFragment = manager.findFragmentById(R.id.frag_pay);

        // Nothing to do when the entry on top of the back stack
        // already belongs to this fragment class.
        if ( manager.getBackStackEntryCount() > 0 )
        {
            if ( manager.getBackStackEntryAt( manager.getBackStackEntryCount() - 1 ).j().equals( backStateName ) )
            {
                return;
            }
        }

        if ( visibleVideoFragment == null )
        {
            // commitAllowingStateLoss lets the transaction run even after the activity's state is
            // saved, where commit() would throw; such a transaction can be lost if the activity is
            // later restored.
            manager.beginTransaction().add( R.id.frag_pay, f ).addToBackStack( backStateName ).commitAllowingStateLoss();
        }
        else
        {
            manager.beginTransaction().replace( R.id.frag_pay, f ).addToBackStack( backStateName ).commitAllowingStateLoss();
        }
    }

    /**
     * Shared end point for the order list selection and for fetchOrderById, where order may be
     * null. It records analytics first, then gives the complaint form this faq argument, the order
     * and the orderType parsed in onCreate.
     */
    @Override public void onOrderSelected( OrderData.OrderDetails order, String faq )
    {
        if(order == null ){
            trackNoOrderSelected();
        }else {
            trackSelectedOrder(String.valueOf(order.orderId));
        }
        RechargeComplainFragment rechargeComplainFragment =
                RechargeComplainFragment.newInstance( faq, order,orderType );
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        //if the bottom fragment does not already exist
        if ( supportFragmentManager.findFragmentById( R.id.frag_pay ) == null )
        {
            supportFragmentManager.beginTransaction().add( R.id.frag_pay, rechargeComplainFragment ).commit();
        }
        else
        {
            supportFragmentManager.beginTransaction()
                    .replace( R.id.frag_pay,
                            rechargeComplainFragment ).addToBackStack( (String) null ).commit();
        }
    }

    /**
     * Exceptions while building or sending the event are logged, so onOrderSelected still goes on
     * to open the form.
     */
    private void trackSelectedOrder(String orderId){
        try {
            Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(this);
            analyticsEventBuilder.setCategory("recharge").setAction(R.string.recharge_faq_selected_order).setLabel(orderId);
            Analytics.track(analyticsEventBuilder);
        } catch (Exception e){
            Logger.log((Object) e.getLocalizedMessage());
        }
    }

    /**
     * Sends the recharge event with no label; every path that opens the form without an order
     * calls it.
     */
    private void trackNoOrderSelected(){
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(this);
        analyticsEventBuilder.setCategory("recharge").setAction(R.string.faq_no_order_selected);
        Analytics.track(analyticsEventBuilder);
    }
}
