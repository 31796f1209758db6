/*
 * Shows a phone-number entry screen for verification. The fragment inflates its layout, then
 * onActivityCreated reads the country, restaurant, ISD code and prefill flag from its arguments
 * and restores a saved country id. It then wires up the views. setupViews prefills the stored
 * phone number when asked, shows the ISD code and starts an asynchronous country-icon load. It
 * also attaches the verify and login click listeners and schedules the keyboard to appear. A
 * country chosen elsewhere returns through onActivityResult, which replaces countryId and reloads
 * the country data. The country id survives recreation through onSaveInstanceState.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;

import java.util.HashMap;

public class PhoneVerificationFragment extends ZomatoFragment {
	Activity activity;
	Bundle arguments;
	View rootView;
	EditText phoneNumberField;
	LayoutInflater inflater;
	SharedPreferences prefs;
	int uid;
	int displayWidth;
	/**
	 * Compared with the incoming request code in onActivityResult to recognise country-selection
	 * results.
	 */
	int requestCode;
	/**
	 * countryIsdCode is shown with a leading plus, so 91 displays as "+91".
	 */
	int countryIsdCode, countryId, resId;
	TextView countryCodeView;

	private OrderSDK orderSdk;
	/**
	 * When true, setupViews prefills the field from the "phone" preference. It is false when the
	 * argument is absent.
	 */
	private boolean displayPhoneNo;

	public PhoneVerificationFragment(){}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ordering_phone_verification, container, false);
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the country id is saved. The other values are read again from getArguments when the
		// fragment is recreated.
		outState.putInt("country_id", countryId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		rootView = getView();
		arguments = getArguments();
		orderSdk = OrderSDK.getInstance();

		activity = getActivity();
		prefs = AppPreferences.getInstance();
		uid = prefs.getInt("uid", 0);
		displayWidth= activity.getWindowManager().getDefaultDisplay().getWidth();

		if(arguments != null)
		{
			countryId = arguments.getInt("country_id");
			resId = arguments.getInt("res_id");

			countryIsdCode = arguments.getInt("country_isd_code");
			displayPhoneNo = arguments.getBoolean("display_phone_no", false);
		}
			
		// A saved country id overrides the argument, so a country picked before recreation is
		// kept. Without the key, the argument value stays.
		if(savedInstanceState != null)
		{
			if(savedInstanceState.containsKey("country_id"))
			{
				countryId = savedInstanceState.getInt("country_id", 1);
			}
		}
		
		// getInt returns 0 for a missing key, so a missing or non-positive id falls back to 1 and
		// loadCountryData always gets a positive id.
		if(countryId < 1)
			countryId = 1;

		setActionBarTitle();

		inflater = LayoutInflater.from(activity.getApplicationContext());

		setupViews();
	}

	private void setActionBarTitle() {
		UiUtils.setActionBarFont(activity.getResources().getString(R.string.verfication), activity);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.trackPlatformEvent("phoneVerificationPage", "pageView", new HashMap<String, Object>());
	}

	private void setupViews() {
		// The container height is 3/20 of the display width. For example, a 1080 px wide display
		// gives 1080*3/20 = 162 px. Multiplying before dividing keeps integer division from
		// truncating to 0.
		rootView.findViewById(R.id.phone_number_container).getLayoutParams().height = displayWidth * 3/20;

		phoneNumberField = (EditText) rootView.findViewById(R.id.phone_number);

		if(displayPhoneNo)
		{
			phoneNumberField.setText(prefs.getString("phone", ""));
			// Puts the cursor after the prefilled number so typing continues at its end.
			phoneNumberField.setSelection(phoneNumberField.getText() != null ? phoneNumberField.getText().toString().length() : 0);
		}

		countryCodeView = (TextView) rootView.findViewById(R.id.phone_country_code);
		countryCodeView.setText("+" + countryIsdCode);
		loadCountryData();

		View button = rootView.findViewById(R.id.action_button);

		//Set margins for device
		LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) button.getLayoutParams();
		parms.setMargins(getResources().getDimensionPixelSize(R.dimen.padding_side), getResources().getDimensionPixelSize(R.dimen.padding_regular),
				getResources().getDimensionPixelSize(R.dimen.padding_side), getResources().getDimensionPixelSize(R.dimen.padding_regular)); // left, top, right, bottom

		((TextView) rootView.findViewById(R.id.action_button_text)).setText(activity.getResources().getString(R.string.verify));
		button.setOnClickListener(new PhoneSubmitClickListener(this));
		rootView.findViewById(R.id.login_button).setOnClickListener(new ViewCheckClickListener(this));

		try {
			// Shows the keyboard after 400 ms so the field has time to be laid out. Any failure is
			// only logged.
			new Handler().postDelayed(new ShowKeyboardRunnable3(this), 400);
		}
		catch(Exception e){
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

	}

	private void loadCountryData() {
		// The current countryId is the task's single parameter. The thread-pool executor lets it
		// run alongside other AsyncTasks instead of queueing on the serial default.
		Integer[] integers = new Integer[]{countryId};
		LoadIconTask loadIconTask = new LoadIconTask(this);
		loadIconTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, integers);
	}

	@Override
	public boolean consumeBackPress() {
		// Hides the keyboard but returns false, so the back press still goes on to normal
		// handling.
		hideKeyboard();
		return false;
	}

	final void hideKeyboard() {
		try{
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Uses the window token of the view hierarchy's root. Any exception is logged instead
			// of thrown.
			imm.hideSoftInputFromWindow(rootView.getRootView().getWindowToken(), 0);
		}catch (Exception e){
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public boolean handleResult(Bundle bundle) {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results matching this fragment's request code and carrying data are handled. super
		// is called only inside this branch.
		if(requestCode == this.requestCode && data != null)
		{
			Bundle bundle = data.getExtras();
			if(bundle != null)
			{
				// The result must carry action "select_country" and a country_id before the
				// country is replaced and its data reloaded.
				if (bundle.containsKey("action")
						&& bundle.getString("action").equals("select_country")) {
					if (bundle.containsKey("country_id")) {
						this.countryId = bundle.getInt("country_id");
						loadCountryData();
					}
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}
}
