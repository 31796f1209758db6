package com.zalreto.network;

import android.content.Context;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static helpers for the Retrofit streams: the shared transformers of {@link NetworkModule} under
 * the names the screens use, scheduler setup, and subscription clean-up.
 */
public final class NetworkUtils {

    private static final int RETRY_COUNT = 3;
    private static final int RETRY_DELAY_MILLIS = 2000;

    private NetworkUtils() {
    }

    public static <T> Observable.Transformer<T, T> errorTransformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> networkTransformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> responseTransformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> requestTransformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> defaultTransformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> getTransformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> transformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> networkCheckTransformer() {
        return NetworkModule.errorTransformer();
    }

    public static <T> Observable.Transformer<T, T> withNetworkCheck() {
        return NetworkModule.errorTransformer();
    }

    /**
     * Fails at once with a 401 when no user is signed in, like {@link NetworkModule#sessionTransformer()}.
     */
    public static <T> Observable.Transformer<T, T> getAuthToken() {
        return NetworkModule.sessionTransformer();
    }

    /**
     * Resubscribes after a failure, up to {@link #RETRY_COUNT} attempts in all, waiting between
     * them; the last failure is passed on.
     */
    public static <T> Observable.Transformer<T, T> retryOnNetworkError() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.retryWhen(new RetryWithDelay(RETRY_COUNT, RETRY_DELAY_MILLIS));
            }
        };
    }

    public static <T> Observable.Transformer<T, T> getRetryPolicy() {
        return retryOnNetworkError();
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(NetworkUtils.<T>applySchedulers());
    }

    public static int getNetworkType(Context context) {
        return com.zalreto.utilities.analytics.NetworkUtils.getNetworkType(context);
    }

    public static void unsubscribe(Subscription subscription) {
        NetworkModule.disposeSubscription(subscription);
    }

    public static void disposeSubscription(Subscription subscription) {
        NetworkModule.disposeSubscription(subscription);
    }

    public static void unsubscribeQuietly(Subscription subscription) {
        NetworkModule.disposeSubscription(subscription);
    }

    public static void consumeSubscription(Subscription subscription) {
        NetworkModule.disposeSubscription(subscription);
    }
}
