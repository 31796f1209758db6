/*
 * Runs phone-number verification during onboarding. Once the activity is created, it asks the
 * accounts API to send an OTP SMS, and a one-second ticker moves four on-screen progress steps
 * forward. A receiver watches incoming SMS, takes the first digit group from a recognised OTP
 * sender and passes it to submitOtp, which posts the code with device and SIM details to the
 * sign-up endpoint. Success, a 403 wrong-code reply and a 15-second timer each lead to separate
 * analytics and bus events. Four CompositeSubscription groups keep sign-up, OTP, timeout and UI
 * work apart, and all four are released in onDestroy.
 */
package com.zalreto.ui.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ResumedActivityTracker;
import com.zalreto.ZalretoApplication;
import com.zalreto.DimensionUtils;
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseFragment;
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
import com.zalreto.utilities.appbadge.AppBadge;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.rx.RxPolling;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.scottyab.rootbeer.RootBeer;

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

public class VerificationFragment extends BaseFragment
{
	/**
	 * Keys for the maps sent to the accounts API; submitOtp uses all of these keys, while the
	 * request and resend calls send only the mobile and device id.
	 */
	public static final String MOBILE_KEY = "mobile";
	public static final String OTP_KEY = "otp";

	public static final String DEVICE_ID_KEY = "device_id";
	public static final String IMEI_KEY = "imei";
	public static final String ROOTED_KEY = "rooted";
	public static final String EMULATOR_KEY = "emulator";
	public static final String CHANNEL_ID_KEY = "channel_id";

	private static final String TAG = VerificationFragment.class.getName();

	/**
	 * Step order for setState, which compares these ids so the displayed progress only moves
	 * forward.
	 */
	private static final int CREATING_OTP_ID = 1;
	private static final int SENDING_OTP_ID = 2;
	private static final int WAITING_OTP_ID = 3;
	private static final int VERIFYING_OTP_ID = 4;

    private SmsReceiver smsReceiver;

	/**
	 * Volatile because onOtpTimerTick runs on the scheduler used by delay, a different thread from
	 * the main-thread SMS receiver that sets it in submitOtp.
	 */
	private volatile boolean otpSubmitted;
	/**
	 * Holds the ticker, the change-number click and the background notification work.
	 */
	protected CompositeSubscription subscriptions = new CompositeSubscription();
	protected CompositeSubscription signUpSubscriptions = new CompositeSubscription();
	protected CompositeSubscription otpSubscriptions = new CompositeSubscription();
	private CompositeSubscription timeoutSubscriptions = new CompositeSubscription();
    /**
     * Feeds the 15-second timeout chain: requestOtpSms pushes 1, and each successful resend pushes
     * the previous value plus one.
     */
    private rx.subjects.PublishSubject<Integer> resendCounter = rx.subjects.PublishSubject.create();
    private final int baseValue = 0;
	protected EventBus eventBus;
	protected AccountsApi authService;

	private String mobileNumber;

	protected OtpStateView creatingOtpView;
	protected OtpStateView sendingOtpView;
	protected OtpStateView waitingOtpView;
	protected OtpStateView verifyingOtpView;

	private ExitConfirmationDialog exitDialog;

	private OtpState currentState = OtpState.CreatingOtp;

	protected static final String TITLE_KEY = "title";

	/**
	 * The title is stored under TITLE_KEY; the mobile number is read back in onCreateView and
	 * again in submitOtp.
	 */
	public static VerificationFragment newInstance(String mobileNumber,
			String title)
	{
		Bundle args = new Bundle();
		args.putString(MOBILE_KEY, mobileNumber);
		args.putString(TITLE_KEY, title);
		VerificationFragment verificationFragment = new VerificationFragment();
		verificationFragment.setArguments(args);
		return verificationFragment;
	}

    private enum OtpState
    {
        	CreatingOtp(CREATING_OTP_ID), SendingOtp(SENDING_OTP_ID), WaitingOtp(
        	WAITING_OTP_ID), VerifyingOtp(VERIFYING_OTP_ID);
		private int id;

        private OtpState(int id)
        {
			this.id = id;
		}
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        trackEvent("Screen_Onboarding_NumberVerify_Auto", "OnBoarding");

        lifecycle().subscribe(this::onLifecycleEvent);
	}

