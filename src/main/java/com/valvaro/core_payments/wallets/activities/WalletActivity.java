/*
 * Shows the wallet screen and lets the user open a coupons listing from it. onCreate adds the
 * wallet fragment once and fetches the header provider. It then sets up the coupon subject and
 * handles the launch intent. The listing opens either from a throttled click on the coupons text,
 * through WalletActivityCallback, or from an intent whose showCoupons extra is "true"; both paths
 * are gated by ValvaroCashManager.shouldShowBanner(). Coupon selections pushed into the subject
 * returned by observeCoupons are delivered on the main thread and cached in coupons, which the
 * next listing fragment receives.
 */
package com.valvaro.core_payments.wallets.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.fragments.WalletFragment;

import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class WalletActivity extends AppBaseActivity implements CouponObservable {
	public static final String SHOW_COUPONS_EXTRA = "showCoupons";

	private final String TAG = WalletActivity.class.getName();
	/**
	 * Holds the click subscription and the two subject subscriptions created in onCreate.
	 */
	private CompositeSubscription subscriptions;

	private PublishSubject<CouponsSelection> couponEventSubject;
	private PublishSubject<Boolean> booleanEventSubject;

	/**
	 * Stays null until a selection with selectionType 2 arrives, and is passed unchanged to each
	 * new listing fragment.
	 */
	private CouponsListingData coupons;
	private host.provider.common.CommonHeaderProvider walletComponent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tz_activity_wallet);
		setupToolbar(true, getString(R.string.tz_wallet_title), false);
		addWalletFragment();
		// walletComponent and the coupon subject are set before handleCouponsIntent, because
		// showCouponsListing reads walletComponent; if it were still null, the exception would be
		// caught and logged and no listing would appear.
		walletComponent = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
		subscriptions = new CompositeSubscription();
		observeCouponEvents();
		observeBooleanEvents();

		handleCouponsIntent(getIntent());
		RelativeLayout layout =  (RelativeLayout) findViewById(R.id.wallet_coupons_relative_layout);
		View  view =  findViewById(R.id.tv_coupons_text);

        // When the banner is not shown, there is no click subscription and both the coupons text
        // and its count view are hidden.
        if (ValvaroCashManager.shouldShowBanner()) {
            subscriptions.add(ViewObservables.throttledClicks(view).subscribe(WalletActivityCallback.create(this)));
        }
        else {
            ViewUtils.hide(view, findViewById(R.id.tv_cabs_coupons_count));
        }

        ZalretoApplication.getInstance().getProviderComponent().couponsAdService().show(layout);

	}

	final void trackCouponsClicked() {
		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		// The cash count is turned into a string by concatenation, so a count of 3 is sent as "3".
		builder.setEventCategory("wallet_center").setEventDescFromResource(R.string.tz_MyWallet_coupons_clicked).setDesc1(ValvaroCashManager.getCashCount() + "");
		ClickEvents.sendBasicClick(builder);
	}

	private void observeBooleanEvents() {
		booleanEventSubject = PublishSubject.create();
		subscriptions.add(booleanEventSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Boolean booleanResponse) {
                    }
                }));
	}

	private void observeCouponEvents() {
		couponEventSubject = PublishSubject.create();
		subscriptions.add(couponEventSubject
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<CouponsSelection>() {
					@Override
					public void onError(Throwable throwable) {
					}

					@Override
					public void onCompleted() {
					}

					@Override
					public void onNext(CouponsSelection couponResponse) {
						// Only selections whose selectionType is 2 replace the cached listing; all
						// others are ignored.
						if (couponResponse.selectionType == 2) {
							coupons = couponResponse.listing;
						}
					}
				}));
	}

	/**
	 * Latitude and longitude are filled in only when UserManager has a location, otherwise they
	 * are left unset. The fragment is added by tag without a container view. Any exception,
	 * including one from commit() after state has been saved, is logged and swallowed.
	 */
	final void showCouponsListing() {
		CouponsListingRequest request = new CouponsListingRequest();
		try {
			UserLocation location = UserManager.getInstance().getLocation();
			if (location != null) {
				request.latitude = String.valueOf(location.lat);
				request.longitude = String.valueOf(location.lon);
			}
			request.screen = "recharge";
			CouponsListingFragment fragment = CouponsListingFragment.newInstance(
					getString(R.string.tz_coupons_add_valvaro_cash,
							walletComponent.getLabel(2)),
					"valvaro_wallet", request, coupons);
			getSupportFragmentManager().beginTransaction().add(fragment, "coupons_listing_fragment").commit();
		} catch (Exception e) {
			Logger.logException(TAG, e);
		}

	}

	private void trackCouponOpened() {
		SmartTriggerEvent.newBuilder("recharge_landing_coupon_opened", 1).build().send();
	}

	public void addWalletFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// After recreation the fragment manager restores the existing fragment, so this check
		// stops a second WalletFragment from being stacked on top of it.
		if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
			WalletFragment fragment = WalletFragment.newInstance();
			fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
		}
	}

	@Override
	public PublishSubject<Boolean> observeFlag() {
		return null;
	}

	@Override
	public PublishSubject<CouponsSelection> observeCoupons() {
		// Returns the subject created in onCreate by observeCouponEvents; anything that calls this
		// earlier gets null.
		return couponEventSubject;
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleCouponsIntent(intent);
    }

    private void handleCouponsIntent(Intent intent) {
        // The extra must be the string "true"; a boolean extra set to true would make
        // getStringExtra return null, and nothing would open.
        if (intent != null && intent.hasExtra(SHOW_COUPONS_EXTRA) && "true".equals(intent.getStringExtra(SHOW_COUPONS_EXTRA)) && ValvaroCashManager.shouldShowBanner()){
            showCouponsListing();
        }
    }
}
