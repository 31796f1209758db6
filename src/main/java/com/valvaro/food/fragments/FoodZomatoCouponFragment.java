/*
 * Fetches external restaurant offers once its view is built and shows them in a list, or an
 * empty-state view when there are none or the request fails. onCreateView sets up the list and
 * adapter, hides the title, divider and empty view, then starts the request and listens for clicks
 * from the adapter. The request runs on the IO scheduler and its results arrive on the main
 * thread, where they are appended to the list the adapter was built with. A click leads to
 * onRestaurantClicked, which records analytics, starts ordering for the clicked restaurant and
 * closes the activity.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsHelper;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.library.zomato.ordering.common.OrderSDK;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCouponsAdapter;
import com.valvaro.food.data.RestaurantOffer;
import com.valvaro.food.network.FoodApiService;

import java.util.ArrayList;
import java.util.List;

public class FoodZomatoCouponFragment extends BaseFragment {

    public RecyclerView couponsList;

    public LinearLayout emptyView;

    private TextView titleView;
    private View divider;
    private FoodCouponsAdapter couponsAdapter;
    /**
     * Backing list given to the adapter in onCreateView; onNext appends to it and then notifies
     * the adapter.
     */
    private List<RestaurantOffer> coupons;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private JhampakView loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tz_fragment_food_zomato_coupon, container, false);
        couponsList = (RecyclerView) root.findViewById(R.id.rv_food_coupons_list);
        emptyView = (LinearLayout) root.findViewById(R.id.ll_no_coupons_available);
        titleView = (TextView) root.findViewById(R.id.tv_food_coupon_title);
        divider = root.findViewById(R.id.food_coupon_divider);
        loader = (JhampakView) root.findViewById(R.id.initial_loader);

        couponsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        coupons = new ArrayList<>();
        couponsAdapter = new FoodCouponsAdapter(getActivity(), coupons);
        couponsList.setAdapter(couponsAdapter);
        // Title, divider and empty view stay hidden until the request answers; onNext or onError
        // then decide which of them to show.
        emptyView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        // Must exist before fetchCoupons runs, because that method adds its subscription to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        fetchCoupons();

        // Click events are observed on the main thread because the handler works with the
        // activity.
        couponsAdapter.getClickEvents()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ZomatoCouponCountCallback.create(this));
        return root;
    }

    /**
     * Needs the fragment to be attached: getActivity() supplies the analytics context, the
     * ordering start and the activity that is finished afterwards.
     */
    static void onRestaurantClicked(FoodZomatoCouponFragment fragment, Integer restaurantId) {
        Logger.log((Object) ("Following restaurantId is clicked " + restaurantId));
        AnalyticsHelper.Builder builder = new AnalyticsHelper.Builder(fragment.getActivity());
        builder.setCategory("food").setAction(R.string.tz_food_zomato_order_now);
        AnalyticsHelper.track(builder);
        OrderSDK.startOnlineOrderingFromRestaurant(restaurantId, fragment.getActivity());
        // Closes the current activity once ordering has been started, so going back does not
        // return to this screen.
        fragment.getActivity().finish();
    }

    private void fetchCoupons() {
        // The service is taken from the application's component here, not from an injected field.
        FoodApiService foodApiService = FoodApplication.getInstance().component().foodApiService();
        // The argument is a fixed literal; the error transformer is applied first, and the
        // callbacks run on the main thread so they can change views.
        subscriptions.add(foodApiService.fetchExternalOffers("82834")
                .compose(NetworkModule.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<RestaurantOffer>>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Getting coupons data completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the empty view in place of the list and hides the
                        // loader.
                        Logger.log((Object) ("Exception while getting coupons : " + e));
                        couponsList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<RestaurantOffer> response) {
                        // The loader is hidden on every response, empty or not.
                        loader.setVisibility(View.GONE);
                        String title;
                        // An empty response takes the same path as an error: the list is hidden
                        // and the empty view shown.
                        if (StringUtils.isEmptyList(response)) {
                            couponsList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            titleView.setVisibility(View.VISIBLE);
                            divider.setVisibility(View.VISIBLE);
                            title = ZalretoApplication.getInstanceContext().getString(R.string.tz_food_zomato_coupon);
                            // Singular string for one offer, plural for more; with three offers
                            // the title is the plural string followed by a space and (3).
                            if (response.size() > 1) {
                                title = ZalretoApplication.getInstanceContext().getString(R.string.tz_food_zomato_coupons);
                            }
                            titleView.setText(title + " (" + response.size() + ")");
                            // Appends rather than replaces, so a second emission would add to the
                            // offers already shown.
                            coupons.addAll(response);
                            couponsAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the coupon request when the fragment is destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
