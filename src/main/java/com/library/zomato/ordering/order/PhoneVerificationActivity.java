/*
 * Hosts PhoneVerificationFragment in the R.id.fragment container, with a back-arrow action bar and
 * a primary-dark status bar on Lollipop and later. The fragment is added only on first creation,
 * and only when the intent has extras, which are passed on as its arguments. Back presses are
 * first offered to the hosted fragment. saveVerifiedPhone records the verified number in the
 * shared preferences, tells the main application callback if one is registered, and finishes with
 * RESULT_OK and a bundle that can also carry payment data.
 */
package com.library.zomato.ordering.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.OrderUtils;

public class PhoneVerificationActivity extends android.support.v7.app.AppCompatActivity
{

	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_container_layout);
		
		if(OrderUtils.isAtLeastLollipop())
		{
			try
			{
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(this.getResources().getColor(R.color.color_primary_dark));
			}
			catch(Exception e)
			{
				ThrowableExtension.printStackTrace(e);
			}
		}

		prefs = AppPreferences.getPreferences();

		Bundle args = getIntent().getExtras();
		// On recreation, the FragmentManager restores the earlier fragment, so adding it again
		// would create a duplicate.
		if (args != null && savedInstanceState == null)
		{
			PhoneVerificationFragment phoneVerificationFragment = new PhoneVerificationFragment();
			phoneVerificationFragment.setArguments(args);
			getFragmentManager().beginTransaction()
					.add(R.id.fragment, phoneVerificationFragment, "PhoneVerification").commit();
		}

		setupActionBar();
	}

	private void setupActionBar()
	{
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		// The action bar title is set to an empty string through UiUtils.
		UiUtils.setActionBarFont("", this);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("n", 1);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean isHandled = false;
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				isHandled = true;
				break;
			default:
				isHandled = super.onOptionsItemSelected(item);
		}
		return isHandled;
	}

	@Override
	public void onBackPressed()
	{
		// The fragment in the container is cast to ZomatoFragment. The default back action runs
		// only when that fragment exists and does not consume the press, so with no fragment the
		// press is not passed on.
		ZomatoFragment parentFragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.fragment);
		if (parentFragment != null && !parentFragment.consumeBackPress())
		{
			super.onBackPressed();
		}
	}

	/**
	 * The phone number and the verified flag are always saved. A country id that does not parse as
	 * an integer, such as "IN", is logged and leaves phone_country_id as it was. For example, "91"
	 * is stored as 91.
	 */
	public void saveVerifiedPhone(String phone, String countryId, CheckoutData paymentMethods)
	{
		Bundle myBundle = new Bundle();
		
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("is_phone_verified", true);
		edit.putString("phone", phone);
		try
		{
			edit.putInt("phone_country_id", Integer.parseInt(countryId));
		}
		catch(Exception e)
		{
			ThrowableExtension.printStackTrace(e);
		}
		// commit writes synchronously, so the values are stored before the result is sent.
		edit.commit();
		
		myBundle.putBoolean("phone_verification_complete", true);
		
		//update payment data as available from the result
		if(paymentMethods != null)
			myBundle.putSerializable("paymentMethodsCollection", paymentMethods);
		
		// The callback is optional and is notified only when one has been registered.
		if(OrderSDK.getInstance().getMainApplicationCallback() != null)
			OrderSDK.getInstance().getMainApplicationCallback().zomatoPhoneNumberVerified(phone);
		
		Intent result = new Intent();
		result.putExtras(myBundle);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	protected void onResume()
	{
		// Only the superclass behaviour runs here.
		super.onResume();
	}
	
	
	
}
