/*
 * Screen for entering the CVV of an already saved card. It reads the card id and token from its
 * arguments, sizes and focuses the CVV field with the keyboard shown, and attaches a submit
 * listener to the action button. It is registered with OrderManager from onActivityCreated to
 * onDestroy and handles responses for request id 2100. It shows a progress view when that request
 * starts, then opens a PaymentWebview for a pending verification or the order tab on success, and
 * hides the progress view in every other case.
 */
package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.network.AddressCallbacks;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.order.ZomatoFragment;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.HashMap;

public class CardCVVFragment extends ZomatoFragment implements AddressCallbacks
{
	int screenWidth;

	View rootView;

	SharedPreferences prefs;
	int userId;

	Activity activity;
	Bundle arguments;

	EditText cvvField;
	int cardId;
	/**
	 * Defaults to an empty string, so the trim check in onActivityCreated never sees null.
	 */
	String cardToken = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		OrderUtils.logMessage("onCreateView", this.toString());
		View view = inflater.inflate(R.layout.ordering_card_cvv, container, false);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Get Activity
		activity = getActivity();
		rootView = getView();

		// Preferences to get UID
		prefs = AppPreferences.getPreferences();
		// Falls back to 0 when no "uid" is stored.
		userId = prefs.getInt("uid", 0);

		// Get screen width
		Display display = activity.getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();

		/**
		 * 
		 * Setup the title
		 * 
		 */

		// Title
		setToolbarTitle();

		// Screen arguments
		arguments = getArguments();
		// With no arguments at all the check is skipped, and cardId stays 0 with an empty token.
		if (arguments != null) {
			cardToken = arguments.getString("card_token", "");
			cardId = arguments.getInt("card_id", 0);

			// A card id below 1 or a blank token, for example card_id 0 or card_token "  ", pops
			// this screen; popBackStack is asynchronous, so the setup below still runs first.
			if(cardId < 1 || cardToken.trim().length() < 1)
				activity.getFragmentManager().popBackStack();
		}


		/**
		 * 
		 * Setup the views
		 * 
		 */
		setupActionButton();

