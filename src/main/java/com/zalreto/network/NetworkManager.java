/*
 * Builds Retrofit clients for several base URLs, each on its own OkHttpClient from
 * createOkHttpClient. That client adds certificate pinning, the header interceptor, basic logging
 * sent to the tracker, HTTP/1.1 only and one shared disk cache. The singleton builds the base and
 * deal clients once and hands them out through getters. The public create methods instead build a
 * new Retrofit and a new client on every call.
 */
package com.zalreto.network;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig;
import com.zalreto.utilities.GsonProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * NetworkManager builds the Retrofit clients used to make
 * calls to the server
 * <p>
 * It is responsible for
 * 1.Retrofit client creation
 * 2.Applying the default request headers
 * 3.Certificate pinning and request logging
 */

public class NetworkManager {

    private static final String TAG = NetworkManager.class.getName();

    /**
     * The two Retrofit fields are static and assigned only by the constructor, so they stay null
     * until the first getInstance call.
     */
    private static NetworkManager instance;
    private static retrofit2.Retrofit baseRetrofit;
    private static retrofit2.Retrofit dealRetrofit;

    /**
     * One cache instance shared by every OkHttp client built here.
     */
    private static okhttp3.Cache sharedCache;

    /**
     * The class constructor.
     */
    private NetworkManager() {
        // This builds an extra OkHttp client and discards the result. Each Retrofit gets its own
        // client, and all clients share one cache instance.
        baseRetrofit = createServerRetrofit();
        dealRetrofit = createDealRetrofit();
        createOkHttpClient(10);
    }

    /**
     * Method to obtain singleton instance.
     *
     * @return the instance
     */
    public static synchronized NetworkManager getInstance() {
        // Synchronized, so concurrent first callers cannot both run the constructor; the thread
        // that arrives first pays for building both clients.
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * Method to obtain base retrofit instance
     * Contains the default headers
     *
     * @return the instance
     */
    public retrofit2.Retrofit getBaseRetrofit() {
        return baseRetrofit;
    }

    public retrofit2.Retrofit getDealRetrofit() {
        return dealRetrofit;
    }

    private static synchronized okhttp3.Cache getSharedCache() {
        if (sharedCache == null) {
            // Created on first use in the app's cache directory with a 1073741824-byte (1 GiB)
            // limit. The synchronized lazy getter keeps every client built here on this one Cache
            // object for that directory.
            sharedCache = new okhttp3.Cache(ZalretoApplication.getInstanceContext().getCacheDir(), 1073741824L);
        }
        return sharedCache;
    }

    /**
     * Reads the cabs_server_url preference on every call, falling back to AppConfig.CABS_BASE_URL,
     * so a changed preference affects only Retrofits built afterwards. Retrofit rejects a base URL
     * whose path does not end in '/'.
     */
    public retrofit2.Retrofit createCabsRetrofit() {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(com.zalreto.PreferenceStore.getInstance().getString("cabs_server_url", AppConfig.CABS_BASE_URL))
                .client(createOkHttpClient(10))
                .addConverterFactory(new NullableBodyConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .build();
    }

    public retrofit2.Retrofit createMapsRetrofit() {
        return new retrofit2.Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com")
                .client(createOkHttpClient(10))
                .addConverterFactory(new NullableBodyConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit client for the server URL
     *
     * @return retrofit
     */
    private retrofit2.Retrofit createServerRetrofit() {
        // The server URL is read when this runs, and the singleton runs it once, so a later change
        // to the server URL does not reach getBaseRetrofit.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(ZalretoApplication.getInstance().getServerURL())
                .client(createOkHttpClient(10))
                .addConverterFactory(new NullableBodyConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .build();
    }

    public retrofit2.Retrofit createDealRetrofit() {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(AppConfig.DEAL_BASE_URL)
                .client(createOkHttpClient(10))
                .addConverterFactory(new NullableBodyConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Passing 120 changes only the write timeout, while connect stays at 7 s and read at 120 s.
     * This builder registers no NullableBodyConverterFactory, so empty bodies go straight to Gson.
     */
    public retrofit2.Retrofit createServerRetrofitLongTimeout() {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(ZalretoApplication.getInstance().getServerURL())
                .client(createOkHttpClient(120))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The argument becomes the write timeout in seconds. Each call builds a new pinner, logging
     * interceptor and client, and shares only the header interceptor instance and the cache.
     */
    private okhttp3.OkHttpClient createOkHttpClient(int connTimeOut) {
        // Two hosts with three pins each. OkHttp accepts a connection to a listed host when at
        // least one pin matches a certificate in its chain and fails it otherwise. Hosts that are
        // not listed are not pinned.
        final okhttp3.CertificatePinner certificatePinner = new okhttp3.CertificatePinner.Builder()
                // Keys pinned for the events host
                .add("events.app.example", "sha256/zNpwlr/KTMKFR3e577zUaj5yLfl5fFLD9nxFVvHWNVY=")
                .add("events.app.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("events.app.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                // Keys pinned for the API host
                .add("api.app.example", "sha256/pYsXDSG9rxeA6jnC/FQe/oRP2AdEeX1xqadIHO8M0ZY=")
                .add("api.app.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("api.app.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .build();

        // The log callback does nothing, so output reaches the tracker only through track. The
        // networkLoggingDisabled flag is read per message, so toggling it also affects clients
        // that are already built.
        final QuickTagCompleteAction loggingInterceptor = new QuickTagCompleteAction(
                new QuickTagCompleteAction.Logger() {
                    @Override
                    public void log(final String message) {
                    }

                    @Override
                    public void track(final String message) {

                        if (!ZalretoApplication.getInstance().networkLoggingDisabled) {
                            com.zalreto.utilities.tracking.LogTracker.getInstance(ZalretoApplication.getInstanceContext()).log(message);
                        }
                    }
                }
        );

        // BASIC level logs only request and response lines, without headers or bodies.
        loggingInterceptor.setLevel(QuickTagCompleteAction.Level.BASIC);
        // Add Interceptors.
        final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        // Only the write timeout follows the argument, for example 10 s for the standard clients
        // against a fixed 7 s connect and 120 s read.
        builder.connectTimeout(7L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(connTimeOut, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner);
        // OkHttp requires HTTP/1.1 in any protocol list, and offering it alone keeps these clients
        // from negotiating HTTP/2.
        final List<okhttp3.Protocol> protocols = new ArrayList<>();
        protocols.add(okhttp3.Protocol.HTTP_1_1);
        builder.protocols(protocols);
        // Network interceptors run only for requests that reach the network, not for cache hits.
        // The header interceptor is added first, so the logger sees the request with headers
        // already merged.
        builder.addNetworkInterceptor(HeaderInterceptor.getInstance());
        builder.addNetworkInterceptor(loggingInterceptor);
        builder.cache(getSharedCache());
        return builder.build();
    }
}
