/*
 * Rx transformer that gates a call on a stored session: with user info present the observable
 * passes through unchanged, otherwise the source is swapped for an error holding a synthetic HTTP
 * 401, so no request is made.
 */
package com.zalreto.network;

import com.zalreto.controller.UserManager;

import java.net.HttpURLConnection;

final class SessionCheckTransformer implements rx.Observable.Transformer {

    private final static SessionCheckTransformer INSTANCE =
            new SessionCheckTransformer();

    private SessionCheckTransformer() {
    }

    public static rx.Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        rx.Observable observable = (rx.Observable) o;
        if (UserManager.getInstance().hasUserInfo()) {
            return observable;
        } else {
            retrofit2.adapter.rxjava.HttpException noSessionException = new retrofit2.adapter.rxjava.HttpException(retrofit2.Response
                    .error(HttpURLConnection.HTTP_UNAUTHORIZED,
                            okhttp3.ResponseBody.create(okhttp3.MediaType.parse("application/json"),
                                    "401 Unauthorized")));
            // handleError runs when the transformer is applied, not on subscription, so
            // session-expired events are posted even if nothing subscribes.
            NetworkModule.handleError(noSessionException);
            return rx.Observable
                    .error(noSessionException);
        }
    }
}
