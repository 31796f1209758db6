/*
 * Collects several API calls into one batch, sends them as a list of path, method and body maps
 * through the notification batch endpoint, and hands each entry of the reply array back to the
 * matching request's AsyncSubject. Index is the link between the parallel lists: the request at
 * position i, its response target, its subject and the reply at position i all belong together.
 * Callers build each RequestBuilder, take its subject with getSubscriber, add it, then call
 * execute or executeWithParams.
 */
package com.zalreto.network;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.StringUtils;

import rx.Subscription;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BatchRequest {

    private static final String PATH_KEY = "path";
    private static final String METHOD_KEY = "method";
    private static final String BODY_KEY = "body";
    private static final String CODE_KEY = "code";

    public ArrayList<RequestBuilder> requests = new ArrayList<>();
    public ArrayList<rx.subjects.AsyncSubject> callbacks = new ArrayList<>();
    public ArrayList<ResponseTarget> responseTypes = new ArrayList<>();

    public BatchRequest addRequest(RequestBuilder requestBuilder) {
        requests.add(requestBuilder);
        return this;
    }

    /**
     * Turns each request into a map and, in the same pass, appends its response target and
     * subject, so the request, target and subject lists share indexes.
     */
    public ArrayList<HashMap<String, Object>> buildRequestMaps() {
        ArrayList<HashMap<String, Object>> requestsMap = new ArrayList<>();
        for (int i = 0; i < requests.size(); i++) {
            RequestBuilder request = requests.get(i);
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put(PATH_KEY, request.path);
            requestMap.put(METHOD_KEY, request.method);
            requestMap.put(BODY_KEY, request.body);
            // positional arguments replace the body when present
            if (request.args != null) {
                requestMap.put(BODY_KEY, request.args);
            }
            ResponseTarget target = new ResponseTarget();
            target.clazz = request.responseClass;
            target.type = request.responseType;
            responseTypes.add(target);
            // This is null when getSubscriber was never called on the request; onError skips such
            // entries.
            callbacks.add(request.subscriber);
            requestsMap.add(requestMap);
        }
        return requestsMap;
    }

    /**
     * Sends the batch without the two device token headers; Retrofit leaves null headers out.
     */
    public Subscription execute() {
        return executeWithParams(null, null);
    }

    public Subscription executeWithParams(String path, String method) {
        // The call itself is subscribed on the io scheduler, while reply handling runs on the
        // computation scheduler.
        return ZalretoApplication.getInstance().component().apiService().sendNotificationBatchWithToken(path, method, buildRequestMaps())
                .observeOn(rx.schedulers.Schedulers.computation())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<HashMap[]>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!StringUtils.isEmptyList(callbacks)) {
                            for (rx.subjects.AsyncSubject subscriber : callbacks) {
                                if (subscriber != null) {
                                    subscriber.onError(e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(HashMap[] x) {
                        if (x != null && x.length > 0) {
                            for (int i = 0; i < x.length; i++) {
                                HashMap requestMap = x[i];
                                // Gson reads JSON numbers inside an untyped map as Double, hence
                                // the cast; for example a code of 201.0 becomes 201 and counts as
                                // success, while 404 goes to the error branch.
                                int code = ((Double) requestMap.get(CODE_KEY)).intValue();
                                if (code >= 200 && code < 300) {
                                    // The body is written back to JSON so Gson can parse it again
                                    // into the declared response class, or into the generic Type
                                    // when no class was given.
                                    String json = GsonProvider.getInstance().getGson().toJson(requestMap.get(BODY_KEY));
                                    ResponseTarget target = responseTypes.get(i);
                                    callbacks.get(i).onNext((Object) GsonProvider.getInstance().getGson().fromJson(json, target.clazz == null ? target.type : target.clazz));
                                    // An AsyncSubject emits only its last value and only after
                                    // completion, so without this call its subscribers would
                                    // receive nothing.
                                    callbacks.get(i).onCompleted();
                                } else {
                                    String json = GsonProvider.getInstance().getGson().toJson(requestMap.get(BODY_KEY));
                                    // Non-2xx codes reach the subscriber as an error whose
                                    // message is the raw JSON body.
                                    callbacks.get(i).onError(new Throwable(json));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Describes one call in the batch; each constructor sets only one of responseClass and
     * responseType.
     */
    public static class RequestBuilder<T> {

        String path;
        String method;
        HashMap<String, Object> body;
        Object[] args;
        rx.subjects.AsyncSubject<T> subscriber;
        Class<T> responseClass;
        Type responseType;

        public RequestBuilder(Type responseType) {
            this.responseType = responseType;
        }

        public RequestBuilder(Class<T> responseClass) {
            this.responseClass = responseClass;
        }

        public RequestBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public RequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setArgs(Object[] args) {
            this.args = args;
            return this;
        }

        public RequestBuilder setBody(HashMap<String, Object> body) {
            this.body = body;
            return this;
        }

        /**
         * Creates the subject on first call and returns the same one afterwards, so the instance
         * the caller holds is the one buildRequestMaps registers.
         */
        public rx.subjects.AsyncSubject<T> getSubscriber() {
            if (subscriber == null) {
                subscriber = rx.subjects.AsyncSubject.create();
            }
            return subscriber;
        }
    }

    /**
     * Decoding target for one reply: clazz is used when set, otherwise type.
     */
    public static class ResponseTarget {
        public Type type;
        public Class clazz;
    }
}
