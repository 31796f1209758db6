/*
 * Runs the onboarding screen that verifies a mobile number in one of three ways: a code the user
 * types, a code read from an incoming SMS, or a Truecaller profile. Typed and SMS codes go through
 * verifyOtp, which builds the sign-up parameters from device, SIM and deep-link state, and
 * SignUpSubscriber consumes the result. Truecaller profiles go through signUpWithTrueCaller
 * instead. Taps on the verify button and the Truecaller row are pushed into buttonSubject as tags,
 * and one throttled subscriber dispatches them. Request subscriptions live in a
 * CompositeSubscription that handleLifecycle creates at CREATE and replaces at DESTROY_VIEW. A
 * successful sign-up is passed to OnBoardingActivity and posted on its screen event stream.
 */
package com.zalreto.ui.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ResumedActivityTracker;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.controller.DeeplinkTracker;
import com.zalreto.controller.UserController;
import com.zalreto.datacard.model.SimInfo;
import com.zalreto.datacard.sim.SimManager;
import com.zalreto.datacard.util.SimInfoUtils;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.ui.event.BusEvent;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.zalreto.view.LoadingDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.scottyab.rootbeer.RootBeer;
import com.trello.rxlifecycle.FragmentEvent;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Implements the SDK callback so that the TrueClient built in onCreateView can report the shared
 * profile to onSuccessProfileShared or onFailureProfileShared. That result only arrives after
 * handleActivityResult forwards the activity result to the client.
 */
public class ManualOtpVerificationFragment extends BaseSignInFragment implements com.truecaller.android.sdk.ITrueCallback
{
    private static final String KEY_HIDE_TRUE_CALLER = "hide_true_caller";
    /**
     * KEY_MOBILE serves twice: as the argument key written by newInstance, and as the parameter
     * name in both the requestOtp and verifyOtp requests. The other public keys are request
     * parameter names.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_OTP = "otp";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String KEY_ROOTED = "rooted";
    public static final String KEY_EMULATOR = "emulator";
    public static final String KEY_SIGNATURE = "signature";
    public static final String KEY_PAYLOAD = "payload";

    /**
     * The tag used for every Logger call in this class, including those from the inner
     * subscribers.
     */
    private static final String TAG4 = ManualOtpVerificationFragment.class.getName();

    private boolean hideTrueCaller;
    private SmsOtpReceiver smsReceiver;
    /**
     * Stays null until the CREATE event is handled. It is replaced rather than reused after
     * DESTROY_VIEW, because an RxJava CompositeSubscription that has been unsubscribed immediately
     * unsubscribes anything added to it later.
     */
    private CompositeSubscription subscriptions;

    private Button verifyButton;
    private TrueButton trueButton;
    private com.truecaller.android.sdk.TrueClient trueCallerClient;
    private EventBus eventBus;

    private RelativeLayout trueLoginLayout;
    private AccountsApi userService;
    private TextView orSplitText;
    private TextView otpDelayText;
    private LoadingDialog progressHelper;
    /**
     * The single channel for user-triggered actions. It carries OTP_BUTTON_TAG or TRUE_BUTTON_TAG
     * and is consumed by the subscriber set up at the end of onCreateView.
     */
    private rx.subjects.PublishSubject<String> buttonSubject = rx.subjects.PublishSubject.create();

    private static final String OTP_BUTTON_TAG = "otp_button";
    private static final String TRUE_BUTTON_TAG = "true_button";


