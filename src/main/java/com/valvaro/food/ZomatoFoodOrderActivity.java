/*
 * Prepares and launches the Zomato ordering SDK, then closes itself. onCreate reads the search
 * term and the source screen from the intent, and passes the user's name, phone number and search
 * term plus two header buttons to the SDK. It then waits for both the device location and the food
 * banner configuration. When both arrive, the coordinates and an optional custom banner go to the
 * SDK and online ordering starts; if the location cannot be obtained, the activity just finishes.
 * Subscriptions live in a composite released in onDestroy, and activity results are passed to the
 * location fetcher.
 */
package com.valvaro.food;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.network.food.ZomatoConfig;
import com.zalreto.userlocation.UserLocationFetcher;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.library.zomato.ordering.common.OrderSDKSearchInit;
import com.library.zomato.ordering.data.ZBanner;

import java.util.concurrent.TimeUnit;

public class ZomatoFoodOrderActivity extends AppBaseActivity {


    /** The log tag for this class. */
    static final String LOG_TAG = ZomatoFoodOrderActivity.class.getSimpleName();
    /** The constant to extra search term **/
    public static final String EXTRA_SEARCH_TERM = "searchTerm";
    /** The constant for the extra screen launched from **/
    public static final String EXTRA_SCREEN = "screen";
    /** The local member to hold the value for the search term**/
    public String searchTerm;
    /** The Rx subscription collector **/
    private rx.subscriptions.CompositeSubscription subscriptions;
    /** The User Location Fetcher **/
    private UserLocationFetcher locationFetcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_food_order);

        // Extras must be read before configureUserAndSearch forwards searchTerm to the SDK, and
        // the composite must exist before fetchLocationAndConfig adds to it.
        readIntentExtras();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        configureUserAndSearch();
        configureHeaderButtons();
        fetchLocationAndConfig();
    }



    /**
     * This method reads and sets the values present in intent extras
     **/
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        String screen = "";
        if (extras != null) {
            this.searchTerm = extras.getString(EXTRA_SEARCH_TERM, null);
            screen = extras.getString(EXTRA_SCREEN, "");
        }
        // The source screen is written to the application object on every launch, so a launch
        // without the extra overwrites any earlier value with the empty default.
        ZalretoApplication.getInstance().pendingText = screen;
    }

    /**
     * This method starts fetching of location and the SDK config
     **/
    private void fetchLocationAndConfig() {
        CheckoutApi checkoutApi = ZalretoApplication.getInstance().component().getCabApi();
        // The fetcher is kept in a field so that onActivityResult can forward results to it.
        locationFetcher = new UserLocationFetcher(this);
        rx.Observable locationObservable = locationFetcher.fetchLocation();
        // a failed or slow banner request continues without a config
        rx.Observable bannerObservable = ObservableSchedulers.applyMainThreadSchedulers(checkoutApi.loadFoodBanners()).timeout(10L, TimeUnit.SECONDS).onErrorResumeNext(throwable -> rx.Observable.just((ZomatoConfig[]) null));
        // waits for both the location and the banner config
        rx.Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(rx.Observable.combineLatest(locationObservable, bannerObservable, (location, configs) -> new Object[]{location, configs})).subscribe(result -> {
            // The combiner packs its inputs in this order: index 0 is the location and index 1 the
            // banner configs, which are null after a banner error or the 10-second timeout.
            Object[] values = (Object[]) result;
            UserLocation location = (UserLocation) values[0];
            Logger.debug(LOG_TAG, "Location fetched by location services.");
            OrderSDK.setCoordinates(location.lat, location.lon);
            applyCustomBanner((ZomatoConfig[]) values[1]);
            // This point is reached only once both sources have emitted, because combineLatest
            // needs a value from each before it calls the combiner.
            startOrdering();
        }, throwable -> {
            // Banner failures were already turned into a null config, so an error here comes from
            // the location stream or from the steps in the success handler.
            Logger.print("location not found, so forwarding to home page");
            finish();
        });
        subscriptions.add(subscription);
    }

    /**
     * This method passes the user's details and the search term to the Zomato SDK
     **/
    private void configureUserAndSearch() {
        UserLocation location = UserManager.getInstance().getLocation();
        if (location != null) {
            OrderSDK.setUsername(location.getAddress().getFirstName());
        }
        if (UserManager.getInstance().getUserInfo().getMobileNumber() != null) {
            OrderSDK.setPhone(UserManager.getInstance().getUserInfo().getMobileNumber());
        }
        // Location search is enabled in the SDK on every launch, and a blank search term is not
        // passed to the SDK at all.
        OrderSDKConfig.allowLocationSearch(true);
        if (!StringUtils.isBlank(this.searchTerm)) {
            Logger.debug(LOG_TAG, "cuisine Value is " + this.searchTerm);
            OrderSDKSearchInit.setSearchQuery(this.searchTerm);
        }
    }

    private void configureHeaderButtons() {
        // Each header button is given a drawable and an identifier string that names its action.
        OrderSDKConfig.setHeaderActionButton1(getResources().getDrawable(R.drawable.tz_coupons_icon_with_counter), "recent_orders");
        OrderSDKConfig.setHeaderActionButton2(getResources().getDrawable(R.drawable.tz_zomato_faq), "zomato_chat");
    }

    /**
     * This method plugs in our custom banner instead of the default one
     **/
    final void applyCustomBanner(ZomatoConfig[] shellConfig) {
        // A null array arrives here after a banner failure, so this check has to accept null; only
        // shellConfig[0] is used.
        if (!StringUtils.isEmptyArray(shellConfig)) {
            ZomatoConfig zomatoConfig = shellConfig[0];
            ZBanner zBanner = new ZBanner();
            zBanner.setTitle(zomatoConfig.getBannerName());
            zBanner.setSubTitle(zomatoConfig.getBannerSubTitle());
            zBanner.setBannerBackgroundImage(AppUtils.getImageUrlForDensity(zomatoConfig.getImageUrls()));
            zBanner.setBannerImage(zomatoConfig.getBannerIconUrl());
            zBanner.setTagline(zomatoConfig.getTagLine());
            zBanner.setActionText(zomatoConfig.getActionText());
            OrderSDKConfig.setCustomBanner(zBanner);
        }
    }

    final void startOrdering() {
        // The SDK screen is launched before this activity finishes, and the launch event is sent
        // only when AppUtils.isMobileEndsWith4Check() returns true.
        OrderSDK.startOnlineOrdering(this);
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
            builder.setEventCategory("food").setEventDescFromResource(R.string.tz_food_zomato_launched);
            ClickEvents.sendBasicClick(builder);
        }
        // super.finish() closes this activity once the SDK screen has been started.
        super.finish();
    }


    /**
     * Forwards activity results to the location fetcher
     **/
    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        // Every result is handed to the location fetcher, whatever its request code.
        locationFetcher.onActivityResult(i, j, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels a location or banner request that is still running.
        NetworkModule.disposeSubscription(subscriptions);
    }

}
