/*
 * Drives a phone-verification screen: it reads the user id from the SDK's shared preferences and
 * the request id, code, res_id and phone number from the fragment arguments, then lays out the
 * code field and two buttons with sizes taken as fractions of the screen width. A local broadcast
 * receiver for "sms-phone-verification-message" is registered in onCreate and unregistered in
 * onDestroy. setupViews starts a one-second Timer countdown that disables the resend button, and a
 * runnable requests focus again 400 ms later. Lifecycle order matters: onAttach must store the
 * activity before onCreate uses it, and onActivityCreated needs the view returned by onCreateView.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.HashMap;
import java.util.Timer;

public class CheckPhoneVerificationFragment extends ZomatoFragment {

	AppCompatActivity activity;
	LayoutInflater inflater;
	Bundle arguments;
	SharedPreferences prefs;
	int userId;
	int verificationRequestId;
	int resId;
	String verificationCode = "";

	int screenWidth;
	View rootView;
	EditText verificationCodeField;
	
	String pendingText = "";
	/**
	 * Set in both onDestroyView and onDestroy, so it is already true once the view is torn down,
	 * even if the fragment object lives on.
	 */
	boolean destroyed = false;
	boolean verifying = false; 
	boolean resending = false;
	Timer timer;
	/**
	 * Value shown in the retry label each time startResendCountdown runs; starts at 60.
	 */
	int countdownSeconds = 60;
	
	private BroadcastReceiver smsReceiver = new SmsReceiver(this);

	@Override
    public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException unless the host is an AppCompatActivity.
		this.activity = (AppCompatActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Relies on the activity stored in onAttach, which the fragment lifecycle calls before
		// onCreate.
		LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(smsReceiver,
				new IntentFilter("sms-phone-verification-message"));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		OrderUtils.logMessage("onCreateView", "" + this);
		View view = inflater.inflate(R.layout.ordering_check_phone_verificiation, container,
				false);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rootView = this.getView();
		// Arguments must be set before the fragment is added: a null bundle makes the getInt and
		// getString calls below throw.
		arguments = getArguments();
		prefs = OrderSDK.getInstance().getSharedPreferences();
		userId = prefs.getInt("uid", 0);
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		setupToolbar();
		inflater = LayoutInflater.from(activity.getApplicationContext());
		verificationRequestId = arguments.getInt(
				"verification_request_id", 0);
		verificationCode = arguments.getString(
				"verification_code", "");
		resId = arguments.getInt("res_id");
		setupViews();
	}

	private void setupToolbar() {
		UiUtils.setActionBarFont(activity.getResources().getString(R.string.verfication),
				activity);
	}

	private void setupViews() {
		// All sizes are integer fractions of screenWidth; for a 1080-pixel screen the padding is
		// 54, the code field is 162 high with 54 margins, and each button is 108 high and
		// 1080*9/20 - 1080/60 = 486 - 18 = 468 wide with a 36 side margin.
		rootView.setPadding(screenWidth / 20, screenWidth / 20,
				screenWidth / 20, screenWidth / 20);
		((TextView) rootView.findViewById(R.id.verify_phone_text))
				.setText(activity
						.getResources()
						.getString(
								R.string.verification_code_message,
								arguments.getString(
										"verfication_phone",
										"")));
		verificationCodeField = (EditText) rootView
				.findViewById(R.id.verification_code);
		verificationCodeField.getLayoutParams().height = screenWidth * 3 / 20;
		((RelativeLayout.LayoutParams) verificationCodeField.getLayoutParams())
				.setMargins(0, screenWidth / 20, 0, screenWidth / 20);
		verificationCodeField.addTextChangedListener(new VerificationCodeWatcher(this));
		
		View resendButton = rootView.findViewById(R.id.resend_code);
		((RelativeLayout.LayoutParams) resendButton.getLayoutParams())
				.setMargins(0, screenWidth / 20, screenWidth / 30,
						screenWidth / 20);
		resendButton.getLayoutParams().height = screenWidth / 10;
		resendButton.getLayoutParams().width = screenWidth * 9 / 20
				- screenWidth / 60;
		resendButton.setOnClickListener(new ResendClickListener(this));
		
		View editNumberButton = rootView.findViewById(R.id.edit_number);
		((RelativeLayout.LayoutParams) editNumberButton.getLayoutParams())
				.setMargins(screenWidth / 30, screenWidth / 20, 0,
						screenWidth / 20);
		editNumberButton.getLayoutParams().height = screenWidth / 10;
		editNumberButton.getLayoutParams().width = screenWidth * 9 / 20
				- screenWidth / 60;
		editNumberButton.setOnClickListener(new EditNumberClickListener(this));
		
		startResendCountdown();
		verificationCodeField.requestFocus();
		try {
	        // The Handler binds to the calling thread's Looper; any exception from creating it or
	        // posting is logged instead of thrown.
	        new Handler().postDelayed(new RequestFocusRunnable(this), 400);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public void onDestroy() {
		destroyed = true;
	    LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(smsReceiver);
	    super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		destroyed = true;
		super.onDestroyView();
	}

	@Override
	public boolean consumeBackPress() {
		return false;
	}
	
	@Override
	public boolean handleResult(Bundle bundle) {
		return false;
	}
	
    /**
     * Package-private so classes in this package can restart the countdown; it returns silently
     * when the activity, the root view or the resend button is missing.
     */
    final void startResendCountdown() {
		if (activity == null || rootView == null
				|| rootView.findViewById(R.id.resend_code) == null) {
			return;
		}
		rootView.findViewById(R.id.resend_code).setBackgroundResource(
				R.drawable.ordersdk_round_corner_borders_zhl);
		// While the countdown runs the button is not clickable, is drawn grey and shows the retry
		// text built from the current countdownSeconds.
		this.rootView.findViewById(R.id.resend_code).setClickable(false);
		((TextView) rootView.findViewById(R.id.resend_code))
				.setTextColor(activity.getResources().getColor(
						R.color.color_mid_grey));
		((TextView) rootView.findViewById(R.id.resend_code))
				.setText(activity
						.getResources()
						.getString(R.string.retry_in, countdownSeconds));
		// Each call creates a new Timer held in the timer field; CountdownTask runs on the Timer's
		// background thread, once immediately and then every 1000 ms.
		timer = new Timer();
		timer.scheduleAtFixedRate(new CountdownTask(this), 0, 1000);
    }

    @Override
    public void onResume() {
    	super.onResume();
		AnalyticsTracker.trackEvent(
				"otpPage",
				"pageView", new HashMap<String, Object>());
    }

}