		// Add listener for response
		OrderManager.addListener(this);
	}

	@Override
	public void onResume() {
		// empty the cvvfield
		if(cvvField != null)
			cvvField.setText("");

		super.onResume();

		AnalyticsTracker.trackEvent("cardCvvPage", "pageView", new HashMap<String, Object>());
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Set the action bar title
	 */
	private void setToolbarTitle() {
		String screenTitle = activity.getResources().getString(R.string.enter_cvv);
		UiUtils.setActionBarFont(screenTitle, activity);
	}


	@Override
	public boolean consumeBackPress() {
		OrderUtils.hideKeyboard(activity, rootView);
		// Returning false lets the caller carry on with normal back handling once the keyboard is
		// hidden.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		if(item.getItemId() == android.R.id.home) {
			consumeBackPress();
			// The home press is reported as consumed even though consumeBackPress returned false,
			// and super is not called for it.
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}

		return consumed;
	}

	@Override
	public boolean handleResult(Bundle bundle) {
		boolean nextScreenClicked = false;

		// Always false; this screen acts on no result bundle.
		return nextScreenClicked;
	}

	@Override
	public void onDestroy() {
		// Undoes the OrderManager.addListener call made in onActivityCreated, so responses stop
		// reaching this fragment once it is destroyed.
		OrderManager.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Enable options menu handling
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}


	/**
	 * Setup the views
	 */
	private void setupActionButton() {

		// Button text
		TextView buttonText = (TextView) rootView.findViewById(R.id.action_button_text);
		buttonText.setText(activity.getResources().getString(R.string.proceed));

		cvvField = (EditText) rootView.findViewById(R.id.card_cvv);
		// Integer math runs left to right: a 1080-pixel-wide screen gives 1080*3 = 3240, then
		// 3240/20 = 162 pixels.
		cvvField.getLayoutParams().height = (int) (screenWidth * 3/20);
		cvvField.requestFocus();
		
		((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(cvvField, InputMethodManager.SHOW_IMPLICIT);

		View button = rootView.findViewById(R.id.action_button);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
		layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_side), 0,
				getResources().getDimensionPixelOffset(R.dimen.padding_side),
				getResources().getDimensionPixelOffset(R.dimen.padding_regular));

		button.setOnClickListener(new CardCvvSubmitListener(this));
	}

	@Override
	public void onStateChanged(int requestId, int messageId, String message,
			Object data) {

		if(isAdded()) {
			// Request 2100 starting shows the progress view; onDataChanged hides it again unless
			// it moves to another screen.
			if(requestId == 2100) {
				rootView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
			}
		}

	}
	
	@Override
	public void onDataChanged(int requestId, int responseCode, int statusCode, Object object, int quantity, boolean isComplete, String title)
	{
    	if(isAdded()) { // We want to update UI only when fragment is added
	    	if(requestId == 2100) {
				// status stays 0 unless the code hands off to another screen; -1 keeps the
				// progress view up at the end.
				int status = 0;
	
				// An incomplete call, a null object or any other type skips straight to hiding the
				// progress view.
				if(isComplete && object != null && object instanceof OrderTabSummary) {
					OrderTabSummary response = (OrderTabSummary) object;
	
					// There can be multiple cases here from success, failure, 3ds
					if(response.getTitle() != null && response.getTitle().equalsIgnoreCase("pending")) {
						// For 3ds we open a webview
						if(response.getNote() != null && response.getNote().trim().length() > 0 &&
								response.getCode() != null && response.getCode().trim().length() > 0 &&
								response.getTab() != null && response.getTab().getId() != null && response.getTab().getId().trim().length() > 0) {
							PaymentWebview webview = null;
							try {
								// Reached only with non-blank note, code and tab id; the note
								// becomes checkout_url and the code becomes response_url for the
								// webview.
								Bundle bundle = new Bundle();
								bundle.putString("track_id", response.getReference());
								bundle.putString("checkout_url", response.getNote());
								bundle.putString("response_url", response.getCode());
								bundle.putString("tabId", response.getTab().getId());
								bundle.putBoolean("app_should_dismiss", response.isPaid());
								bundle.putInt("time_to_dismiss", response.getQuantity());
								try {
									bundle.putSerializable("tab", response.getTab());
								} catch(Exception | OutOfMemoryError e) {
									// If serializing the tab throws or runs out of memory, the
									// cache is cleared and the put is tried once more, this time
									// without a catch.
									OrderUtils.clearCache(activity);
									bundle.putSerializable("tab", response.getTab());
								}
								bundle.putString("title", activity.getResources().getString(R.string.card_verification));
	
								webview = new PaymentWebview();
								webview.setArguments(bundle);
							} catch (Exception e) {
								// A failure while building leaves webview null, so no navigation
								// happens and the progress view is hidden below.
								status = 0;
								com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
							}
	
							if(webview != null) {
								try {
									// The top back-stack entry is popped synchronously before the
									// webview replaces the fragment container and is pushed as a
									// new entry.
									activity.getFragmentManager().
									popBackStackImmediate();
	
									activity.getFragmentManager()
									.beginTransaction()
									.replace(R.id.fragment, webview, "PaymentWebview")
									.addToBackStack(null)
									.commit();
	
									status = -1;
								} catch (Exception e) {
									// The progress view stays visible
									status = -1;
									com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
								}
							}
						}
					} else if(response.getTitle() != null && response.getTitle().equalsIgnoreCase("success")) {
						// We have successfully placed the order now we open that tab
	
						if(response.getTab() != null && response.getTab().getId() != null &&
								response.getTab().getId().trim().length() > 0) {
							// Success with a non-blank tab id opens that order tab and keeps the
							// progress view up; a success without one falls through to hiding it.
							OrderUtils.openOrderTab(activity, response);
							status = -1;
						}
					}
				} 
	
				if(status == 0) {
					// Hide progress view
					rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
				}
	    	}
		}
	}

}
