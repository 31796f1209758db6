/*
 * Drives manual phone verification during onboarding. A code is sent to the sign-up endpoint when
 * four or more characters are typed, when the verify button is pressed, or when an SMS from the
 * OTP sender arrives. A call-me action asks the server for a call, and the true-caller path signs
 * up with a payload and signature from the provider's client. Verify taps and true-caller taps
 * pass through actionSubject, which throttles them and handles them on the main thread. The
 * lifecycle handler creates the shared CompositeSubscription and registers the SMS receiver at
 * CREATE, so onCreateView and the receiver depend on that having run first. A successful sign-up
 * on either path calls presenter.onSignUpCompleted and posts a UiEvent with code 6 on the event
 * bus.
 */
package com.valvaro.onboarding.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.onboarding.core.OnboardingListener;
import app.onboarding.core.ProviderComponent;

import com.zalreto.ZalretoApplication;
import com.zalreto.CommonUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.ReferralPrefs;
import com.zalreto.controller.UserManager;
import com.zalreto.data.CountryCodeData;
import com.zalreto.datacard.model.DeviceInfo;
import com.zalreto.datacard.plan.SimInfo;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.ui.events.UiEvent;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsHelper;
import com.zalreto.utilities.analytics.AnalyticsHelper.EventBuilder;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserInfo;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;
import com.zalreto.view.ProgressLoader;
import com.valvaro.core.activity.ActivityListener;
import com.valvaro.core.activity.FrameState;
import com.valvaro.core.activity.ResultCallback;
import com.valvaro.core.activity.ResultCode;
import com.valvaro.core.activity.ResultDetails;
import com.valvaro.onboarding.R;
import com.valvaro.onboarding.onboarding.OnboardingTransitionData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Lets the user verify the phone number by entering the OTP, by requesting a call,
 * or by signing in with Truecaller.
 */
public class ManualOtpVerificationFragment extends BaseSignInFragment implements ResultCallback {

	/**
	 * TITLE, HIDE_TRUE_CALLER_KEY and TRANSITION_DATA_KEY key the fragment arguments; MOBILE
	 * through PAYLOAD and COUNTRY_CODE key the request maps built by requestOtp, verifyOtp and
	 * verifyTrueCaller.
	 */
	public static final String TITLE = "title";

	public static final String MOBILE = "mobile";

	public static final String OTP = "otp";

	public static final String DEVICE_ID = "device_id";

	public static final String IMEI = "imei";

	public static final String CHANNEL_ID = "channel_id";

	public static final String ROOTED = "rooted";

	public static final String EMULATOR = "emulator";

	public static final String SIGNATURE = "signature";

	public static final String PAYLOAD = "payload";

	/**
	 * Tokens pushed into actionSubject, so verify taps and true-caller taps share one throttled
	 * handler.
	 */
	private static final String OTP_BUTTON = "otp_button";

	private static final String TRUE_CALLER_BUTTON = "true_button";

	private static final String TRANSITION_DATA_KEY = "transitition_data";

	private static final String COUNTRY_CODE = "country_code";
	private static final String HIDE_TRUE_CALLER_KEY = "hide_true_caller";
	private static final String TAG = ManualOtpVerificationFragment.class.getName();
	/**
	 * Holds the view-bound requests; it is null until the CREATE lifecycle event sets it.
	 */
	rx.subscriptions.CompositeSubscription subscriptions;
	OnboardingTransitionData transitionData;
	EventBus eventBus;
	private Button verifyButton;
	private RelativeLayout trueCallerLayout;
	private TextView orSplitText;
	private TextView otpDelayText;
	private ActivityListener trueCallerClient;
	private ApiService networkService;
	private ProviderComponent provider;
	private ProgressLoader progressHelper;
	/**
	 * Read from the arguments in onCreateView; true keeps the true-caller option hidden whatever
	 * trueCallerHelper reports.
	 */
	private boolean hideTrueCaller;
	/**
	 * Registered at CREATE and unregistered at DESTROY, so it outlives the view; null marks it as
	 * already unregistered.
	 */
	private OtpSmsReceiver smsReceiver;
	private FrameState trueCallerHelper;

