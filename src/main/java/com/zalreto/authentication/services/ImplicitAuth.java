/*
 * Activity that runs the token login in an RxAuthWebView, adding an offers banner and SMS OTP
 * autofill. onCreate themes the window, copies settings from the DATA extra map, calls start to
 * subscribe to the token observable, then subscribes to page-finish events. Each page finish can
 * show the banner and requests SMS permissions when PRE_FILL_DATA is present.
 * PreFillPermissionCallback answers through loadPrefillData, which injects profile fields and, if
 * READ_SMS was granted, starts SmsOtpReceiver. Codes travel from that receiver through otpSubject
 * to fillOtp, which injects them into the page. A token result finishes the activity, and
 * onDestroy unregisters the receiver and disposes the subscriptions.
 */
package com.zalreto.authentication.services;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.ThemeUtils;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.sms.SmsOtpReceiver;
import com.zalreto.authentication.support.AuthParamKeys;
import com.zalreto.components.rx.RxAuthWebView;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;

import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.Subscription;

import java.util.HashMap;

import modularity.cabs.CabAuthParams;
import modularity.subscription.SubscriptionHelper;
import modularity.web.WebFeedActivity;

import org.parceler.Parcels;

public class ImplicitAuth extends FragmentActivity implements AuthFlow {

    private static final String TAG = AuthorizationCodeAuth.class.getSimpleName();

    RxAuthWebView webView;
    private LinearLayout firstTimeOffersLayout;

