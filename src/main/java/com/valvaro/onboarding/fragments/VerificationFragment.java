/*
 * Drives automatic phone-number verification during onboarding. It asks the server to send an OTP
 * SMS, listens for incoming SMS, takes the first digit run from messages whose sender
 * AppUtils.isOtpSender accepts, and submits it in a sign-up request. Four OtpStateView rows show
 * progress; a one-second self-feeding tick in onCreateView and sign-up success advance them, and
 * updateState never moves them backward. A 15-second timer fed by countdownSubject leads to
 * startCountdown or resendOtpSms unless submitOtp or onSignUpSuccess disposes it first. Results
 * leave as IndexedValue posts on the UI event bus and, when set, through the listener given to
 * newInstance; onActivityCreated must assign apiService and eventBus before requestOtpSms runs.
 */
package com.valvaro.onboarding.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.DeviceUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.ReferralPrefs;
import com.zalreto.controller.UserManager;
import com.zalreto.datacard.model.DeviceInfo;
import com.zalreto.datacard.plan.SimInfo;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.ui.model.IndexedValue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.scottyab.rootbeer.RootBeer;
import com.valvaro.onboarding.R;
import com.valvaro.onboarding.onboarding.ExitConfirmationDialog;
import com.valvaro.onboarding.onboarding.OnboardingTransitionData;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class VerificationFragment extends BaseFragment {

    /**
     * a constant log tag.
     */
    private static final String TAG = VerificationFragment.class.getName();

    private static final int MAX_RETRY_COUNT = 4;
    /**
     * a constant number for step one.
     */
    private static final int STEP_ONE = 1;
    /**
     * a constant number for step two.
     */
    private static final int STEP_TWO = 2;
    /**
     * a constant number for step three.
     */
    private static final int STEP_THREE = 3;

    /**
     * Digits of the number being verified, read from the MOBILE_KEY argument in onCreateView; used
     * by the OTP request, the resend and the fallback sign-up, while submitOtp reads the argument
     * again itself.
     */
    private String mobileNumber;

    private static final String TRANSITION_DATA_KEY = "transition_data";

    /**
     * Unwrapped from the arguments in onCreateView; it supplies the ISD code for the displayed
     * number, the country short name sent with the OTP request, and the payload of the event
     * posted by startCountdown.
     */
    OnboardingTransitionData transitionData;
    /**
     * Kept so onBackPressed can tell whether a confirmation dialog is already on screen and avoid
     * stacking a second one.
     */
    private ExitConfirmationDialog exitDialog;

    /**
     * SMS receiver.
     */
    private SmsReceiver smsReceiver;

    /**
     * Event bus instance.
     */
    protected EventBus eventBus;

    /**
     * Holds the display tick from onCreateView and the background-notification work; disposed in
     * onDestroy.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Holds only the fallback sign-up from requestSignUp, so restartOtpFlow can drop it without
     * touching the OTP requests.
     */
    protected CompositeSubscription signUpSubscription = new CompositeSubscription();

    /**
     * Holds the send-OTP, resend, timeout and OTP sign-up requests; restartOtpFlow leaves this
     * group alone, onDestroy disposes it.
     */
    protected CompositeSubscription requestSubscription = new CompositeSubscription();
    /**
     * Holds the 15-second timer subscriptions from requestOtpSms; disposing this group is how
     * submitOtp and onSignUpSuccess stop a pending timer.
     */
    private CompositeSubscription smsTimerSubscription = new CompositeSubscription();

    private host.provider.ExitGuard exitGuard;

    private g.a.a.p listener;

    private final int retryCount = 0;

    /**
     * Carries attempt numbers into the 15-second timer: requestOtpSms pushes 1 and a successful
     * resend pushes the next number, each one arming the timer again while its subscription is
     * live.
     */
    private rx.subjects.PublishSubject<Integer> countdownSubject = rx.subjects.PublishSubject.create();

    /**
     * Assigned in onActivityCreated, so no request method may run before that callback.
     */
    protected ApiService apiService;

    /**
     * Written by submitOtp on the receiver's thread and read inside the delayed timer callback,
     * which runs on RxJava's computation scheduler; volatile makes the write visible there.
     */
    volatile boolean otpSubmitted;

    /**
     * Key used to get/set mobile number in Bundle objects.
     */
    public static final String MOBILE_KEY = "mobile";

    public static final String COUNTRY_CODE_KEY = "country_code";

    /**
     * Request parameter key for the OTP string.
     */
    public static final String OTP_KEY = "otp";

    /**
     * Request parameter key for the device id.
     */
    public static final String DEVICE_ID_KEY = "device_id";

    /**
     * Request parameter key for the IMEI.
     */
    public static final String IMEI_KEY = "imei";

    /**
     * Request parameter key for the rooted value.
     */
    public static final String ROOTED_KEY = "rooted";

    /**
     * Request parameter key for the emulator value.
     */
    public static final String EMULATOR_KEY = "emulator";

    /**
     * Request parameter key for the channel id.
     */
    public static final String CHANNEL_ID_KEY = "channel_id";

    /**
     * Key used to get/set onboarding title in Bundle objects.
     */
    protected static final String TITLE_KEY = "title";

    /**
     * <p>
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     * </p>
     *
     * @param data                transition data holding the mobile number to display.
     * @param previousScreenTitle title of the previous screen.
     * @param listener            listener notified about the sign up.
     * @return A new instance of fragment VerificationFragment.
     */
    public static VerificationFragment newInstance(OnboardingTransitionData data, String previousScreenTitle,
                                                   g.a.a.p listener) {
        // The number, the previous title and the wrapped transition data all go into the arguments
        // so they are available again when the fragment is recreated.
        Bundle args = new Bundle();
        args.putString(MOBILE_KEY, data.phoneNumber);
        args.putString(TITLE_KEY, previousScreenTitle);
        args.putParcelable(TRANSITION_DATA_KEY, Parcels.wrap(data));

        VerificationFragment verificationFragment = new VerificationFragment();
        // The listener is set on the instance only, not in the Bundle, so a fragment the system
        // recreates through the empty constructor has a null listener; every use of it below
        // checks for null first.
        verificationFragment.listener = listener;
        verificationFragment.setArguments(args);
        return verificationFragment;
    }

    /**
     * Empty constructor needed by the framework for recreation; such an instance gets its data
     * from the arguments only.
     */
    public VerificationFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent("Screen_Onboarding_NumberVerify_Auto", "OnBoarding");
        // the SMS receiver lives from CREATE to DESTROY.
        lifecycle().subscribe(event -> {
            switch (event) {
                case CREATE:
                    registerSmsReceiver();
                    break;
                case DESTROY:
                    unregisterSmsReceiver();
                    break;
                default:
                    break;
            }
        });

        // Used only by onBackPressed to decide whether leaving this screen needs confirmation.
        exitGuard = ZalretoApplication.getInstance().getProviderComponent().exitGuard();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logDebug("onCreate View");
        View mainView = inflater.inflate(R.layout.tz_otp_verification_fragment, container, false);

        // Falls back to an empty string when the argument is missing, and that empty value is then
        // shown and sent as the number.
        mobileNumber = getStringArgument(MOBILE_KEY, "");
        // The number is shown with its country prefix, e.g. isdCode "1" and mobile "5550100" give
        // "+1 5550100"; transitionData and its country must be non-null here.
        transitionData = Parcels.unwrap(getArguments().getParcelable(TRANSITION_DATA_KEY));
        ((TextView) mainView.findViewById(R.id.user_mobile)).setText("+"
                .concat(transitionData.country.isdCode).concat(" ").concat(mobileNumber));

        // Each row is bound to its own included layout and label, and its constructor resets it to
        // the disabled look until updateState starts it.
        creatingOtpState = new OtpStateView(mainView.findViewById(R.id.otp_state_creating_otp),
                getString(R.string.tz_otp_state_creating));
        sendingOtpState = new OtpStateView(mainView.findViewById(R.id.otp_state_sending_otp),
                getString(R.string.tz_otp_state_sending));
        waitingOtpState = new OtpStateView(mainView.findViewById(R.id.otp_state_waiting_otp),
                getString(R.string.tz_otp_state_waiting));
        verifyingOtpState = new OtpStateView(mainView.findViewById(R.id.otp_state_verifying),
                getString(R.string.tz_otp_state_verifying));

        // Starts the first row's animation; currentState already begins at CreatingOtp, so the id
        // check passes as 1 <= 1. If the state has advanced before the view is recreated, this
        // call does nothing.
        updateState(OtpState.CreatingOtp);

        // ticks once per second and moves the displayed state forward.
        final rx.subjects.PublishSubject<Integer> countdown = rx.subjects.PublishSubject.create();
        // The local subject feeds itself: each value is delivered one second late on the main
        // thread and onNext pushes the next one, giving one tick per second. Tick 3 arrives about
        // three seconds after start and shows SendingOtp, tick 7 shows WaitingOtp and tick 15
        // shows VerifyingOtp; other ticks only keep the loop going.
        Subscription countdownSubscription = countdown.delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer time) {
                switch (time) {
                    case 3:
                        updateState(OtpState.SendingOtp);
                        break;

                    case 7:
                        updateState(OtpState.WaitingOtp);
                        break;

                    case 15:
                        updateState(OtpState.VerifyingOtp);
                        break;

                    default:
                        break;
                }

                // Re-emitting here keeps the loop alive; it continues well past 15 until
                // subscriptions is disposed in onDestroy.
                countdown.onNext(time + 1);
            }
        });
        // Added to subscriptions so onDestroy ends the endless tick loop.
        subscriptions.add(countdownSubscription);
        // The first value, 1, starts the loop and arrives one second from now.
        countdown.onNext(1);

        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onActivityCreated(savedInstanceState);
        // Both dependencies are assigned before requestOtpSms, which uses apiService at once and
        // eventBus later in the flow.
        apiService = ZalretoApplication.getInstance().component().apiService();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        requestOtpSms();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the four subscription groups after the base class teardown.
        unsubscribeAll();
    }

    /**
     * The ids give the order used by updateState: a state may replace the current one only if its
     * id is equal or higher.
     */
    private enum OtpState {
        CreatingOtp(1),
        SendingOtp(2),
        WaitingOtp(3),
        VerifyingOtp(4);

        private int id;

        OtpState(int id) {
            this.id = id;
        }
    }

    protected OtpStateView creatingOtpState;
    protected OtpStateView sendingOtpState;
    protected OtpStateView waitingOtpState;
    protected OtpStateView verifyingOtpState;

    /**
     * Moves the rows forward: the new state's row starts animating and each earlier row is
     * finished. A step back, e.g. CreatingOtp (1) after WaitingOtp (3), is ignored, while an equal
     * id starts the current row's animation again.
     */
    private void updateState(OtpState newState) {
        if (currentState.id <= newState.id) {
            currentState = newState;

            switch (newState) {
                case CreatingOtp:
                    creatingOtpState.startAnimation();
                    break;

                case SendingOtp:
                    creatingOtpState.finish();
                    sendingOtpState.startAnimation();
                    break;

                case WaitingOtp:
                    creatingOtpState.finish();
                    sendingOtpState.finish();
                    waitingOtpState.startAnimation();
                    break;

                case VerifyingOtp:
                    creatingOtpState.finish();
                    sendingOtpState.finish();
                    waitingOtpState.finish();
                    verifyingOtpState.startAnimation();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * One progress row with a label, an animated dot string and a progress bar; its dot animation
     * is driven by DelayedAction.countUntil and ends when finish emits on doneSubject.
     */
    private class OtpStateView {
        protected TextView statusText;
        protected TextView dotText;
        protected SmoothProgressBar progressBar;
        private CompositeSubscription subscription;
        private String stateText;
        private rx.subjects.PublishSubject<Boolean> doneSubject;

        public OtpStateView(View parentView, String stateText) {
            this.stateText = stateText;

            statusText = (TextView) parentView.findViewById(R.id.otp_state_text);
            dotText = (TextView) parentView.findViewById(R.id.otp_state_dot);
            progressBar = (SmoothProgressBar) parentView
                    .findViewById(R.id.otp_verification_progress_bar);

            statusText.setText(stateText);

            // initialize done subject.
            doneSubject = rx.subjects.PublishSubject.create();

            // Called while subscription is still null, which is why reset checks it before
            // unsubscribing.
            reset();
        }

        public void startAnimation() {
            // A fresh CompositeSubscription per start, so reset or finish cancels the animation of
            // the latest start.
            subscription = new CompositeSubscription();

            statusText
                    .setTextColor(DeviceUtils.getThemeAttributeValue(R.attr.colorPrimary, getActivity()));
            dotText.setTextColor(DeviceUtils.getThemeAttributeValue(R.attr.colorPrimary, getActivity()));

            // Each count from DelayedAction.countUntil, given 400 and the done signal, is turned
            // into a dot string on the main thread.
            Subscription progressSubscription = DelayedAction
                    .countUntil(400L, doneSubject.asObservable()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object count) {
                            updateDots((Integer) count);
                        }

                        // Shows one to three dots: count % 3 extra dots after the first, e.g.
                        // count 4 gives 4 % 3 = 1 and "..", count 5 gives "...", count 6 gives
                        // ".".
                        public void updateDots(Integer count) {
                            String dots = ".";
                            for (int i = 0; i < count % 3; i++) {
                                dots += ".";
                            }

                            dotText.setText(dots);
                        }
                    });

            subscription.add(progressSubscription);
        }

        /**
         * Restores the idle look of label, no dots and the disabled colour, then cancels any
         * running animation.
         */
        public void reset() {
            statusText.setText(stateText);
            dotText.setText("");

            statusText
                    .setTextColor(getResources().getColor(R.color.otp_state_disabled));

            if (subscription != null) {
                subscription.unsubscribe();
            }
        }

        /**
         * Like reset, but first emits and completes doneSubject, which ends the countUntil stream;
         * once completed, the subject ignores later onNext calls such as the one in
         * onSignUpSuccess.
         */
        public void finish() {
            statusText.setText(stateText);
            dotText.setText("");

            statusText
                    .setTextColor(getResources().getColor(R.color.otp_state_disabled));

            doneSubject.onNext(true);
            doneSubject.onCompleted();

            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Starts at the first state; only updateState changes it, and only to an equal or later state.
     */
    private OtpState currentState = OtpState.CreatingOtp;

    /**
     * Fallback sign-up without an OTP: it sends only the number and device id, passing
     * AppUtils.getRegistrationId() as both first arguments, on main-thread schedulers. A result
     * tracks the verification with its own source label and goes to onSignUpSuccess; errors are
     * dropped.
     */
    private void requestSignUp() {
    /*
         * send request for an api signUp. Create a signup object.
         */

        Map<String, Object> signupParam = new HashMap<String, Object>();
        signupParam.put(MOBILE_KEY, mobileNumber);
        signupParam.put(DEVICE_ID_KEY, DeviceUtils.getAndroidId());

        Subscription subscription = ObservableSchedulers
                .applyMainThreadSchedulers(apiService
                        .flashSignUp(AppUtils.getRegistrationId(),
                                AppUtils.getRegistrationId(), signupParam))
                .subscribe(new Subscriber<SignUpResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "Signup on Complete");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignUpResponse signUpResponse) {
                        trackNumberVerified("sinch");
                        onSignUpSuccess(signUpResponse);
                    }
                });
        signUpSubscription.add(subscription);
    }

    /**
     * Drops any pending fallback sign-up and starts a new OTP round, which also arms another
     * 15-second timer.
     */
    private void restartOtpFlow() {
        NetworkModule.disposeSubscription(signUpSubscription);
        requestOtpSms();
    }

    /**
     * Shared success path for both sign-up routes. The SMS timer group is disposed first, then the
     * verifying row is made current and signalled done. After that the background-notification
     * path runs and the response is posted on the UI bus with index 6.
     */
    private void onSignUpSuccess(SignUpResponse signUpResponse) {
        NetworkModule.disposeSubscription(smsTimerSubscription);

        updateState(OtpState.VerifyingOtp);
        verifyingOtpState.doneSubject.onNext(true);

        notifyVerificationInBackground(signUpResponse);
        IndexedValue<SignUpResponse> indexedValue = new IndexedValue<>(6, signUpResponse);
        eventBus.post(getUiEventBus(), indexedValue);
    }

    /**
     * Disposes the four groups through NetworkModule.disposeSubscription, including the pending
     * SMS timer.
     */
    private void unsubscribeAll() {
        logDebug("unsubscribe all");
        NetworkModule.disposeSubscription(signUpSubscription);
        NetworkModule.disposeSubscription(requestSubscription);
        NetworkModule.disposeSubscription(subscriptions);
        NetworkModule.disposeSubscription(smsTimerSubscription);
    }

    /**
     * Starts one OTP round: it records the start event, arms the 15-second timer and asks the
     * server to send the SMS with the number, device id and country short name. The server reply
     * is only logged; the code itself arrives through SmsReceiver.
     */
    private void requestOtpSms() {
        logDebug("requestOtpSms");
        showOnboardingMessage(R.string.tz_onboarding_otpverification_start);

        // Each value pushed into countdownSubject arrives 15 seconds later. Any positive value, or
        // a submitted OTP, leads to startCountdown; only a value of zero or less with nothing
        // submitted triggers resendOtpSms. The first push below is 1, so with no SMS the timeout
        // path follows after 15 seconds unless this subscription is disposed first.
        Subscription smsRequestTimerSubscription = countdownSubject
                .delay(15, TimeUnit.SECONDS)
                .subscribe(integer -> {
                    if (integer > 0 || otpSubmitted) {
                        startCountdown();
                    } else {
                        resendOtpSms(integer);
                    }
                });
        smsTimerSubscription.add(smsRequestTimerSubscription);

        // Pushed only after subscribing: a PublishSubject does not replay, so an earlier push
        // would leave the timer unarmed.
        countdownSubject.onNext(1);

        Map<String, Object> signupParam = new HashMap<>();
        signupParam.put(MOBILE_KEY, mobileNumber);
        signupParam.put(DEVICE_ID_KEY, DeviceUtils.getAndroidId());
        signupParam.put(COUNTRY_CODE_KEY, transitionData.country.shortName);

        Subscription requestSmsSubscription =
                ObservableSchedulers
                        .applyMainThreadSchedulers(apiService.sendOtp(signupParam))
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                                Logger.log(TAG, "Error: " + e);
                            }

                            @Override
                            public void onNext(String s) {
                                Logger.log(TAG, "sms:  on Next: " + s);
                            }
                        });

        requestSubscription.add(requestSmsSubscription);
    }

    protected void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Naming BROADCAST_SMS as the required permission means only senders holding that
        // permission can deliver to this receiver.
        getActivity().registerReceiver(smsReceiver, intentFilter,
                android.Manifest.permission.BROADCAST_SMS, null);
    }

    protected void unregisterSmsReceiver() {
        // The null check and reset make a second call harmless; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        if (null != smsReceiver) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Calls verifyOtp with the number and device id. A reply logs the attempt and pushes attempt +
     * 1 into countdownSubject, re-arming the 15-second timer; e.g. attempt 0 pushes 1, which later
     * leads to startCountdown. An error pushes nothing, so no further timer follows.
     */
    private void resendOtpSms(final int attempt) {
        HashMap<String, Object> otpParams = new HashMap<>();
        otpParams.put(MOBILE_KEY, mobileNumber);
        otpParams.put(DEVICE_ID_KEY, DeviceUtils.getAndroidId());

        Subscription requestSubscription = apiService.verifyOtp(otpParams)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        logDebug("sms resent: " + s + " : " + attempt);
                        int attempts = attempt + 1;
                        countdownSubject.onNext(attempts);
                    }
                });

        // this is needed because the local variable shadows the field of the same name.
        this.requestSubscription.add(requestSubscription);
    }

    /**
     * Ends the automatic wait: it records the timeout event, posts index 5 with transitionData on
     * the UI bus and stops the verifying row's dots by emitting and completing its doneSubject.
     * Observable.just runs the callback at once on the calling thread, which from the timer is the
     * computation scheduler; an exception thrown inside goes to logError.
     */
    final void startCountdown() {
        Subscription requestSubscription = Observable
                .just(1)
                .subscribe(integer -> {
                            showOnboardingMessage(R.string.tz_onboarding_otpverification_time_out);
                            eventBus.post(getUiEventBus(),
                                    new IndexedValue<OnboardingTransitionData>(5, transitionData));
                            verifyingOtpState.doneSubject.onNext(true);
                            verifyingOtpState.doneSubject.onCompleted();
                        },
                        VerificationFragment::logError);

        this.requestSubscription.add(requestSubscription);
    }

    /**
     * Error callback for startCountdown; the empty-string concatenation turns a null throwable
     * into "null" instead of failing.
     */
    static void logError(Throwable e) {
        Logger.log(TAG, "" + e);
    }

    /**
     * a subclass of broadcast receiver for handling sms read in background.
     * Parsing and all happens here.
     */
    private class SmsReceiver extends BroadcastReceiver {

        /**
         * this method is called when the broadcast is received. Process the
         * message and get otp number.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles SMS_RECEIVED broadcasts: each PDU is decoded separately, and only messages
            // whose sender AppUtils.isOtpSender accepts are searched for a code. A message split
            // across several PDUs is examined part by part, so each matching part with digits
            // leads to its own submitOtp call.
            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null) {
                try {
                    Object[] pdus = (Object[]) intentExtras.get("pdus");
                    if (pdus != null) {
                        for (int i = 0; i < pdus.length; i++) {
                            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            String address = sms.getDisplayOriginatingAddress();
                            String message = sms.getDisplayMessageBody();
                            if (AppUtils.isOtpSender(address)) {
                                // process all numbers present in message.
                                // we assume that the first number in that
                                // is the desired one.
                                List<String> s = Arrays.asList(message.replaceAll("[^0-9]+", " ").trim()
                                        .split(" "));
                                // use the first one.
                                if (s.size() > 0 && !s.get(0).isEmpty()) {
                                    // Non-digit runs become spaces before the split, so "Code
                                    // 4821, valid 10 min" yields ["4821", "10"] and 4821 is
                                    // submitted. A message with no digits leaves one empty string,
                                    // which the isEmpty check rejects.
                                    submitOtp(s.get(0));
                                } else {
                                    Log.e("verification", "OTP not found in message");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in decoding or submitting is logged here, which keeps exceptions
                    // from propagating out of onReceive.
                    Logger.logError(TAG, "Exception while reading otp message.", e);
                }
            }
        }
    }

    /**
     * Sends the extracted code with device details as the OTP sign-up. It marks the OTP as
     * submitted and disposes the SMS timer group before building the request.
     */
    private void submitOtp(String otp) {
        otpSubmitted = true;
        NetworkModule.disposeSubscription(smsTimerSubscription);

        String mobile = getStringArgument(MOBILE_KEY, "");
        HashMap<String, Object> postParams = new HashMap<String, Object>();
        postParams.put(MOBILE_KEY, mobile);
        postParams.put(OTP_KEY, otp);
        postParams.put(DEVICE_ID_KEY, DeviceUtils.getAndroidId());

        // The channel id is null when there is neither user info nor a stored login id, and it is
        // put in the map regardless.
        String channelId = getChannelId();
        postParams.put(CHANNEL_ID_KEY, channelId);
        postParams.put(IMEI_KEY, DeviceUtils.getBlankString(getActivity()));
        // The rooted and emulator checks are sent as 1 or 0 rather than booleans.
        postParams.put(ROOTED_KEY, new RootBeer(getActivity())
                .isRooted() ? 1 : 0);
        postParams.put(EMULATOR_KEY, (AppUtils.isEmulator()) ? 1 : 0);
        postParams.put("telecom_operator", ZalretoApplication.getInstance().getTelecomOperatorName());

        // The promotional flag is added only when the stored referral query string has a deeplink
        // key.
        if (AppUtils.parseQueryString(ReferralPrefs.getInstance().getReferral()).containsKey("deeplink")) {
            postParams.put("is_promotional_signup", "true");
        }

        DeviceInfo info = DataCardUtilities.getDeviceInfo(getActivity());

        if (null != info) {

            // MCC and MNC of the first SIM are sent only when device info exists and the value is
            // not -1, and both go as strings.
            if (-1 != info.getMccSim1()) {
                postParams.put("mcc_code", "" + info.getMccSim1());
            }

            if (-1 != info.getMncSim1()) {
                postParams.put("mnc_code", "" + info.getMncSim1());
            }
        }

        SimInfo simInfo = SimInfo.getInstance(getActivity());
        // Sent as the string "true" or "false".
        postParams.put("is_multi_sim", "" + simInfo.isDualSim());
        // Same endpoint as requestSignUp with the registration id as both first arguments, passed
        // through NetworkModule.networkTransformer, run on io and delivered on the main thread.
        Subscription subscription = apiService.flashSignUp(AppUtils.getRegistrationId(), AppUtils
                .getRegistrationId(), postParams).compose(NetworkModule.networkTransformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignUpResponse>() {

                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "Signup on Complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "Signup on Error " + e);
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            retrofit2.adapter.rxjava.HttpException retrofitError = (retrofit2.adapter.rxjava.HttpException) e;
                            // A 403 response is treated as a wrong OTP: records the failure and
                            // shows the invalid-OTP toast; other errors report the timeout.
                            if (null != retrofitError.response() && retrofitError.response().code() == 403) {
                                showOtpFailedNotification();
                                ZalretoApplication.getInstance().showToast(getString(R.string.tz_toast_invalid_otp));
                                return;
                            }
                        }
                        startCountdown();
                    }

                    @Override
                    public void onNext(SignUpResponse signUpResponse) {
                        Logger.log(TAG, "Signup on Next");
                        trackNumberVerified("foreground");

                        // The listener's b method receives the response before onSignUpSuccess
                        // runs the shared success steps.
                        if (null != listener) {
                            listener.b(signUpResponse);
                        }

                        onSignUpSuccess(signUpResponse);
                    }
                });

        // Kept in requestSubscription, so restartOtpFlow does not cancel it while onDestroy does.
        requestSubscription.add(subscription);
    }

    /**
     * Records the failed-verification event; the invalid-OTP toast is shown by the caller.
     */
    private void showOtpFailedNotification() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_otpverification_failed);

        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Runs only when a listener exists and its a() returns false. It then tracks the verification
     * with the label "background", hands the response to dispatchSignUpResult, refreshes the badge
     * and shows a notification built from the response.
     */
    private void notifyVerificationInBackground(SignUpResponse signUpResponse) {
        // track, if the screen is in background
        if (null != listener && !listener.a()) {
            trackNumberVerified("background");

            // notify about the status.
            dispatchSignUpResult(signUpResponse);

            // update the badge.
            BadgeHelper.refreshBadgeCount();

            // show the notification.
            ClientLoginNotification notification = new ClientLoginNotification(signUpResponse);
            final NotificationData notificationData = NotificationDataMapper.toNotificationData(notification);

            // Emits one null and completes; it only moves the notification work off the calling
            // thread, being subscribed on io and observed on computation.
            Observable<Object> observable = Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            });

            Subscription notificationSubscription = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e);
                        }

                        @Override
                        public void onNext(Object o) {
                            // Runs on the computation scheduler; showBackgroundNotificationSent
                            // then records the sent event.
                            NotificationDispatcher.getInstance().show(notificationData);

                            // update text of background notification sent.
                            showBackgroundNotificationSent();
                        }
                    });

            // Added to subscriptions so onDestroy can cancel it if it has not run yet.
            subscriptions.add(notificationSubscription);
        }
    }

    /**
     * Prefers the channel id of the current user info, turned into a string; otherwise it falls
     * back to the stored "login_user_id", which is null when absent.
     */
    private String getChannelId() {
        String channelId;
        UserInfo userInfo = UserManager.getInstance().getV3UserInfo();
        if (null != userInfo) {
            channelId = "" + userInfo.getChannelId();
        } else {
            channelId = PreferenceStore.getInstance().getString("login_user_id", (String) null);
        }
        return channelId;
    }

    private static void logDebug(Object o) {
        Logger.log(TAG, "" + o);
    }

    /**
     * Returns true, consuming the back press, only when the exit guard asks for confirmation and
     * no dialog is visible; then a new dialog is shown. If a dialog is already visible or no
     * confirmation is needed, it returns false.
     */
    @Override
    public boolean onBackPressed() {
        boolean returnCode = false;

        if (exitGuard.shouldConfirmExit()) {
            android.support.v4.app.FragmentManager fm = getActivity().getSupportFragmentManager();

            if (exitDialog == null || !exitDialog.isVisible()) {
                exitDialog = ExitConfirmationDialog.newInstance(3);
                exitDialog.show(fm, "tag");

                returnCode = true;
            }
        }

        return returnCode;
    }

    /**
     * Dispatches the sign up result to the listener.
     *
     * @param signUpResponse sign up response.
     */
    protected void dispatchSignUpResult(SignUpResponse signUpResponse) {
        // Any exception from the listener is logged and swallowed, so the rest of
        // notifyVerificationInBackground still runs.
        try {
            if (null != listener) {
                listener.a(signUpResponse);
            }
        } catch (Exception pe) {
            Logger.log(TAG, pe);
        }
    }

    /**
     * track number verify event.
     *
     * @param source track method - background or foreground.
     */
    private void trackNumberVerified(String source) {
        // The source label goes into the event's first description field; callers pass separate
        // labels for the fallback, foreground and background routes.
        ClickEvents.EventBuilder eos = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eos.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_mobile_number_verified)
                .setScreen("onboarding_numberverify_auto").setDesc1(source + "");

        ClickEvents.sendBasicClick(eos);
    }

    /**
     * Nothing is displayed: the message resource is only sent as an onboarding analytics event
     * tagged with the number-verify screen.
     */
    private void showOnboardingMessage(@StringRes int messageResId) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("onboarding")
                .setEventDescFromResource(messageResId)
                .setScreen("onboarding_numberverify_auto");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * update the text for background notification sent.
     */
    private void showBackgroundNotificationSent() {
        // Uses the activity as context, unlike the other event helpers, and is reached from the
        // computation thread after the notification is shown.
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        eventBuilder.setEventCategory("onboarding")
                .setEventDescFromResource(R.string.tz_onboarding_background_verify_notification_sent);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
