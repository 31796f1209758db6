/*
 * Shows the user's orders in a RecyclerView and fetches completed or pending orders depending on
 * the type argument. onCreateView binds the views, starts the fetch and subscribes to events. The
 * request runs on an IO thread and its result arrives on the main thread, where
 * handleOrdersResponse fills OrderAdapter and switches between the list and the empty view. Fetch
 * subscriptions go into a CompositeSubscription and are disposed, together with the event
 * subscriber, in onDestroyView. newInstance supplies the type and title arguments, and the title
 * becomes the tag suffix.
 */
package com.zalreto.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;
import com.zalreto.view.TextView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

public class UserTransactionsFragment extends BaseFragment {

    RecyclerView recyclerView;

    TextView emptyView;

    RelativeLayout loadingView;

    private OrderAdapter adapter;

    private static final String TYPE_KEY = "TYPE";
    private static final String TITLE_KEY = "TITLE";

    private static final String TAG = UserTransactionsFragment.class.getName();

    private Subscription ordersSubscription;

    private Subscriber<EventMessage> eventsSubscriber;

    /**
     * Holds both fetch subscriptions so that onDestroyView can dispose them in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    LinearLayoutManager layoutManager;

    private String title;

    /**
     * 0 selects completed orders and any other value selects pending orders; the same value is
     * also passed to OrderAdapter.
     */
    private int orderType;

    /**
     * The type and title are stored as arguments so they are available again in onAttach and
     * onCreateView.
     */
    public static UserTransactionsFragment newInstance(int orderType, String title)
    {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, orderType);
        args.putString(TITLE_KEY, title);

        UserTransactionsFragment fragment = new UserTransactionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    CheckoutApi orderService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View v = inflater.inflate(AppResources.LayoutRes.tz_fragment_user_completed_orders_fragement,
                container, false);
        orderService = ZalretoApplication.getInstance().component().checkoutApi();
        Bundle args = getArguments();
        // Without arguments, orderType keeps its current value, which is 0 on a new instance.
        if (args != null)
            orderType = args.getInt(TYPE_KEY, 0);

        adapter = new OrderAdapter(getActivity(),
                orderType);

        recyclerView = (RecyclerView) v
                .findViewById(AppResources.IdRes.completed_orders);
        layoutManager = new LinearLayoutManager(getActivity());

        emptyView = (TextView) v.findViewById(AppResources.IdRes.no_order_view);
        loadingView = (RelativeLayout) v.findViewById(AppResources.IdRes.record_loading_view);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Comes after the view binding because loadOrders shows loadingView and the response
        // handler uses adapter, recyclerView and emptyView.
        loadOrders();

        subscribeToEvents();

        return v;
    }

    private void loadOrders() {
        showLoading();
        if (orderType == 0) {
            fetchCompletedOrders();
        } else {
            fetchPendingOrders();
        }

    }

    private void fetchCompletedOrders() {

        // Requests a single page from offset 0 with size 20; this class never asks for later
        // pages.
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("offset", 0);
        requestBody.put("size", 20);
        requestBody.put("orderState", "Completed");

        // subscribeOn(io) moves the call off the main thread, and observeOn(mainThread) brings
        // results back so handleOrdersResponse can change views safely.
        Subscription subscription = orderService.loadCustomerTransactionList(requestBody)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCompletedOrderDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                        // On error the spinner is hidden and the failure text appears in the empty
                        // view; the list keeps whatever it already held.
                        showFetchError();
                    }

                    @Override
                    public void onNext(UserCompletedOrderDetailsResponse userCompletedOrderDetailsResponse) {
                        handleOrdersResponse(userCompletedOrderDetailsResponse);
                    }
                });

        subscriptions.add(subscription);
    }

    private void fetchPendingOrders() {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("offset", 0);
        requestBody.put("size", 20);
        // Same request as fetchCompletedOrders, except that the order state is Pending.
        requestBody.put("orderState","Pending");

        Subscription subscription = orderService.loadCustomerTransactionList(requestBody)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCompletedOrderDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                        showFetchError();
                    }

                    @Override
                    public void onNext(UserCompletedOrderDetailsResponse userCompletedOrderDetailsResponse) {
                        handleOrdersResponse(userCompletedOrderDetailsResponse);
                    }
                });

        subscriptions.add(subscription);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner before showing the message, so the two never appear together.
     */
    private void showFetchError() {
        hideLoading();
        showEmptyMessage(getResources().getString(AppResources.StringRes.tz_unable_to_fetch_records));
    }

    @UiThread
    private void handleOrdersResponse(UserCompletedOrderDetailsResponse userCompletedOrderDetailsResponse) {
        // Orders are appended, not replaced, so the visibility check counts any orders the adapter
        // already held. A null response only shows a toast and leaves the loading view visible.
        if(userCompletedOrderDetailsResponse != null) {
            adapter.addOrders(userCompletedOrderDetailsResponse.getCompletedOrders());
            hideLoading();
            // An empty result hides the list and shows emptyView with its layout text, because
            // showEmptyMessage is not called on this path.
            if(adapter.getItemCount()==0)
            {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            ZalretoApplication.getInstance().showToast("Error Occurred");
        }
    }

    /**
     * Each event is passed to onEventMainThread; errors and completion are ignored.
     */
    private void subscribeToEvents() {
        eventsSubscriber = new Subscriber<EventMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventMessage eventMessage) {
                onEventMainThread(eventMessage);
            }
        };
        NetworkModule.subscribeToEventsSticky(eventsSubscriber);
    }

    @Override
    public void onDestroyView() {
        // Disposing the fetches stops late callbacks that would otherwise update views belonging
        // to the destroyed layout.
        unsubscribeOrders();
        if (eventsSubscriber != null) {
            eventsSubscriber.unsubscribe();
        }
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void unsubscribeOrders() {
        NetworkModule.disposeSubscription(ordersSubscription);
    }

    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.what == EventCodes.ORDER_DETAILS_RESPONSE) {
            UserCompletedOrderDetailsResponse userCompletedOrderDetailsResponse = (UserCompletedOrderDetailsResponse) eventMessage.args[0];
        }
    }

    /**
     * Sets the text and shows emptyView, but leaves recyclerView's visibility unchanged.
     */
    public void showEmptyMessage(String error) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(error);
    }

    @Override
    protected String getTagSuffix() {
        return title;
    }
}
