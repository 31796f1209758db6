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

import i.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@a.e_2
public class NetworkModule {

    public static final String TAG = NetworkModule.class.getName();

    /**
     * Each provider hands out a Retrofit service interface built from the named Retrofit instance,
     * which decides base URL and HTTP client.
     */
    @a.f_2
    @javax.a.f_2
    public FeedApi provideUserService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(FeedApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public MobileAppApi provideBookingService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(MobileAppApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public ApiService provideProfileService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(ApiService.class);
    }

    @a.f_2
    @javax.a.f_2
    public AnalyticsApi provideAnalyticsService(@javax.a.b_2(a = "analyticsRetrofit") h.m retrofit) {
        return retrofit.a(AnalyticsApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public CabsApi provideCabsService(@javax.a.b_2(a = "cabsRetrofit") h.m retrofit) {
        return retrofit.a(CabsApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public GeocodeApi provideFareService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(GeocodeApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public MapsApi provideGoogleService(@javax.a.b_2(a = "googleRetrofit") h.m retrofit) {
        return retrofit.a(MapsApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public CheckoutApi provideLocationService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(CheckoutApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public TravellerApi providePaymentService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(TravellerApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public JobProfileApi provideRideService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(JobProfileApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public CustomerSupportApi provideDriverService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(CustomerSupportApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public ImageUploadApi provideUploadService(@javax.a.b_2(a = "uploadRetrofit") h.m retrofit) {
        return retrofit.a(ImageUploadApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public AdRequestApi provideDfpService(@javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        return retrofit.a(AdRequestApi.class);
    }


    @a.f_2
    @javax.a.b_2(a = "googleRetrofit")
    @javax.a.f_2
    public h.m provideGoogleRetrofit(@javax.a.b_2(a = "baseOkHttp") e.y httpClient, h.m.a_2 builder) {

        return builder
                .a("https://maps.googleapis.com")
                .a(httpClient)
                .a();
    }

    @a.f_2
    @javax.a.b_2(a = "uploadRetrofit")
    @javax.a.f_2
    public h.m provideUploadRetrofit(@javax.a.b_2(a = "uploadOkHttp") e.y httpClient, h.m.a_2 builder) {

        return builder
                .a(ZalretoApplication.getInstance().getServerURL())
                .a(httpClient)
                .a();
    }

    @a.f_2
    @javax.a.b_2(a = "analyticsRetrofit")
    @javax.a.f_2
    public h.m provideAnalyticsRetrofit(@javax.a.b_2(a = "analyticsOkHttp") e.y httpClient, h.m.a_2 builder) {

        return builder
                .a("https://tracking.example")
                .a(httpClient)
                .a();
    }

    /**
     * This ignores the injected Retrofit and takes the base one from NetworkManager instead.
     */
    @a.f_2
    @javax.a.f_2
    public BaseApi provideSessionService() {
        return NetworkManager.getInstance().getBaseRetrofit().a(BaseApi.class);
    }

    @a.f_2
    @javax.a.f_2
    public WalletApi provideAuthService(
            @javax.a.b_2(a = "baseRetrofit") h.m retrofit) {
        // The injected retrofit parameter is not used; the instance comes from NetworkManager.
        return NetworkManager.getInstance().getBaseRetrofit().a(WalletApi.class);
    }


    @a.f_2
    @javax.a.b_2(a = "uploadOkHttp")
    public e.y provideUploadClient(e.y.a_2 optionsBuilder, Transformer<e.y.a_2> transformer) {
        // Connect 7 s, then 120 s for the second and third timeouts, so large uploads are not cut
        // off mid-transfer.
        optionsBuilder.a(7, TimeUnit.SECONDS)
                .b(120, TimeUnit.SECONDS)
                .c(120, TimeUnit.SECONDS);

        return transformer.transform(optionsBuilder).c();
    }

    @a.f_2
    @javax.a.b_2(a = "baseOkHttp")
    public e.y provideBaseClient(e.y.a_2 optionsBuilder, Transformer<e.y.a_2> transformer) {
        // Same connect timeout as uploads, but the third timeout is only 10 s.
        optionsBuilder.a(7, TimeUnit.SECONDS)
                .b(120, TimeUnit.SECONDS)
                .c(10, TimeUnit.SECONDS);

        return transformer.transform(optionsBuilder).c();
    }

    @a.f_2
    @javax.a.b_2(a = "analyticsOkHttp")
    public e.y provideAnalyticsClient(e.y.a_2 optionsBuilder, Transformer<e.y.a_2> transformer) {
        optionsBuilder.a(7, TimeUnit.SECONDS)
                .b(12, TimeUnit.SECONDS)
                .c(20, TimeUnit.SECONDS);

        return transformer.transform(optionsBuilder).c();
    }

    @a.f_2
    public h.m.a_2 provideRetrofitBuilder() {
        // Converter order matters: Retrofit tries factories in the order added, so the
        // nullable-body converter is asked before Gson.
        return new h.m.a_2()
                .a(new NullableBodyConverterFactory())
                .a(h.b.a.a_2.a(GsonProvider.getInstance().getGson()))
                .a(h.a.a.e_2.a());
    }

    @a.f_2
    @javax.a.f_2
    public e.y.a_2 provideHttpClientBuilder() {

        // Pins several hashes per host so a certificate rotation to any listed key keeps working;
        // a host whose chain matches none fails the TLS handshake.
        e.g_2 certificatePinner = new e.g_2.a_2()
                .a("tracking.example", "sha256/zNpwlr/KTMKFR3e577zUaj5yLfl5fFLD9nxFVvHWNVY=")
                .a("tracking.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .a("tracking.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .a("backend.example", "sha256/pYsXDSG9rxeA6jnC/FQe/oRP2AdEeX1xqadIHO8M0ZY=")
                .a("backend.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .a("backend.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .a();

        QuickTagCompleteAction logger = new QuickTagCompleteAction(new QuickTagCompleteAction.LogSink() {
            @Override
            public void log(String message) {
            }

            @Override
            public void track(String message) {
                // Log lines are tracked only from the main process, not the background one.
                if (!ZalretoApplication.getInstance().isBgProcess) {
                    LogTracker.getInstance(ZalretoApplication.getInstanceContext()).log(message);
                }
            }
        });
        // BODY level logs full request and response bodies.
        logger.setLevel(QuickTagCompleteAction.LEVEL.BODY);


        e.y.a_2 httpClient = new e.y.a_2();
        httpClient.a(certificatePinner);

        List<e.z> protocolList = new ArrayList<>(1);
        // Restricts the client to HTTP/1.1 only, so HTTP/2 is never negotiated.
        protocolList.add(e.z.HTTP_1_1);
        httpClient.a(protocolList);

        // add request header interceptor
        httpClient.b(HeaderInterceptor2.getInstance());


        // add logging as last interceptor
        httpClient.b(logger);

        // Response cache in the app cache directory, capped at 1024 * 1024 * 1024 bytes, i.e. 1
        // GiB.
        httpClient.a(new e.c_2(ZalretoApplication.getInstanceContext().getCacheDir(), 1024 * 1024 * 1024));

        return httpClient;
    }

    @a.f_2
    @javax.a.f_2
    public ProfileRepository provideCentralTravellerProfile(ApiService apiService, ClickHandler clickHandler) {
        return new ProfileRepository(apiService, clickHandler);
    }


    static void handleError(Throwable e) {
        handleUnauthorized(e);
    }

    /**
     * A 401 from Retrofit posts a boolean event and a session-expired message so listeners can
     * react; other codes are only logged.
     */
    private static void handleUnauthorized(Throwable e) {
        if (e instanceof h.a.a.b_2) {
            h.a.a.b_2 httpException = (h.a.a.b_2) e;

            Logger.log(String.valueOf(httpException.c().b()));
            if (httpException.c().b() == 401) {
                ZalretoApplication.getInstance().component().rxBus().post(EventKeys.booleanEventC, true);
                ZalretoApplication.getInstance().component().rxBus().post(EventKeys.messageEvent, new EventMessage(EventCodes.SESSION_EXPIRED));
            }
        }
    }

    /**
     * Intentionally empty; used where stream errors should be swallowed without side effects.
     */
    static void ignoreError(Throwable e) {

    }

    public static <T> i.d_2.d_3<T, T> errorTransformer() {
        return ErrorHandlingTransformer.getInstance();
    }

    public static <T> i.d_2.d_3<T, T> sessionTransformer() {
        return SessionCheckTransformer.getInstance();
    }

    public static <T> i.d_2.d_3<T, T> ignoreErrorTransformer() {
        return IgnoreErrorTransformer.getInstance();
    }

    /**
     * Emits a single true on the scheduler and then runs the subscriptions callback from there;
     * errors are dropped.
     */
    public static void runWhenReady(i.l.b_2 subscriptions) {
        i.d_2.b(true)
                .d(i.i.c_2.d())
                .a(i.i.c_2.d())
                .b(new i.j_2<Boolean>() {
                    @Override
                    public void O_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Boolean aBoolean) {
                        subscriptions.a();
                    }
                });
    }

    public static void disposeSubscription(k_2 subscription) {
        // Unsubscribes only when the subscription exists and is not already unsubscribed.
        if (subscription != null && !subscription.b()) {
            subscription.c();
        }
    }

    public static void postEvent(EventMessage eventMessage) {
        ZalretoApplication.getInstance().component().rxBus().post(EventKeys.messageEvent, eventMessage);
    }

    public static k_2 subscribeToEvents(i.j_2<EventMessage> subscriber) {
        return ZalretoApplication.getInstance().component().rxBus().subscribe(EventKeys.messageEvent, subscriber);
    }

    public static k_2 subscribeToEventsSticky(i.j_2<EventMessage> subscriber) {
        return ZalretoApplication.getInstance().component().rxBus().subscribeSticky(EventKeys.messageEvent, subscriber);
    }
}
