/*
 * Fetches a list of coupons from OrdersApi when the view is created and shows them in a
 * RecyclerView with a count in the title. If the call fails or returns no coupons, it shows a
 * no-coupons layout instead. A restaurant click from the adapter logs the id, records an analytics
 * event, starts ordering for that restaurant through OrderSDK and finishes the host activity.
 */
package com.zalreto.activity.food.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.data.FoodCoupon;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.library.zomato.ordering.common.OrderSDK;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class FoodZomatoCouponFragment extends BaseFragment {
    public RecyclerView couponsList;
    public LinearLayout noCouponsLayout;
    /**
     * Shared with couponAdapter, so loadCoupons fills it in place and then notifies the adapter.
     */
    private List<FoodCoupon> coupons;
    private com.zalreto.activity.food.adapters.FoodZomatoCouponAdapter couponAdapter;
    private TextView titleText;
    private View divider;
    private CompositeSubscription subscriptions;
    private JhampakView loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_food_zomato_coupon, container, false);
        couponsList = (RecyclerView) rootView.findViewById(R.id.rv_food_coupons_list);
        noCouponsLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_coupons_available);
        titleText = (TextView) rootView.findViewById(R.id.tv_food_coupon_title);
        divider = rootView.findViewById(R.id.food_coupon_divider);
        loader = (JhampakView) rootView.findViewById(R.id.initial_loader);
        couponsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        coupons = new ArrayList<>();
        couponAdapter = new com.zalreto.activity.food.adapters.FoodZomatoCouponAdapter(getActivity(), coupons);
        couponsList.setAdapter(couponAdapter);
        // The no-coupons layout, title and divider stay hidden until loadCoupons gets a response,
        // and only the loader is visible meanwhile.
        noCouponsLayout.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        subscriptions = new CompositeSubscription();
        loadCoupons();

        // Each restaurant id the adapter emits is handled by onRestaurantClicked.
        couponAdapter.getRestaurantClicks().a(AndroidSchedulers.mainThread()).i(this::onRestaurantClicked);
        return rootView;
    }

    private void onRestaurantClicked(Integer integer) {
        Logger.log("Following restaurantId is clicked " + integer);
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("food").setAction(R.string.food_zomato_order_now);
        Analytics.trackEvent(analyticsEventBuilder);
        OrderSDK.startOnlineOrderingFromRestaurant(integer, getActivity());
        // Finishing the host activity means that returning from the ordering screen does not land
        // back on this coupon list.
        getActivity().finish();
    }

    private void loadCoupons() {
        OrdersApi ordersApi = ZalretoApplication.getInstance().getApiComponent().getOrdersApi();
        // The request passes a fixed argument string to getCoupons. The result is delivered to the
        // subscriber below, and its subscription is kept in subscriptions.
        subscriptions.a(ordersApi.getCoupons("82834").d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<List<FoodCoupon>>() {

            @Override
            public void onCompleted() {
                Logger.log("Getting coupons data completed");
            }

            @Override
            public void a(Throwable throwable) {
                Logger.log("Exception while getting coupons : " + throwable);
                couponsList.setVisibility(View.GONE);
                noCouponsLayout.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }

            @Override
            public void a(List<FoodCoupon> fhiOrderDetailViewModels) {
                loader.setVisibility(View.GONE);
                // Both a null list and an empty list are treated here the same way as a failed
                // request: the list is hidden and the no-coupons layout is shown.
                if (CollectionUtils.isEmptyList(fhiOrderDetailViewModels)) {
                    couponsList.setVisibility(View.GONE);
                    noCouponsLayout.setVisibility(View.VISIBLE);
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    String defaultTitle = ZalretoApplication.getInstance().getString(R.string.food_zomato_coupon);
                    // The title is singular for one coupon and plural for more. For example, one
                    // coupon gives the singular string followed by "(1)", and three give the
                    // plural string followed by "(3)".
                    if (fhiOrderDetailViewModels.size() > 1) {
                        defaultTitle = ZalretoApplication.getInstance().getString(R.string.food_zomato_coupons);
                    }
                    titleText.setText(defaultTitle + " (" + fhiOrderDetailViewModels.size() + ")");
                    // Results are appended rather than replaced. This works because the list is
                    // created empty in onCreateView and loaded once per view.
                    coupons.addAll(fhiOrderDetailViewModels);
                    couponAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here drops the pending coupon request when the fragment is destroyed, so
        // its handlers no longer run against the fragment's views.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
