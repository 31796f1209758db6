/*
 * Collects the user's mobile number, or a signed Truecaller profile, on the onboarding sign-in
 * screen, and hands the result to the hosting OnBoardingActivity through the event bus. Text
 * changes in the number field drive three things: the prefix error, the enabled state of submit
 * and the tick or why hint. Clicks on submit and on the Truecaller row both push a tag into
 * otpSubject. That subject is throttled to one emission per second and then either asks TrueClient
 * for a profile or calls submitMobileNumber, which posts event 4 with the number. A shared profile
 * goes to the accounts sign-up call, whose response is posted as event 6 and may also raise a
 * notification. Subscriptions live in a CompositeSubscription that is created in onCreateView and
 * released in onDestroyView.
 */
package com.zalreto.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ResumedActivityTracker;
import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.controller.DeeplinkTracker;
import com.zalreto.controller.UserController;
import com.zalreto.datacard.model.SimInfo;
import com.zalreto.datacard.sim.SimManager;
import com.zalreto.datacard.util.SimInfoUtils;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.ui.event.BusEvent;
import com.valvaro.onboarding.onboarding.OnboardingTransitionData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.appbadge.AppBadge;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.truecaller.android.sdk.TrueButton;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SignInFragment extends BaseSignInFragment implements View.OnClickListener,
        SignInDialogFragment.ResultListener, com.truecaller.android.sdk.ITrueCallback {

    /**
     * Keys of the request map that signUp sends to the accounts service.
     */
    public static final String IMEI_KEY = "imei";
    public static final String CHANNEL_ID_KEY = "channel_id";
    private static final String DEVICE_ID = "device_id";
    public static final String SIGNATURE_KEY = "signature";
    public static final String PAYLOAD_KEY = "payload";
    private static final String TAG5 = SignInFragment.class.getName();
    /**
     * Tags pushed into otpSubject to say which control was tapped; the throttled subscriber in
     * onCreateView switches on them.
     */
    private static final String TRUE_BUTTON_TAG = "true_button";
    private static final String OTP_BUTTON_TAG = "otp_button";
    private static final String TRUE_CALLER_AVAIL_KEY = "true_caller_avail";
    /**
     * Argument keys written by newInstance and read back in onCreateView and the tracking methods.
     */
    private static final String IS_NEW_INSTALL_KEY = "is_new_install";
    private static final String MOBILE_KEY = "mobile";
    private static final String DEAL_KEY = "deal";
    private static final String TITLE_KEY = "title";

    private EditText mobileNumberInput;
    private TextView errorText;
    private TextView whyText;
    private TextView orSplitView;

    private View tickView;

    private Button submitButton;

    /**
     * Created anew in each onCreateView and unsubscribed in onDestroyView, so its work is tied to
     * the view's lifetime.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private EventBus eventBus;

    /**
     * Kept so a second back press while the dialog is showing does not stack another one.
     */
    private ExitConfirmationDialog exitDialog;

    private com.zalreto.network.api.AccountsApi userService;

    private RelativeLayout trueLoginLayout;

    public com.truecaller.android.sdk.TrueClient trueClient;

    private TrueButton trueButton;

    /**
     * Receives true on attach; being a BehaviorSubject, a subscriber that arrives later still gets
     * that latest value.
     */
    public rx.subjects.BehaviorSubject<Boolean> loginStateSubject = rx.subjects.BehaviorSubject.create();

    /**
     * Merges submit clicks and Truecaller clicks into one stream, so one throttle covers both
     * controls.
     */
    private rx.subjects.PublishSubject<String> otpSubject = rx.subjects.PublishSubject.create();

    /**
     * Read from the arguments in onCreateView and used to decide whether the Truecaller row and
     * the or divider are shown.
     */
    private boolean trueCallerAvailable;

    /**
     * The mobile number is stored only when it is non-empty, so a missing key makes
     * getStringArgument fall back to its "" default. Title and deal are stored even when null.
     * Build the fragment through this method, because onCreate and onCreateView dereference
     * getArguments().
     */
    public static SignInFragment newInstance(boolean isNewInstall, String mobileNumber, String title, String deal, boolean trueCallerAvailable) {
        SignInFragment signInFragment = new SignInFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NEW_INSTALL_KEY, isNewInstall);
        if (!TextUtils.isEmpty(mobileNumber)) {
            bundle.putString(MOBILE_KEY, mobileNumber);
        }
        bundle.putString(TITLE_KEY, title);
        bundle.putString(DEAL_KEY, deal);
        bundle.putBoolean(TRUE_CALLER_AVAIL_KEY, trueCallerAvailable);
        signInFragment.setArguments(bundle);
        return signInFragment;
    }

    /**
     * Marks the login state as active as soon as the fragment is attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        loginStateSubject.onNext(true);
    }

    /**
     * Screen tracking runs once per fragment instance here, not on every view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_signin_fragment, container, false);
        //make the cookie manager instance
        CookieSyncManager.createInstance(getActivity());
        //clear all cookies
        CookieManager.getInstance().removeAllCookie();

        trueButton = new TrueButton(getContext()); // for getting installed/uninstalled status
        trueLoginLayout = (RelativeLayout) view.findViewById(R.id.true_login);
        orSplitView = (TextView) view.findViewById(R.id.or_split);
        mobileNumberInput = (EditText) view.findViewById(R.id.mobile_number);
        errorText = (TextView) view.findViewById(R.id.error_text);
        whyText = (TextView) view.findViewById(R.id.why_txt);
        whyText.setOnClickListener(this);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        tickView = view.findViewById(R.id.tick_2);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();
        // Defaults to "" when no number was passed, so the prefill check below simply fails.
        String phoneNumber = getStringArgument(MOBILE_KEY, "");

        trueCallerAvailable = getArguments().getBoolean(TRUE_CALLER_AVAIL_KEY);
        // Prefills only when the first character passes the mobile-prefix check. The cursor is
        // then moved to the end so the user types after the prefilled digits.
        if (phoneNumber != null && phoneNumber.length() >= 1 && AppUtils.isValidMobilePrefix(phoneNumber.charAt(0))) {
            mobileNumberInput.setText(phoneNumber);
            mobileNumberInput.setSelection(mobileNumberInput.getText().length());
        }
        mobileNumberInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mobileNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions leaves them to the default editor handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The enabled state of submit stands in for validity, since it is true only at
                    // exactly 10 characters. Done or Enter on a shorter number shows the
                    // validation toast and is not consumed.
                    if (submitButton.isEnabled()) {
                        submitMobileNumber(mobileNumberInput.getText().toString());
                        handled = true;
                    } else {
                        ZalretoApplication.getInstance().showToast(getString(R.string.phone_validation));
                    }
                }
                return handled;
            }
        });

        // Each of the three subscriptions below registers its own listener on the field and gets
        // the current text at once, then every later change.
        rx.Observable<CharSequence> sharedInputObs = com.jakewharton.rxbinding.widget.RxTextView.textChanges(mobileNumberInput);
        // For example, typing a first character that fails the prefix check calls showError, which
        // clears the field. The empty text then fails both prefix filters, because they need
        // length of at least 1, and maps to false for submit.
        sharedInputObs.filter(SignInFragment::isNotIndianPrefix).subscribe(this::showError);
        sharedInputObs.filter(SignInFragment::isIndianPrefix).subscribe(this::hideError);
        // For example, 9 characters disable submit and show the why hint, while 10 enable it, show
        // the tick and hide the keyboard.
        sharedInputObs.map(SignInFragment::isTenDigits).subscribe(this::setSubmitEnabled);

        // Clicks first pass validateOnClick, which toasts and drops them while submit is disabled.
        // throttleFirst then keeps only the first click in each one-second window.
        Subscription submitSubscription = com.jakewharton.rxbinding.view.RxView.clicks(submitButton)
                .filter(this::validateOnClick)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        otpSubject.onNext(OTP_BUTTON_TAG);

                    }
                });
        subscriptions.add(submitSubscription);
        // The Truecaller row feeds the same subject, so its taps and submit taps share the
        // throttle below.
        subscriptions.add(RxViews.clicks(trueLoginLayout)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG5, (Object) e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        otpSubject.onNext(TRUE_BUTTON_TAG);
                    }
                })
        );

        if(!trueCallerAvailable) {
            orSplitView.setVisibility(View.VISIBLE);
            trueLoginLayout.setVisibility(View.VISIBLE);
        } else {
            orSplitView.setVisibility(View.GONE);
            trueLoginLayout.setVisibility(View.GONE);
        }

        // Registers this fragment as the callback; results come back through
        // onSuccessProfileShared or onFailureProfileShared once handleActivityResult passes the
        // activity result on.
        trueClient = new com.truecaller.android.sdk.TrueClient(getActivity(), this);

        userService = ZalretoApplication.getInstance().getAppComponent().getAccountsApi();
        // Must run after trueButton is created above, because it reads trueButton.isUsable().
        trackLoginScreen();

        // A second throttle over the merged subject, so a submit tap and a Truecaller tap in the
        // same second produce only one action. Emissions are observed on the main thread because
        // the handlers touch views.
        subscriptions.add(otpSubject.throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (TRUE_BUTTON_TAG.equals(s)) {
                            // When the library reports it is not usable, the user is steered back
                            // to typing a number instead.
                            if (trueButton.isUsable()) {
                                trackTrueCallerStarted();
                                trueClient.getTruecallerUserProfile(getActivity());
                            } else {
                                ZalretoApplication.getInstance().showToast(R.string.donot_have_truecaller);
                                mobileNumberInput.requestFocus();
                                showKeyboard();
                            }
                        } else if (OTP_BUTTON_TAG.equals(s)) {
                            submitMobileNumber(mobileNumberInput.getText().toString());
                        }
                    }
                }));


        return view;
    }

    /**
     * Empty text returns false, so clearing the field never triggers the error.
     */
    static Boolean isNotIndianPrefix(CharSequence charSequence) {
        return (charSequence.length() >= 1 && !AppUtils.isValidMobilePrefix(charSequence.charAt(0)));
    }

    /**
     * Clearing the field here re-emits empty text, which disables submit through the length check.
     */
    final void showError(CharSequence charSequence) {
        trackNumberEntryError();
        errorText.setVisibility(View.VISIBLE);
        mobileNumberInput.setText("");
        animateAfterDelay(errorText);

    }

    /**
     * Also false for empty text, so the error is hidden only once a valid first character is
     * typed.
     */
    static Boolean isIndianPrefix(CharSequence charSequence) {
        return (charSequence.length() >= 1 && AppUtils.isValidMobilePrefix(charSequence.charAt(0)));
    }

    final void hideError(CharSequence charSequence) {
        errorText.setVisibility(View.GONE);
    }

    /**
     * Checks length only; the characters themselves are not examined here.
     */
    static Boolean isTenDigits(CharSequence charSequence) {
        return (charSequence.length() == 10);
    }

    /**
     * Reaching 10 characters hides the keyboard and moves focus to submit, so the next action is a
     * single tap.
     */
    private void setSubmitEnabled(Boolean enabled) {
        submitButton.setEnabled(enabled);
        if (enabled) {
            tickView.setVisibility(View.VISIBLE);
            whyText.setVisibility(View.GONE);
            AppUtils.hideKeyboard(getActivity());
            submitButton.requestFocus();
        } else {
            tickView.setVisibility(View.GONE);
            whyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapts validateInput to the filter signature of the click stream.
     */
    private Boolean validateOnClick(Void aVoid) {
        return validateInput();
    }

    /**
     * Routes one item through the io scheduler back to the main thread, so the shake starts on a
     * later main-thread pass. The subscription is tracked so it is dropped with the view.
     */
    private void animateAfterDelay(final View view) {
        Subscription delaySubs = rx.Observable.just(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(count -> shakeView(view, count));
        subscriptions.add(delaySubs);
    }

    /**
     * Slides the view between -10% and +10% of its own width. Each pass takes 50 ms, and 10
     * reversing repeats make 11 passes, about 550 ms in all; the count argument does not affect
     * the animation.
     */
    static void shakeView(View v, Integer count) {
        Animation shake = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        shake.setInterpolator(new DecelerateInterpolator());
        shake.setDuration(50);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(10);
        v.startAnimation(shake);
    }

    /**
     * Shows the validation toast when submit is disabled and returns the enabled state, so callers
     * both warn the user and filter on the result.
     */
    public boolean validateInput() {
        if (!submitButton.isEnabled()) {
            ZalretoApplication.getInstance().showToast(getString(R.string.phone_validation));
        }
        return submitButton.isEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested each time the screen resumes, so the number field is ready for
        // input.
        showKeyboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.why_txt:
                // This fragment listens for the dialog result. The keyboard is hidden first so it
                // does not cover the dialog.
                SignInDialogFragment signInDialog = new SignInDialogFragment();
                signInDialog.setResultListener(this);
                AppUtils.hideKeyboard(getActivity());
                signInDialog.show(getFragmentManager(), "Signinfragment");
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // Only shows the exit dialog when none is visible. If one is already showing, false is
        // returned and the caller handles the back press.
        if (exitDialog == null || !exitDialog.isVisible()) {
            exitDialog = ExitConfirmationDialog.newInstance(2);
            exitDialog.show(fm, "tag");
            handled = true;
        }
        return handled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Does nothing once detached from the activity. The name lookup runs in the background and
     * stores "user_name" when it emits, but the event is posted without waiting for it, and lookup
     * errors are ignored.
     */
    private void submitMobileNumber(String phoneNumber) {

        if (getActivity() != null) {
            rx.Observable<String> nameObservable = AppUtils.fetchUserName(getActivity(), phoneNumber);
            nameObservable.subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {
                            Logger.log(TAG5, "NAME : " + s);
                            Preferences.getInstance().putString("user_name", s);
                        }
                    });
            AppUtils.hideKeyboard(getActivity());

            trackMobileSubmitted(phoneNumber);

            OnboardingTransitionData phoneNumberAdded = new OnboardingTransitionData();
            phoneNumberAdded.phoneNumber = phoneNumber;
            BusEvent<OnboardingTransitionData> busEvent = new BusEvent<>(4, phoneNumberAdded);
            // Event code 4 carries the number; the cast requires this fragment to be hosted by
            // OnBoardingActivity.
            eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), busEvent);
        }

    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mobileNumberInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * MobileNumberPreloaded is true when the device reports a phone number. Failing that, it is
     * true when a mobile argument was passed; the second check runs only if the first is false.
     */
    private void trackScreenView() {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("category", "OnBoarding");
        properties.putValue("Offer_loaded", !TextUtils.isEmpty(getStringArgument(DEAL_KEY, "")));
        properties.putValue("Offer", getStringArgument(DEAL_KEY, ""));
        properties.putValue("SamText", getStringArgument(TITLE_KEY, ""));
        properties.putValue("type", getArguments().getBoolean(IS_NEW_INSTALL_KEY) ? "new user" : "reinstall");
        boolean isMobileNumberPreLoaded = !TextUtils.isEmpty(DimensionUtils.getPhoneNumber(getActivity()));
        isMobileNumberPreLoaded = isMobileNumberPreLoaded ? isMobileNumberPreLoaded : !TextUtils.isEmpty(getStringArgument(MOBILE_KEY, ""));
        properties.putValue("MobileNumberPreloaded", isMobileNumberPreLoaded);
        sendTrackingEvent("Screen_Onboarding_MobileNumber", properties);
    }

    private void trackNumberEntryError() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("onboarding").setEventName(R.string.onboarding_error_number_entry);
        Analytics.track(builder);
    }

    /**
     * The number is sent as the event label; the string concatenation turns a null number into the
     * text "null".
     */
    private void trackMobileSubmitted(String mobileNumber) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("onboarding").setEventName(R.string.onboarding_mobile_number_submitted)
                .setAction("onboarding_mobilenumber").setLabel(mobileNumber + "");
        Analytics.track(builder);
    }

    //==========================================================================================
    // SignInDialogFragment.ResultListener
    //==========================================================================================

    @Override
    public void onDialogDismissed(int dismissedCount) {

        // Runs for both dismiss (0) and cancel (1). While the number is still incomplete, the soft
        // keyboard is toggled, which brings back the keyboard that was hidden before the dialog
        // opened.
        if (!submitButton.isEnabled()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        }

    }

    //==========================================================================================
    // TrueProfile
    //==========================================================================================

    @Override
    public void onSuccessProfileShared(@android.support.annotation.NonNull TrueProfile trueProfile) {
        // The profile's payload and signature are passed straight to the sign-up request.
        trackProfileReceived();
        signUp(trueProfile.payload, trueProfile.signature);
    }

    @Override
    public void onFailureProfileShared(@android.support.annotation.NonNull TrueError trueError) {
        // Only a toast and tracking happen on failure, so the user can still enter a number by
        // hand.
        ZalretoApplication.getInstance().showToast(getString(R.string.try_again_later));
        trackLoginFailed();
        Logger.log(TAG5, trueError);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // TrueClient checks the request code itself and returns whether the result was its own.
        if (trueClient != null && trueClient.onActivityResult(requestCode, resultCode, data)) {

        }
    }

    /**
     * Builds the sign-up request from the profile and device data. The mcc and mnc codes are added
     * only when they are not -1, and the promotional flag only when the tracked deeplink's query
     * parameters contain a "deeplink" key.
     */
    private void signUp(String payload, String signature) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(SIGNATURE_KEY, signature);
        map.put(PAYLOAD_KEY, payload);
        map.put(DEVICE_ID, DimensionUtils.getDeviceId());
        map.put(CHANNEL_ID_KEY, getChannelIdentifier());
        map.put(IMEI_KEY, DimensionUtils.getImei(getActivity()));
        map.put("telecom_operator", ZalretoApplication.getInstance().getTelecomOperatorName());
        if (AppUtils.parseQueryParams(DeeplinkTracker.getInstance().getDeeplink()).containsKey("deeplink")) {
            map.put("is_promotional_signup", "true");
        }
        SimInfo simInfo = SimInfoUtils.getSimInfo(getActivity());
        if (simInfo != null) {
            if (simInfo.getMcc() != -1) {
                map.put("mcc_code", "" + simInfo.getMcc());
            }
            if (simInfo.getMnc() != -1) {
                map.put("mnc_code", "" + simInfo.getMnc());
            }
        }
        map.put("is_multi_sim", "" + SimManager.getInstance(getActivity()).isMultiSim());

        // Progress stays visible until onNext or onError hides it.
        showProgress();
        subscriptions.add(userService.signUp(AppUtils.getUserToken(), AppUtils.getUserToken(), map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignUpResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ZalretoApplication.getInstance().showToast(getString(R.string.try_again_later));
                        Logger.log(TAG5, (Object) e);
                    }

                    @Override
                    public void onNext(SignUpResponse signUpResponse) {
                        hideProgress();
                        if (signUpResponse != null) {
                            // Foreground verification is always tracked first, so a sign-up
                            // finishing in the background records both the foreground and the
                            // background label.
                            trackProfileVerified("foreground");
                            ((OnBoardingActivity) getActivity()).storeDeferredDeeplink(signUpResponse);
                            handleBackgroundVerification(signUpResponse);
                            // Event code 6 hands the response to the activity's screen flow after
                            // the deferred deeplink has been stored.
                            BusEvent<SignUpResponse> event = new BusEvent<>(6, signUpResponse);
                            eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), event);
                        } else {
                            // A null response gets a different message from a network error.
                            ZalretoApplication.getInstance().showToast(getString(R.string.sam_error_msg));
                        }

                    }
                }));
    }

    private String getChannelIdentifier() {
        UserInfo userInfo = UserController.getInstance().getUserInfo();
        // The user info channel id is turned into a string; without user info, the stored login
        // user id is used, which may be null.
        String channelId = userInfo != null ? userInfo.getChannelId() + "" : Preferences.getInstance().getString("login_user_id", (String) null);
        return channelId;
    }

    /**
     * Acts only when OnBoardingActivity is not the current resumed activity. It tracks background
     * verification, forwards the response, resets the badge and shows a notification built from
     * the response.
     */
    private void handleBackgroundVerification(SignUpResponse signUpResponse) {
        if (!ResumedActivityTracker.getInstance().isCurrentActivity(OnBoardingActivity.class)) {
            trackProfileVerified("background");
            forwardSignUpResponse(signUpResponse);
            AppBadge.reset();
            final NotificationData notificationData = NotificationDataMapper.toNotificationData(new BillDiscount(signUpResponse));

            // emits a single item so the notification is shown off the main thread
            subscriptions.add(rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    subscriber.onNext((Object) null);
                    subscriber.onCompleted();
                }
            }).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.schedulers.Schedulers.computation())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // Runs on the computation scheduler and touches no views, only the
                            // dispatcher and analytics.
                            NotificationDispatcher.getInstance().show(notificationData);
                            trackNotificationSent();
                        }
                    })
            );

        }
    }

    /**
     * Labels the event new user or reinstall and sends whether the Truecaller button is usable as
     * the value.
     */
    protected void trackLoginScreen() {
        String type = getArguments().getBoolean(IS_NEW_INSTALL_KEY) ? "new user" : "reinstall";
        String trueAvailable = trueButton.isUsable() ? "true" : "false";
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("onboarding").setEventName(R.string.onboarding_login_screen).setLabel((type)).setValue(trueAvailable);
        Analytics.track(builder);
    }

    private void trackNotificationSent() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("onboarding").setEventName(R.string.onboarding_background_verify_notification_sent);
        Analytics.track(builder);
    }

    private void trackLoginFailed() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("onboarding").setEventName(R.string.onboarding_truecaller_login_failed);
        Analytics.track(builder);
    }

    /**
     * verifiedBy is either "foreground" or "background" in this class.
     */
    private void trackProfileVerified(String verifiedBy) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("onboarding").setLabel(verifiedBy).setEventName(R.string.onboarding_truecaller_profile_verified);
        Analytics.track(builder);
    }

    private void trackProfileReceived() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("onboarding").setEventName(R.string.onboarding_truecaller_profile_received);
        Analytics.track(builder);
    }

    private void trackTrueCallerStarted() {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setCategory("onboarding").setEventName(R.string.onboarding_truecaller_started);
        Analytics.track(builder);
    }

}