	/**
	 * Single stream for both action tokens; the throttleFirst in onCreateView drops any token
	 * arriving within one second of the last accepted one, whichever button sent it.
	 */
	private rx.subjects.PublishSubject<String> actionSubject = rx.subjects.PublishSubject.create();

	/**
	 * The presenter is set directly on the field, not in the arguments; only the title, the hide
	 * flag and the Parcels-wrapped transition data go into the Bundle that onCreateView reads
	 * back.
	 */
	public static ManualOtpVerificationFragment newInstance(OnboardingTransitionData data,
															String title,
															boolean isTrueCallerHidden,
															OnboardingListener presenter) {
		ManualOtpVerificationFragment f = new ManualOtpVerificationFragment();
		f.presenter = presenter;
		Bundle arguments = new Bundle();
		arguments.putString(TITLE, title);
		arguments.putBoolean(HIDE_TRUE_CALLER_KEY, isTrueCallerHidden);
		arguments.putParcelable(TRANSITION_DATA_KEY, Parcels.wrap(data));
		f.setArguments(arguments);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resolved before the view exists because onCreateView uses provider to build both
		// trueCallerHelper and trueCallerClient.
		provider = ZalretoApplication.getInstance().getProviderComponent().truecallerProvider();
		lifecycle().subscribe(this::onLifecycleEvent);
	}

	// Ties the subscriptions and the SMS receiver to the fragment lifecycle
	private void onLifecycleEvent(com.trello.rxlifecycle.FragmentEvent event) {
		switch (event) {
			case CREATE:
				// onCreateView adds to this composite, so this branch must have run before the
				// view is created.
				subscriptions = new rx.subscriptions.CompositeSubscription();
				registerSmsReceiver();
				break;
			case DESTROY:
				// The null check in unregisterSmsReceiver turns a second call into a no-op.
				unregisterSmsReceiver();
				break;
			case DESTROY_VIEW:
				if (subscriptions != null) {
					// A new composite takes the old one's place because the SMS receiver stays
					// registered until DESTROY and may still add verification requests after the
					// view is gone.
					NetworkModule.unsubscribe(subscriptions);
					subscriptions = new rx.subscriptions.CompositeSubscription();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Reads the arguments, wires each input to its handler and decides whether the true-caller
	 * option is visible; work added to subscriptions here is released at DESTROY_VIEW.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tz_manual_otp_verification_fragment, container, false);

		networkService = ZalretoApplication.getInstance().component().apiService();

		eventBus = ZalretoApplication.getInstance().component().eventBus();

		trueCallerHelper = provider.createHelper(getContext());

		trueCallerLayout = (RelativeLayout) v.findViewById(R.id.true_login);
		orSplitText = (TextView) v.findViewById(R.id.or_split);
		otpDelayText = (TextView) v.findViewById(R.id.rcv_otp_delay);

		TextView mobileNumber = (TextView) v.findViewById(R.id.mobile_number);
		ImageView editNumber = (ImageView) v.findViewById(R.id.change_number);
		verifyButton = (Button) v.findViewById(R.id.verify_button);
		EditText otpEditText = (EditText) v.findViewById(R.id.ed_otp);
		View callMe = v.findViewById(R.id.call_me);
		View callMeLayout = v.findViewById(R.id.call_me_layout);
		AppUtils.applyColorFilter(editNumber.getDrawable(),
						 CommonUtils.getThemeAttributeValue(R.color.colorAccent, editNumber.getContext()));

		transitionData = Parcels.unwrap(getArguments().getParcelable(TRANSITION_DATA_KEY));
		// For example, isdCode 91 and phoneNumber 9876543210 display as "+91 9876543210".
		mobileNumber.setText("+".concat(transitionData.country.isdCode)
								   .concat(" ")
								   .concat(transitionData.phoneNumber));

		hideTrueCaller = getArguments().getBoolean(HIDE_TRUE_CALLER_KEY);

		subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(editNumber)
				.subscribe(this::onEditNumberClicked, ManualOtpVerificationFragment::logError));

		// isLongEnough turns each edit into whether the text has four or more characters, and
		// distinctUntilChanged passes only changes of that flag. Typing 1, 12, 123 gives one
		// false; 1234 gives true and starts verification; 12345 gives nothing; deleting back to
		// 123 gives false and disables the button.
		subscriptions.a(com.jakewharton.rxbinding.widget.RxTextView.textChanges(otpEditText)
										.r(ManualOtpVerificationFragment::isLongEnough)
										.distinctUntilChanged()
										.b(new rx.Subscriber<Boolean>() {
											@Override
											public void onCompleted() {
											}

											@Override
											public void a(Throwable e) {
											}

											@Override
											public void a(Boolean aBoolean) {
												if (aBoolean) {
													verifyButton.setEnabled(aBoolean);
													// Starting here means a fourth character alone
													// submits the code; verifyOtp disables the button
													// again, and only a failed sign-up in
													// SignUpSubscriber enables it.
													subscriptions.a(verifyOtp(otpEditText.getText()
																						 .toString()).b(new SignUpSubscriber()));
												} else {
													verifyButton.setEnabled(aBoolean);
												}
											}
										}));

		// throttleFirst keeps the first tap of each one-second window; the tap only pushes
		// OTP_BUTTON, so the code is read later in the actionSubject handler.
		subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(verifyButton)
										.throttleFirst(1, TimeUnit.SECONDS)
										.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
										.subscribe(new rx.Subscriber<Void>() {
											@Override
											public void onCompleted() {
											}

											@Override
											public void a(Throwable e) {
												ZalretoApplication.getInstance()
																 .showToast(R.string.tz_error_text);
											}

											@Override
											public void a(Void aVoid) {
												actionSubject.onNext(OTP_BUTTON);
											}
										}));

