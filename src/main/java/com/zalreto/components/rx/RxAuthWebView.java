package com.zalreto.components.rx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs an OAuth sign-in in a WebView and emits the result once the provider redirects to the
 * redirect URI: an authorization code (loginWithAuthCode) or an access token from the URL
 * fragment (loginWithToken). state tells whether the user came through the provider's sign-up
 * page (CONNECT_SIGNUP) or signed in (CONNECT_LOGIN).
 */
public class RxAuthWebView extends WebView {

    public static final int CONNECT_LOGIN = 0;
    public static final int CONNECT_SIGNUP = 1;

    /** Told of every page the web view opens. */
    public interface UrlChangeListener {
        void onUrlChanged(String url);
    }

    public static class AuthCodeResult {
        public final String authCode;
        public final int state;

        public AuthCodeResult(String authCode, int state) {
            this.authCode = authCode;
            this.state = state;
        }
    }

    public static class AuthResult {
        public final String accessToken;
        public final long expiresAt;
        public final String extraData;
        public final int state;

        public AuthResult(String accessToken, long expiresAt, String extraData, int state) {
            this.accessToken = accessToken;
            this.expiresAt = expiresAt;
            this.extraData = extraData;
            this.state = state;
        }
    }

    private UrlChangeListener listener;
    private int connectType = CONNECT_LOGIN;
    private final rx.subjects.PublishSubject<Boolean> pageFinished = rx.subjects.PublishSubject.create();

    public RxAuthWebView(Context context) {
        super(context);
    }

    public RxAuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(UrlChangeListener listener) {
        this.listener = listener;
    }

    /** Emits true each time a page of the login flow has finished loading. */
    public Observable<Boolean> getWebCompletionObservable() {
        return pageFinished;
    }

    /**
     * Opens the authorization page with response_type=code. The refresh token is not needed to
     * obtain a new code and is not sent. signupParams are added when the user moves to the
     * sign-up page, extraParams to the authorization request.
     */
    public Observable<AuthCodeResult> loginWithAuthCode(String refreshToken, final String oauthUrl, final String redirectUri,
                                                        String clientId, String scope, final String signupParams,
                                                        String extraParams, final String signupUrl, final String loginUrl) {
        final String url = buildAuthorizeUrl(oauthUrl, "code", clientId, redirectUri, scope, extraParams);
        return Observable.create(new Observable.OnSubscribe<AuthCodeResult>() {
            @Override
            public void call(final Subscriber<? super AuthCodeResult> subscriber) {
                open(url, redirectUri, signupUrl, signupParams, loginUrl, new RedirectHandler() {
                    @Override
                    public void onRedirect(Uri redirect) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        String error = redirect.getQueryParameter("error");
                        if (error != null) {
                            subscriber.onError(new IllegalStateException(error));
                        } else {
                            subscriber.onNext(new AuthCodeResult(redirect.getQueryParameter("code"), connectType));
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(String description) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new IllegalStateException(description));
                        }
                    }
                });
            }
        });
    }

    /** Opens the authorization page with response_type=token (implicit grant). */
    public Observable<AuthResult> loginWithToken(String oauthUrl, final String redirectUri, String clientId, String scope,
                                                 final String signupUrl, final String loginUrl) {
        final String url = buildAuthorizeUrl(oauthUrl, "token", clientId, redirectUri, scope, null);
        return Observable.create(new Observable.OnSubscribe<AuthResult>() {
            @Override
            public void call(final Subscriber<? super AuthResult> subscriber) {
                open(url, redirectUri, signupUrl, null, loginUrl, new RedirectHandler() {
                    @Override
                    public void onRedirect(Uri redirect) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        // The token comes in the fragment: access_token=..&expires_in=..
                        String fragment = redirect.getFragment();
                        Uri params = Uri.parse("http://x/?" + (fragment == null ? "" : fragment));
                        String token = params.getQueryParameter("access_token");
                        if (token == null) {
                            String error = params.getQueryParameter("error");
                            subscriber.onError(new IllegalStateException(error != null ? error : "no access token"));
                            return;
                        }
                        long expiresAt = 0;
                        String expiresIn = params.getQueryParameter("expires_in");
                        if (expiresIn != null) {
                            try {
                                expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
                            } catch (NumberFormatException ignored) {
                                expiresAt = 0;
                            }
                        }
                        subscriber.onNext(new AuthResult(token, expiresAt, fragment, connectType));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(String description) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new IllegalStateException(description));
                        }
                    }
                });
            }
        });
    }

    private interface RedirectHandler {
        void onRedirect(Uri redirect);

        void onError(String description);
    }

    private static String buildAuthorizeUrl(String oauthUrl, String responseType, String clientId, String redirectUri,
                                            String scope, String extraParams) {
        Uri.Builder builder = Uri.parse(oauthUrl).buildUpon();
        Uri base = Uri.parse(oauthUrl);
        if (base.getQueryParameter("response_type") == null) {
            builder.appendQueryParameter("response_type", responseType);
        }
        if (!TextUtils.isEmpty(clientId) && base.getQueryParameter("client_id") == null) {
            builder.appendQueryParameter("client_id", clientId);
        }
        if (!TextUtils.isEmpty(redirectUri) && base.getQueryParameter("redirect_uri") == null) {
            builder.appendQueryParameter("redirect_uri", redirectUri);
        }
        if (!TextUtils.isEmpty(scope) && base.getQueryParameter("scope") == null) {
            builder.appendQueryParameter("scope", scope);
        }
        String url = builder.build().toString();
        return TextUtils.isEmpty(extraParams) ? url : url + "&" + extraParams;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void open(String url, final String redirectUri, final String signupUrl, final String signupParams,
                      final String loginUrl, final RedirectHandler handler) {
        connectType = CONNECT_LOGIN;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(redirectUri) && url.startsWith(redirectUri)) {
                    handler.onRedirect(Uri.parse(url));
                    return true;
                }
                if (!TextUtils.isEmpty(signupUrl) && url.startsWith(signupUrl)) {
                    connectType = CONNECT_SIGNUP;
                    if (!TextUtils.isEmpty(signupParams) && !url.contains(signupParams)) {
                        view.loadUrl(url + (url.contains("?") ? "&" : "?") + signupParams);
                        return true;
                    }
                } else if (!TextUtils.isEmpty(loginUrl) && url.startsWith(loginUrl)) {
                    connectType = CONNECT_LOGIN;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (listener != null) {
                    listener.onUrlChanged(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished.onNext(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!TextUtils.isEmpty(redirectUri) && failingUrl != null && failingUrl.startsWith(redirectUri)) {
                    return;
                }
                handler.onError(description);
            }
        });
        loadUrl(url);
    }
}
