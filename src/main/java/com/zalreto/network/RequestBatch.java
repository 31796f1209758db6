package com.zalreto.network;

import com.zalreto.ZalretoApplication;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A BatchRequest for callers that only want to know whether the batch as a whole went through:
 * the requests are sent in one batch call, and the caller's success or error action gets the
 * outcome on the main thread.
 */
public class RequestBatch extends BatchRequest {

    public RequestBatch add(BatchRequest.RequestBuilder<?> request) {
        addRequest(request);
        return this;
    }

    public Subscription execute(Action1<? super HashMap[]> onSuccess, Action1<Throwable> onError) {
        return ZalretoApplication.getInstance().component().apiService().sendNotificationBatch(buildRequestMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /** One request of the batch: method, url, and a map body or an array body. */
    public static class RequestBuilder<T> extends BatchRequest.RequestBuilder<T> {

        public RequestBuilder(Class<T> responseClass) {
            super(responseClass);
        }

        @Override
        public RequestBuilder<T> setMethod(String method) {
            super.setMethod(method);
            return this;
        }

        public RequestBuilder<T> setUrl(String url) {
            setPath(url);
            return this;
        }

        public RequestBuilder<T> setMapBody(HashMap<String, Object> body) {
            setBody(body);
            return this;
        }

        public RequestBuilder<T> setArrayBody(Object[] body) {
            setArgs(body);
            return this;
        }
    }
}