		// Asks the server to place a call instead of relying on the typed or received code.
		com.jakewharton.rxbinding.view.RxView.clicks(callMe)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber<Void>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void a(Throwable e) {
					}

					@Override
					public void a(Void aVoid) {
						showLoader();

						trackCallToVerify();

						subscriptions.add(requestOtp().subscribe(new rx.Subscriber<String>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void a(Throwable e) {
								// On failure the loader is removed and the wrong-code event is
								// tracked; the call-me option stays visible for another try.
								hideLoader();
								trackWrongCode();
								com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
							}

							@Override
							public void a(String response) {
								hideLoader();
								// On success the call-me option is hidden for the rest of this
								// view and the delay message takes its place.
								callMeLayout.setVisibility(View.GONE);
								otpDelayText.setVisibility(View.VISIBLE);
							}
						}));
					}
				});

		// The option and orSplitText are shown only when the arguments do not hide it and
		// trueCallerHelper.isClipped() is true; otherwise both are hidden and no click handler is
		// attached.
		if (!hideTrueCaller && trueCallerHelper.isClipped()) {
			orSplitText.setVisibility(View.VISIBLE);
			trueCallerLayout.setVisibility(View.VISIBLE);

			subscriptions.a(ViewObservables.clicks(trueCallerLayout)
											.b(new rx.Subscriber<Void>() {
												@Override
												public void onCompleted() {
												}

												@Override
												public void a(Throwable e) {
												}

												@Override
												public void a(Void aVoid) {
													actionSubject.onNext(TRUE_CALLER_BUTTON);
												}
											}));

		} else {
			trueCallerLayout.setVisibility(View.GONE);
			orSplitText.setVisibility(View.GONE);
		}

		// This fragment is passed as the ResultCallback, so the client's results arrive in
		// onDetailsReceived and onCodeReceived.
		trueCallerClient = provider.createClient(getActivity(), this);

		// Observed on the main thread, so the handler may touch views and start verifyOtp, which
		// shows the loader.
		subscriptions.add(actionSubject.throttleFirst(1, TimeUnit.SECONDS)
										.subscribeOn(rx.schedulers.Schedulers.io())
										.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
										.subscribe(new rx.Subscriber<String>() {
											@Override
											public void onCompleted() {
											}

											@Override
											public void a(Throwable e) {
												Logger.logObject(TAG, e);
											}

											@Override
											public void a(String s) {
												if (TRUE_CALLER_BUTTON.equals(s)) {
													// Without an interactive helper the user only gets a
													// toast, and no sign-in is started.
													if (trueCallerHelper.isInteractive()) {
														trackTrueCallerStarted();
														trueCallerClient.attachActivity(getActivity());
													} else {
														ZalretoApplication.getInstance()
																		 .showToast(R.string.tz_donot_have_truecaller);
													}
												} else if (OTP_BUTTON.equals(s)) {
													// The code is read from the field when the token is
													// handled, not at the moment of the tap.
													subscriptions.a(verifyOtp(otpEditText.getText()
																						   .toString())
																			  .b(new SignUpSubscriber()));
												}
											}
										}));

		return v;
	}

	private void onEditNumberClicked(Void aVoid) {
		trackEditNumber();
		// Posts the current phone number with event code 3 on the UI event bus; the listener there
		// decides what editing the number leads to.
		UiEvent<Object> event = new UiEvent<>(3, transitionData.phoneNumber);
		eventBus.post(getUiEventBus(), event);
	}

	static void logError(Throwable throwable) {
		Logger.log(TAG, "" + throwable);
	}

	/**
	 * Four or more characters count as a full code: "123" gives false, "1234" gives true.
	 */
	static Boolean isLongEnough(CharSequence textViewTextChangeEvent) {
		return textViewTextChangeEvent.length() >= 4;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tracked on every resume, not only on first display.
		trackEvent("Screen_Onboarding_NumberVerify_Auto_Failure", "OnBoarding");
	}

	/**
	 * Sends the phone number, the Android ID and the country's short name; both network
	 * transformers are applied, and the result is delivered on the main thread for the call-me
	 * handlers.
	 */
	private rx.Observable<String> requestOtp() {
		HashMap<String, Object> map = new HashMap<>();
		map.put(MOBILE, transitionData.phoneNumber);
		map.put(DEVICE_ID, CommonUtils.getAndroidId());
		map.put(COUNTRY_CODE, transitionData.country.shortName);
		return networkService.requestIvrCall(map, AppUtils.getAuthHeaders())
									.compose(NetworkModule.networkTransformer())
									.compose(NetworkModule.responseTransformer())
									.subscribeOn(rx.schedulers.Schedulers.io())
									.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
	}

	/**
	 * Side effects happen when this is called, not on subscription: the loader appears and the
	 * button is disabled at once, so callers must be on the main thread while the view exists.
	 */
	private rx.Observable<SignUpResponse> verifyOtp(String otp) {
		showLoader();
		verifyButton.setEnabled(false);

		HashMap<String, Object> map = new HashMap<>();
		map.put(MOBILE, transitionData.phoneNumber);
		map.put(OTP, otp);
		map.put(DEVICE_ID, CommonUtils.getAndroidId());
		map.put(IMEI, CommonUtils.getBlankString(getActivity()));
		com.scottyab.rootbeer.d_2 rootBeer = new com.scottyab.rootbeer.d_2(getActivity());
		// If the root check throws, the request reports the device as rooted (1) instead of
		// failing.
		try {
			map.put(ROOTED, rootBeer.a() ? 1 : 0);
		} catch (Exception e) {
			map.put(ROOTED, 1);
		}
		map.put(EMULATOR, AppUtils.isEmulator() ? 1 : 0);
		map.put(CHANNEL_ID, getChannelId());
		map.put("telecom_operator",
				ZalretoApplication.getInstance().getTelecomOperatorName());

		// The promotional flag is added only when the stored referral, parsed as a query string,
		// has a deeplink parameter; otherwise the key is left out rather than sent as false.
		if (AppUtils.parseQueryString(ReferralPrefs.getInstance().getReferral())
					.containsKey("deeplink")) {
			map.put("is_promotional_signup", "true");
		}

		DeviceInfo deviceInfo = DataCardUtilities.getDeviceInfo(getActivity());
		if (deviceInfo != null) {
			// A value of -1 leaves the key out of the request; other values are sent as strings,
			// for example 404 as "404".
			if (deviceInfo.getMccSim1() != -1) {
				map.put("mcc_code", "" + deviceInfo.getMccSim1());
			}
			if (deviceInfo.getMncSim1() != -1) {
				map.put("mnc_code", "" + deviceInfo.getMncSim1());
			}
		}

		map.put("is_multi_sim",
				"" + SimInfo.getInstance(getActivity()).isDualSim());

		// The registration ID is passed as both of the first two arguments.
		return networkService.signUp(AppUtils.getRegistrationId(),
									 AppUtils.getRegistrationId(),
									 map)
									.subscribeOn(rx.schedulers.Schedulers.io())
									.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
									.E();
	}

	protected void showLoader() {
		// Each call dismisses any previous loader, then creates a new one.
		hideLoader();
		progressHelper = ProgressLoader.create(getView());
		progressHelper.show();
	}

	/**
	 * progressHelper is cleared only when a showing loader is dismissed; a loader that is not
	 * showing keeps its reference until the next showLoader replaces it.
	 */
	protected void hideLoader() {
		if (progressHelper != null && progressHelper.isShowing()) {
			progressHelper.dismiss();
			progressHelper = null;
		}
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Prefers the channel ID from the user info, turned into a string; without user info it falls
	 * back to the stored login_user_id, which may be null, so CHANNEL_ID can be sent as null.
	 */
	private String getChannelId() {
		UserInfo info = UserManager.getInstance().getV3UserInfo();
		if (info != null) {
			return "" + info.getChannelId();
		}
		return PreferenceStore.getInstance().getString("login_user_id", (String) null);
	}

	/**
	 * Listens on the activity for the platform SMS_RECEIVED broadcast; onLifecycleEvent calls this
	 * at CREATE.
	 */
	protected void registerSmsReceiver() {
		smsReceiver = new OtpSmsReceiver();
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		getActivity().registerReceiver(smsReceiver, filter);
	}

	/**
	 * Resetting to null makes a second call a no-op.
	 */
	protected void unregisterSmsReceiver() {
		if (smsReceiver != null) {
			getActivity().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
	}

	final void trackEditNumber() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_number_verify_edit_mobile_number);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	private void trackCallToVerify() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_number_verify_call_to_verify);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	private void trackWrongCode() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_number_verify_wrong_code_entered);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	/**
	 * Unlike the other trackers, this one builds its event from the application context and adds a
	 * screen name and a "manual" description.
	 */
	private void trackVerified() {
		final EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_onboarding_mobile_number_verified)
					.setScreen("onboarding_numberverify_auto")
					.setDesc1("manual");
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	/**
	 * The details' title is passed as the payload and the message as the signature, matching
	 * verifyTrueCaller's parameter order.
	 */
	@Override
	public void onDetailsReceived(@NonNull ResultDetails resultDetails) {
		Logger.logObject(TAG, resultDetails);
		trackTrueCallerProfileReceived();
		verifyTrueCaller(resultDetails.title, resultDetails.message);
	}

	/**
	 * Any result code is handled as a failed true-caller login: a toast, a tracked event and a log
	 * entry.
	 */
	@Override
	public void onCodeReceived(@NonNull ResultCode resultCode) {
		ZalretoApplication.getInstance().showToast(getString(R.string.tz_try_again_later));
		trackTrueCallerLoginFailed();
		Logger.logObject(TAG, resultCode);
	}

	/**
	 * Forwards activity results to trueCallerClient once onCreateView has created it; results
	 * arriving before that are dropped.
	 */
	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (trueCallerClient != null) {
			boolean handled = trueCallerClient.handleActivityResult(requestCode,
																	resultCode,
																	data);

			if (handled) {

			}
		}
	}

	@Override
	public void onCountrySelected(CountryCodeData.Country country) {

	}

	/**
	 * Builds the same device fields as verifyOtp, but with the payload and signature in place of
	 * mobile and OTP and without the rooted and emulator flags. It uses showProgress and
	 * hideProgress rather than this fragment's loader.
	 */
	private void verifyTrueCaller(String payload, String signature) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(SIGNATURE, signature);
		map.put(PAYLOAD, payload);
		map.put(DEVICE_ID, CommonUtils.getAndroidId());
		map.put(CHANNEL_ID, getChannelId());
		map.put(IMEI, CommonUtils.getBlankString(getActivity()));
		map.put("telecom_operator",
				ZalretoApplication.getInstance().getTelecomOperatorName());
		if (AppUtils.parseQueryString(ReferralPrefs.getInstance().getReferral())
					.containsKey("deeplink")) {
			map.put("is_promotional_signup", "true");
		}

		DeviceInfo deviceInfo = DataCardUtilities.getDeviceInfo(getActivity());
		if (deviceInfo != null) {
			if (deviceInfo.getMccSim1() != -1) {
				map.put("mcc_code", "" + deviceInfo.getMccSim1());
			}
			if (deviceInfo.getMncSim1() != -1) {
				map.put("mnc_code", "" + deviceInfo.getMncSim1());
			}
		}

		map.put("is_multi_sim",
				"" + SimInfo.getInstance(getActivity()).isDualSim());
		showProgress();
		subscriptions.add(networkService.signUpWithTruecaller(AppUtils.getRegistrationId(),
															   AppUtils.getRegistrationId(),
															   map)
												  .subscribeOn(rx.schedulers.Schedulers.io())
												  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
												  .subscribe(new rx.Subscriber<SignUpResponse>() {
													  @Override
													  public void onCompleted() {
													  }

													  @Override
													  public void a(Throwable e) {
														  hideProgress();
														  ZalretoApplication.getInstance()
																		   .showToast(getString(R.string.tz_try_again_later));
														  Logger.logObject(TAG, e);
													  }

													  @Override
													  public void a(SignUpResponse signUpResponse) {
														  hideProgress();
														  // A null response counts as a failure: only a
														  // message is shown, and neither the presenter nor
														  // the event bus is told.
														  if (signUpResponse != null) {
															  trackTrueCallerProfileVerified();
															  presenter.onSignUpCompleted(signUpResponse);
															  onSignUpSuccess(signUpResponse);
															  UiEvent<Object> event = new UiEvent<>(6,
																											  signUpResponse);
															  eventBus.post(getUiEventBus(), event);
														  } else {
															  ZalretoApplication.getInstance()
																			   .showToast(getString(R.string.tz_sam_error_msg));
														  }
													  }
												  }));
	}

	/**
	 * Does its work only when the presenter reports that it is not active. It then handles the
	 * response, refreshes the badge and shows a login notification. Only the true-caller path
	 * calls it.
	 */
	public void onSignUpSuccess(final SignUpResponse signupResponse) {
		if (!presenter.isActive()) {
			handleSignUpResponse(signupResponse);
			BadgeHelper.refreshBadgeCount();
			final NotificationData notificationData = NotificationDataMapper.toNotificationData(new ClientLoginNotification(
					signupResponse));
			// The observable emits one null item and completes; subscribing on io and observing on
			// computation moves the notification display and its tracking off the main thread.
			subscriptions.add(rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
				@Override
				public void call(rx.Subscriber<? super Object> subscriber) {
					subscriber.onNext((Object) null);
					subscriber.onCompleted();
				}
			}).subscribeOn(rx.schedulers.Schedulers.io())
						   .observeOn(rx.schedulers.Schedulers.computation())
						   .subscribe(new rx.Subscriber<Object>() {
							   @Override
							   public void onCompleted() {

							   }

							   @Override
							   public void a(Throwable e) {

							   }

							   @Override
							   public void a(Object o) {
								   NotificationDispatcher.getInstance().show(notificationData);
								   trackNotificationSent();
							   }
						   }));
		}
	}

	private void trackOtpFailed() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_onboarding_otpverification_failed);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	private void trackNotificationSent() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(
							R.string.tz_onboarding_background_verify_notification_sent);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	private void trackTrueCallerLoginFailed() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_onboarding_truecaller_login_failed);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	private void trackTrueCallerProfileVerified() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_onboarding_truecaller_profile_verified);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	private void trackTrueCallerProfileReceived() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_onboarding_truecaller_profile_received);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	private void trackTrueCallerStarted() {
		final EventBuilder eventBuilder = new EventBuilder(getActivity());
		eventBuilder.setEventCategory("onboarding")
					.setEventDescFromResource(R.string.tz_onboarding_truecaller_started);
		AnalyticsHelper.sendBasicClick(eventBuilder);
	}

	/**
	 * Result handler for every OTP sign-up, whether the code was typed, submitted by the button or
	 * read from an SMS; each request gets its own instance.
	 */
	private class SignUpSubscriber extends rx.Subscriber<SignUpResponse> {

		@Override
		public void onCompleted() {
			Logger.log(TAG, "Signup on Complete");
		}

		/**
		 * Any failure re-enables the button, but the invalid-code toast appears only for an
		 * HttpException whose response matches 403. Other failures are only logged, and an
		 * exception thrown while handling them is swallowed.
		 */
		@Override
		public void a(Throwable e) {
			Logger.log(TAG, "Signup on Error " + e);

			verifyButton.setEnabled(true);

			try {
				hideLoader();
				if (e instanceof retrofit2.adapter.rxjava.HttpException && e != null && ((retrofit2.adapter.rxjava.HttpException) e).response() != null && ((retrofit2.adapter.rxjava.HttpException) e).response()
																					   .b() == 403) {
					trackOtpFailed();
					ZalretoApplication.getInstance()
									 .showToast(getString(R.string.tz_toast_invalid_otp));
				}
			} catch (Exception ignored) {
			}
		}

		/**
		 * Success leaves the button disabled; the presenter and the event bus listeners take over
		 * from here.
		 */
		@Override
		public void a(SignUpResponse signUpResponse) {
			hideLoader();
			Logger.log(TAG, "Sign up on Next " + signUpResponse);
			trackVerified();
			presenter.onSignUpCompleted(signUpResponse);
			final UiEvent<Object> event = new UiEvent<>(6,
																  signUpResponse);
			eventBus.post(getUiEventBus(), event);
		}
	}

	/**
	 * Reads each PDU of an incoming SMS and, for senders accepted by AppUtils.isOtpSender, takes
	 * the first run of digits in the body as the code.
	 */
	private class OtpSmsReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			final Bundle data = intent.getExtras();
			if (data == null) {
				return;
			}

			try {
				// Each PDU is parsed on its own, so each qualifying PDU starts its own
				// verification.
				final Object[] pdus = (Object[]) data.get("pdus");
				if (pdus != null) {
					for (int i = 0; i < pdus.length; i++) {
						SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);

						String from = sms.getDisplayOriginatingAddress();
						String message = sms.getDisplayMessageBody();

						// Only messages from the expected sender carry the OTP
						if (AppUtils.isOtpSender(from)) {
							// Search the list of words for a number
							// Assume that first number is the OTP
							List<String> listOfWords = Arrays.asList(message.replaceAll("[^0-9]+",
																						" ")
																			.trim()
																			.split(" "));

							// Example: "Your code is 4821, valid 10 min" becomes "4821 10" after
							// non-digits turn into spaces and trimming, so 4821 is used. A body
							// with no digits becomes an empty string, splits into one empty word
							// and reaches the log branch.
							if (listOfWords.size() > 0 && !listOfWords.get(0).isEmpty()) {
								// The call is only made while the view exists, and it is added to
								// subscriptions so it is cancelled with the view. verifyOtp also
								// shows the loader and disables the button as soon as it is called.
								if (getView() != null) {
									subscriptions.add(verifyOtp(listOfWords.get(0)).b(new SignUpSubscriber()));
								}
							} else {
								Log.e("sampleapp", "OTP not found in message");
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure while decoding or starting verification is logged, and the broadcast
				// is otherwise ignored.
				Logger.logException(TAG, "Exception while reading otp message.", e);
			}
		}
	}
}
