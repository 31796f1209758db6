/*
 * Hosts a coupon listing screen over a chat head and records analytics for it. onCreate creates
 * the composite subscription, then the BehaviorSubject that observeCoupons hands out, then a
 * CouponsListingFragment fed with a request built from the user's location. Selections pushed onto
 * the subject reach onNext on the main thread: type 1 sends a "copied" click event and type 2
 * stores the listing data. When the refresh listener's onDataChanged fires, a "closed" event is
 * sent and the activity finishes. onDestroy releases the subscription.
 */
package com.valvaro.zomato.chathead;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsRefreshListener;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.library.zomato.common.res.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class ChatHeadCouponActivity  extends AppBaseActivity implements CouponsRefreshListener, CouponObservable {
    private final String tag = ChatHeadCouponActivity.class.getName();
    /**
     * Created in loadCoupons and exposed through observeCoupons; as a BehaviorSubject it replays
     * the latest selection to each new subscriber.
     */
    private BehaviorSubject<CouponsSelection> couponSubject;
    private CompositeSubscription subscriptions;
    /**
     * Set only by a type 2 selection; null until one arrives.
     */
    private CouponsListingData coupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_chat_head_coupon);
        // Must exist before loadCoupons runs, because loadCoupons adds its subscription to it.
        subscriptions = new CompositeSubscription();
        CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
        // Runs before the fragment is built, so observeCoupons returns a subject rather than null
        // from here on.
        loadCoupons();
        try {
            UserLocation mUserLocation = UserManager.getInstance().getLocation();
            // With no stored location, latitude and longitude keep whatever defaults the request
            // has.
            if (mUserLocation != null) {
                couponsListingRequest.latitude = String.valueOf(mUserLocation.lat);
                couponsListingRequest.longitude = String.valueOf(mUserLocation.lon);
            }
            couponsListingRequest.screen = "food_checkout_screen";
            couponsListingRequest.companyId = Integer.parseInt("82834");
            CouponsListingFragment mCouponsListingFragment = CouponsListingFragment.newInstance(
                    getString(R.string.tz_coupons_food),
                    "food",
                    couponsListingRequest, coupons);
            // The fragment is added by tag only, with no container view id.
            getSupportFragmentManager().beginTransaction().add(mCouponsListingFragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            // Any exception from the location lookup, the parse or the transaction ends up here,
            // so the activity stays open and no fragment is added.
            Logger.log(tag, e);
        }
    }

    private void loadCoupons() {
        couponSubject = BehaviorSubject.create();
        // observeOn puts onNext on the main thread, which is where the coupons field is written
        // and the click events are sent.
        subscriptions.add(couponSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CouponsSelection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CouponsSelection selection) {
                // Selection types other than 1 and 2 are ignored.
                switch (selection.selectionType) {
                    // a coupon code was copied
                    case 1:
                        trackCouponCopied();
                        break;
                    // the coupon listing data was delivered
                    case 2:
                        coupons = selection.listing;
                        break;
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public BehaviorSubject<CouponsSelection> observeCoupons() {
        return couponSubject;
    }

    @Override
    public BehaviorSubject<Boolean> observeFlag() {
        return null;
    }

    @Override
    public void onDataChanged() {
        // The close event is sent before finish(), so it is recorded even though the screen is
        // closing.
        trackCouponClosed();
        finish();
    }

    private void trackCouponCopied() {
        // When no connection is available the event is dropped, not queued.
        if (AppUtils.isInternetAvailable()) {
            ClickEvents.EventBuilder eventBuilderBasic = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext());
            eventBuilderBasic.setEventCategory("food").setScreen("food").setEventDescFromResource(R.string
                    .tz_food_payment_chat_head_coupon_copied);
            ClickEvents.sendBasicClick(eventBuilderBasic);

        }
    }

    private void trackCouponClosed() {
        if (AppUtils.isInternetAvailable()) {
            ClickEvents.EventBuilder eventBuilderBasic = new ClickEvents.EventBuilder(
                    ZalretoApplication.getInstanceContext());
            eventBuilderBasic.setEventCategory("food").setScreen("food").setEventDescFromResource(R.string
                    .tz_food_payment_chat_head_coupon_closed);
            ClickEvents.sendBasicClick(eventBuilderBasic);

        }
    }
}
