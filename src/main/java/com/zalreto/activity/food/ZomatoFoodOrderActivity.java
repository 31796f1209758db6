/*
 * Prepares OrderSDK and hands over to its online ordering flow, then closes itself. onCreate first
 * reads the search term and screen from the intent, because configureOrderSdk uses the search
 * term. It then sets the name, phone, location search and search query, followed by two header
 * buttons. loadLocationAndMenu combines the device location with the food banners. Once both
 * arrive, the coordinates and first banner go to the SDK and ordering starts, while a location
 * error finishes the activity without starting ordering.
 */
package com.zalreto.activity.food;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.network.food.FoodBannerData;
import com.zalreto.provider.LocationProvider;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.library.zomato.ordering.common.OrderSDKSearchInit;
import com.library.zomato.ordering.data.ZBanner;

import java.util.concurrent.TimeUnit;

public class ZomatoFoodOrderActivity extends BaseActivity {
	private final static String TAG = ZomatoFoodOrderActivity.class.getSimpleName();
	/**
	 * Created in onCreate before loadLocationAndMenu adds to it, and released in onDestroy.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;
	private LocationProvider locationProvider;
	public static final String EXTRA_SCREEN = "screen";
	public static final String EXTRA_SEARCH_TERM = "searchTerm";

	/**
	 * Null unless the launching intent carries EXTRA_SEARCH_TERM. It is set before
	 * configureOrderSdk reads it.
	 */
	public String searchTerm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_order);
		readIntentExtras();
		subscriptions = new rx.subscriptions.CompositeSubscription();
		configureOrderSdk();
		configureHeaderButtons();
		loadLocationAndMenu();
	}

	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		String screen = "";
		if (extras != null) {
			searchTerm = extras.getString(EXTRA_SEARCH_TERM, null);
			screen = extras.getString(EXTRA_SCREEN, "");
		}
		// Written even when there are no extras, so a launch without EXTRA_SCREEN stores an empty
		// string on the application and replaces any earlier value.
		ZalretoApplication.getInstance().screen = screen;
	}

	private void loadLocationAndMenu() {
		OrdersApi ordersApi = ZalretoApplication.getInstance().getComponent().getOrdersApi();
		locationProvider = new LocationProvider(this);
		rx.Observable<UserLocation> locationObservable = locationProvider.observeLocation();
		rx.Observable<FoodBannerData[]> menuObservable = RxUtils.applySchedulers(ordersApi.fetchFoodBanners())
		                                                     .q(10L, TimeUnit.SECONDS)
		                                                     .s(ZomatoFoodOrderActivity::emptyOnError);
		rx.Observable<Object[]> zippedObservable = rx.Observable.c(locationObservable, menuObservable, ZomatoFoodOrderActivity::pairLocationAndMenu);
		rx.Subscription observableSubscription = RxUtils.applySchedulers(zippedObservable).subscribe(this::onLocationAndMenuLoaded,
				this::onLocationError);
		subscriptions.add(observableSubscription);
	}

	/**
	 * Yields one null value in place of an error. setCustomBanner skips a menu that
	 * CollectionUtils.isEmpty reports as empty.
	 */
	static rx.Observable emptyOnError(Throwable throwable) {
		return rx.Observable.just((Object) null);
	}

	/**
	 * Index 0 holds the location and index 1 the banners. onLocationAndMenuLoaded casts by these
	 * positions, so the two orders must stay in step.
	 */
	static Object[] pairLocationAndMenu(UserLocation userLocation, FoodBannerData[] menu) {
		return new Object[]{userLocation, menu};
	}

	private void onLocationAndMenuLoaded(Object[] array) {
		UserLocation userLocation = (UserLocation) array[0];
		Logger.log(TAG, "Location fetched by location services.");
		// Coordinates are set before launchOrdering so the SDK starts with the fetched position.
		OrderSDK.setCoordinates(userLocation.lat, userLocation.lon);
		FoodBannerData[] menu = (FoodBannerData[]) array[1];
		setCustomBanner(menu);
		launchOrdering();
	}

	final void onLocationError(Throwable e) {
		// No ordering is started; the activity just closes.
		Logger.log((Object) "location not found, so forwarding to home page");
		finish();
	}

	private void configureOrderSdk() {
		UserLocation userLocation = UserController.getInstance().getLastLocation();
		if (userLocation != null) {
			// The SDK username is the name on the last known location's address. It stays unset
			// when no location is stored.
			OrderSDK.setUsername(userLocation.getAddress()
			                                 .getName());
		}
		if(UserController.getInstance().getUserProfile().getMobileNumber() != null){
			OrderSDK.setPhone(UserController.getInstance().getUserProfile().getMobileNumber());
		}
		OrderSDKConfig.allowLocationSearch(true);
		// Only a non-empty search term is passed as the SDK's initial search query.
		if (!CollectionUtils.isEmpty(searchTerm)) {
			Logger.log(TAG, "cuisine Value is " + searchTerm);
			OrderSDKSearchInit.setSearchQuery(searchTerm);
		}
	}

	private void configureHeaderButtons(){
		OrderSDKConfig.setHeaderActionButton1(getResources().getDrawable(R.drawable.coupons_icon_with_counter), "recent_orders");
		OrderSDKConfig.setHeaderActionButton2(getResources().getDrawable(R.drawable.zomato_faq), "zomato_chat");
	}

	private void setCustomBanner(FoodBannerData[] menu) {
		// Only the first banner is used. Its background image goes through
		// AppUtils.resolveImageUrl, while the banner image is passed as given.
		if (!CollectionUtils.isEmpty(menu)) {
			FoodBannerData banner = menu[0];
			ZBanner zBanner = new ZBanner();
			zBanner.setTitle(banner.getTitle());
			zBanner.setSubTitle(banner.getSubTitle());
			zBanner.setBannerBackgroundImage(AppUtils.resolveImageUrl(banner.getBackgroundImage()));
			zBanner.setBannerImage(banner.getBannerImage());
			zBanner.setTagline(banner.getTagline());
			zBanner.setActionText(banner.getActionText());
			OrderSDKConfig.setCustomBanner(zBanner);
		}
	}

	private void launchOrdering() {
		OrderSDK.startOnlineOrdering(this);
		if(AppUtils.isLoggedIn()) {
			Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(this);
			eventBuilder.setCategory("food")
					.setLabel(R.string.food_zomato_launched);
			Analytics.track(eventBuilder);
		}
		// Calls the base class finish directly, so this activity closes once online ordering has
		// been started.
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, is handed to the location provider.
		locationProvider.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NetworkUtils.unsubscribe(subscriptions);
	}
}
