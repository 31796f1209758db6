/*
 * Dagger component contract for the app-wide singleton graph. The graph is assembled from the app,
 * network, queue, Retrofit, debug and surfacing modules, and the contract inherits injection and
 * getter methods from four parent components. Abstract getters expose each binding. Most default
 * methods below them only forward to one getter, so an alias returns the same object as that
 * getter and holds no state of its own. Callers build the graph through Factory.create, which
 * needs only the Application.
 */
package com.zalreto.di;

import android.app.Application;

import com.zalreto.centraltravellerprofile.repository.ProfileRepository;
import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.RetrofitModule;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.network.api.AnalyticsApi;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.BaseApi;
import com.zalreto.network.api.CabsApi;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.network.api.CustomerSupportApi;
import com.zalreto.network.api.FeedApi;
import com.zalreto.network.api.GeocodeApi;
import com.zalreto.network.api.ImageUploadApi;
import com.zalreto.network.api.JobProfileApi;
import com.zalreto.network.api.MapsApi;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.network.api.TravellerApi;
import com.zalreto.network.api.WalletApi;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.surfacing.di.component.SurfacingComponent;
import com.zalreto.surfacing.di.module.SurfacingModule;
import com.zalreto.surfacing.repository.SurfacingEventLogger;
import com.zalreto.surfacing.repository.SurfacingRepository;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;

import javax.inject.Singleton;

import dagger.Component;
import modularity.core.EventPnrUpdate;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Singleton scope matches the scoped providers in MainComponentImpl: a scoped binding is created
 * once per component instance and shared by every caller of that instance.
 */
@Singleton
@Component(modules = {
		AppModule.class, NetworkModule.class, QueueModule.class,
		RetrofitModule.class, DebugModule.class, SurfacingModule.class
})
public interface MainComponent extends ApplicationComponent, AppComponent, QueueComponent, SurfacingComponent {
	// MainComponentImpl implements each abstract getter by reading one provider field.
	ApiService getApiService();

	MobileAppApi getMobileAppApi();

	GeocodeApi getGeocodeApi();

	MapsApi getMapsApi();

	CheckoutApi getCheckoutApi();

	TravellerApi getTravellerApi();

	JobProfileApi getJobProfileApi();

	ImageUploadApi getImageUploadApi();

	CustomerSupportApi getCustomerSupportApi();

	// Returns the OkHttpClient from LazyOptionsFactory. That provider is not scoped, so each call
	// goes back to the factory instead of to a cached client.
	OkHttpClient getOptions();

	// Also unscoped, so each call reaches HttpClientBuilderFactory.
	Retrofit.Builder getHttpClientBuilder();

	ClickHandler getClickHandler();

	AdRequestApi getAdRequestApi();

	FeedApi getFeedApi();

	CabsApi getCabsApi();

	BaseApi getBaseApi();

	AnalyticsApi getAnalyticsApi();

	ProfileRepository getProfileRepository();

	// The four EventKey bindings come from the queue module, one per payload type. Each is scoped,
	// so code fetching the same key gets the same instance.
	EventKey<Boolean> getBooleanEventKey();

	EventKey<FeedEvent> getFeedEventKey();

	EventKey<FeedUpdateEvent> getFeedUpdateEventKey();

	EventKey<EventPnrUpdate> getPnrUpdateEventKey();

	SurfacingEventLogger getSurfacingEventLogger();

	// The names below are the ones the callers use for the same bindings.
	default EventBus eventBus() { return getEventBus(); }

	// This alias and the five others around it all call the inherited getEventBus, so the six
	// names reach one scoped bus.
	default EventBus rxBus() { return getEventBus(); }

	default EventBus j() { return getEventBus(); }

	default EventBus eventManager() { return getEventBus(); }

	default EventBus stateStore() { return getEventBus(); }

	default EventBus keyValueStore() { return getEventBus(); }

	// These eleven names all return the single scoped ClickHandler from getClickHandler.
	default ClickHandler clickHandler() { return getClickHandler(); }

	default ClickHandler r() { return getClickHandler(); }

	default ClickHandler analytics() { return getClickHandler(); }

	default ClickHandler analyticsManager() { return getClickHandler(); }

	default ClickHandler analyticsTracker() { return getClickHandler(); }

	default ClickHandler clickTracker() { return getClickHandler(); }

	default ClickHandler clickEventTracker() { return getClickHandler(); }

	default ClickHandler getEventTracker() { return getClickHandler(); }

	default ClickHandler eventTracker() { return getClickHandler(); }

	default ClickHandler eventLogger() { return getClickHandler(); }

	default ClickHandler tracker() { return getClickHandler(); }

	// These six names all forward to getSurfacingEventLogger and share one scoped logger.
	default SurfacingEventLogger subscriptionTracker() { return getSurfacingEventLogger(); }

	default SurfacingEventLogger partnerEventTracker() { return getSurfacingEventLogger(); }

	default SurfacingEventLogger subscriptionEventLogger() { return getSurfacingEventLogger(); }

	default SurfacingEventLogger getValvaroCashEvents() { return getSurfacingEventLogger(); }

	default SurfacingEventLogger getAnalytics() { return getSurfacingEventLogger(); }

	default SurfacingEventLogger eventSender() { return getSurfacingEventLogger(); }

	default SurfacingRepository surfacingRepository() { return getSurfacingRepository(); }

	// All eight Retrofit aliases return the base Retrofit. None of them reaches the cabs, cached,
	// pooled or analytics Retrofit that MainComponentImpl also builds.
	default Retrofit baseRetrofit() { return getBaseRetrofit(); }

