/*
 * Dagger module that wires the app's HTTP stack. A shared OkHttp builder, with certificate pins,
 * HTTP/1.1 only, a header interceptor, a logger and a disk cache, feeds three named clients with
 * their own timeouts. Those clients feed named Retrofit instances, which create the API interfaces
 * as singletons. Static helpers give callers Rx transformers that add session and error handling,
 * subscription disposal, and posting and subscribing to message events on the application bus,
 * where a 401 seen by handleError becomes session-expired events.
 */
package com.zalreto.network;

import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.centraltravellerprofile.repository.ProfileRepository;
import com.zalreto.dfp.api.AdRequestApi;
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
import com.zalreto.callback.Transformer;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.tracking.LogTracker;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.EventMessage;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@dagger.Module
public class NetworkModule {

    public static final String TAG = NetworkModule.class.getName();

    /**
     * Most API interfaces come from the Retrofit named baseRetrofit; the rest use the google,
     * analytics, cabs or upload instances, and since the providers are singletons each interface
     * is created once per component.
     */
    @dagger.Provides
    @javax.inject.Singleton
    public FeedApi provideUserService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(FeedApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public MobileAppApi provideBookingService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(MobileAppApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public ApiService provideProfileService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public AnalyticsApi provideAnalyticsService(@javax.inject.Named("analyticsRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(AnalyticsApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public CabsApi provideCabsService(@javax.inject.Named("cabsRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(CabsApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public GeocodeApi provideFareService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(GeocodeApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public MapsApi provideGoogleService(@javax.inject.Named("googleRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(MapsApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public CheckoutApi provideLocationService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(CheckoutApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public TravellerApi providePaymentService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(TravellerApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public JobProfileApi provideRideService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(JobProfileApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public CustomerSupportApi provideDriverService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(CustomerSupportApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public ImageUploadApi provideUploadService(@javax.inject.Named("uploadRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(ImageUploadApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public AdRequestApi provideDfpService(@javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        return retrofit.create(AdRequestApi.class);
    }


    /**
     * The builder comes from an unscoped provider, so each named Retrofit gets a fresh builder and
     * the base URL set here does not leak into the others.
     */
    @dagger.Provides
    @javax.inject.Named("googleRetrofit")
    @javax.inject.Singleton
    public retrofit2.Retrofit provideGoogleRetrofit(@javax.inject.Named("baseOkHttp") okhttp3.OkHttpClient httpClient, retrofit2.Retrofit.Builder builder) {

        return builder
                .baseUrl("https://maps.googleapis.com")
                .client(httpClient)
                .build();
    }

    @dagger.Provides
    @javax.inject.Named("uploadRetrofit")
    @javax.inject.Singleton
    public retrofit2.Retrofit provideUploadRetrofit(@javax.inject.Named("uploadOkHttp") okhttp3.OkHttpClient httpClient, retrofit2.Retrofit.Builder builder) {

        // Points at the app server URL but uses the upload client with its longer write timeout.
        return builder
                .baseUrl(ZalretoApplication.getInstance().getServerURL())
                .client(httpClient)
                .build();
    }

    @dagger.Provides
    @javax.inject.Named("analyticsRetrofit")
    @javax.inject.Singleton
    public retrofit2.Retrofit provideAnalyticsRetrofit(@javax.inject.Named("analyticsOkHttp") okhttp3.OkHttpClient httpClient, retrofit2.Retrofit.Builder builder) {

        // The analytics base URL is read from preferences when this singleton is first built,
        // falling back to a fixed default; a later change to the stored value is not picked up by
        // this instance.
        return builder
                .baseUrl(com.zalreto.PreferenceStore.getInstance().getString("events_server_url", "https://tracking.example"))
                .client(httpClient)
                .build();
    }

    /**
     * Takes its Retrofit from NetworkManager rather than from an injected instance.
     */
    @dagger.Provides
    @javax.inject.Singleton
    public BaseApi provideSessionService() {
        return NetworkManager.getInstance().getBaseRetrofit().create(BaseApi.class);
    }

    @dagger.Provides
    @javax.inject.Singleton
    public WalletApi provideAuthService(
            @javax.inject.Named("baseRetrofit") retrofit2.Retrofit retrofit) {
        // Also built from NetworkManager's base Retrofit.
        return NetworkManager.getInstance().getBaseRetrofit().create(WalletApi.class);
    }


    /**
     * All three client providers get the same singleton builder and set timeouts on it right
     * before build; OkHttpClient copies the builder's settings at build time, so each client keeps
     * the values set in its own provider.
     */
    @dagger.Provides
    @javax.inject.Named("uploadOkHttp")
    public okhttp3.OkHttpClient provideUploadClient(okhttp3.OkHttpClient.Builder optionsBuilder, Transformer<okhttp3.OkHttpClient.Builder> transformer) {
        // Uploads get 120 second read and write windows, with the same 7 second connect limit as
        // the other clients.
        optionsBuilder.connectTimeout(7, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);

        return transformer.transform(optionsBuilder).build();
    }

    @dagger.Provides
    @javax.inject.Named("baseOkHttp")
    public okhttp3.OkHttpClient provideBaseClient(okhttp3.OkHttpClient.Builder optionsBuilder, Transformer<okhttp3.OkHttpClient.Builder> transformer) {
        // The base client allows 120 seconds to read a response but only 10 seconds to write a
        // request.
        optionsBuilder.connectTimeout(7, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        return transformer.transform(optionsBuilder).build();
    }

    @dagger.Provides
    @javax.inject.Named("analyticsOkHttp")
    public okhttp3.OkHttpClient provideAnalyticsClient(okhttp3.OkHttpClient.Builder optionsBuilder, Transformer<okhttp3.OkHttpClient.Builder> transformer) {
        // Analytics calls use short limits: 12 seconds to read and 20 to write.
        optionsBuilder.connectTimeout(7, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);

        return transformer.transform(optionsBuilder).build();
    }

    /**
     * Retrofit asks converter factories in the order added, so NullableBodyConverterFactory gets
     * the first chance at each body type and Gson handles the rest; the RxJava adapter lets API
     * methods return Observables.
     */
    @dagger.Provides
    public retrofit2.Retrofit.Builder provideRetrofitBuilder() {
        return new retrofit2.Retrofit.Builder()
                .addConverterFactory(new NullableBodyConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create());
    }

    @dagger.Provides
    @javax.inject.Singleton
    public okhttp3.OkHttpClient.Builder provideHttpClientBuilder() {

        // A connection to a listed host is accepted only if the server's certificate chain matches
        // at least one of that host's pins, which allows several keys per host; hosts not listed
        // are not pinned.
        okhttp3.CertificatePinner certificatePinner = new okhttp3.CertificatePinner.Builder()
                .add("tracking.example", "sha256/zNpwlr/KTMKFR3e577zUaj5yLfl5fFLD9nxFVvHWNVY=")
                .add("tracking.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("tracking.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add("backend.example", "sha256/pYsXDSG9rxeA6jnC/FQe/oRP2AdEeX1xqadIHO8M0ZY=")
                .add("backend.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("backend.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .build();

        // Plain log lines are dropped; tracked lines go to LogTracker, except in the background
        // process.
        QuickTagCompleteAction logger = new QuickTagCompleteAction(new QuickTagCompleteAction.Logger() {
            @Override
            public void log(String message) {
            }

            @Override
            public void track(String message) {
                if (!ZalretoApplication.getInstance().isBgProcess) {
                    LogTracker.getInstance(ZalretoApplication.getInstanceContext()).log(message);
                }
            }
        });
        // BASIC level logs only request and response lines, without headers or bodies.
        logger.setLevel(QuickTagCompleteAction.Level.BASIC);


        // Network interceptors run in the order added, so the logger, added after the header
        // interceptor, sees the final headers; as network interceptors, neither runs for responses
        // served from the cache.
        okhttp3.OkHttpClient.Builder httpClient = new okhttp3.OkHttpClient.Builder();
        httpClient.certificatePinner(certificatePinner);

        // Listing only HTTP/1.1 keeps OkHttp from negotiating HTTP/2.
        List<okhttp3.Protocol> protocolList = new ArrayList<>(1);
        protocolList.add(okhttp3.Protocol.HTTP_1_1);
        httpClient.protocols(protocolList);

        // add request header interceptor
        httpClient.addNetworkInterceptor(HeaderInterceptor2.getInstance());


        // add logging as last interceptor
        httpClient.addNetworkInterceptor(logger);

        // The response cache lives in the app cache directory and is capped at 1024 × 1024 × 1024
        // bytes, that is 1 GiB.
        httpClient.cache(new okhttp3.Cache(ZalretoApplication.getInstanceContext().getCacheDir(), 1024 * 1024 * 1024));

        return httpClient;
    }

    @dagger.Provides
    @javax.inject.Singleton
    public ProfileRepository provideCentralTravellerProfile(ApiService apiService, ClickHandler clickHandler) {
        return new ProfileRepository(apiService, clickHandler);
    }


    /**
     * Called by UnauthorizedErrorAction and SessionCheckTransformer; only HTTP 401 has an effect
     * beyond logging the status code.
     */
    static void handleError(Throwable e) {
        handleUnauthorized(e);
    }

    private static void handleUnauthorized(Throwable e) {
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;

            Logger.log(String.valueOf(httpException.response().code()));
            // A 401 posts two events: true under booleanEventC, and a SESSION_EXPIRED message
            // under messageEvent, which subscribeToEvents listeners receive.
            if (httpException.response().code() == 401) {
                ZalretoApplication.getInstance().component().rxBus().post(EventKeys.booleanEventC, true);
                ZalretoApplication.getInstance().component().rxBus().post(EventKeys.messageEvent, new EventMessage(EventCodes.SESSION_EXPIRED));
            }
        }
    }

    /**
     * Has no body; NoOpErrorAction routes errors here so they are observed without any action.
     */
    static void ignoreError(Throwable e) {

    }

    /**
     * The transformers are raw singletons, so the unchecked return lets one instance serve any
     * element type T.
     */
    public static <T> rx.Observable.Transformer<T, T> errorTransformer() {
        return ErrorHandlingTransformer.getInstance();
    }

    public static <T> rx.Observable.Transformer<T, T> sessionTransformer() {
        return SessionCheckTransformer.getInstance();
    }

    public static <T> rx.Observable.Transformer<T, T> ignoreErrorTransformer() {
        return IgnoreErrorTransformer.getInstance();
    }

    // The names below are the ones the callers use for the same transformers and clean-up.
    public static <T> rx.Observable.Transformer<T, T> networkTransformer() {
        // Each alias returns the same ErrorHandlingTransformer instance, so the 401 handling
        // applies whichever name a caller uses.
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> responseTransformer() {
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> requestTransformer() {
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> transformer() {
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> apiTransformer() {
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> apiErrorTransformer() {
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> errorHandler() {
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> networkPolicy() {
        return errorTransformer();
    }

    public static <T> rx.Observable.Transformer<T, T> applySchedulers() {
        // Both scheduler names return whatever NetworkUtils.applySchedulers gives.
        return NetworkUtils.applySchedulers();
    }

    public static <T> rx.Observable.Transformer<T, T> schedulersTransformer() {
        return NetworkUtils.applySchedulers();
    }

    public static void unsubscribe(Subscription subscription) {
        // Both disposal names delegate to disposeSubscription, so null and already unsubscribed
        // values are accepted.
        disposeSubscription(subscription);
    }

    public static void dispose(Subscription subscription) {
        disposeSubscription(subscription);
    }

    public static void runWhenReady(rx.subscriptions.CompositeSubscription subscriptions) {
        // The composite is unsubscribed later on a computation thread, so this method returns
        // before the subscriptions are released; the inner subscription is not kept and errors are
        // dropped.
        rx.Observable.just(true)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.schedulers.Schedulers.computation())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        subscriptions.unsubscribe();
                    }
                });
    }

    public static void disposeSubscription(Subscription subscription) {
        // Null and already unsubscribed subscriptions are skipped, so calling this twice does no
        // harm.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static void postEvent(EventMessage eventMessage) {
        // Posts under the same messageEvent key that handleError uses for SESSION_EXPIRED, so
        // subscribeToEvents listeners see both.
        ZalretoApplication.getInstance().component().rxBus().post(EventKeys.messageEvent, eventMessage);
    }

    public static Subscription subscribeToEvents(rx.Subscriber<EventMessage> subscriber) {
        return ZalretoApplication.getInstance().component().rxBus().subscribe(EventKeys.messageEvent, subscriber);
    }

    public static Subscription subscribeToEventsSticky(rx.Subscriber<EventMessage> subscriber) {
        // Same key as subscribeToEvents; the sticky behaviour comes from the bus's
        // subscribeSticky.
        return ZalretoApplication.getInstance().component().rxBus().subscribeSticky(EventKeys.messageEvent, subscriber);
    }
}
