/*
 * Turns a failed cab booking response into a recovery step. An invalid Ola access token starts
 * OAuth sign-in, and an invalid fare id toasts and asks the view to retry. errorActionType 1
 * fetches an ErrorOptionDialog of CTAs; everything else toasts a message and posts a CAB_LISTING
 * result event. handleTrackError is the entry point and stores the response the later steps read.
 * The view launches the auth screen with request code 105, and its result must be passed to
 * onAuthResult. Chosen CTAs come back through ErrorOptionAction into handleErrorOption, which runs
 * deeplinks, delayed app redirects or a retry.
 */
package com.valvaro.cabs.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valvaro.cabs.data.ErrorOption;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.dialogs.ErrorOptionDialog;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.EventPayload;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.v2.repository.BookingRepository;

import base.shared.res.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;
import modularity.cabs.CabAuthRetryDialog;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TrackErrorHandler implements ErrorOptionDialog.DismissListener {
    private static final int DEFAULT_CODE = 1;
    final String tag = TrackErrorHandler.class.getSimpleName();
    /**
     * context, analytics and the other package-visible fields are read directly by the callback
     * classes in this package, such as ErrorOptionAction.
     */
    final Context context;
    final CompositeSubscription subscriptions;
    final BookingRepository analytics;
    final FragmentManager fragmentManager;
    TrackErrorView view;
    /**
     * Kept after first creation, so later long-tail errors show the same dialog again instead of
     * adding another fragment.
     */
    ErrorOptionDialog errorDialog;
    /**
     * Set only from a response with a non-null trackError; the steps after handleTrackError read
     * it without null checks.
     */
    private TrackingCabResponse trackingResponse;
    private String displayName;
    /**
     * Holds the params from the last launchAuthActivity call, so a cancelled sign-in can offer a
     * retry dialog.
     */
    private CabAuthParams cabAuthParams;
    private static final String PAYMENT_FLOW_ENABLED_KEY = "is_payment_flow_enabled";
    private static final String TYPE_KEY = "type";
    private static final String DISPLAY_NAME_KEY = "display_name";
    private static final String UBER_PACKAGE = "com.ubercab";

    private EventBus eventBus;

    public TrackErrorHandler(Context context, CompositeSubscription subscriptions, BookingRepository analytics,
                             TrackErrorView view, FragmentManager fragmentManager) {

        this.context = context;
        this.subscriptions = subscriptions;
        this.analytics = analytics;
        this.view = view;
        this.fragmentManager = fragmentManager;
        eventBus = ZalretoApplication.getInstance().component().eventBus();
    }

    public void handleTrackError(TrackingCabResponse response) {
        Logger.debug(tag, "handleTrackErrors()");
        // A null response or null trackError gets a generic message; trackingResponse keeps its
        // earlier value, so showError's analytics may use a stale one and are skipped if it is null.
        if (!StringUtils.isNotNull(response) || !StringUtils.isNotNull(response.trackError)) {
            showError(ZalretoApplication.getInstanceContext().getString(R.string.tz_deals_something_went_wrong));
            return;
        }

        this.trackingResponse = response;
        this.displayName = StringUtils.isNotNull(response.displayName) ? response.displayName : "";
        handleErrorCode();
    }

    private void handleErrorCode() {
        // Codes are compared lower-cased, so INVALID_FARE_ID also matches; a blank or null code
        // falls through to the errorActionType switch.
        String code = StringUtils.isBlank(trackingResponse.trackError.code) ? ""
                : trackingResponse.trackError.code.toLowerCase();
        switch (code) {
            case "invalid_access_token":
                handleInvalidAccessToken();
                break;
            case "invalid_fare_id":
                showFareExpired();
                break;
            default:
                handleErrorAction();
                break;
        }
    }

    private void showFareExpired() {
        ZalretoApplication.getInstance().showToast(R.string.tz_error_fare_expired);

        // Fare expiry logs its failure with source cabs_confirmation, while showError uses
        // cabs_listing.
        analytics.logBookingError(context.getString(R.string.tz_error_fare_expired), trackingResponse.type,
                displayName);
        analytics.logBookingFailure(trackingResponse.orderId, context.getString(R.string.tz_error_fare_expired),
                "cabs_confirmation");
        view.onRetryRequested();
    }

    private void handleErrorAction() {
        // Only type 1 opens the CTA popup; type 2 and any other value toast the server message, or
        // the generic text when it is empty.
        switch (trackingResponse.trackError.errorActionType) {
            case 1:
                showLongTailPopup(1);
                break;
            case 2:
                showError(trackingResponse.trackError.message);
                break;
            default:
                showError(trackingResponse.trackError.message);
                break;
        }
    }

    private void showError(String message) {
        if (TextUtils.isEmpty(message)) {
            ZalretoApplication.getInstance().showToast(R.string.tz_unable_to_book_auto);
            if (trackingResponse != null) {
                analytics.logBookingError(context.getString(R.string.tz_unable_to_book_auto), trackingResponse.type,
                        displayName);
                analytics.logBookingFailure(trackingResponse.orderId, context.getString(R.string.tz_unable_to_book_auto),
                        "cabs_listing");
            }
        } else {
            ZalretoApplication.getInstance().showToast(message);
            if (trackingResponse != null) {
                analytics.logBookingError(message, trackingResponse.type, displayName);
                analytics.logBookingFailure(trackingResponse.orderId, message, "cabs_listing");
            }
        }
        // The CAB_LISTING result event is posted on both branches, even when trackingResponse is
        // null.
        EventPayload data = new EventPayload(BookingCardType.CAB_LISTING);
        eventBus.post(CabsEventBus.resultEvent, data);
    }

    private void handleInvalidAccessToken() {
        // Types are compared ignoring case; uber is only logged as an error, and any other type
        // does nothing.
        if (trackingResponse.type.equalsIgnoreCase("uber")) {
            Logger.logError(tag, new Throwable("error : invalid_access_token not handled for uber"));
        } else if (trackingResponse.type.equalsIgnoreCase("ola")) {
            handleOlaTokenExpired();
        }
    }

    private void handleOlaTokenExpired() {
        // Ola is marked disconnected first; the auth screen opens only when the params request
        // emits, and its errors are only logged.
        PreferenceStore.getInstance().putBoolean("ola_connected", false);
        fetchCabAuthParams(trackingResponse.type);
        analytics.logBookingError("invalid_access_token", trackingResponse.type, displayName);
    }

    private void fetchCabAuthParams(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put(TYPE_KEY, type.toLowerCase());
        analytics.fetchAuthParams(params).subscribe(new Subscriber<CabAuthParams>() {
            @Override
            public void onCompleted() {
                Logger.debug(tag, "Cab Auth Params fetch call complete.");
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug(tag, "onError: " + e);
            }

            @Override
            public void onNext(CabAuthParams params) {
                launchAuthActivity(params);
            }
        });
    }

    @SuppressWarnings("unchecked")
    void launchAuthActivity(CabAuthParams params) {
        // Stored for onAuthResult's retry dialog, which comes back here through AuthParamsAction
        // with the params it emits.
        this.cabAuthParams = params;
        // The OAuth settings travel as a raw HashMap extra named data, and the target activity
        // class comes from the token AuthFlow.
        HashMap map = new HashMap();
        map.put("client_id", params.clientId);
        map.put("scope", params.scope);
        map.put("redirect_uri", params.redirectUrl);
        map.put("oauth_url", params.oauthUrl);
        map.put("signup_url", params.signupUrl);
        map.put("login_url", params.loginUrl);
        AuthFlow t = AuthFlowFactory.create("token");
        Intent intent = new Intent(context, t.getClass());
        if (params.userPreFillData != null) {
            intent.putExtra("pre_fill_data",
                    Parcels.wrap(CabAuthParams.UserPreFillData.class, params.userPreFillData));
        }
        intent.putExtra("data", map);
        // 105 is the request code that onAuthResult checks.
        view.startActivityForResult(intent, 105);
    }

    public void onAuthResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 105) {
            // Success needs RESULT_OK plus an access_token extra; RESULT_OK without a token
            // matches neither branch and does nothing.
            if (resultCode == Activity.RESULT_OK && intent.getStringExtra("access_token") != null) {
                String accessToken = intent.getStringExtra("access_token");
                // A missing expiry extra becomes 0, and the token type is stored as OLA.
                long expiresIn = intent.getLongExtra("expiry", 0);

                AuthToken authToken = new AuthToken();
                authToken.type = "ola".toUpperCase();
                authToken.authToken = accessToken;
                authToken.expiresOn = expiresIn;

                sendAuthToken(authToken);
                analytics.logAccountAdditionStatus("ola", "Success");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                analytics.logAccountAdditionStatus("ola", "Failure");
                // The retry dialog appears only if params were fetched earlier through this
                // handler; its emitted params relaunch the auth activity on the main thread.
                if (cabAuthParams != null) {
                    final CabAuthRetryDialog retryDialog = new CabAuthRetryDialog(context, cabAuthParams, "Ola");
                    retryDialog.getAuthSubject()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AuthParamsAction.create(this));
                    retryDialog.show();
                    analytics.logAccountNudgeShown("ola");
                }
            }
        }
    }

    private void sendAuthToken(AuthToken authToken) {
        // ola_connected is set only for status 200, but the view is told the token was sent for
        // any emitted status. The subscription ends with the shared CompositeSubscription.
        Subscription subscription = analytics.fetchCabStatus(authToken).subscribe(new Subscriber<ApiStatus>() {
            @Override
            public void onCompleted() {
                Logger.debug(tag, "auth token sending completed.");
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug(tag, "Error sending auth token");
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ApiStatus apiStatus) {
                Logger.debug(tag, "Auth token send to server.");
                if (apiStatus.status == 200) {
                    PreferenceStore.getInstance().putBoolean("ola_connected", true);
                }
                view.onTokenSent();
            }
        });
        subscriptions.add(subscription);
    }

    private void showLongTailPopup(final int errorActionType) {
        Logger.debug(tag, "showLongTailPopup()");
        view.onLoadingStarted();
        final String code = StringUtils.isNotNull(trackingResponse.trackError.code) ? trackingResponse.trackError.code
                : "";

        // Request params are the provider type, the display name only when not blank, and the
        // payment-flow flag as a string such as true.
        HashMap<String, String> params = new HashMap<>();
        params.put(TYPE_KEY, trackingResponse.type);
        if (!StringUtils.isBlank(trackingResponse.displayName)) {
            params.put(DISPLAY_NAME_KEY, trackingResponse.displayName);
        }
        params.put(PAYMENT_FLOW_ENABLED_KEY, trackingResponse.isPaymentFlowEnabled + "");

        // throttleFirst drops further emissions within one second of the first, so a burst shows
        // or builds the dialog only once.
        Subscription subscription = analytics.getErrorOption(code, params).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<ErrorOption>() {
            @Override
            public void onCompleted() {
                Logger.log("payment options call completed");
            }

            @Override
            public void onError(final Throwable e) {
                // A failed fetch ends loading and falls back to the toast path with a display
                // message built from the error.
                view.onLoadingFinished();
                Logger.log("Error : " + e.getMessage());
                showError(CommonUtils.errorDisplayMessage(e));
            }

            @Override
            public void onNext(final ErrorOption option) {
                view.onLoadingFinished();

                // When the dialog and its Dialog exist, the old dialog is shown again with its
                // first option and CTAs; the new option and the analytics below apply only on
                // first creation.
                if (!StringUtils.isNull(errorDialog) && !StringUtils.isNull(errorDialog.getDialog())) {
                    Logger.debug(tag, "showing previously created dialog");
                    errorDialog.getDialog().show();
                } else {
                    Logger.debug(tag, "creating new error dialog");
                    errorDialog = ErrorOptionDialog.newInstance(option, code, true);
                    errorDialog.setDismissListener(TrackErrorHandler.this);
                    // The selection stream is subscribed only here, capturing this option, action
                    // type and code for every later click.
                    fragmentManager.beginTransaction().add(errorDialog, ErrorOptionDialog.class.getSimpleName()).commit();
                    subscriptions.add(errorDialog.getSelectionSubject()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ErrorOptionAction.create(TrackErrorHandler.this, option, errorActionType, code)));
                    analytics.logConfirmation(context.getString(R.string.tz_cabs_booking_error_shown),
                            String.valueOf(errorActionType), code, String.valueOf(DEFAULT_CODE), option.subTitle,
                            option.id);
                    // Logs one shown event per CTA, so three CTAs give three events.
                    for (ErrorOption.Cta cta : option.cta) {
                        analytics.logConfirmation(context.getString(R.string.tz_cabs_booking_error_pop_up_ctas_shown),
                                String.valueOf(errorActionType), code, cta.title, null, option.id);
                    }
                }
            }
        });
        subscriptions.add(subscription);
    }

    final void handleErrorOption(final ErrorOption option, Integer index) {
        Logger.debug(tag, "handleErrorSelectedOption:" + index);
        // index is the position chosen in the dialog; cta.data must be non-null for action types 1
        // and 2.
        ErrorOption.Cta cta = option.cta.get(index);
        switch (cta.actionType) {
            case 1:
                executeDeeplink(cta.data.deeplink);
                break;
            case 2:
                // Type 2 runs the async redirect deeplink at once, then opens the CTA's package
                // 700 ms later on the main thread; errors in that chain are only logged.
                executeDeeplink(cta.data.asyncRedirectDeeplink);
                // Launch the redirect app after a short delay
                Observable.just(1).delay(700L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ErrorCtaAction.create(this, cta), ErrorLogAction.getInstance());
                break;
            // Type 4 asks the view to retry; type 3 and unknown types log an error and show the
            // generic message.
            case 4:
                view.onRetryRequested();
                break;
            default:
                Logger.logError(tag, new Throwable("invalid actionType"));
                showError(ZalretoApplication.getInstanceContext().getString(R.string.tz_deals_something_went_wrong));
                break;
        }
    }

    final void openRedirectApp(String redirectTo) {
        Logger.debug(tag, "openRedirectApp() context : " + context + "  redirectTo:" + redirectTo);
        // Opens the installed app through its launch intent, otherwise opens the store page for
        // that package name.
        if (AppUtils.isPackageInstalled(redirectTo, context)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(redirectTo);
            context.startActivity(intent);
        } else {
            CommonUtils.openPlayStoreApp(redirectTo, context);
        }
    }

    private void executeDeeplink(@NonNull String deeplink) {
        Logger.debug(tag, "execute deeplink with context:" + context + " deeplink:" + deeplink);
        IntentAction action = DeepLinkRouter.resolveUrlIntent(deeplink);
        // setFlags replaces any flags on the resolved intent, so an activity that is already
        // running is brought to the front instead of a new one being started.
        action.getIntent().setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        action.performAction(context);
    }

    @Override
    public void onBackPressed() {
        view.onPopupDismissed();
    }

    public interface TrackErrorView {
        void onLoadingFinished();

        void onRetryRequested();

        void startActivityForResult(Intent intent, int requestCode);

        void onPopupDismissed();

        void onLoadingStarted();

        void onTokenSent();
    }
}
