/*
 * Lets a user raise a complaint about a recharge order, ending every path in a
 * RechargeComplainFragment or an order picker inside the frag_pay container. onCreate reads the
 * "faq" and "requestParam" extras and pulls the order type from the request's transaction filters.
 * It then either loads one order by the id in requestParam or loads the user's completed orders to
 * pick from. Network calls run on the io scheduler, deliver on the main thread and are kept in one
 * CompositeSubscription that onDestroy unsubscribes.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.fragment.FaqOrderIdSelectionFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.OrderHistoryAdapter;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeComplainFragment;
import com.valvaro.recharge.core.RechargeModule;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RaiseRechargeIssueActivity extends AppBaseActivity implements OrderHistoryAdapter.OnOrderSelectedListener {

    public static final String SELECTED_ORDER_KEY = "selected_order";
    public static final String SELECTED_FAQ_KEY = "selected_faq";
    private static final String TAG = RaiseRechargeIssueActivity.class.getSimpleName();
    public static final String USER_ORDERS_RESP_KEY = "user_orders_resp";

    @Inject
    CheckoutApi networkService;

    /**
     * Holds the subscriptions from both fetch methods so onDestroy can cancel them together,
     * keeping late responses from changing fragments on a destroyed activity.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Title from the "faq" extra; reused when building the complaint form or picker, including
     * inside asynchronous callbacks.
     */
    private String faq;
    public static final String ORDER_TYPE_KEY = "order_type";
    /**
     * Result of extractOrderType, "" when none is found; passed to every RechargeComplainFragment
     * this activity builds.
     */
    private String orderType;

    public RaiseRechargeIssueActivity() {
        super();
        // Injection runs in the constructor, before onCreate, so networkService is set by the time
        // onCreate starts either fetch.
        RechargeModule.getInstance().getInjector().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_recharge_raise_issue);
        showToolbar(true, getString(R.string.tz_raise_recharge_title));

        Intent intent = getIntent();

        // Stays 0 unless requestParam carries a non-empty "orderId" that parses as an int; 0 sends
        // the flow to the order list or the empty form below.
        long orderId = 0;
        this.faq = intent.getStringExtra("faq");
        String requestParam = intent.getStringExtra("requestParam");

        this.orderType = extractOrderType(requestParam);

        try {
            JSONObject jsonObject = new JSONObject(requestParam);
            if (jsonObject.has("orderId")) {
                String orderIdStr = jsonObject.getString("orderId");
                if (!TextUtils.isEmpty(orderIdStr)) {
                    // Integer.valueOf rejects ids outside int range: for example "3000000000"
                    // throws NumberFormatException, the catch logs it, and the request falls back
                    // to the order list although orderId is a long.
                    orderId = Integer.valueOf(orderIdStr);
                    fetchOrderDetails(orderId);
                }
            }
        } catch (Exception error) {
            // A malformed requestParam also lands here; the error is only logged and orderId keeps
            // its current value.
            Logger.log(TAG, "Error while parsing", error);
        }

        // without a given order, let the user pick one of the completed orders
        if (orderId == 0 && requestParam != null) {
            fetchUserOrders(faq, requestParam);
        } else if (orderId == 0 && getSupportFragmentManager().findFragmentById(R.id.frag_pay) == null) {
            onOrderSelected(null, faq);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops pending callbacks; in RxJava 1 any
        // subscription added to the composite afterwards is unsubscribed at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public void postFaqEvent(String faqTitle, String requestParam) {
        AppUtils.post(RaiseIssueRunnable.create(this, faqTitle, requestParam));
    }

    /**
     * Sends requestParam unchanged as a JSON body, with offset 0 and size 5 as query options;
     * onCreate calls this only with a non-null requestParam.
     */
    final void fetchUserOrders(final String faqTitle, String requestParam) {
        showLoader();

        HashMap<String, Object> queryOptions = new HashMap<>();
        queryOptions.put("offset", 0);
        queryOptions.put("size", 5);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestParam);

        // doOnTerminate runs the RaiseIssueCallback ahead of onCompleted or onError, so it fires
        // once whether the list loads or fails.
        Subscription subscription = networkService.loadCustomerTransactions(body, queryOptions)
                .compose(NetworkModule.<UserCompletedOrderDetailsResponse>errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(RaiseIssueCallback.create(this))
                .subscribe(
                        new Subscriber<UserCompletedOrderDetailsResponse>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed list load still opens the complaint form with no order.
                                // The form is added to an empty container, or it replaces the
                                // current fragment with a back-stack entry so Back returns to that
                                // fragment. Any exception, such as the IllegalStateException a
                                // plain commit throws after the state is saved, is swallowed.
                                try {
                                    Logger.log(TAG, e.toString());
                                    RechargeComplainFragment rechargeComplainFragment =
                                            RechargeComplainFragment.newInstance(faqTitle, null,orderType);
                                    showNoOrderSelected();
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    if (fragmentManager.findFragmentById(R.id.frag_pay) == null) {
                                        fragmentManager.beginTransaction().add(R.id.frag_pay, rechargeComplainFragment).commit();
                                    }else {
                                        fragmentManager
                                                .beginTransaction()
                                                .replace(R.id.frag_pay, rechargeComplainFragment)
                                                .addToBackStack((String) null).commit();
                                    }
                                } catch (Exception ignored) {

                                }
                            }

                            @Override
                            public void onNext(UserCompletedOrderDetailsResponse response) {
                                // showOrderSelection decides between the picker and the empty form
                                // from the completed orders, and uses the faq field as the title.
                                showOrderSelection(response);
                            }
                        }
                );

        subscriptions.add(subscription);
    }

    /**
     * Loads a single order. On success it goes straight to the complaint form as though the user
     * had picked it. On error it logs and opens the complaint form with no order.
     */
    private void fetchOrderDetails(long orderId) {
        // With no doOnTerminate here, each callback hides the loader itself: onNext shows the form
        // first, onError hides the loader first.
        showLoader();

        Subscription subscription = networkService.loadOrder(orderId)
                .compose(NetworkModule.<OrderDataBean.Order2>errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<OrderDataBean.Order2>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.log(TAG, e.toString());
                                hideLoader();
                                onOrderSelected(null, faq);
                            }

                            @Override
                            public void onNext(OrderDataBean.Order2 order) {
                                onOrderSelected(order,faq);
                                hideLoader();
                            }
                        }
                );

        subscriptions.add(subscription);
    }

    /**
     * Returns the first string in "value" of the first transactionFilters entry whose name is
     * ORDER_TYPE. For example, {"transactionFilters":[{"name":"ORDER_TYPE","value":["X","Y"]}]}
     * gives "X". An empty request gives "" without parsing. A missing key or an empty value array
     * throws inside the try, is logged, and also gives "".
     */
    private String extractOrderType(String requestParam) {
        String orderType = "";
        try {
            if(!TextUtils.isEmpty(requestParam)) {
                JSONObject requestParamObj = new JSONObject(requestParam);
                JSONArray transactionFilter = requestParamObj.getJSONArray("transactionFilters");
                if (transactionFilter != null && transactionFilter.length() > 0) {
                    for (int i = 0; i < transactionFilter.length(); i++) {
                        JSONObject jsonObject = transactionFilter.getJSONObject(i);
                        if ("ORDER_TYPE".equals(jsonObject.getString("name"))) {
                            JSONArray value = jsonObject.getJSONArray("value");
                            orderType = value.getString(0);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, (Object) e);
        }
        return orderType;
    }

    /**
     * A null or empty order list skips the picker. It logs the no-order event and shows the empty
     * complaint form, using the same add-or-replace rule as the list failure path.
     */
    private void showOrderSelection(UserCompletedOrderDetailsResponse response) {
        List<OrderDataBean.Order2> orders = response.getCompletedOrders();

        if (orders != null && orders.size() > 0) {
            FaqOrderIdSelectionFragment faqOrderIdSelectionFragment = FaqOrderIdSelectionFragment
                    .newInstance(faq, response);

            FragmentManager fragmentManager = getSupportFragmentManager();
            // This is always an add, never a replace. A fragment already in the container, such as
            // one restored after rotation, is kept as it is.
            if (fragmentManager.findFragmentById(R.id.frag_pay) == null) {
                fragmentManager.beginTransaction().add(R.id.frag_pay, faqOrderIdSelectionFragment).commit();
            }
        } else {
            RechargeComplainFragment rechargeComplainFragment =
                    RechargeComplainFragment.newInstance(faq, null,orderType);
            showNoOrderSelected();
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentById(R.id.frag_pay) == null) {
                fragmentManager.beginTransaction().add(R.id.frag_pay, rechargeComplainFragment).commit();
            }else {
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frag_pay, rechargeComplainFragment)
                        .addToBackStack((String) null).commit();
            }
        }
    }

    /**
     * Names each back-stack entry after the fragment's class and does nothing when the top entry
     * already carries that name, so the same class is not pushed twice in a row. Otherwise it adds
     * into an empty frag_pay or replaces its content, always pushing an entry, and commits
     * allowing state loss.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = fragment.getClass().getName();

        Fragment payContainerFragment = fragmentManager.findFragmentById(R.id.frag_pay);

        if (fragmentManager.getBackStackEntryCount() > 0) {
            String fragmentName = fragmentManager
                    .getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1)
                    .getName();

            if (!fragmentName.equals(tag)) {
                if (payContainerFragment == null) {
                    fragmentManager.beginTransaction().add(R.id.frag_pay, fragment).addToBackStack(tag).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().replace(R.id.frag_pay, fragment).addToBackStack(tag).commitAllowingStateLoss();
                }
            }
        } else {
            if (payContainerFragment == null) {
                fragmentManager.beginTransaction().add(R.id.frag_pay, fragment).addToBackStack(tag).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().replace(R.id.frag_pay, fragment).addToBackStack(tag).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onOrderSelected(OrderDataBean.Order2 order, String faqTitle) {
        if (order == null) {
            showNoOrderSelected();
        }
        else {
            saveSelectedOrder(String.valueOf(order.orderId));
        }

        RechargeComplainFragment rechargeComplainFragment =
                RechargeComplainFragment.newInstance(faqTitle, order,orderType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.frag_pay) == null) {
            fragmentManager.beginTransaction().add(R.id.frag_pay, rechargeComplainFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.frag_pay, rechargeComplainFragment).addToBackStack((String) null).commitAllowingStateLoss();
        }
    }

    /**
     * Only sends an analytics click event in the recharge category with the order id as its first
     * description; nothing is stored. Any exception is logged by its message and swallowed, so the
     * form is still shown.
     */
    private void saveSelectedOrder(String selectedOrder) {
        try {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
            builder.setEventCategory("recharge")
                    .setEventDescFromResource(R.string.tz_recharge_faq_selected_order)
                    .setDesc1(selectedOrder);
            ClickEvents.sendBasicClick(builder);
        } catch (Exception e) {
            Logger.log((Object) e.getLocalizedMessage());
        }
    }

    /**
     * Sends the no-order analytics event; exceptions from building or sending it reach the caller.
     */
    private void showNoOrderSelected() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
        builder.setEventCategory("recharge")
                .setEventDescFromResource(R.string.tz_faq_no_order_selected);
        ClickEvents.sendBasicClick(builder);
    }
}
