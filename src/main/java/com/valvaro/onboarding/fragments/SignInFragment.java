/*
 * Runs the mobile-number sign-in screen, which offers two ways in: typing a ten-digit number, or a
 * provider login through the client obtained from loginProvider. Each change to mobileNumberInput
 * updates the error text, the tick, the why text and whether submitButton is enabled. The submit
 * button and the true_login layout both feed otpSubject, and its one subscriber either starts the
 * provider client or calls submitPhoneNumber. A typed number is posted to the UI event bus with
 * index 4. Provider details arrive in onDetailsReceived and are sent to the sign-up API by
 * requestSignUp, and a non-null response is posted with index 6. Most Rx work is collected in
 * subscriptions and disposed in onDestroyView, so views are only touched between onCreateView and
 * that point.
 */
package com.valvaro.onboarding.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import app.providers.api.SignUpPresenter;
import app.providers.api.TrueLoginProvider;
import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.ReferralPrefs;
import com.zalreto.controller.UserManager;
import com.zalreto.data.CountryCodeData;
import com.zalreto.datacard.model.DeviceInfo;
import com.zalreto.datacard.plan.SimInfo;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.network.NetworkModule;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.segment.analytics.Properties;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.core.activity.ActivityListener;
import com.valvaro.core.activity.FrameState;
import com.valvaro.core.activity.ResultCallback;
import com.valvaro.core.activity.ResultCode;
import com.valvaro.core.activity.ResultDetails;
import com.valvaro.onboarding.R;
import com.valvaro.onboarding.onboarding.ExitConfirmationDialog;
import com.valvaro.onboarding.onboarding.OnboardingTransitionData;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the ResultCallback for the login client created in onCreateView and as the dismiss
 * listener of the why dialog.
 */
public class SignInFragment extends BaseSignInFragment implements View.OnClickListener, ResultCallback,SignInDialogFragment.DismissListener{

    

    /**
     * Values pushed through otpSubject so that its single subscriber can tell which control fired.
     */
    private static final String TRUE_BUTTON = "true_button";
    private static final String OTP_BUTTON = "otp_button";
    private static final String TRUE_CALLER_AVAIL = "true_caller_avail";
    /**
     * Keys of the map sent by requestSignUp; SIGNATURE and PAYLOAD carry the provider result.
     */
    public static final String IMEI = "imei";
    public static final String CHANNEL_ID = "channel_id";
    public static final String SIGNATURE = "signature";
    public static final String PAYLOAD = "payload";
    private static final String DEVICE_ID = "device_id";



    /**
     * Argument keys written by newInstance and read back in onCreate, onCreateView and
     * trackScreenView.
     */
    private static final String IS_NEW_INSTALL = "is_new_install";
    private static final String MOBILE = "mobile";
    private static final String DEAL = "deal";
    private static final String TITLE = "title";



    private static final String TAG = SignInFragment.class.getName();


    Button submitButton;
    TextView errorText, whyText;
    EditText mobileNumberInput;
    private EventBus eventBus;
    private ExitConfirmationDialog exitDialog;
    View tickView;
    private CompositeSubscription subscriptions;
    public rx.subjects.BehaviorSubject<Boolean> enabledSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Carries TRUE_BUTTON or OTP_BUTTON from the two click sources to the throttled subscriber
     * built at the end of onCreateView.
     */
    private rx.subjects.PublishSubject<String> otpSubject = rx.subjects.PublishSubject.create();
    private Button verifySmsButton;
    /**
     * isInteractive picks the SMS button visibility and the TRUE_BUTTON branch, while isSupported
     * decides whether the provider login layout is offered at all.
     */
    private FrameState trueCallerChecker;
    private RelativeLayout trueLoginLayout;
    private TextView orSplitView;
    private com.zalreto.network.api.ApiService signUpService;
    /**
     * Read from the arguments; when true, the provider login layout and its "or" divider are
     * hidden.
     */
    private boolean trueCallerAvail;
    /**
     * The presenter is kept in a field rather than in the bundle. A null or empty mobile is left
     * out of the bundle, so reads of MOBILE get the default passed to getStringArgument.
     */
    public static SignInFragment newInstance(boolean isNewInstall, String mobile, String title, String deal, boolean trueCallerAvail, SignUpPresenter presenter) {
        SignInFragment fragment = new SignInFragment();
        fragment.presenter = presenter;
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NEW_INSTALL, isNewInstall);
        if (!TextUtils.isEmpty(mobile)) {
            bundle.putString(MOBILE, mobile);
        }
        bundle.putString(TITLE, title);
        bundle.putString(DEAL, deal);
        bundle.putBoolean(TRUE_CALLER_AVAIL, trueCallerAvail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments, so newInstance must have set them before onCreate runs.
        trackScreenView();
        // Fetched here because onCreateView calls getChecker and getClient on it.
        loginProvider = ZalretoApplication.getInstance().getProviderComponent().trueLoginProvider();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_new_signin_fragment, container, false);


