/*
 * Shows the one-time-code entry screen that appears while a wallet is being created. Once the
 * activity exists, it reads the stored "uid" and the screen width, then the "type" and
 * "display_text" arguments. It sizes the code field and the resend and verify buttons from the
 * screen width and wires their listeners. Finally it starts the resend countdown and launches an
 * AddWalletTask on the thread pool. The listeners, the timer task and the add-wallet task each
 * receive this fragment, so fields such as otpSent, otpValue, retrySeconds, resendTimer and
 * destroyed stay package-visible state for them.
 */
package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.order.ZomatoFragment;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.Timer;

public class CreateWalletFragment extends ZomatoFragment {
	View rootView;
	String type = "";
	String displayText = "";
	Bundle arguments;
	Activity activity;
	int screenWidth;
	EditText otpField;
	SharedPreferences prefs;
	int userId;
	boolean otpSent = false;
	String otpValue = "";
	Timer resendTimer;
	/**
	 * Set at the start of onDestroy and not read anywhere in this class, so it exists for the task
	 * and listener objects that hold this fragment.
	 */
	boolean destroyed = false;
	/**
	 * The countdown's starting value: startResendTimer puts it into the retry_in text, giving "60"
	 * on first display.
	 */
	int retrySeconds = 60;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		OrderUtils.logMessage("onCreateView", toString());
		return inflater.inflate(R.layout.ordering_create_wallet, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		rootView = getView();
		prefs = AppPreferences.getInstance();
		// Falls back to 0 when no user id has been stored.
		userId = prefs.getInt("uid", 0);
		// Raw display width in pixels; every size set in setupOtpViews is derived from it, so it
		// must be read before that call.
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		setTitle();
		arguments = getArguments();
		if (arguments != null) {
			type = arguments.getString("type", "");
			displayText = arguments.getString("display_text", "");
		}
		// Must come after rootView and screenWidth are assigned, because setupOtpViews reads both.
		setupOtpViews();
		AddWalletTask task = new AddWalletTask(this, true);
		// Runs on the shared pool rather than the serial executor, so it can overlap with other
		// AsyncTasks.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void onResume() {
		super.onResume();
	}

	public void onStop() {
		super.onStop();
	}

	private void setTitle() {
		UiUtils.setActionBarFont(activity.getResources()
				.getString(R.string.enter_otp), activity);
	}

	@Override
	public boolean consumeBackPress() {
		OrderUtils.hideKeyboard(activity, rootView);
		// Returning false leaves the back press unconsumed, so normal back handling still runs
		// after the keyboard is hidden.
		return false;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		if (item.getItemId() == android.R.id.home) {
			consumeBackPress();
			consumed = true;
		} else
			consumed = super.onOptionsItemSelected(item);
		return consumed;
	}

	@Override
	public boolean handleResult(Bundle data) {
		return false;
	}

	public void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		// Enabling the options menu is what routes the Up (home) item to onOptionsItemSelected.
		this.setHasOptionsMenu(true);
		super.onCreate(savedInstance);
	}

	private void setupOtpViews() {
		rootView.findViewById(R.id.wallet_otp_header).setVisibility(View.GONE);
		otpField = (EditText) rootView.findViewById(R.id.wallet_otp);
		// Example at 1080 px wide: the field is 162 tall, each button is 108 tall and 486 − 18 =
		// 468 wide, so the two buttons together take just under 90% of the width.
		otpField.getLayoutParams().height = screenWidth * 3 / 20;
		View button = rootView.findViewById(R.id.resend_code);
		button.getLayoutParams().height = screenWidth / 10;
		button.getLayoutParams().width = screenWidth * 9 / 20 - screenWidth / 60;
		button.setOnClickListener(new AddWalletClickListener(this));
		button = rootView.findViewById(R.id.verify_otp);
		button.getLayoutParams().height = screenWidth / 10;
		button.getLayoutParams().width = screenWidth * 9 / 20 - screenWidth / 60;
		button.setOnClickListener(new VerifyOtpClickListener(this));
		// The countdown starts immediately, so resend is disabled from the moment the screen
		// appears.
		startResendTimer();
	}

	// Disables the resend button and starts a once-per-second countdown
	final void startResendTimer() {
		// Returns without effect if the fragment has no activity or view yet, so an early call is
		// harmless.
		if (activity == null || rootView == null
				|| rootView.findViewById(R.id.resend_code) == null)
			return;
		rootView.findViewById(R.id.resend_code).setBackgroundResource(
				R.drawable.ordersdk_round_corner_borders_zhl);
		rootView.findViewById(R.id.resend_code).setClickable(false);
		((TextView) rootView.findViewById(R.id.resend_code))
				.setTextColor(activity.getResources().getColor(
						R.color.color_mid_grey));
		((TextView) rootView.findViewById(R.id.resend_code))
				.setText(activity.getResources().getString(R.string.retry_in,
						retrySeconds));
		// A new Timer is made on each call; with delay 0 and period 1000 the first tick fires at
		// once and later ones every second on the Timer's own background thread.
		resendTimer = new Timer();
		resendTimer.scheduleAtFixedRate(new ResendCodeTimerTask(this), 0, 1000);
	}
}
