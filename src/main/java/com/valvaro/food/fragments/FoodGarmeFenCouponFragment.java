/*
 * Shows the user's food coupons from the checkout API and, for a signed-in user, an optional
 * referral nudge from the referrer repository. Both requests subscribe on the io scheduler and
 * deliver on the main thread, and both are held in one CompositeSubscription that onDestroy
 * disposes. The list, title, divider, empty layout and nudge start hidden while the loader shows,
 * and each callback reveals the right part. Copying a coupon through the adapter or tapping the
 * nudge finishes the host activity, and a nudge tap can then route through a referral deeplink.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.CouponsAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class FoodGarmeFenCouponFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView couponsList;
    public LinearLayout noCouponsLayout;
    /**
     * Filled by loadCoupons' onNext, which then calls notifyDataSetChanged on the adapter that was
     * built from this list.
     */
    private List<CouponListData> coupons;
    private CouponsAdapter adapter;
    private CompositeSubscription subscriptions;
    public TextView couponTitle;
    public View couponDivider;
    private JhampakView loader;
    private View referNudge;
    private TextView referNudgeTitle;
    private TextView referNudgeContent;
    private TextView referNudgeCta;
    /**
     * Stays null unless a referral response carries a deeplink, and onClick only routes when it is
     * set.
     */
    private String referralDeeplink;

    public FoodGarmeFenCouponFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before loadReferralNudge and loadCoupons, both of which add to it.
        this.subscriptions = new CompositeSubscription();
        View view = inflater.inflate(R.layout.tz_fragment_food_help_chat_coupon, container, false);
        this.couponsList = (RecyclerView)view.findViewById(R.id.rv_food_coupons_list);
        this.noCouponsLayout = (LinearLayout)view.findViewById(R.id.ll_no_coupons_available);
        this.couponTitle = (TextView)view.findViewById(R.id.tv_food_coupon_title);
        this.couponDivider = view.findViewById(R.id.food_coupon_divider);
        this.loader = (JhampakView)view.findViewById(R.id.initial_loader);
        this.referNudge = view.findViewById(R.id.refer_nudge);
        this.referNudgeTitle = (TextView)view.findViewById(R.id.refer_nudge_title);
        this.referNudgeContent = (TextView)view.findViewById(R.id.refer_nudge_content);
        this.referNudgeCta = (TextView)view.findViewById(R.id.refer_nudge_cta_text);
        // Hidden until the referral response passes every check in loadReferralNudge, so a missing
        // or failed response never shows it.
        this.referNudge.setVisibility(View.GONE);
        this.referNudge.setOnClickListener(this);
        // Needs subscriptions and the nudge views to exist already, which is why it runs after the
        // lookups and after the CompositeSubscription is created.
        this.loadReferralNudge();
        this.couponsList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The list and adapter must exist before loadCoupons, because its onNext writes to both.
        this.coupons = new ArrayList<>();
        this.adapter = new CouponsAdapter(this.getActivity(), this.coupons);
        this.couponsList.setAdapter(this.adapter);
        // All three start hidden, and loadCoupons' callbacks reveal either the title and divider
        // or the empty layout.
        this.noCouponsLayout.setVisibility(View.GONE);
        this.couponTitle.setVisibility(View.GONE);
        this.couponDivider.setVisibility(View.GONE);
        this.loadCoupons();
        // a copied coupon code closes the screen
        this.adapter.copyEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(copied -> {
            System.out.println(" Copied To system . Continue");
            // Each copy event sends a food analytics click before finishing the host activity.
            ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(this.getActivity());
            event.setEventCategory("food").setEventDescFromResource(R.string.tz_food_coupon_code_copy);
            ClickEvents.sendBasicClick(event);
            this.getActivity().finish();
        });
        return view;
    }

    private void loadReferralNudge() {
        // The av_user_key preference holds the user id. With none stored, the nudge stays hidden
        // and no referral request is made.
        String userId = PreferenceStore.getInstance().getString("av_user_key", (String)null);
        if(userId == null) {
            this.referNudge.setVisibility(View.GONE);
        } else {
            // The request reads the key a second time. Results are observed on the main thread so
            // that the callbacks can change the nudge views directly.
            this.subscriptions.add(ReferrerRepository.getInstance().getReferrerOptions(PreferenceStore.getInstance().getString("av_user_key", (String)null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReferrrerOptionData>() {
                @Override
                public void onCompleted() {
                    Logger.debug((Object)"Completed the life cycle");
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request hides the nudge and only logs the message, so the coupon
                    // screen carries on without it.
                    FoodGarmeFenCouponFragment.this.referNudge.setVisibility(View.GONE);
                    Logger.debug((Object)("Error:" + e.getMessage()));
                }

                @Override
                public void onNext(ReferrrerOptionData referrrerOptionData) {
                    // All four checks must pass to show the nudge, and otherwise it is hidden. The
                    // shown event is tracked before the title, message and CTA text are filled
                    // from couponNudge.
                    if(referrrerOptionData != null && referrrerOptionData.isAllowed && referrrerOptionData.isReferralNudgeAllowed && referrrerOptionData.couponNudge != null) {
                        FoodGarmeFenCouponFragment.this.trackReferralEvent(R.string.tz_referral_coupon_basket_nudge_shown);
                        FoodGarmeFenCouponFragment.this.referNudge.setVisibility(View.VISIBLE);
                        FoodGarmeFenCouponFragment.this.referNudgeTitle.setText(referrrerOptionData.couponNudge.title);
                        FoodGarmeFenCouponFragment.this.referNudgeContent.setText(referrrerOptionData.couponNudge.message);
                        FoodGarmeFenCouponFragment.this.referNudgeCta.setText(referrrerOptionData.couponNudge.cta);
                        // A response without a deeplink leaves the field as it was, so a later tap
                        // finishes the screen without routing.
                        if(referrrerOptionData.referralDeeplink != null) {
                            FoodGarmeFenCouponFragment.this.referralDeeplink = referrrerOptionData.referralDeeplink;
                        }
                    } else {
                        FoodGarmeFenCouponFragment.this.referNudge.setVisibility(View.GONE);
                    }

                }
            }));
        }

    }

    private void loadCoupons() {
        CheckoutApi checkoutApi = ZalretoApplication.getInstance().component().checkoutApi();
        // Coupons load on the io scheduler and arrive on the main thread, where every callback
        // edits views.
        this.subscriptions.add(checkoutApi.loadFoodCoupons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CouponListData>>() {
            @Override
            public void onCompleted() {
                Logger.debug((Object)"Getting coupons data completed");
            }

            @Override
            public void onError(Throwable e) {
                // A failure gives the same screen as an empty result: the list is hidden, the
                // empty layout is shown and the loader is removed.
                Logger.debug((Object)("Exception while getting coupons : " + e));
                FoodGarmeFenCouponFragment.this.couponsList.setVisibility(View.GONE);
                FoodGarmeFenCouponFragment.this.noCouponsLayout.setVisibility(View.VISIBLE);
                FoodGarmeFenCouponFragment.this.loader.setVisibility(View.GONE);
            }

            @Override
            public void onNext(List<CouponListData> couponListDatas) {
                FoodGarmeFenCouponFragment.this.loader.setVisibility(View.GONE);
                // The loader is hidden first on every result. When isEmptyList reports the result
                // as empty, only the empty layout is shown, and the title and divider stay hidden.
                if(StringUtils.isEmptyList(couponListDatas)) {
                    FoodGarmeFenCouponFragment.this.couponsList.setVisibility(View.GONE);
                    FoodGarmeFenCouponFragment.this.noCouponsLayout.setVisibility(View.VISIBLE);
                } else {
                    FoodGarmeFenCouponFragment.this.couponTitle.setVisibility(View.VISIBLE);
                    FoodGarmeFenCouponFragment.this.couponDivider.setVisibility(View.VISIBLE);
                    String titleCoupon = ZalretoApplication.getInstanceContext().getString(R.string.tz_food_garmefen_coupon);
                    // The plural string is chosen only for more than one coupon. For example, 3
                    // coupons give the plural text followed by " (3)", and 1 coupon gives the
                    // singular text followed by " (1)".
                    String title = couponListDatas.size() > 1?ZalretoApplication.getInstanceContext().getString(R.string.tz_food_garmefen_coupons):titleCoupon;
                    FoodGarmeFenCouponFragment.this.couponTitle.setText(title + " (" + couponListDatas.size() + ")");
                    // addAll appends rather than replaces, so a second onNext would add its
                    // coupons after the ones already listed.
                    FoodGarmeFenCouponFragment.this.coupons.addAll(couponListDatas);
                    FoodGarmeFenCouponFragment.this.adapter.notifyDataSetChanged();
                }

            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal happens in onDestroy, so both requests can still deliver while the fragment's
        // view is being torn down.
        NetworkModule.disposeSubscription(this.subscriptions);
    }

    @Override
    public void onClick(View view) {
        // The fragment registers itself as click listener only on the nudge, and this check
        // ignores any other view.
        if(view.getId() == R.id.refer_nudge) {
            // The nudge click is tracked only when AppUtils.isMobileEndsWith4() is true, but the
            // screen finishes in either case.
            if(AppUtils.isMobileEndsWith4()) {
                this.trackReferralEvent(R.string.tz_referral_coupon_basket_nudge_clicked);
            }

            // The activity finishes first, and the deeplink, if one was received, is then resolved
            // and performed.
            this.getActivity().finish();
            if(this.referralDeeplink != null) {
                DeepLinkRouter.resolveUrlIntent(this.referralDeeplink).performAction();
            }
        }

    }

    private void trackReferralEvent(@StringRes int description) {
        // Uses the application context, so it does not depend on the fragment's activity. The
        // event has the referral category, the given string resource as description and "food" as
        // desc1.
        ClickEvents.EventBuilder event = (new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())).setEventCategory("referral").setEventDescFromResource(description).setDesc1("food");
        ClickEvents.sendBasicClick(event);
    }
}