        try {
            // Clears all WebView cookies before a new sign-in; any exception from this is
            // swallowed so the screen still builds.
            CookieSyncManager.createInstance(getActivity());
            CookieManager.getInstance().removeAllCookie();
        } catch (Exception e) {

        }

        // Obtained before the views are wired because isInteractive decides right below whether
        // the verify-with-SMS button is shown.
        trueCallerChecker = loginProvider.getChecker(getContext());

        trueLoginLayout = (RelativeLayout) view.findViewById(R.id.true_login);
        orSplitView = (TextView) view.findViewById(R.id.or_split);
        mobileNumberInput = (EditText) view.findViewById(R.id.mobile_number);
        errorText = (TextView) view.findViewById(R.id.error_text);
        whyText = (TextView) view.findViewById(R.id.why_txt);
        whyText.setOnClickListener(this);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        verifySmsButton = (Button) view.findViewById(R.id.btn_verify_with_sms);
        // The SMS button only appears when the provider cannot run interactively, and only then
        // does it get this fragment as its click listener.
        if (!trueCallerChecker.isInteractive()) {
            verifySmsButton.setVisibility(View.VISIBLE);
            verifySmsButton.setOnClickListener(this);
        }else{
            verifySmsButton.setVisibility(View.GONE);
        }
        tickView = view.findViewById(R.id.tick_2);
        subscriptions = new CompositeSubscription();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        String mobile = getStringArgument(MOBILE,"");
        trueCallerAvail = getArguments().getBoolean(TRUE_CALLER_AVAIL);
        // Prefills only a number whose first character passes isMobileStartDigit. The cursor is
        // moved to the end so typing continues after the prefilled digits.
        if (null != mobile && mobile.length() >= 1 && AppUtils.isMobileStartDigit(mobile.charAt(0))) {
            mobileNumberInput.setText(mobile);
            mobileNumberInput.setSelection(mobileNumberInput.getText().length());
        }
        mobileNumberInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mobileNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME done action and a hardware Enter key. Returning false when
                // the button is disabled leaves the event to the default handling after the toast.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (submitButton.isEnabled()) {
                        submitPhoneNumber(mobileNumberInput.getText().toString());
                        return true;
                    } else {
                        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_phone_validation));
                    }
                }
                return false;
            }
        });

        // The same text stream is subscribed three times below. RxBinding's textChanges emits the
        // current text on subscription, so a prefilled ten-digit number enables submitButton at
        // once.
        Observable<CharSequence> mobileText = RxTextView.textChanges(mobileNumberInput);
        // A first character that cannot start a mobile number clears the input and shows the error
        mobileText.l(text -> text.length() >= 1 && !AppUtils.isMobileStartDigit(text.charAt(0))).i(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence text) {
                trackNumberEntryError();
                errorText.setVisibility(View.VISIBLE);
                mobileNumberInput.setText("");
                shakeView(errorText);
            }
        });
        // This predicate is the complement of the one above for non-empty text, so each non-empty
        // text either hides the error or clears the input.
        mobileText.l(text -> text.length() >= 1 && AppUtils.isMobileStartDigit(text.charAt(0))).i(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence text) {
                errorText.setVisibility(View.GONE);
            }
        });
        // The number is complete at ten digits
        mobileText.r(text -> text.length() == 10).i(new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                // Worked case: at 9 characters the value is false, so the tick hides and the why
                // text shows. At 10 characters it is true, so the tick shows, the keyboard is
                // hidden and focus moves to the button.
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
        });


        // Each click that passes isInputValid pushes OTP_BUTTON. The actual submission happens in
        // the otpSubject subscriber, which reads the input text only at that moment.
        Subscription subscription = RxView.clicks(submitButton)
                                          .l(aVoid -> {
                                              return isInputValid();
                                          })
                                          .n(1L, TimeUnit.SECONDS)
                                          .a(AndroidSchedulers.mainThread())
                                          .i(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    otpSubject.onNext(OTP_BUTTON);

                                }
                            });
        subscriptions.add(subscription);

        // Taps on the provider login layout push TRUE_BUTTON; a failure of the click stream is
        // only logged.
        subscriptions.a(com.zalreto.utilities.rx.ViewObservables.clicks(trueLoginLayout).b(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void a(Throwable e) {
                Logger.log(TAG, (Object) e);
            }

            @Override
            public void a(Void aVoid) {
                otpSubject.onNext(TRUE_BUTTON);
            }
        }));

        // The layout and its divider are shown only when the caller did not report the provider as
        // available and the checker says it is supported.
        if (trueCallerAvail || !trueCallerChecker.isSupported()) {
            orSplitView.setVisibility(View.GONE);
            trueLoginLayout.setVisibility(View.GONE);
        }else{
            orSplitView.setVisibility(View.VISIBLE);
            trueLoginLayout.setVisibility(View.VISIBLE);
        }


        // Passing this as the ResultCallback routes the client's results to onResult,
        // onDetailsReceived and onCodeReceived.
        trueCallerClient = loginProvider.getClient(getActivity(),this);
        signUpService = ZalretoApplication.getInstance().component().apiService();
        // Despite its name, this only sends the login-screen analytics event with the install
        // source and whether the provider is interactive.
        subscribeToNetworkEvents();

        // throttleFirst keeps only the first event in each one-second window. For example, a
        // submit tap followed 0.4 s later by a layout tap handles only the submit.
        subscriptions.add(otpSubject.throttleFirst(1L,TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a(String s) {
                // Sent for both kinds of event, not only for TRUE_BUTTON.
                trackTruecallerClicked();
                if (TRUE_BUTTON.equals(s)) {
                    if (trueCallerChecker.isInteractive()) {
                        trackTruecallerStarted();
                        // Attaching the activity starts the provider flow, and its outcome comes
                        // back through the ResultCallback methods.
                        trueCallerClient.attachActivity(getActivity());
                    }
                    else {
                        // Truecaller cannot be used: show a toast, focus the mobile number input and bring up the keyboard
                        ZalretoApplication.getInstance().showToast(R.string.tz_donot_have_truecaller);
                        mobileNumberInput.requestFocus();
                        showKeyboard();
                    }
                } else if (OTP_BUTTON.equals(s)) {
                    submitPhoneNumber(mobileNumberInput.getText().toString());
                }

            }
        } ));

        return view;
    }


    /**
     * Starts from Observable.just so the animation is created and started on the main thread. Each
     * pass lasts 50 ms and swings between -10% and +10% of the view's own width. With 10 reversed
     * repeats there are 11 passes, about 550 ms in all.
     */
    private void shakeView(View v) {
        Subscription subscription = Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer ignored) {
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.1F, Animation.RELATIVE_TO_SELF, 0.1F,
                        Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.setDuration(50L);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(10);
                v.startAnimation(animation);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Validity is defined as the enabled state of submitButton, which the text stream sets true
     * only at exactly ten characters. An invalid input gets a toast before false is returned.
     */
    public boolean isInputValid() {
        boolean isVaLid = submitButton.isEnabled();
        if (!isVaLid) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_phone_validation));
        }
        return isVaLid;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the keyboard each time the screen resumes. SHOW_IMPLICIT is a request the input
        // method may decline.
        showKeyboard();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before the why dialog is shown, and this fragment is registered
        // to hear when it is dismissed.
        if (view.getId() == R.id.why_txt) {
            SignInDialogFragment signInDialogFragment = new SignInDialogFragment();
            signInDialogFragment.setDismissListener(this);
            com.zalreto.utilities.AppUtils.hideKeyboard(getActivity());
            signInDialogFragment.show(getFragmentManager(), "Signinfragment");
        }else if(view.getId() == R.id.btn_verify_with_sms){
            // Only this button moves focus to the number field and forces the keyboard open for
            // it.
            trackSmsVerifyClicked();
            mobileNumberInput.requestFocus();
            AppUtils.showKeyboard(getContext(),mobileNumberInput);
        }
    }

    @Override
    public boolean onBackPressed() {

        getActivity().getSupportFragmentManager();


        // Returns false so this fragment does not consume the back press.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscriptions collected since onCreateView, so later emissions do not touch
        // views that are gone.
        NetworkModule.disposeSubscription(subscriptions);

    }

    /**
     * Does nothing when the fragment is detached. The contact-name lookup runs in the background,
     * stores the name under user_name and ignores errors. The index-4 event is posted right away
     * without waiting for that lookup.
     */
    private void submitPhoneNumber(final String number) {
        if (getActivity() != null) {
            Observable<String> observable = AppUtils.getContactName(getActivity(),number);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void a(Throwable e) {

                }

                @Override
                public void a(String name) {
                    Logger.log(TAG, "NAME : " + name);
                    PreferenceStore.getInstance().putString("user_name", name);
                }
            });
            com.zalreto.utilities.AppUtils.hideKeyboard(getActivity());
            trackMobileNumberSubmitted(number);
            OnboardingTransitionData data = new OnboardingTransitionData();
            data.phoneNumber = number;
            // The country is the default one; onCountrySelected does not change it.
            data.country = com.zalreto.utilities.AppUtils.getDefaultCountry();
            IndexedValue<OnboardingTransitionData> eventData = new IndexedValue<>(4, data);
            eventBus.post(getUiEventBus(), eventData);
        }
    }

    /**
     * Requires an attached activity, because the input method service comes from it.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mobileNumberInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void trackScreenView() {
        Properties event = new Properties();
        event.put("category", "OnBoarding");
        // Offer_loaded is true only for a non-empty deal. MobileNumberPreloaded is likewise true
        // only when a mobile was passed in.
        event.put("Offer_loaded", !TextUtils.isEmpty(getStringArgument(DEAL, "")));
        event.put("Offer", getStringArgument(DEAL, ""));
        event.put("SamText", getStringArgument(TITLE, ""));
        event.put("type", getArguments().getBoolean(IS_NEW_INSTALL) ? "new user" : "reinstall");
        event.put("MobileNumberPreloaded",!TextUtils.isEmpty(getStringArgument(MOBILE,"")));
        sendTrackingEvent("Screen_Onboarding_MobileNumber", event);
    }

    final void trackNumberEntryError() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding").setEventDescFromResource(R.string.tz_onboarding_error_number_entry);
        ClickEvents.sendBasicClick(builder);
    }

    // Send an analytics event when mobile number is submitted
    private void trackMobileNumberSubmitted(String number) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_mobile_number_submitted)
                .setScreen("onboarding_mobilenumber")
                .setDesc1("" + number);
        ClickEvents.sendBasicClick(builder);
    }



    public ActivityListener trueCallerClient;

    private TrueLoginProvider loginProvider;


    /**
     * Forces the keyboard open after a provider result only while the number is still incomplete,
     * so the user can type it by hand.
     */
    @Override
    public void onResult(int result) {
        if (!submitButton.isEnabled()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        }
    }

    @Override
    public void onDetailsReceived(@NonNull ResultDetails details) {
        trackProfileReceived();
        // The details title is passed as the payload and the message as the signature, matching
        // requestSignUp's parameter order.
        requestSignUp(details.title, details.message);
    }

    @Override
    public void onCodeReceived(@NonNull ResultCode resultCode) {
        // A provider failure code gives a toast and is logged. The user stays on this screen and
        // can still type a number.
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_try_again_later));
        trackTruecallerLoginFailed();
        Logger.log(TAG,resultCode);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the login client; whether the client handled it does
        // not change anything here.
        if (null != trueCallerClient && trueCallerClient.handleActivityResult(requestCode, resultCode, data)) {
            // Do nothing
        }
    }

    @Override
    public void onCountrySelected(CountryCodeData.Country country) {
        // Do nothing
    }

    /**
     * Builds the form map for the sign-up call, with keys added only when they apply.
     * is_promotional_signup appears only when the stored referral query has a deeplink parameter.
     * mcc_code and mnc_code appear only when the first SIM value is not -1. The registration id is
     * passed as both leading arguments.
     */
    private void requestSignUp(String payload, String signature) {
        Map<String, String> map = new HashMap<>();
        map.put(SIGNATURE, signature);
        map.put(PAYLOAD, payload);
        map.put(DEVICE_ID, com.zalreto.utilities.AppUtils.getAndroidId());
        map.put(CHANNEL_ID, getChannelId());
        map.put(IMEI, com.zalreto.utilities.AppUtils.getBlankString(getActivity()));

        String carrier = ZalretoApplication.getInstance().getTelecomOperatorName();

        map.put("telecom_operator", carrier);
        if (AppUtils.parseQueryString(ReferralPrefs.getInstance().getReferral()).containsKey("deeplink")) {
            map.put("is_promotional_signup", "true");
        }

        DeviceInfo deviceInfo = DataCardUtilities.getDeviceInfo(getActivity());
        if (deviceInfo != null) {
            if (deviceInfo.getMccSim1() != -1) {
                map.put("mcc_code", deviceInfo.getMccSim1() + "");
            }
            if (deviceInfo.getMncSim1() != -1) {
                map.put("mnc_code", deviceInfo.getMncSim1() + "");
            }
        }

        map.put("is_multi_sim", SimInfo.getInstance(getActivity()).isDualSim() + "");
        // The progress shown here is hidden on both the error and the next path of the call below.
        showProgress();
        Subscription subscription = signUpService.signUpWithTruecaller(com.zalreto.utilities.AppUtils.getRegistrationId(), com.zalreto.utilities.AppUtils.getRegistrationId(), map)
                                                 .d(Schedulers.io())
                                                 .a(AndroidSchedulers.mainThread())
                                                 .b(new Subscriber<SignUpResponse>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void a(Throwable e) {
                                                hideProgress();
                                                ZalretoApplication.getInstance().showToast(getString(R.string.tz_try_again_later));
                                                Logger.log(TAG, (Object) e);
                                            }

                                            @Override
                                            public void a(SignUpResponse signUpResponse) {
                                                hideProgress();
                                                // A null response shows an error toast and posts no
                                                // event.
                                                if (signUpResponse != null) {
                                                    trackProfileVerified("foreground");
                                                    // The presenter is notified first, then
                                                    // handleSignUpSuccess handles the background case,
                                                    // and finally the response is posted with index 6.
                                                    if (presenter != null) {
                                                        presenter.onSignUpSuccess(signUpResponse);
                                                    }
                                                    handleSignUpSuccess(signUpResponse);
                                                    IndexedValue<SignUpResponse> eventData = new IndexedValue<>(6, signUpResponse);
                                                    eventBus.post(getUiEventBus(), eventData);
                                                } else {
                                                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_sam_error_msg));
                                                }
                                            }
                                        });
        subscriptions.add(subscription);
    }

    /**
     * Uses the channel id of the current user info when there is one. Otherwise it falls back to
     * the stored login_user_id, which defaults to null when absent.
     */
    private String getChannelId() {
        UserInfo userInfo = UserManager.getInstance().getV3UserInfo();
        if (userInfo != null) {
            return userInfo.getChannelId() + "";
        } else {
            return PreferenceStore.getInstance().getString("login_user_id", (String) null);
        }
    }

    /**
     * Acts only when a presenter exists and reports that it is not in the foreground. For example,
     * with the app in the background the verified event is recorded twice, first as "foreground"
     * by the caller and then as "background" here, and then a notification is shown.
     */
    private void handleSignUpSuccess(SignUpResponse response) {

        if (presenter == null || presenter.isForeground()) {
            return;
        }

        trackProfileVerified("background");
        handleSignUpResponse(response);

        // Send a notification
        BadgeHelper.refreshBadgeCount();
        NotificationData notificationData = NotificationDataMapper.toNotificationData(new ClientLoginNotification(response));
        // Emits a single null and completes, only to move the notification display and its
        // tracking onto the computation scheduler.
        Subscription subscription = Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            subscriber.onNext((Object) null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                                              .observeOn(Schedulers.computation())
                                              .subscribe(new Subscriber<Object>() {
                                                                     @Override
                                                                     public void onCompleted() {
                                                                     }

                                                                     @Override
                                                                     public void a(Throwable throwable) {
                                                                     }

                                                                     @Override
                                                                     public void a(Object o) {
                                                                         NotificationDispatcher.getInstance().show(notificationData);
                                                                         trackBackgroundVerifySent();
                                                                     }
                                                                 }
                        );
        subscriptions.add(subscription);
    }



    /**
     * Sends the login-screen event, where desc1 is "new user" or "reinstall" and desc2 is "true"
     * or "false" depending on isInteractive.
     */
    protected void subscribeToNetworkEvents() {

        boolean isNewUser = getArguments().getBoolean(IS_NEW_INSTALL);
        String source = isNewUser ? "new user" : "reinstall";
        String isTrueCallerAvailable = trueCallerChecker.isInteractive() ? "true" : "false";

        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_login_screen).setDesc1(source).setDesc2(isTrueCallerAvailable);
        ClickEvents.sendBasicClick(builder);
    }

    // Sent when a notification is displayed
    private void trackBackgroundVerifySent() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_background_verify_notification_sent);
        ClickEvents.sendBasicClick(builder);
    }

    private void trackTruecallerLoginFailed() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_truecaller_login_failed);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * from is either "foreground" or "background", as passed by the sign-up success path.
     */
    private void trackProfileVerified(String from) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding").setDesc1(from)
                .setEventDescFromResource(R.string.tz_onboarding_truecaller_profile_verified);
        ClickEvents.sendBasicClick(builder);
    }

    private void trackProfileReceived() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_truecaller_profile_received);
        ClickEvents.sendBasicClick(builder);
    }

    // Sent when the Truecaller flow is started
    private void trackTruecallerStarted() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_truecaller_started);
        ClickEvents.sendBasicClick(builder);
    }


    // Sent for every button event, with whether Truecaller can be used on the device
    private void trackTruecallerClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_truecaller_clicked)
                .setDesc1("" + trueCallerChecker.isInteractive());
        ClickEvents.sendBasicClick(builder);
    }


    /**
     * Records the SMS verify tap together with whether the provider is interactive, sent as the
     * text "true" or "false".
     */
    private void trackSmsVerifyClicked() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_smsverify_clicked)
                .setDesc1("" + trueCallerChecker.isInteractive());
        ClickEvents.sendBasicClick(builder);
    }
}