	/**
	 * Ties the SMS receiver's lifetime to the CREATE and DESTROY events from lifecycle(), so it is
	 * registered once and removed with the fragment.
	 */
	private void onLifecycleEvent(com.trello.rxlifecycle.FragmentEvent lifecycleEvent)
	{
		switch (lifecycleEvent)
		{
			case CREATE:
				registerSmsReceiver();
				break;
			case DESTROY:
				unregisterSmsReceiver();
				break;
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		logDebug("onCreate View");

		View view = inflater.inflate(R.layout.otp_verification_fragment,
				container, false);

		// Defaults to an empty string when the argument is missing, so later string use does not
		// see null.
		mobileNumber = getStringArgument(MOBILE_KEY, "");

		TextView mobileTextView = (TextView) view.findViewById(R.id.user_mobile);
		mobileTextView.setText("+91 " + mobileNumber);

		View changeNumberLink = view.findViewById(R.id.change_number);

		creatingOtpView = new OtpStateView(
				view.findViewById(R.id.otp_state_creating_otp),
				getString(R.string.otp_state_creating));

		sendingOtpView = new OtpStateView(
				view.findViewById(R.id.otp_state_sending_otp),
				getString(R.string.otp_state_sending));

		waitingOtpView = new OtpStateView(
				view.findViewById(R.id.otp_state_waiting_otp),
				getString(R.string.otp_state_waiting));

		verifyingOtpView = new OtpStateView(
				view.findViewById(R.id.otp_state_verifying),
				getString(R.string.otp_state_verifying));

		setState(OtpState.CreatingOtp);

        // Ticks once per second and advances the displayed progress state
        final rx.subjects.PublishSubject<Integer> ticker = rx.subjects.PublishSubject.create();

        // Each value re-enters the subject one second later as value plus one, so value n arrives
        // about n seconds after onCreateView. For example, 3 shows the sending step and 7 the
        // waiting step. The chain keeps ticking until subscriptions is released.
        Subscription o = ticker.delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>()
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
                    public void onNext(Integer onCreateElapseSeconds)
                    {
                        switch (onCreateElapseSeconds)
                        {
                            case 3:
                                setState(OtpState.SendingOtp);
                                break;
                            case 7:
                                setState(OtpState.WaitingOtp);
                                break;
                            case 15:
                                setState(OtpState.VerifyingOtp);
                                break;
                        }
                        ticker.onNext(onCreateElapseSeconds + 1);
                    }
                });

        subscriptions.add(o);

        ticker.onNext(1);

		Subscription subscription = RxViews.clicks(changeNumberLink).subscribe(
				this::publishOtpEvent, VerificationFragment::logThrowable);

		subscriptions.add(subscription);