    /**
     * Collects the login, page-finish and OTP subscriptions so that onDestroy can dispose them
     * together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private String clientId;
    private String redirectUri;
    private String oauthUrl;
    private String scope;
    private SmsOtpReceiver smsReceiver;

    /**
     * Bridges SmsOtpReceiver to subscribeOtp. A PublishSubject does not replay, so only codes
     * emitted after subscribeOtp has run reach fillOtp.
     */
    protected PublishSubject<String> otpSubject = PublishSubject.create();
    private String signupUrl;
    /**
     * A null or empty value keeps the offers banner hidden and makes clicks on it do nothing.
     */
    private String couponCtaUrl;
    private String loginUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ValvaroDialogTheme);
        setContentView(R.layout.tz_activity_oauth2);

        // Subscribed users get a drawable window background; everyone else gets a flat fill in the
        // theme's primary color.
        if (! SubscriptionHelper.isSubscribed()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext())));
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.tz_subscribed_user_toolbar);
        }
        JhampakView progress = (JhampakView) findViewById(R.id.loader);
        progress.setColor(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
        setTitle(getString(R.string.tz_ola_auth_webview_title));
        // Looked up here, before start runs, because start uses the web view immediately.
        webView = (RxAuthWebView) findViewById(R.id.webv);
        LinearLayout layout = (LinearLayout) findViewById(R.id.page_loading_progress);
        firstTimeOffersLayout = (LinearLayout) findViewById(R.id.first_time_offers);

        setFinishOnTouchOutside(false);

        ClickEvents.ClickEventBuilder eventBuilder = new ClickEvents.ClickEventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_account_connection_webview_shown)
                .setDesc1("ola")
                .setDesc2(ZalretoApplication.getInstanceContext().getString(R.string.tz_login));
        ClickEvents.sendBasicClick(eventBuilder);

        HashMap<String, String> authProperties = (HashMap<String, String>) getIntent().getSerializableExtra(AuthParamKeys.DATA);

        // Read from its own extra, outside the DATA map, so it is set even when DATA is missing.
        couponCtaUrl = getIntent().getStringExtra(AuthParamKeys.OLA_COUPON_CTA_URL);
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
            //additional params
            if (authProperties.containsKey(AuthParamKeys.SIGNUP_URL)) {
                signupUrl = authProperties.get(AuthParamKeys.SIGNUP_URL);
            }
            if (authProperties.containsKey(AuthParamKeys.LOGIN_URL)) {
                loginUrl = authProperties.get(AuthParamKeys.LOGIN_URL);
            }
        }
        // Called after the settings are copied, because start passes them straight to
        // loginWithToken. The page-finish subscription below is added afterwards.
        start();

        subscriptions.add(webView.getWebCompletionObservable()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "onError: something went wrong while getting page finish call back");
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // The banner appears only when the layout exists and a coupon URL is set.
                        // The extra analytics event fires only when
                        // AppUtils.isMobileEndsWith4Check is true.
                        if (firstTimeOffersLayout != null && !TextUtils.isEmpty(couponCtaUrl)) {
                            firstTimeOffersLayout.setVisibility(View.VISIBLE);
                            if(AppUtils.isMobileEndsWith4Check()) {
                                ClickEvents.sendBasicClick(new ClickEvents.ClickEventBuilder(ZalretoApplication.getInstanceContext())
                                        .setEventCategory("cabs")
                                        .setEventDescFromResource(R.string.tz_cabs_new_to_ola_button_shown));
                            }
                        }
                        // Runs on every page-finish emission, whether or not the banner was shown.
                        requestSmsPermission();
                    }
                }));

        // The click handler checks the coupon URL again, so the banner does nothing without one.
        firstTimeOffersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(couponCtaUrl)) {
                    ClickEvents.sendBasicClick(new ClickEvents.ClickEventBuilder(ZalretoApplication.getInstanceContext())
                            .setEventCategory("cabs")
                            .setEventDescFromResource(R.string.tz_cabs_new_to_ola_button_clicked));
                    openCouponFeed(couponCtaUrl);
                }
            }
        });
    }

    private void requestSmsPermission() {
        // Permissions are requested only when the PRE_FILL_DATA extra is present. Both READ_SMS
        // and RECEIVE_SMS are asked for, and the outcome goes to PreFillPermissionCallback.
        if (getIntent().hasExtra(AuthParamKeys.PRE_FILL_DATA)) {
            PermissionHandler.request(this, new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS})
                    .setListener(PreFillPermissionCallback.create(this));
        }
    }

    /**
     * Package-private so that PreFillPermissionCallback can call it. Profile fields are injected
     * whenever userPrefillDataEnabled is 1, whatever shouldRegister is. For example, with
     * permission denied and prefill enabled, the fields are filled but no SMS receiver starts.
     */
    final void loadPrefillData(RxAuthWebView webView, boolean shouldRegister) {
        if (getIntent().hasExtra(AuthParamKeys.PRE_FILL_DATA)) {
            CabAuthParams.UserPreFillData data = Parcels.unwrap(getIntent().getParcelableExtra(AuthParamKeys.PRE_FILL_DATA));
            if (data != null && data.userPrefillDataEnabled == 1) {
                webView.loadUrl(AppUtils.buildPopulateFieldsScript(data.userDataMap, data.userDataEventName));
            }
            // The OTP receiver starts only when READ_SMS was granted and isOtpPrefillEnabled is 1.
            if (shouldRegister && data != null && data.isOtpPrefillEnabled == 1) {
                startOtpReceiver();
            }
        }
    }

    private void startOtpReceiver() {
        // Subscribes before registering, so that a message arriving right after registration is
        // not lost by the non-replaying subject.
        subscribeOtp();
        // The fixed type string makes SmsOtpReceiver accept messages only from the sender that its
        // matching check recognises.
        smsReceiver = new SmsOtpReceiver("OLA_MONEY", otpSubject);
        final IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, smsFilter);
    }

    private void subscribeOtp() {
        // observeOn the main thread because fillOtp drives the web view.
        subscriptions.add(otpSubject.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String message) {
                fillOtp(message);
            }
        }));
    }

    /**
     * Writes the code under the MESSAGE key into otpDataMap, then injects the map with
     * otpDataEventName. Missing prefill data or a null map means nothing happens.
     */
    private void fillOtp(String otp) {
        CabAuthParams.UserPreFillData data = Parcels.unwrap(getIntent().getParcelableExtra(AuthParamKeys.PRE_FILL_DATA));
        if (data != null && data.otpDataMap != null) {
            data.otpDataMap.put(AuthParamKeys.MESSAGE, otp);
            webView.loadUrl(AppUtils.buildPopulateFieldsScript(data.otpDataMap, data.otpDataEventName));
        }
    }

    /**
     * Clears the field after unregistering, so a second call does nothing. unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered.
     */
    protected void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Opens the coupon page in WebFeedActivity, passing the URL and a fixed title as extras.
     */
    private void openCouponFeed(String url) {
        Intent intent = new Intent(this, WebFeedActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "Ola First Time Coupons");
        startActivity(intent);
    }

    @Override
    public void start() {
        // Any of the six settings may be null when its key was missing from the DATA map.
        Subscription subscription = webView.loginWithToken(oauthUrl, redirectUri, clientId, scope, signupUrl, loginUrl)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RxAuthWebView.AuthResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.toString());
                    }

                    @Override
                    public void onNext(RxAuthWebView.AuthResult result) {
                        // A null result is ignored and the activity stays open, whereas
                        // AuthorizationCodeAuth finishes with a null code.
                        if (result != null) {
                            finishWithToken(result.accessToken, result.expiresAt, result.extraData, result.state);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void finishWithToken(String token, long expiresAt, String extraData, int connectType) {

        // A null or empty token, or "access_denied" in any letter case, cancels with no data. For
        // example, "ACCESS_DENIED" also cancels. Any other token returns RESULT_OK with four
        // extras.
        if (TextUtils.isEmpty(token) || token.equalsIgnoreCase("access_denied")) {
            setResult(RESULT_CANCELED, null);
            finish();
        }else {
            Intent intent = new Intent();
            intent.putExtra(AuthParamKeys.ACCESS_TOKEN, token);
            intent.putExtra(AuthParamKeys.EXPIRY, expiresAt);
            intent.putExtra(AuthParamKeys.RAW_DATA, extraData);
            intent.putExtra(AuthParamKeys.CONNECT_TYPE, connectType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, null);
        finish();
    }

    /**
     * Unregisters the SMS receiver and passes the subscriptions to NetworkModule for disposal.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterSmsReceiver();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
