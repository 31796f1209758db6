package com.zalreto.network;

import com.zalreto.controller.UserManager;

import java.net.HttpURLConnection;

/**
 * Short-circuits any request stream when no user info is stored, without touching the network.
 */
final class SessionCheckTransformer implements i.d_2.d_3 {

    private final static SessionCheckTransformer INSTANCE =
            new SessionCheckTransformer();

    private SessionCheckTransformer() {
    }

    public static i.d_2.d_3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        i.d_2 observable = (i.d_2) o;
        // The check runs when the transformer is applied, not when the stream is subscribed to.
        if (UserManager.getInstance().hasUserInfo()) {
            return observable;
        } else {
            // A synthetic 401 response is built so that downstream sees the same exception type as
            // a real server 401.
            h.a.a.b_2 noSessionException = new h.a.a.b_2(h.l
                    .a(HttpURLConnection.HTTP_UNAUTHORIZED,
                            e.ae.a(e.w.a("application/json"),
                                    "401 Unauthorized")));
            // Fires the session-expired events at once, just as a real 401 would.
            NetworkModule.handleError(noSessionException);
            return i.d_2
                    .b(noSessionException);
        }
    }
}