    /**
     * Puts all three values in the arguments Bundle, so they survive when the framework recreates
     * the fragment. onCreateView reads them back: the mobile number for display and requests, and
     * the hide flag for the Truecaller row.
     */
    public static ManualOtpVerificationFragment newInstance(String mobileNumber, String dialogTitle, boolean hideTrueCaller)
    {
        ManualOtpVerificationFragment rcvFragment = new ManualOtpVerificationFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MOBILE, mobileNumber);
        args.putString(KEY_TITLE, dialogTitle);
        args.putBoolean(KEY_HIDE_TRUE_CALLER, hideTrueCaller);
        rcvFragment.setArguments(args);
        return rcvFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // handleLifecycle runs on each lifecycle event from here on. onCreateView adds to
        // subscriptions right away, so it depends on the CREATE case having run first.
        lifecycle().subscribe(this::handleLifecycle);
    }

    private void handleLifecycle(FragmentEvent lifecycle)
    {
        switch (lifecycle)
        {
            case CREATE:
                subscriptions = new CompositeSubscription();
                registerSmsReceiver();
                break;
            case DESTROY:
                // The receiver stays registered from CREATE to DESTROY, not per view. An SMS can
                // therefore arrive while no view exists.
                unregisterSmsReceiver();
                break;
            case DESTROY_VIEW:
                // Cancels every request and click binding tied to the view that is going away. The
                // fresh container keeps later additions usable, for example one made by the SMS
                // receiver after a new view is created.
                if (subscriptions != null)
                {
                    NetworkUtils.unsubscribe(subscriptions);
                    subscriptions = new CompositeSubscription();
                }
                break;
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.manual_otp_verification_fragment, container, false);
        // The API and event bus are fetched again on each view creation from the application
        // component. Both are used later by the request and success handlers.
        userService = ZalretoApplication.getInstance().getAppComponent().getAccountsApi();
        eventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();
        trueButton = (TrueButton) view.findViewById(R.id.com_truecaller_android_sdk_truebutton);
        trueLoginLayout = (RelativeLayout) view.findViewById(R.id.true_login);
        orSplitText = (TextView) view.findViewById(R.id.or_split);
        otpDelayText = (TextView) view.findViewById(R.id.rcv_otp_delay);
        final TextView mobileNumber = (TextView) view.findViewById(R.id.mobile_number);
        final View changeNumberView = view.findViewById(R.id.change_number);
        verifyButton = (Button) view.findViewById(R.id.verify_button);
        final EditText otpField = (EditText) view.findViewById(R.id.ed_otp);
        final View callMeView = view.findViewById(R.id.call_me);
        final View callMeLayoutView = view.findViewById(R.id.call_me_layout);


        // The "+91 " prefix is for display only. Every request sends the raw argument from
        // getStringArgument.
        mobileNumber.setText("+91 " + getStringArgument(KEY_MOBILE, ""));
        hideTrueCaller = getArguments().getBoolean(KEY_HIDE_TRUE_CALLER);

        subscriptions.add(
        RxView.clicks(changeNumberView)
                .subscribe(this::onEditNumber, ManualOtpVerificationFragment::logError));

        // isValidOtp maps each text change to a boolean. Once at least 4 characters are present,
        // verification starts with no button tap. Only a change of that boolean passes, so further
        // keystrokes at 4 or more start no other sign-up request.
        subscriptions.add(RxTextView.textChanges(otpField).map(ManualOtpVerificationFragment::isValidOtp)
                .distinctUntilChanged()
                .subscribe(new Subscriber<Boolean>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onNext(Boolean aBoolean)
                    {
                        if(aBoolean){
                            // verifyOtp disables the button again as soon as it is called. The
                            // true case therefore leaves the button disabled while the request
                            // runs. Trace: typing "123" emits false and the button is disabled;
                            // typing "1234" emits true and a request starts.
                            verifyButton.setEnabled(aBoolean);
                            Subscription requestSubscription =  verifyOtp(otpField.getText().toString())
                                    .subscribe(new SignUpSubscriber());
                            subscriptions.add(requestSubscription);
                        }else{
                            verifyButton.setEnabled(aBoolean);
                        }

                    }
                }));

        // Verify taps are throttled to one per second. They are then forwarded as a tag, so they
        // share the throttle in buttonSubject with Truecaller taps instead of calling verifyOtp
        // here.
        subscriptions.add(RxView.clicks(verifyButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        ZalretoApplication.getInstance().showToast(R.string.error_text);
                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onNext(Void aVoid)
                    {
                        buttonSubject.onNext(OTP_BUTTON_TAG);
                    }
                }));

        // Asks the server for a code by phone call. On success, the call-me layout is hidden and
        // the delay notice is shown in its place.
        RxView.clicks(callMeView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>()
                {
                    @Override
                    public void onError(Throwable throwable)
                    {

                    }

                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onNext(Void aVoid)
                    {
                        showProgress();
                        trackCallToVerify();

                        // requestOtp delivers on the main thread, which lets these callbacks hide
                        // the progress dialog and change view visibility directly.
                        Subscription requestSubscription = requestOtp()
                                .subscribe(new Subscriber<String>()
                                {
                                    @Override
                                    public void onError(Throwable throwable)
                                    {
                                        hideProgress();
                                        // Any failure of the call request is recorded as the
                                        // wrong-code analytics event and its stack trace is
                                        // printed. The call-me layout stays visible so the user
                                        // can tap it again.
                                        trackWrongCode();
                                        throwable.printStackTrace();
                                    }

                                    @Override
                                    public void onCompleted()
                                    {

                                    }

                                    @Override
                                    public void onNext(String s)
                                    {
                                        hideProgress();
                                        callMeLayoutView.setVisibility(View.GONE);
                                        otpDelayText.setVisibility(View.VISIBLE);
                                    }
                                });
                        subscriptions.add(requestSubscription);

                    }
                });

        // The Truecaller row and the "or" divider are made visible only when the caller did not
        // ask to hide them. In that case no click binding is added for the row.
        if (!hideTrueCaller)
        {
            orSplitText.setVisibility(View.VISIBLE);
            trueLoginLayout.setVisibility(View.VISIBLE);

            Subscription rxSubscription = RxViews.clicks(trueLoginLayout)
                    .subscribe(new Subscriber<Void>()
                    {
                        @Override
                        public void onError(Throwable throwable)
                        {

                        }

                        @Override
                        public void onCompleted()
                        {
                        }

                        @Override
                        public void onNext(Void aVoid)
                        {
                            buttonSubject.onNext(TRUE_BUTTON_TAG);
                        }
                    });
            subscriptions.add(rxSubscription);
        }

        // A new client is built for each view and holds this fragment as its callback.
        // handleActivityResult forwards results to whichever client was built last.
        trueCallerClient = new com.truecaller.android.sdk.TrueClient(getActivity(), this);

        // One throttle covers both tags. If the user taps verify and then the Truecaller row
        // within the same second, only the first tap is handled. Results are observed on the main
        // thread because the handlers show toasts and start requests that touch views.
        Subscription rxSubscription = buttonSubject.throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        Logger.debug(TAG4, (Object) throwable);
                    }

                    @Override
                    public void onNext(String item)
                    {
                        if (TRUE_BUTTON_TAG.equals(item))
                        {
                            // If the SDK button reports that it cannot be used, a toast is shown
                            // and no profile request or tracking happens.
                            if (trueButton.isUsable())
                            {
                                trackTrueCallerStarted();
                                trueCallerClient.getTruecallerUserProfile(getActivity());
                            }
                            else
                            {
                                ZalretoApplication.getInstance().showToast(R.string.donot_have_truecaller);
                            }
                        }
                        else if (OTP_BUTTON_TAG.equals(item))
                        {
                            // The code is read from the field when the tag is handled, not when
                            // the button was tapped. Any edit made during the throttle window is
                            // therefore included.
                            Subscription requestSubscription = verifyOtp(otpField.getText().toString())
                                    .subscribe(new SignUpSubscriber());
                            subscriptions.add(requestSubscription);
                        }

                    }
                });
        subscriptions.add(rxSubscription);
        return view;
    }

    /**
     * Posts a BusEvent with type code 3, carrying the raw mobile number, to the activity's screen
     * events. This cast means the fragment must be hosted by OnBoardingActivity.
     */
    private void onEditNumber(final Void aVoid)
    {
        // Log Number Verify Change Number Clicked
        trackEditNumber();

        BusEvent<String> editNumberEvent = new BusEvent<>(3, getStringArgument(KEY_MOBILE, ""));
        eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), editNumberEvent);
    }


    private static void logError(Throwable throwable)
    {
        Logger.debug(TAG4, throwable + "");
    }

    /**
     * The check is on length alone, so any four or more characters pass. For example, "12ab"
     * yields true and "123" yields false.
     */
    private static Boolean isValidOtp(CharSequence otp)
    {
        return otp.length() >= 4;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The screen event is tracked on every resume, not only on the first display.
        trackEvent("Screen_Onboarding_NumberVerify_Auto_Failure", "OnBoarding");
    }

    /**
     * Sends only the mobile number and device id. The response passes through the NetworkUtils
     * response and error transformers before the io/main thread switch.
     */
    private Observable<String> requestOtp()
    {
        HashMap<String, Object> params = new HashMap();
        params.put(KEY_MOBILE, getStringArgument(KEY_MOBILE, ""));
        params.put(KEY_DEVICE_ID, DimensionUtils.getDeviceId());
        return userService.requestCallOtp(params, AppUtils.getRequestHeader())
                .compose(NetworkUtils.responseTransformer())
                .compose(NetworkUtils.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Its side effects happen at call time, before anyone subscribes: the progress dialog appears
     * and the verify button is disabled. share() lets several subscribers reuse one network call.
     * Each call site here subscribes once, with a SignUpSubscriber.
     */
    private Observable<SignUpResponse> verifyOtp(String otp)
    {

        showProgress();

        //Disable button so multi click will not work
        verifyButton.setEnabled(false);

        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_MOBILE, getStringArgument(KEY_MOBILE, ""));
        params.put(KEY_OTP, otp);
        params.put(KEY_DEVICE_ID, DimensionUtils.getDeviceId());
        params.put(KEY_IMEI, DimensionUtils.getImei(getActivity()));
        final RootBeer rootBeer = new RootBeer(getActivity());
        // The rooted and emulator flags are sent as integers 1 or 0, while most other values are
        // strings.
        params.put(KEY_ROOTED, rootBeer.isRooted() ? 1 : 0);
        params.put(KEY_EMULATOR, AppUtils.isEmulator() ? 1 : 0);
        // getChannelId may return null when there is no user info and no stored login id.
        params.put(KEY_CHANNEL_ID, getChannelId());
        params.put("telecom_operator", ZalretoApplication.getInstance().getTelecomOperatorName());
        HashMap deepLinkMap = AppUtils.jsonToMap(DeeplinkTracker.getInstance().getDeeplinkJson());
        // The promotional flag is added only when the stored deep-link JSON contains a "deeplink"
        // key. Otherwise the parameter is left out entirely.
        if (deepLinkMap.containsKey("deeplink"))
        {
            params.put("is_promotional_signup", "true");
        }
        SimInfo simInfo = SimInfoUtils.getSimInfo(getActivity());
        if (simInfo != null)
        {
            // The MCC and MNC are added only when they are not -1, so an unknown value is omitted
            // rather than sent as -1.
            if (simInfo.getMcc() != -1)
            {
                params.put("mcc_code", simInfo.getMcc() + "");
            }
            if (simInfo.getMnc() != -1)
            {
                params.put("mnc_code", simInfo.getMnc() + "");
            }
        }
        // Sent as the string "true" or "false", built by string concatenation of the boolean.
        params.put("is_multi_sim", SimManager.getInstance(getActivity()).isMultiSim() + "");

        return userService.signUp(AppUtils.getAuthHeader(), AppUtils.getAuthHeader(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .share();
    }


    /**
     * Handles the sign-up result from all three callers: automatic verification on typing, the
     * verify button, and the SMS receiver.
     */
    private class SignUpSubscriber extends Subscriber<SignUpResponse>
    {
        @Override
        public void onError(Throwable throwable)
        {
            Logger.debug(TAG4, "Signup on Error " + throwable);

            //Enable button so user would be able to try again if signup failed
            verifyButton.setEnabled(true);
            try
            {
                hideProgress();
                if (throwable instanceof retrofit2.adapter.rxjava.HttpException && throwable != null && ((retrofit2.adapter.rxjava.HttpException) throwable).response() != null && (((retrofit2.adapter.rxjava.HttpException) throwable).response()).code() == 403)
                {

                    // Log Number Verify Otp Verification Failed
                    trackOtpFailed();
                    ZalretoApplication.getInstance().showToast(getString(R.string.toast_invalid_otp));
                }
            }
            catch (Exception e)
            {

            }

        }

        @Override
        public void onCompleted()
        {
            Logger.debug(TAG4, "Signup on Complete");

        }

        @Override
        public void onNext(SignUpResponse signUpResponse)
        {
            // Closes the dialog and tracks the event, then hands the response to the activity
            // first. Only after that is event type 6 posted on the screen event stream.
            hideProgress();
            Logger.debug(TAG4, "Sign up on Next " + signUpResponse);
            trackVerified();
            OnBoardingActivity onBoardingActivity = (OnBoardingActivity) getActivity();
            onBoardingActivity.onSignUpSuccess(signUpResponse);
            final BusEvent<SignUpResponse> busEvent = new BusEvent<>(6, signUpResponse);
            eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), busEvent);

        }
    }

    /**
     * Builds a new dialog from the current view, so it needs a view to exist. hideProgress
     * dismisses only the dialog referenced last.
     */
    public void showProgress()
    {
        progressHelper = LoadingDialog.create(getView());
        progressHelper.show();
    }

    public void hideProgress()
    {
        // The reference is cleared after dismissal, so repeated calls, such as an error arriving
        // after onNext, do nothing.
        if (progressHelper != null && progressHelper.isShowing())
        {
            progressHelper.dismiss();
            progressHelper = null;
        }
    }

    /**
     * Tells BaseSignInFragment that back navigation is not allowed on this screen.
     */
    @Override
    public boolean isBackAllowed()
    {
        return false;
    }

    /**
     * Prefers the signed-in user's channel id and falls back to the "login_user_id" preference.
     * Because of the string concatenation, a null channel id on an existing UserInfo becomes the
     * text "null", not null.
     */
    private String getChannelId()
    {
        String channelIdString;
        String channelId;
        final UserInfo userInfo = UserController.getInstance().getUserInfo();
        if(userInfo != null)
        {
            channelId = userInfo.getChannelId();
            channelIdString = "" + channelId;
        }else {
            channelIdString = Preferences.getInstance().getString("login_user_id", (String) null);
        }
        return channelIdString;
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////SMS RECEIVER CODE///////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    protected void registerSmsReceiver()
    {
        // The receiver is registered on the host activity for the SMS_RECEIVED action when CREATE
        // is handled. The activity must therefore be available at that point.
        smsReceiver = new SmsOtpReceiver();
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, intentFilter);
    }

    protected void unregisterSmsReceiver()
    {
        // The null check, together with clearing the field, makes a second unregister call do
        // nothing.
        if (smsReceiver != null)
        {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * user clicks on edit number under number verify screen.
     */
    private void trackEditNumber()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.number_verify_edit_mobile_number);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackCallToVerify()
    {
        // Like the other track helpers, this builds an event with category "onboarding" and a
        // string-resource action, then sends it right away.
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.number_verify_call_to_verify);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Used only when the call-me request fails, not when a typed or SMS code is rejected.
     */
    private void trackWrongCode()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.number_verify_wrong_code_entered);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackVerified()
    {
        // Uses the application context, so it does not need an attached activity. The label is
        // "manual" for every OTP sign-up, including codes read from an SMS.
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_mobile_number_verified)
                .setEventName("onboarding_numberverify_auto").setLabel("manual");
        Analytics.track(analyticsEventBuilder);
    }

    private void trackTrueCallerStarted()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_truecaller_started);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackTrueCallerReceived()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_truecaller_profile_received);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackTrueCallerVerified()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_truecaller_profile_verified);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackTrueCallerFailed()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_truecaller_login_failed);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Recorded after handleSignUpResponse has shown its notification.
     */
    private void trackBackgroundNotice()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_background_verify_notification_sent);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Recorded only for the 403 response in SignUpSubscriber.
     */
    private void trackOtpFailed()
    {
        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
        analyticsEventBuilder.setCategory("onboarding").setAction(R.string.onboarding_otpverification_failed);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Reads OTP codes from incoming SMS. It parses each PDU, keeps messages from senders accepted
     * by AppUtils.isOtpSender, and takes the first run of digits as the code. Example: "Code 4821,
     * valid 10 min" becomes "4821 10" after the replace and trim, and "4821" is used.
     */
    private class SmsOtpReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            final Bundle bundle = intent.getExtras();
            try
            {
                if (bundle != null)
                {

                    // The "pdus" extra of the SMS_RECEIVED broadcast holds one raw PDU per message
                    // part.
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");

                    if (pdusObj != null)
                    {
                        // Each part is parsed and checked on its own. A long message split over
                        // several parts can therefore yield a code from any part that contains
                        // digits.
                        for (int i = 0; i < pdusObj.length; i++)
                        {

                            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                            String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                            String message = currentMessage.getDisplayMessageBody();

                            if (AppUtils.isOtpSender(phoneNumber))
                            {
                                // A message with no digits collapses to an empty string. Splitting
                                // that gives [""], so otp is empty and the else branch logs it.
                                String otp = Arrays.asList(message.replaceAll("[^0-9]+", " ").trim().split(" ")).get(0);
                                if (otp != null && otp.length() > 0)
                                {
                                    // The request is only made while the view exists, and it is
                                    // added to subscriptions so it is cancelled with the view.
                                    if (getView() != null)
                                    {
                                        subscriptions.add(verifyOtp(otp).subscribe(new SignUpSubscriber()));
                                    }
                                }
                                else
                                {
                                    Log.e("zalreto", "OTP not found in message");
                                }
                            }
                        }
                    }
                }

            }
            catch (Exception e)
            {
                // Any parsing or casting failure is logged and swallowed, so one malformed
                // broadcast does not escape onReceive.
                Logger.error(TAG4, "Exception while reading otp message.", e);
            }
        }
    }

    /**
     * The SDK supplies the signed payload, and both payload and signature go to the server for
     * verification.
     */
    @Override
    public void onSuccessProfileShared(@NonNull TrueProfile trueProfile)
    {
        Logger.debug(TAG4, "Truecaller profile received");
        trackTrueCallerReceived();
        signUpWithTrueCaller(trueProfile.payload, trueProfile.signature);

    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError)
    {
        // A failed profile share shows a retry toast and tracks the failure. No request is sent
        // and no progress dialog is shown.
        ZalretoApplication.getInstance().showToast(getString(R.string.try_again_later));
        trackTrueCallerFailed();
        Logger.debug(TAG4, trueError);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Forwards every activity result to the client, which calls back into this fragment when
        // the result belongs to the SDK.
        if (trueCallerClient != null && trueCallerClient.onActivityResult(requestCode, resultCode, data))
        {
        }
    }

    /**
     * Sends the same device, SIM, channel and deep-link parameters as verifyOtp. The signature and
     * payload replace the mobile number and code, and the rooted and emulator flags are not sent.
     */
    private void signUpWithTrueCaller(String payload, String signature)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_SIGNATURE, signature);
        params.put(KEY_PAYLOAD, payload);
        params.put(KEY_DEVICE_ID, DimensionUtils.getDeviceId());
        params.put(KEY_CHANNEL_ID, getChannelId());
        params.put(KEY_IMEI, DimensionUtils.getImei(getActivity()));
        params.put("telecom_operator", ZalretoApplication.getInstance().getTelecomOperatorName());
        HashMap deepLinkMap = AppUtils.jsonToMap(DeeplinkTracker.getInstance().getDeeplinkJson());
        if (deepLinkMap.containsKey("deeplink"))
        {
            params.put("is_promotional_signup", "true");
        }
        SimInfo simInfo = SimInfoUtils.getSimInfo(getActivity());
        if (simInfo != null)
        {
            if (simInfo.getMcc() != -1)
            {
                params.put("mcc_code", simInfo.getMcc() + "");
            }
            if (simInfo.getMnc() != -1)
            {
                params.put("mnc_code", simInfo.getMnc() + "");
            }
        }
        params.put("is_multi_sim", SimManager.getInstance(getActivity()).isMultiSim() + "");

        // The progress dialog appears only after the parameters are built. Unlike verifyOtp, the
        // request is not shared and the verify button is not touched.
        showProgress();
        Subscription subscription =
                userService.trueCallerSignUp(AppUtils.getAuthHeader(), AppUtils.getAuthHeader(), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SignUpResponse>()
                        {
                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(Throwable throwable)
                            {
                                hideProgress();
                                ZalretoApplication.getInstance().showToast(getString(R.string.try_again_later));
                                Logger.debug(TAG4, (Object) throwable);
                            }

                            @Override
                            public void onNext(SignUpResponse signUpResponse)
                            {
                                hideProgress();
                                // A null response gets a generic error toast. Only a non-null one
                                // reaches the activity, the background handling and the bus, in
                                // that order.
                                if (signUpResponse != null)
                                {
                                    trackTrueCallerVerified();
                                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) getActivity();
                                    onBoardingActivity.onSignUpSuccess(signUpResponse);
                                    handleSignUpResponse(signUpResponse);
                                    BusEvent<SignUpResponse> busEvent = new BusEvent<>(6, signUpResponse);
                                    eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), busEvent);
                                }
                                else
                                {
                                    ZalretoApplication.getInstance().showToast(getString(R.string.sam_error_msg));
                                }
                            }
                        });
        subscriptions.add(subscription);


    }

    /**
     * Acts only when OnBoardingActivity is not the current resumed activity, meaning the user left
     * during sign-up. It forwards the response, refreshes the badge count and builds notification
     * data before showing the notification.
     */
    public void handleSignUpResponse(SignUpResponse signUpResponse)
    {
        if (!ResumedActivityTracker.getInstance().isCurrentActivity(OnBoardingActivity.class))
        {
            forwardSignUpResponse(signUpResponse);
            BadgeHelper.refreshBadgeCount();
            final NotificationData verifyNotificationData = NotificationDataMapper.toNotificationData(new BillDiscount
                    (signUpResponse));

            // Emits a single null item only to move the notification display and its tracking off
            // the calling thread onto a computation thread. Errors are ignored.
            Subscription subscription = Observable.create(new Observable.OnSubscribe<Object>()
            {
                @Override
                public void call(Subscriber<? super Object> subscriber)
                {
                    subscriber.onNext((Object) null);
                    subscriber.onCompleted();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(new Subscriber<Object>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        @Override
                        public void onError(Throwable throwable)
                        {

                        }

                        @Override
                        public void onNext(Object o)
                        {
                            NotificationDispatcher.getInstance().show(verifyNotificationData);
                            trackBackgroundNotice();
                        }
                    });
            // Kept in subscriptions so the pending notification work is cancelled if the view is
            // destroyed first.
            subscriptions.add(subscription);
        }
    }

}
