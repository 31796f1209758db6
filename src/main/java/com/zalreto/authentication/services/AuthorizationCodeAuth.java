/*
 * Activity that runs the authorization-code login in an RxAuthWebView and hands the resulting code
 * back to its caller. onCreate copies connection settings from the DATA extra map, sends a shown
 * event, sets the title from the OAuth URL and then calls start, which subscribes to the web
 * view's login observable. A result finishes the activity with RESULT_OK and the code plus a
 * connect type, or with a null code when the result is null. Pressing back finishes with
 * RESULT_CANCELED. The web view reports page changes through onUrlChanged, which switches the
 * title between signup and login.
 */
package com.zalreto.authentication.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.ThemeUtils;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.support.AuthParamKeys;
import com.zalreto.components.rx.RxAuthWebView;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;

public class AuthorizationCodeAuth extends Activity implements AuthFlow, RxAuthWebView.UrlChangeListener {

    private static final String TAG = AuthorizationCodeAuth.class.getSimpleName();

    /**
     * Package-visible and assigned in start rather than onCreate, so start must run after
     * setContentView has inflated the layout.
     */
    RxAuthWebView webView;
    /**
     * Passed unchanged to loginWithAuthCode together with signupParams and extraParams; each stays
     * null when its key is absent from the DATA map.
     */
    private String refreshToken;
    private String signupParams;
    private String extraParams;

    private String loginUrl;

    private String signupUrl;

    /**
     * Holds the login subscription made in start.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private String clientId;
    private String redirectUri;
    private String oauthUrl;
    private String scope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_oauth2);
        JhampakView progress = (JhampakView) findViewById(R.id.loader);
        progress.setColor(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));

        setFinishOnTouchOutside(false);
        // Unchecked cast: the DATA extra must be a HashMap of strings, or this throws
        // ClassCastException. A missing extra leaves every setting null.
        HashMap<String, String> authProperties = (HashMap<String, String>) getIntent().getSerializableExtra(AuthParamKeys.DATA);

        // Each key is copied only if present, so an absent key leaves its field null, and that
        // null is passed on to the web view login.
        if (authProperties != null) {
            if (authProperties.containsKey(AuthParamKeys.CLIENT_ID)) {
                clientId = authProperties.get(AuthParamKeys.CLIENT_ID);
            }
            if (authProperties.containsKey(AuthParamKeys.SCOPE)) {
                scope = authProperties.get(AuthParamKeys.SCOPE);
            }
            if (authProperties.containsKey(AuthParamKeys.REDIRECT_URI)) {
                redirectUri = authProperties.get(AuthParamKeys.REDIRECT_URI);
            }
            if (authProperties.containsKey(AuthParamKeys.OAUTH_URL)) {
                oauthUrl = authProperties.get(AuthParamKeys.OAUTH_URL);
            }
            if (authProperties.containsKey(AuthParamKeys.TOKEN_URL)) {
                String tokenUrl = authProperties.get(AuthParamKeys.TOKEN_URL);
            }
            if (authProperties.containsKey(AuthParamKeys.GRANT_TYPE)) {
                String grantType = authProperties.get(AuthParamKeys.GRANT_TYPE);
            }
            if (authProperties.containsKey(AuthParamKeys.REFRESH_TOKEN)) {
                refreshToken = authProperties.get(AuthParamKeys.REFRESH_TOKEN);
            }
            if (authProperties.containsKey(AuthParamKeys.SIGNUP_PARAMS)) {
                signupParams = authProperties.get(AuthParamKeys.SIGNUP_PARAMS);
            }
            if (authProperties.containsKey(AuthParamKeys.EXTRA_PARAMS)) {
                extraParams = authProperties.get(AuthParamKeys.EXTRA_PARAMS);
            }
            if (authProperties.containsKey(AuthParamKeys.SIGNUP_URL)) {
                signupUrl = authProperties.get(AuthParamKeys.SIGNUP_URL);
            }
            if (authProperties.containsKey(AuthParamKeys.LOGIN_URL)) {
                loginUrl = authProperties.get(AuthParamKeys.LOGIN_URL);
            }
        }

        ClickEvents.ClickEventBuilder eventBuilder = new ClickEvents.ClickEventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_account_connection_webview_shown)
                .setDesc1("uber")
                .setDesc2(buildTitle(oauthUrl));
        ClickEvents.sendBasicClick(eventBuilder);
        // Sets the initial title from the starting URL before the web view reports any change.
        onUrlChanged(oauthUrl);

        // Runs last because start reads every field filled in above.
        start();
    }

    @Override
    public void onUrlChanged(String url) {
        setTitle(buildTitle(url));
    }

    /**
     * Picks the signup title when the URL contains a fixed signup host and the login title
     * otherwise. For example, any URL without that host gets the login string.
     */
    private String buildTitle(String url) {
        if (url.contains("get.uber.com")) {
            return getString(R.string.tz_signup);
        } else {
            return getString(R.string.tz_login);
        }
    }

    @Override
    public void start() {
        webView = (RxAuthWebView) findViewById(R.id.webv);
        // Registers this activity so that each page URL change retitles the screen through
        // onUrlChanged.
        webView.setListener(this);
        Subscription subscription = webView.loginWithAuthCode(refreshToken, oauthUrl, redirectUri, clientId, scope, signupParams, extraParams, signupUrl,loginUrl)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RxAuthWebView.AuthCodeResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.toString());
                    }

                    @Override
                    public void onNext(RxAuthWebView.AuthCodeResult result) {
                        // A null result still finishes with RESULT_OK but with a null AUTH_CODE,
                        // so the caller must check the code itself and not only the result code.
                        if (result != null) {
                            finishWithCode(result.authCode, result.state);
                        } else {
                            setResult(RESULT_OK, new Intent().putExtra(AuthParamKeys.AUTH_CODE, (String) null));
                            finish();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Receives result.state as connectType and returns it under CONNECT_TYPE beside the code.
     */
    private void finishWithCode(String authCode, int connectType) {
        Intent intent = new Intent();
        intent.putExtra(AuthParamKeys.AUTH_CODE, authCode);
        intent.putExtra(AuthParamKeys.CONNECT_TYPE, connectType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Cancelling attaches no data intent, so the caller sees RESULT_CANCELED with null data.
        setResult(RESULT_CANCELED, null);
        finish();
    }
}
