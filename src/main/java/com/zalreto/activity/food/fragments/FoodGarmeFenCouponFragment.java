/*
 * Fills a coupon screen by starting two independent requests when its view is created: a referral
 * nudge and the user's coupon list. Both run on the io scheduler, deliver on the main thread and
 * are held in one CompositeSubscription that is released in onDestroy. Coupons are appended to a
 * list that the adapter was built from. Copying a code logs an analytics event and finishes the
 * host activity. Tapping the nudge logs an event for logged-in users, finishes the activity and
 * then routes to the deep link stored from the nudge response.
 */
package com.zalreto.activity.food.fragments;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.food.adapters.FoodCouponsAdapter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.ReferNudge;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.network.data.referral.ReferralApi;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.Preferences;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class FoodGarmeFenCouponFragment extends BaseFragment implements View.OnClickListener{

    public RecyclerView couponsList;
    public LinearLayout noCouponsView;
    public TextView couponTitle;
    public View couponDivider;
    private FoodCouponsAdapter couponsAdapter;
    private List<CouponListData> coupons;
    private CompositeSubscription subscriptions;

    private JhampakView loader;
    private View referNudge;
    private TextView referNudgeTitle;
    private TextView referNudgeContent;
    private TextView referNudgeCta;
    private String deepLink;

    public FoodGarmeFenCouponFragment(){}

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must exist before loadReferNudge and loadCoupons run, because both add their
        // requests to it.
        subscriptions = new CompositeSubscription();

        View view = inflater.inflate(R.layout.fragment_food_help_chat_coupon, container, false);

        couponsList = (RecyclerView) view.findViewById(R.id.rv_food_coupons_list);
        noCouponsView = (LinearLayout) view.findViewById(R.id.ll_no_coupons_available);
        couponTitle = (TextView) view.findViewById(R.id.tv_food_coupon_title);
        couponDivider = view.findViewById(R.id.food_coupon_divider);
        loader = (JhampakView) view.findViewById(R.id.initial_loader);

        referNudge = view.findViewById(R.id.refer_nudge);
        referNudgeTitle = (TextView) view.findViewById(R.id.refer_nudge_title);
        referNudgeContent = (TextView) view.findViewById(R.id.refer_nudge_content);
        referNudgeCta = (TextView) view.findViewById(R.id.refer_nudge_cta_text);
        // The nudge stays hidden unless a referral response passes every check in onNext. This
        // fragment is the click listener only for this view.
        referNudge.setVisibility(View.GONE);
        referNudge.setOnClickListener(this);
        loadReferNudge();

        couponsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // loadCoupons fills this same list and then notifies the adapter that was built from it.
        // Assigning a new list here later would leave the adapter and the list apart.
        coupons = new ArrayList<>();
        couponsAdapter = new FoodCouponsAdapter(getActivity(), coupons);
        couponsList.setAdapter(couponsAdapter);
        // The empty view, title and divider all start hidden while the loader shows. When the
        // request ends, either the empty view appears, or the title and divider appear.
        noCouponsView.setVisibility(View.GONE);
        couponTitle.setVisibility(View.GONE);
        couponDivider.setVisibility(View.GONE);
        loadCoupons();

        // Each emission from the adapter's click stream carries a Boolean. It is handled on the
        // main thread because the handler finishes the activity.
        couponsAdapter.getItemClicks().observeOn(AndroidSchedulers.mainThread()).subscribe(codeCopied ->{
            onCouponCodeCopied(codeCopied);
        });

        return view;
    }

    /**
     * Logs the code-copy event under the food category and then finishes the host activity, which
     * closes the screen.
     */
    private void onCouponCodeCopied(Boolean codeCopied){
        System.out.println(" Copied To system . Continue");

        final Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        eventBuilder.category("food").event(R.string.food_coupon_code_copy);
        Analytics.track(eventBuilder);

        //dismiss the popup
        getActivity().finish();
    }

    private void loadReferNudge() {
        // With no stored av_user_key value, no nudge request is made and the nudge stays hidden.
        String userKey = Preferences.getInstance().getString("av_user_key", (String) null);
        if (userKey == null) {
            referNudge.setVisibility(View.GONE);
            return;
        }
        // The request runs on the io scheduler. Callbacks come back on the main thread because
        // they change views.
        subscriptions.add(ReferralApi.getInstance().getReferNudge(userKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReferNudge>() {
                    @Override
                    public void onCompleted() {

                        Logger.log((Object) "Completed the life cycle");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure simply keeps the nudge hidden; nothing else on the screen
                        // changes.
                        referNudge.setVisibility(View.GONE);
                        Logger.log((Object) ("Error:"+e.getMessage()));
                    }

                    @Override
                    public void onNext(ReferNudge response) {
                        // The nudge is shown only when the response exists, reports success, has
                        // showNudge set and carries a nudge body. If any one check fails, the
                        // nudge is hidden.
                        if (response == null || !response.success || !response.showNudge || response.nudge == null) {
                            referNudge.setVisibility(View.GONE);
                            return;
                        }
                        trackReferralEvent(R.string.referral_coupon_basket_nudge_shown);
                        referNudge.setVisibility(View.VISIBLE);
                        referNudgeTitle.setText(response.nudge.title);
                        referNudgeContent.setText(response.nudge.content);
                        referNudgeCta.setText(response.nudge.ctaText);
                        // A response without a deep link keeps the earlier value. onClick routes
                        // only when deepLink is non-null.
                        if (response.deepLink != null) {
                            deepLink = response.deepLink;
                        }
                    }
                }));
    }

    private void loadCoupons() {
        final OrdersApi ordersApi = ZalretoApplication.getInstance().getApi().getOrdersApi();
        subscriptions.add(ordersApi.getCoupons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CouponListData>>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Getting coupons data completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is shown like an empty result: the list is hidden, the empty
                        // view is shown and the loader is removed, while the title and divider
                        // stay hidden.
                        Logger.log((Object) ("Exception while getting coupons : " + e));
                        couponsList.setVisibility(View.GONE);
                        noCouponsView.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<CouponListData> couponData) {
                        // The loader is hidden in both branches of the result.
                        loader.setVisibility(View.GONE);
                        if(CollectionUtils.isEmpty(couponData)) {
                            couponsList.setVisibility(View.GONE);
                            noCouponsView.setVisibility(View.VISIBLE);
                        } else {
                            couponTitle.setVisibility(View.VISIBLE);
                            couponDivider.setVisibility(View.VISIBLE);
                            String couponText = ZalretoApplication.getInstance().getString(R.string.food_garmefen_coupon);
                            // The plural string is used only for more than one coupon. For
                            // example, 3 coupons give the plural text plus " (3)", and 1 coupon
                            // gives the singular text plus " (1)".
                            if (couponData.size() > 1) {
                                couponText = ZalretoApplication.getInstance().getString(R.string.food_garmefen_coupons);
                            }
                            couponTitle.setText(couponText+" ("+couponData.size()+")");
                            // New coupons are appended after any entries already in the list, and
                            // notifyDataSetChanged then redraws all rows.
                            coupons.addAll(couponData);
                            couponsAdapter.notifyDataSetChanged();

                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here means no pending nudge or coupon request delivers to this fragment
        // after it is destroyed.
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refer_nudge:
                // The clicked event is tracked only for logged-in users, while the shown event in
                // loadReferNudge has no such check.
                if (AppUtils.isLoggedIn()) {
                    trackReferralEvent(R.string.referral_coupon_basket_nudge_clicked);
                }
                // The activity is finished first and the deep link is opened after. If no deep
                // link was received, the tap only closes the screen.
                getActivity().finish();
                if (deepLink != null) {
                    DeepLinkRouter.route(deepLink).open();
                }
                break;
        }
    }

    /**
     * All referral events share the "referral" category and the "food" label. They use the
     * application instance as context rather than the activity.
     */
    private void trackReferralEvent(@StringRes int id) {

        Analytics.track(new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance())
                .category("referral")
                .event(id)
                .label("food"));
    }

}