		return view;
	}

	/**
	 * Posts bus event code 3 with the current number to the onboarding activity's screen events.
	 * The host must be an OnBoardingActivity, and eventBus must already be set in
	 * onActivityCreated.
	 */
	private void publishOtpEvent(Void aVoid)
	{
		BusEvent event = new BusEvent(3, mobileNumber);
		eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), event);

	}

	static void logThrowable(Throwable throwable)
	{
		Logger.log(TAG, throwable + "");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		logDebug("onCreate");

		super.onActivityCreated(savedInstanceState);

		// The services are fetched here, after onCreateView, and both must be set before
		// requestOtpSms runs on the next line.
		authService = ZalretoApplication.getInstance().getComponent()
				.getAccountsApi();

        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();

		requestOtpSms();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		unsubscribeAll();
	}

	/**
	 * Accepts only an equal or later step. For example, once sign-up success has set VerifyingOtp
	 * (id 4), the ticker's WaitingOtp at second 7 (id 3) is ignored. An equal id runs again, which
	 * is how the first CreatingOtp call starts its animation.
	 */
	private void setState(OtpState newState)
	{
		if (currentState.id <= newState.id)
		{
			currentState = newState;

			switch (newState)
			{
			case CreatingOtp:
				creatingOtpView.startAnimating();
				break;
			case SendingOtp:
				creatingOtpView.markDone();
				sendingOtpView.startAnimating();
				break;
			case WaitingOtp:
				creatingOtpView.markDone();
				sendingOtpView.markDone();
				waitingOtpView.startAnimating();
				break;
			case VerifyingOtp:
				creatingOtpView.markDone();
				sendingOtpView.markDone();
				waitingOtpView.markDone();
				verifyingOtpView.startAnimating();
				break;
			}
		}
	}

	/**
	 * One progress row: a label plus a dot text that cycles while active. completedSubject is
	 * created only in the constructor, so completing it in markDone is final for that row.
	 */
	private class OtpStateView
	{
		protected TextView stateTextView;
		protected TextView dotView;

		private CompositeSubscription animationSubscriptions;
		private rx.subjects.PublishSubject<Boolean> completedSubject;
		private String label;

		public OtpStateView(View view, String label)
		{
			this.label = label;
			stateTextView = (TextView) view.findViewById(R.id.otp_state_text);
			dotView = (TextView) view.findViewById(R.id.otp_state_dot);
			stateTextView.setText(label);
			completedSubject = rx.subjects.PublishSubject.create();

			resetState();
		}

		public void startAnimating()
		{
			// A fresh group for each start, so resetState and markDone release only the latest
			// animation.
			animationSubscriptions = new CompositeSubscription();
			stateTextView.setTextColor(getResources().getColor(
					R.color.otp_state_verifying));
			dotView.setTextColor(getResources().getColor(
					R.color.otp_state_verifying));

			final long pollingInterval = 400L;

			Subscription animationSubscription = RxPolling
					.poll(pollingInterval, completedSubject.asObservable())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1()
					{
						@Override
						public void call(Object object)
						{
							// Shows one dot plus count % 3 more. For example, count 4 gives 4 % 3
							// = 1, so two dots appear; the text cycles through one, two and three
							// dots every 400 ms.
							int count = (Integer) object;
							String dots = ".";
							for (int i = 0; i < count % 3; i++)
							{
								dots += ".";
							}
							dotView.setText(dots);
						}
					});

			animationSubscriptions.add(animationSubscription);

		}

		public void resetState()
		{
			stateTextView.setText(label);
			dotView.setText("");
			stateTextView.setTextColor(getResources().getColor(
					R.color.otp_state_disabled));
			// Null on the first call from the constructor, before any animation has started.
			if (animationSubscriptions != null)
			{
				animationSubscriptions.unsubscribe();
			}
		}

		public void markDone()
		{
			stateTextView.setText(label);
			dotView.setText("");
			stateTextView.setTextColor(getResources().getColor(
					R.color.otp_state_disabled));
			// Emits and then completes the row's completion subject, which was passed to
			// RxPolling.poll when the row started animating.
			completedSubject.onNext(true);
			completedSubject.onCompleted();
			if (animationSubscriptions != null)
			{
				animationSubscriptions.unsubscribe();
			}

		}

	}

	private void startSinchSignUp()
	{
		Map<String, Object> params = new HashMap<String, Object>();
        String mobile = mobileNumber;
		params.put(MOBILE_KEY, mobile);
		params.put(DEVICE_ID_KEY, DimensionUtils.getDeviceId());

		Observable<SignUpResponse> signUpRequest = RxUtils
				.applySchedulers(authService.signUp(AppUtils.getAppId(),
						AppUtils.getAppId(), params));

		Subscription signUpSubscription = signUpRequest
				.subscribe(new Subscriber<SignUpResponse>()
				{
					@Override
					public void onCompleted()
					{
						Logger.log(TAG, "Signup on Complete");
					}

					@Override
					public void onError(Throwable throwable)
					{
					}

					@Override
					public void onNext(SignUpResponse signUpResponse)
					{
						trackNumberVerified("sinch");
						onSignUpSuccess(signUpResponse);
					}
				});

		signUpSubscriptions.add(signUpSubscription);
	}

	/**
	 * Drops any pending sign-up call before asking for a new OTP SMS.
	 */
	private void retryOtpRequest()
	{
		NetworkUtils.unsubscribe(signUpSubscriptions);
		requestOtpSms();
	}

	/**
	 * The timeout group is released first, so a later timer tick does not also report a timeout.
	 * Then the progress jumps to the verifying step, the background notification is sent if
	 * needed, and bus event code 6 carries the response to the activity.
	 */
	private void onSignUpSuccess(SignUpResponse signUpResponse)
	{
		NetworkUtils.unsubscribe(timeoutSubscriptions);
		setState(OtpState.VerifyingOtp);

		verifyingOtpView.completedSubject.onNext(true);

		notifyBackgroundVerification(signUpResponse);

		BusEvent otpVerifiedEvent = new BusEvent(6, signUpResponse);

		eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), otpVerifiedEvent);
	}

	private void unsubscribeAll()
	{
		logDebug("unsubscribe all");
		NetworkUtils.unsubscribe(signUpSubscriptions);
		NetworkUtils.unsubscribe(otpSubscriptions);
		NetworkUtils.unsubscribe(subscriptions);
		NetworkUtils.unsubscribe(timeoutSubscriptions);
	}

	/**
	 * Starts the 15-second timeout before the network request, so the timer runs even if the
	 * request fails. Seeding 1 means the first tick arrives with elapseSeconds 1.
	 */
	private void requestOtpSms()
	{
		logDebug("requestOtpSms");

		trackVerifyFailure(R.string.onboarding_otpverification_start);

		Subscription timeoutSubscription = resendCounter
				.delay(15, TimeUnit.SECONDS)
				.subscribe(this::onOtpTimerTick);

		timeoutSubscriptions.add(timeoutSubscription);
		resendCounter.onNext(1);

	    Map<String, Object> params = new HashMap<String, Object>();
		params.put(MOBILE_KEY, mobileNumber);
		params.put(DEVICE_ID_KEY, DimensionUtils.getDeviceId());

        Subscription o = RxUtils.applySchedulers(authService.requestOtp(params)).subscribe(new Subscriber<String>()
		{
			@Override
			public void onError(Throwable throwable)
			{
                throwable.printStackTrace();

				Logger.log(TAG, "Error: " + throwable);
			}

			@Override
			public void onCompleted()
			{

			}

            @Override
            public void onNext(String s)
            {
				Logger.log(TAG, "sms:  on Next: " + s);

            }
		});

		otpSubscriptions.add(o);
	}

	/**
	 * A resend happens only for values of 0 or less when no code has been submitted; any other
	 * value goes straight to the timeout. For example, the seeded 1 gives 1 <= 0 false, so
	 * startCountdown runs 15 seconds after the request.
	 */
	private void onOtpTimerTick(Integer elapseSeconds)
	{
		boolean shouldTryToResendOtp = elapseSeconds <= 0;
		if (shouldTryToResendOtp && !otpSubmitted)
		{
			resendOtpSms(elapseSeconds);
		} else
		{
			startCountdown();
		}
	}

    protected void registerSmsReceiver()
    {
        smsReceiver = new SmsReceiver();
        // The BROADCAST_SMS permission limits delivery to senders that hold it, such as the system
        // telephony service.
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, filter,
                android.Manifest.permission.BROADCAST_SMS, null);
    }

    protected void unregisterSmsReceiver()
    {
        // The null check and reset mean a second call does nothing, rather than unregistering a
        // receiver that is no longer registered.
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Only a successful response pushes the next value into resendCounter. That schedules another
     * onOtpTimerTick 15 seconds later, as long as the timeout subscription is still live.
     */
    private void resendOtpSms(final int elapsedSeconds)
	{
		String mobile_number = mobileNumber;

        HashMap<String, Object> params = new HashMap<String, Object>();
		params.put(MOBILE_KEY, mobile_number);
		params.put(DEVICE_ID_KEY, DimensionUtils.getDeviceId());

        Subscription o = authService.resendOtp(params)
                .subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>()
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
					public void onNext(String response)
					{
						logDebug("sms resent: " + response + " : " + elapsedSeconds);

						int nextElapsedSeconds = elapsedSeconds + 1;
						resendCounter.onNext(nextElapsedSeconds);
					}
				});

		otpSubscriptions.add(o);
	}

	private void startCountdown()
	{
		// Observable.just emits synchronously, so onOtpTimeout runs immediately on the calling
		// thread.
		Observable.just(1).subscribe(this::onOtpTimeout, VerificationFragment::logError);
	}

	/**
	 * Records the timeout, posts bus event code 5 with the number, and then emits and completes
	 * the verifying row's completion subject.
	 */
	private void onOtpTimeout(Integer aLong)
	{
		trackVerifyFailure(R.string.onboarding_otpverification_time_out);
		eventBus.post(((OnBoardingActivity) getActivity()).getScreenEvents(), new BusEvent(5, mobileNumber));
		verifyingOtpView.completedSubject.onNext(true);
		verifyingOtpView.completedSubject.onCompleted();
	}

	private static void logError(Throwable throwable)
	{
		Logger.log(TAG, throwable + "");
	}

	/**
	 * Marks the code as submitted and releases the timeout group before the request goes out, so
	 * the timer no longer resends or times out once a code is in hand.
	 */
	private void submitOtp(String smsOtp)
	{
		otpSubmitted = true;
		NetworkUtils.unsubscribe(timeoutSubscriptions);

        // Reads the number again from the arguments into a local that hides the field of the same
        // name.
        String mobileNumber = getStringArgument(VerificationFragment.MOBILE_KEY,
                "");

        final HashMap<String, Object> otpRequest = new HashMap<String, Object>();
		otpRequest.put(VerificationFragment.MOBILE_KEY, mobileNumber);
		otpRequest.put(VerificationFragment.OTP_KEY, smsOtp);
		otpRequest.put(VerificationFragment.DEVICE_ID_KEY,
				DimensionUtils.getDeviceId());

		otpRequest.put(CHANNEL_ID_KEY, getChannelId());
		otpRequest.put(VerificationFragment.IMEI_KEY,
				DimensionUtils.getImei(getActivity()));

		RootBeer rootBeer = new RootBeer(getActivity());
		otpRequest.put(VerificationFragment.ROOTED_KEY, rootBeer.isRooted() ? 1 : 0);
		otpRequest.put(VerificationFragment.EMULATOR_KEY,
				AppUtils.isEmulator() ? 1 : 0);

		otpRequest.put("telecom_operator", ZalretoApplication.getInstance()
				.getTelecomOperatorName());

		// Flags a promotional sign-up only when the last tracked deeplink's query parameters
		// contain a "deeplink" key.
		if (AppUtils.getQueryParams(DeeplinkTracker.getInstance().getLastDeeplink())
				.containsKey("deeplink")) otpRequest.put("is_promotional_signup", "true");

		SimInfo simInfo = SimInfoUtils.getSimInfo(getActivity());

		if (simInfo != null)
		{
			// -1 means the value is unknown, so mcc_code and mnc_code are each sent only when
			// known.
			if (simInfo.getMcc() != -1) {
                otpRequest.put("mcc_code", simInfo.getMcc() + "");
            }
			if (simInfo.getMnc() != -1) {
                otpRequest.put("mnc_code", simInfo.getMnc() + "");
            }
		}

        otpRequest.put("is_multi_sim", SimManager.getInstance(getActivity()).isMultiSim() + "");
        Observable<SignUpResponse> signUpResponseObservable = authService.signUp(
                AppUtils.getAppId(), AppUtils
                        .getAppId(), otpRequest).compose(NetworkUtils.requestTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        Subscription o = signUpResponseObservable.subscribe(new Subscriber<SignUpResponse>()
        {
            @Override
            public void onError(Throwable throwable)
            {
				Logger.log(TAG, "Signup on Error " + throwable);

				// Only an HTTP 403 is treated as a wrong OTP; other errors end in the timeout path.
				if (throwable instanceof retrofit2.adapter.rxjava.HttpException && throwable != null)
				{
					if (((retrofit2.adapter.rxjava.HttpException) throwable).response() != null && ((retrofit2.adapter.rxjava.HttpException) throwable).response().code() == 403) {
						showInvalidOtpFailure();
						ZalretoApplication.getInstance().showToast(getString(R.string.toast_invalid_otp));
						// Returning here skips startCountdown, so a wrong code produces the
						// invalid-OTP event and a toast but no timeout event.
						return;
					}
				}
				startCountdown();
            }

            @Override
            public void onCompleted()
            {
                Logger.log(TAG, "Signup on Complete");
            }

            @Override
            public void onNext(SignUpResponse signUpResponse)
            {
				Logger.log(TAG, "Signup on Next " + signUpResponse);
				// Marks this path as "foreground" and stores the deferred deeplink before the
				// shared success handling.
				trackNumberVerified("foreground");
				((OnBoardingActivity)getActivity()).storeDeferredDeeplink(signUpResponse);
				onSignUpSuccess(signUpResponse);
            }
        });

        otpSubscriptions.add(o);
	}

	private void showInvalidOtpFailure()
	{
		Analytics.AnalyticsEventBuilder otpFailureEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
		otpFailureEventBuilder.setCategory("onboarding")
				.setMessage(R.string.onboarding_otpverification_failed);
		Analytics.track(otpFailureEventBuilder);
	}

	/**
	 * Acts only when OnBoardingActivity is not the current resumed activity. In that case it
	 * records a "background" verification, hands the response straight to the activity, resets the
	 * badge and shows a notification built from the response.
	 */
	private void notifyBackgroundVerification(SignUpResponse response)
	{
		if (!ResumedActivityTracker.getInstance()
				.isCurrentActivity(OnBoardingActivity.class))
		{
			trackNumberVerified("background");

			forwardSignUpResponse(response);
			AppBadge.reset();
			BillDiscount billDiscountNotification = new BillDiscount(response);
			final NotificationData notificationData = NotificationDataMapper
					.toNotificationData(billDiscountNotification);

			// A single-item stream moves the notification dispatch to the computation scheduler.
			// It sits in subscriptions, so it is cancelled if the fragment is destroyed first.
			subscriptions.add(Observable.create(new Observable.OnSubscribe()
			{
				@Override
				public void call(Object object)
				{
					Subscriber<Object> subscriber = (Subscriber<Object>) object;
					subscriber.onNext(null);
					subscriber.onCompleted();
				}
			}).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
					.subscribe(new Subscriber<Object>()
					{
						@Override
						public void onCompleted()
						{

						}

						@Override
						public void onError(Throwable throwable)
						{
							Logger.log(TAG, throwable);
						}

						@Override
						public void onNext(Object object)
						{
							NotificationDispatcher.getInstance().show(
									notificationData);
							trackBackgroundNotificationSent();
						}
					}));
		}
	}

	/**
	 * Uses the logged-in user's channel id as text when user info exists; otherwise it uses the
	 * stored login_user_id preference, which is null if that preference was never set.
	 */
	private String getChannelId()
	{
		UserInfo userInfo = UserController.getInstance().getUserInfo();
		return userInfo != null ? "" + userInfo.getChannelId()
				: Preferences.getInstance().getString("login_user_id", null);
	}

	private static void logDebug(Object s)
	{
		Logger.log(TAG, "" + s);
	}

	@Override
	public boolean onBackPressed()
	{
		// Returns true after showing a new exit dialog (code 3), and false when a dialog is
		// already visible.
		boolean result = true;

		FragmentManager fm = getActivity().getSupportFragmentManager();

		if (exitDialog != null && exitDialog.isVisible())
		{
			result = false;
		} else
		{
			exitDialog = ExitConfirmationDialog.newInstance(3);
			exitDialog.show(fm, "tag");
		}

		return result;
	}

	protected void forwardSignUpResponse(SignUpResponse signUpResponse)
	{
		// The catch logs any failure in the cast or the call, such as a missing or different host
		// activity, instead of throwing.
		try
		{
			OnBoardingActivity activity = (OnBoardingActivity) getActivity();
			activity.onSignUpSuccess(signUpResponse);
		} catch (Exception e)
		{
			Logger.log(TAG, e);
		}
	}

	private void trackNumberVerified(String type)
	{
		Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(
				ZalretoApplication.getInstance());
		eventBuilder.setCategory("onboarding")
				.setMessage(R.string.onboarding_mobile_number_verified)
				.setAction("onboarding_numberverify_auto")
				.setValue(type + "");

		Analytics.track(eventBuilder);
	}

	/**
	 * Logs the given message resource under the auto-verify action; requestOtpSms also uses it for
	 * the start event.
	 */
	private void trackVerifyFailure(@StringRes int buttonClick)
	{
		Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(
				ZalretoApplication.getInstance());
		eventBuilder.setCategory("onboarding")
				.setMessage(buttonClick)
				.setAction("onboarding_numberverify_auto");

		Analytics.track(eventBuilder);
	}

	private void trackBackgroundNotificationSent()
	{
		Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(
				getActivity());
		eventBuilder.setCategory("onboarding")
				.setMessage(
						R.string.onboarding_background_verify_notification_sent);
		Analytics.track(eventBuilder);
	}

    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle bundle = intent.getExtras();
            try {

                if (bundle != null) {
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");
                    if (pdusObj != null) {
                        // A message may arrive as several PDUs, and each one from an OTP sender
                        // calls submitOtp on its own.
                        for (int i = 0; i < pdusObj.length; i++) {

                            SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                            String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                            String message = currentMessage.getDisplayMessageBody();

                            if (AppUtils.isOtpSender(phoneNumber)) {
                                // Turns each non-digit run into one space and keeps the first
                                // token. For example, "Your code is 482913. Valid 10 min" becomes
                                // "482913 10" after trim, so "482913" is submitted.
                                message = message.replaceAll("[^0-9]+", " ");
                                List<String> otpParts = Arrays.asList(message.trim().split(" "));

                                if (otpParts.size() > 0) {
                                    submitOtp(otpParts.get(0));
                                } else {
                                    Log.e("nimbus", "OTP not found in message");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parsing failure is logged here, so it does not escape onReceive.
                Logger.logException(TAG, "Exception while reading otp message.", e);
            }
        }
    }

}
