/*
 * Hosts the bill payment landing screen. On creation it sets up the toolbar and wires two clicks:
 * a tap on the toolbar layout opens a coupons listing, and a tap on the help icon opens customer
 * support. It then places the landing fragment in its container. A coupon event subject, exposed
 * through the host interface, lets other components report a coupon. The activity keeps the latest
 * one and passes it into the next coupons listing it opens. All subscriptions go into one
 * composite that is released in onDestroy.
 */
package com.zalreto.billpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.billpayment.fragment.BillPaymentLandingFragment;
import com.zalreto.controller.UserController;
import com.zalreto.coupons.CouponEvent;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.newfeed.WebFeedActivity;
import com.zalreto.ui.cabs.CabsHost;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class BillPaymentLandingActivity extends BaseActivity implements CabsHost {

    private static final String logTag = BillPaymentLandingActivity.class.getSimpleName();
    private static final String fragmentTag = "billpayment_landing_fragment";
    private RelativeLayout toolbarLayout;
    private ImageView faqIcon;
    /**
     * Holds the click and coupon-event subscriptions. It is created in onCreate before any
     * subscription is added and unsubscribed in onDestroy.
     */
    private CompositeSubscription disposables;
    private PublishSubject<CouponEvent> couponsSubject;
    /**
     * Latest coupon data received through couponsSubject, or null until one arrives; it is handed
     * to each new coupons listing.
     */
    private CouponsListingData coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_billpayment);
        // Must exist before setupClicks, which adds subscriptions to it.
        disposables = new CompositeSubscription();
        setupToolbar();
        // Runs after setupToolbar because it subscribes to clicks on the views that setupToolbar
        // looks up; before that they would be null.
        setupClicks();
        // Runs on every creation, including recreation after a configuration change, which is why
        // replaceFragment has to handle a container that is already occupied.
        showLandingFragment();
    }


    private void setupToolbar() {
       setupToolbar(true, getString(R.string.title_landing_billpayment), false);
        setToolbarTitle(getString(R.string.title_landing_billpayment));
        toolbarLayout = (RelativeLayout) findViewById(R.id.ll_cabs_toolbar);
        faqIcon = (ImageView) findViewById(R.id.iv_cab_faq);
    }

    private void setToolbarTitle(String title) {
        TextView titleTextView = (TextView) findViewById(R.id.tv_cabs_toolbar_title);
        titleTextView.setText(title);

    }

    private void setupClicks() {
        // Creates couponsSubject, which getCouponEventSubject returns; before this call that
        // method returns null.
        subscribeCoupons();
        // A tap anywhere on the toolbar layout opens the coupons listing, not only on one icon
        // inside it.
        disposables.add(RxViews.clicks(toolbarLayout)
                .subscribe(this::onCouponsClicked));
        disposables.add(RxViews.clicks(faqIcon)
                .subscribe(this::onHelpClicked));
    }

    private void onCouponsClicked(Void aVoid) {
        showCouponsListing();
    }

    private void onHelpClicked(Void aVoid) {
        openCustomerSupport();
    }

    private void showLandingFragment() {
        BillPaymentLandingFragment fragment = BillPaymentLandingFragment.newInstance();
        replaceFragment(getSupportFragmentManager(), fragment, fragmentTag, R.id.container_fragment_billpayment);
    }

    private void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int id) {
        // Adds when the container is empty and replaces otherwise, so a recreated activity swaps
        // out the restored fragment instead of stacking a second one; commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        if (fragmentManager.findFragmentById(id) == null) {
            fragmentManager.beginTransaction().add(id, fragment, tag).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(id, fragment, tag).commitAllowingStateLoss();
        }
    }


    private void showCouponsListing() {
        CouponRequest request = new CouponRequest();
        try {
            UserLocation location = UserController.getInstance().getUserLocation();
            // Coordinates are only sent when a location is known; otherwise latitude and longitude
            // stay unset on the request.
            if (location != null) {
                request.latitude = String.valueOf(location.lat);
                request.longitude = String.valueOf(location.lon);
            }
            request.entryPoint = "billpayment_landing";
            // Passes the last coupon received through couponsSubject, which may still be null.
            CouponsListingFragment couponsListingFragment = CouponsListingFragment.newInstance(getString(R.string.coupons_bill_payments), "utility",
                    request, coupon);
            // Added with a tag but no container view; a plain commit throws IllegalStateException
            // once state is saved, and the catch below then only logs it.
            getSupportFragmentManager().beginTransaction().add(couponsListingFragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.logException(logTag, e);
        }
    }


    private void openCustomerSupport() {
    	// The help tap is tracked before either support route is opened.
    	trackHelpClick();
        // The stored flag, false when absent, chooses between the in-app support deep link and a
        // web form opened in WebFeedActivity with url and title extras.
        if (Preferences.getInstance().getBoolean("isCustomerSupportEnabled", false)) {
            DeepLinkRouter.fromUrl("garmefen://garmefen/customersupport/landing?orderType=32").open(this);
        } else {
            Intent i = new Intent(this, WebFeedActivity.class);
            i.putExtra("url", "https://www.billsupport.example/forms/bill.html");
            i.putExtra("title", getString(R.string.customer_support_default_title));
            startActivity(i);
        }
    }

    private void trackHelpClick() {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(this);
        eventBuilder
                .setCategory("billpayment")
                .setLabel("billpayment_landing")
                .setAction(R.string.needhelp_clicked);
        Analytics.track(eventBuilder);

    }

    private void subscribeCoupons() {
        couponsSubject = PublishSubject.create();
        // Events are delivered on the main thread, so coupon is written on the same thread that
        // later reads it for the listing.
        disposables.add(couponsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(logTag, e);
                    }

                    @Override
                    public void onNext(CouponEvent couponEvent) {
                        // Only events of type 2 update the stored coupon; every other type is
                        // ignored.
                        if (couponEvent.type == 2) {
                            coupon = couponEvent.data;
                        }
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the composite to NetworkUtils to unsubscribe the click and coupon subscriptions
        // together when the activity is destroyed.
        NetworkUtils.unsubscribe(disposables);
    }

    @Override
    public PublishSubject<CouponEvent> getCouponEventSubject() {
        // Null until setupClicks has run in onCreate.
        return couponsSubject;
    }

    @Override
    public PublishSubject<Boolean> getBooleanSubject() {
        return null;
    }
}
