/*
 * Builds two Apache HTTP clients once, in the static initializer, from the same connection and
 * protocol settings. The two differ only in the socket factory registered for https: the primary
 * client uses SslSocketFactory and the fallback client uses TrustedSocketFactory. executePost
 * chooses between them through the shared static flag usePrimaryClient, which setUsePrimaryClient
 * changes for every caller at once. executeFallbackPost and executeGet always use the fallback
 * client. Before sending, executePost may add a cookie, and it adds either an Authorization header
 * or a gzip Accept-Encoding header.
 */
package com.library.zomato.ordering.network;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.network.ssl.TrustedSocketFactory;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class ApiHttpClient {
    /**
     * Each client owns its own thread-safe connection pool. Both are built in the static block, so
     * they exist before any execute method runs.
     */
    private static final DefaultHttpClient primaryClient;
    private static final DefaultHttpClient fallbackClient;
    /**
     * executePost reads this on every call. It starts as true, so posts go to the primary client
     * until it is set to false.
     */
    public static boolean usePrimaryClient = true;


    static {

        // Both clients are built from this one params object, so every timeout, limit and redirect
        // setting below applies to each of them.
        final HttpParams basicParams = new BasicHttpParams();
        HttpProtocolParams.setVersion(basicParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(basicParams, HTTP.UTF_8);
        HttpProtocolParams.setUseExpectContinue(basicParams, true);
        HttpProtocolParams.setUserAgent(basicParams, "androidv4");

        // Each client's pool allows at most 12 open connections to any single host and 20
        // connections in total.
        ConnManagerParams.setMaxConnectionsPerRoute(basicParams,
                new ConnPerRouteBean(12));
        ConnManagerParams.setMaxTotalConnections(basicParams, 20);
        // With stale checking off, a pooled connection is reused without first testing whether the
        // server has closed it. This saves a check on each request.
        HttpConnectionParams.setStaleCheckingEnabled(basicParams, false);
        // 120000 ms is two minutes. That is the limit both for opening a connection and for
        // waiting between packets of a response.
        HttpConnectionParams.setConnectionTimeout(basicParams, 120000);
        HttpConnectionParams.setSoTimeout(basicParams, 120000);
        HttpConnectionParams.setSocketBufferSize(basicParams, 8192);

        HttpClientParams
                .setRedirecting(basicParams, true);
        // Plain http goes to port 80 and https goes to port 443. The https factory here is what
        // makes this the primary client.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));

        schemeRegistry.register(new Scheme("https", new SslSocketFactory(),
                443));

        // A thread-safe connection manager lets the one static client be shared by concurrent
        // callers.
        ThreadSafeClientConnManager threadSafeClientConnManager = new ThreadSafeClientConnManager(
                basicParams, schemeRegistry);

        primaryClient = new DefaultHttpClient(threadSafeClientConnManager,
                basicParams);

        // The fallback client needs its own registry because only its https socket factory differs
        // from the primary client's.
        SchemeRegistry fallbackSchemeRegistry = new SchemeRegistry();
        fallbackSchemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        fallbackSchemeRegistry.register(new Scheme("https", new TrustedSocketFactory(), 443));
        ThreadSafeClientConnManager fallbackConnManager = new ThreadSafeClientConnManager(
                basicParams, fallbackSchemeRegistry);

        fallbackClient = new DefaultHttpClient(fallbackConnManager,
                basicParams);
    }

    /**
     * Executes the post request with header and returns response.
     */
    public static HttpResponse executePost(HttpPost httpPost) throws IOException {

        // In force-server mode, a cookie built from the SDK's key and value is added to a client's
        // cookie store. It stays there for later requests. The leading dot in the domain lets the
        // cookie match subdomains too. This happens only while usePrimaryClient is true. The
        // fallback client's store gets the cookie only when the primary client reports no store.
        if (OrderSDK.getInstance().isForceServer()) {
            BasicClientCookie cookie = new BasicClientCookie(OrderSDK.getInstance().getCookie_key(), OrderSDK.getInstance().getCookie_value());
            cookie.setDomain(".orderservice.example");
            cookie.setPath("/");
            if (usePrimaryClient) {
                if (primaryClient.getCookieStore() != null)
                    primaryClient.getCookieStore().addCookie(cookie);
                else if (fallbackClient.getCookieStore() != null)
                    fallbackClient.getCookieStore().addCookie(cookie);
            }
        }

        // The two headers exclude each other. Test builds posting to a URL that contains the dev
        // marker get a fixed Basic Authorization header. Every other post asks for gzip instead.
        // The response entity is returned here without being unwrapped.
        if(OrderSDK.getInstance().isTestBuild() && httpPost.getURI().toString().contains("zdev"))
        {
            httpPost.addHeader(new BasicHeader(
                    "Authorization", "Basic "+"emRldjpvSnU0Rm9oY2hvb20zY2hhPWcmbw==")
            );
        }
        else {
            httpPost.addHeader(new BasicHeader("Accept-Encoding", "gzip"));
        }

        HttpResponse response;

        // The flag is read again at this point, so a change made since the cookie step takes
        // effect for this request.
        if (usePrimaryClient) {
            response = primaryClient.execute(httpPost);
        }
        else {
            response = fallbackClient.execute(httpPost);
        }

        return response;
    }

    /**
     * Skips the flag, the cookie and the extra headers, and always sends through the fallback
     * client.
     */
    public static HttpResponse executeFallbackPost(HttpPost httpPost) throws IOException {

        return fallbackClient.execute(httpPost);
    }

    /**
     * Executes the get request and returns response.
     */
    public static HttpResponse executeGet(HttpGet httpGet) throws IOException {

        // GET requests ignore usePrimaryClient and get no extra headers from this method.
        return fallbackClient.execute(httpGet);
    }

    /**
     * Has the same effect as assigning the argument straight to usePrimaryClient.
     */
    public static void setUsePrimaryClient (boolean useClient) {

        if (useClient) {
            usePrimaryClient = true;
        }
        else {
            usePrimaryClient = false;
        }
    }

}