	default Retrofit retrofit() { return getBaseRetrofit(); }

	default Retrofit getRetrofit() { return getBaseRetrofit(); }

	default Retrofit httpClient() { return getBaseRetrofit(); }

	default Retrofit getHttpClient() { return getBaseRetrofit(); }

	default Retrofit getHttpClient2() { return getBaseRetrofit(); }

	default Retrofit networkClient() { return getBaseRetrofit(); }

	default Retrofit apiFactory() { return getBaseRetrofit(); }

	// Each call asks the base Retrofit to create a new AccountsApi implementation. Unlike the
	// other accessors, the result is not cached by this component.
	default AccountsApi getAccountsApi() { return getBaseRetrofit().create(AccountsApi.class); }

	default AccountsApi accountsApi() { return getAccountsApi(); }

	/** The signed-in user's access token, or null before sign-in. */
	default String getToken() { return com.zalreto.utilities.AppUtils.getUserToken(); }

	// The eleven ApiService aliases all forward to getApiService and return one cached instance.
	default ApiService apiService() { return getApiService(); }

	default ApiService d() { return getApiService(); }

	default ApiService userProfileService() { return getApiService(); }

	default ApiService ratingService() { return getApiService(); }

	default ApiService getRatingsApi() { return getApiService(); }

	default ApiService cashService() { return getApiService(); }

	default ApiService referralService() { return getApiService(); }

	default ApiService referralApi() { return getApiService(); }

	default ApiService getReferralApi() { return getApiService(); }

	default ApiService registrationApi() { return getApiService(); }

	default ApiService horoscopeApi() { return getApiService(); }

	default CheckoutApi checkoutApi() { return getCheckoutApi(); }

	// The four MobileAppApi aliases all forward to getMobileAppApi.
	default MobileAppApi mobileAppApi() { return getMobileAppApi(); }

	default MobileAppApi initService() { return getMobileAppApi(); }

	default MobileAppApi notificationApi() { return getMobileAppApi(); }

	default MobileAppApi paymentService() { return getMobileAppApi(); }

	default CustomerSupportApi customerSupportApi() { return getCustomerSupportApi(); }

	// These FeedApi aliases return this graph's FeedApi, built on the base Retrofit. That object
	// is separate from the FeedApi held by a NetworkComponent.
	default FeedApi feedApi() { return getFeedApi(); }

	default FeedApi feedService() { return getFeedApi(); }

	default FeedApi pubnubApi() { return getFeedApi(); }

	default FeedApi passengerService() { return getFeedApi(); }

	// Both names return the CabsApi built on the cabs Retrofit, not on the base one.
	default CabsApi cabsApi() { return getCabsApi(); }

	default CabsApi offlineCabsService() { return getCabsApi(); }

	// Forwards to the inherited getWalletApi, which MainComponentImpl backs with the scoped wallet
	// provider.
	default WalletApi walletApi() { return getWalletApi(); }

	default MapsApi mapsApi() { return getMapsApi(); }

	default AnalyticsApi analyticsApi() { return getAnalyticsApi(); }

	default TravellerApi travellerApi() { return getTravellerApi(); }

	default ImageUploadApi imageUploadApi() { return getImageUploadApi(); }

	default AdRequestApi adRequestApi() { return getAdRequestApi(); }

	default AdRequestApi adRequestService() { return getAdRequestApi(); }

	default ProfileRepository profileRepository() { return getProfileRepository(); }

	// The three Boolean aliases return the same key instance from getBooleanEventKey.
	default EventKey<Boolean> booleanBus() { return getBooleanEventKey(); }

	default EventKey<Boolean> pickerEventKey() { return getBooleanEventKey(); }

	default EventKey<Boolean> locationChangedEventKey() { return getBooleanEventKey(); }

	default EventKey<FeedEvent> eventTypeBus() { return getFeedEventKey(); }

	default EventKey<FeedUpdateEvent> feedUpdateBus() { return getFeedUpdateEventKey(); }

	// Both names return the single scoped PNR update key.
	default EventKey<EventPnrUpdate> pnrUpdateBus() { return getPnrUpdateEventKey(); }

	default EventKey<EventPnrUpdate> eventKey() { return getPnrUpdateEventKey(); }

	// The payment providers are unscoped in MainComponentImpl, so these aliases reach the app
	// module's factories on every call.
	default PaymentInterface paymentInterface() { return getPaymentInterface(); }

	default PaymentPageLifeCycleObserver paymentPageLifeCycleObserver() { return getPaymentPageLifeCycleObserver(); }

	default PaymentPageLifeCycleObserver getPaymentPageObserver() { return getPaymentPageLifeCycleObserver(); }

	/** The graph is complete once Factory.create returns, so there is nothing left to set up. */
	default void ensureInitialized() { }

	/** A category event left to post once a location is picked; no screen parks one in the graph, so none is pending. */
	default com.zalreto.utilities.rx.eventbus.CategoryEvent getPendingCategoryEvent() { return null; }

	// Each call to create builds a new graph. Scoped bindings are cached per component instance,
	// so callers that need shared singletons must keep and reuse the returned component.
	final class Factory {
		public static MainComponent create(Application application) {
			// Only the app module is supplied here. Builder.build creates default network, queue,
			// Retrofit, debug and surfacing modules, and it throws IllegalStateException if the
			// app module is missing.
			return MainComponentImpl.builder()
					.appModule(new AppModule(application))
					.build();
		}
	}
}
