/*
 * Screen for entering a new card. It lays out name, card-field and button views with spacing
 * derived from the screen width and slides the card form in. On submit it checks the card fields
 * and names before running TokenizeCardTask in the background with the collected values. It stays
 * registered with OrderManager from onActivityCreated to onDestroy and shows a progress view while
 * request 2100 runs. When that request completes it pops back, opens a PaymentWebview for a
 * pending verification, opens the order tab on success, or hides the progress view. Back presses
 * close the form with an animation while formVisible is set.
 */
package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.network.AddressCallbacks;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.order.ZomatoFragment;
import com.library.zomato.ordering.paymentkitdroid.CardFieldUtils;
import com.library.zomato.ordering.paymentkitdroid.ZCardNumEditText;
import com.library.zomato.ordering.paymentkitdroid.ZFieldHolder;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.HashMap;

public class CardProcessFragment extends ZomatoFragment implements AddressCallbacks
{
	int screenWidth;

	View rootView;
	View cardSubroot;

	SharedPreferences prefs;
	int userId;

	Activity activity;
	Bundle arguments;

	private EditText firstNameField;
	private EditText lastNameField;
	private EditText cardNameField;
	private EditText phoneField;

	CheckoutData paymentMethods;

	/**
	 * Passed as the eighth value to TokenizeCardTask; reset to "0" on every form reset and every
	 * submit.
	 */
	String emiOption = "0";
	/**
	 * formVisible decides whether back presses close the form; formClosing stops a second close
	 * animation from starting while one runs.
	 */
	boolean formVisible = false;
	boolean formClosing = false;

	ZFieldHolder fieldHolder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		OrderUtils.logMessage("onCreateView", this.toString());
		View view = inflater.inflate(R.layout.ordering_card_process, container, false);
		// The host application's callback, when one is registered, is told that the pay-by-card
		// screen was created.
		if (OrderSDK.getInstance().getMainApplicationCallback() != null) {
			OrderSDK.getInstance().getMainApplicationCallback().zomatoPayByCardScreen();
		}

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
		showCardDetailsTitle();

		// Screen arguments
		arguments = getArguments();

		/**
		 * 
		 * Setup the views
		 * 
		 */
		setupViews();

		// Add listener for response
		OrderManager.addListener(this);

		// Must come after setupViews, which assigns fieldHolder; called earlier it would hit a
		// null holder.
		resetCardFieldAndAnimateIn();
	}

	private void resetCardFieldAndAnimateIn()
	{
		ZCardNumEditText field = fieldHolder.getCardNumHolder().getCardField();
		emiOption = "0";
		// Clears any number left in the card field before the form slides in.
		fieldHolder.getCardNumHolder().setCardNumberEditText("");
		animateCardFieldIn(true, field);
	}

	@Override
	public void onResume() {
		super.onResume();

		AnalyticsTracker.trackEvent("addCardPage", "pageView", new HashMap<String, Object>());
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Set the action bar title
	 */
	private void showCardDetailsTitle() {
		String screenTitle = activity.getResources().getString(R.string.card_details);
		UiUtils.setActionBarFont(screenTitle, activity);
	}


	@Override
	public boolean consumeBackPress() {
		boolean consumed = true;

		// While the form is shown, back is consumed even if a close animation is already running;
		// only a hidden form lets the back press through.
		if(formVisible) {
			OrderUtils.hideKeyboard(activity, rootView);
			if(!formClosing) animateFormOut(true);
		} else {
			consumed = false;
		}

		return consumed;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		if(item.getItemId() == android.R.id.home) {
			consumeBackPress();
			// Home is always reported as consumed; consumeBackPress decides whether the form
			// animates out.
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}

		return consumed;
	}

	@Override
	public boolean handleResult(Bundle bundle) {
		boolean nextScreenClicked = false;

		return nextScreenClicked;
	}

	@Override
	public void onDestroy() {
		// Hides the keyboard when the screen is destroyed and stops OrderManager callbacks to this
		// fragment.
		OrderUtils.hideKeyboard(activity, rootView);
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
	private void setupViews() {
		// Both spacings scale with screen width: at 1080 pixels padding is 27 and windowOffset is
		// 54, and padding+padding/2 below is 27+13 = 40.
		int padding = screenWidth/40;
		int windowOffset = screenWidth/20;

		cardSubroot = rootView.findViewById(R.id.add_credit_card_subroot);

		firstNameField = (EditText) rootView.findViewById(R.id.first_name);
		lastNameField = (EditText) rootView.findViewById(R.id.last_name);
		cardNameField = (EditText) rootView.findViewById(R.id.card_name);
		// The card-name and phone inputs stay hidden, but submitCardDetails still reads them.
		cardNameField.setVisibility(View.GONE);
		phoneField = (EditText) rootView.findViewById(R.id.card_phone);
		phoneField.setVisibility(View.GONE);

		fieldHolder = (ZFieldHolder) rootView.findViewById(R.id.field_holder);

		// The holder gets the collection, submit button and title only when a payment-method
		// collection is passed; otherwise those holder fields are not set here, and
		// CardFieldCallbacks checks both for null before using them.
		if(arguments.containsKey("paymentMethodsCollection")) {
			paymentMethods = (CheckoutData) arguments.getSerializable("paymentMethodsCollection");
			fieldHolder.setPaymentMethodsCollection(paymentMethods);

			fieldHolder.setAddCardButton((TextView) rootView.findViewById(R.id.submit_add_credit));
			fieldHolder.setPageTitleText((TextView) rootView.findViewById(R.id.page_title_text));
		}

		rootView.findViewById(R.id.submit_add_credit).setOnClickListener(new CardProcessSubmitListener(this));

		// Each of these views must sit in a RelativeLayout, since its layout params are cast to
		// RelativeLayout.LayoutParams.
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) rootView.findViewById(R.id.add_credit_card_subroot).getLayoutParams();
		layoutParams.setMargins(windowOffset, windowOffset, windowOffset, windowOffset);

		layoutParams = (LayoutParams) rootView.findViewById(R.id.header_seperator).getLayoutParams();
		layoutParams.setMargins(padding, 0, padding, padding);

		layoutParams = (LayoutParams) rootView.findViewById(R.id.page_title_text).getLayoutParams();
		layoutParams.setMargins(padding, 0, padding, 0);

		layoutParams = (LayoutParams) rootView.findViewById(R.id.field_holder).getLayoutParams();
		layoutParams.setMargins(padding, padding, padding, 0);

		layoutParams = (LayoutParams) rootView.findViewById(R.id.name_layout).getLayoutParams();
		layoutParams.setMargins(padding, padding, padding, 0);

		layoutParams = (LayoutParams) rootView.findViewById(R.id.card_phone).getLayoutParams();
		layoutParams.setMargins(padding, padding, padding, 0);

		layoutParams = (LayoutParams) rootView.findViewById(R.id.card_name).getLayoutParams();
		layoutParams.setMargins(padding, padding, padding, 0);

		rootView.findViewById(R.id.add_credit_card_subroot).setPadding(0, 0, 0, padding);
		rootView.findViewById(R.id.add_credit_layout_header).setPadding(padding+padding/2, 0, 0, 0);
		rootView.findViewById(R.id.submit_add_credit).setPadding(padding, 0, padding+padding/2, 0);

		rootView.findViewById(R.id.field_holder).setPadding(padding/2, 0, padding/2, 0);
		rootView.findViewById(R.id.first_name).setPadding(padding, 0, padding, 0);
		rootView.findViewById(R.id.last_name).setPadding(padding, 0, padding, 0);
		rootView.findViewById(R.id.card_phone).setPadding(padding, 0, padding, 0);
		rootView.findViewById(R.id.card_name).setPadding(padding, 0, padding, 0);
		rootView.findViewById(R.id.cancel_add_credit).setOnClickListener(new CardProcessClickListener(this));

		cardNameField.setOnEditorActionListener(new CardEditorActionListener(this));
	}

	@Override
	public void onDataChanged(int requestId, int responseCode, int statusCode, Object object, int quantity, boolean isComplete, String title) {
		boolean added = isAdded();
		// Any exception in the handling below is caught and printed instead of propagating to the
		// caller.
		try {
			if(added) { // We want to update UI only when fragment is added
		    	if(requestId == 2100) {
					int status = 0;
					int count = 0;

					if(isComplete && object != null && object instanceof OrderTabSummary) {
						OrderTabSummary response = (OrderTabSummary) object;

						count = response.getCount();
						// A count of 6 pops the back stack and does nothing else, so status stays
						// 0 and the progress view is hidden.
						if(count == 6) {
							activity.getFragmentManager().popBackStack();
						} else {
							// The pending case needs non-blank note, code and tab id; the note
							// becomes checkout_url and the code becomes response_url.
							if(response.getTitle() != null && response.getTitle().equalsIgnoreCase("pending")) {
								// For 3ds we open a webview
								if(response.getNote() != null && response.getNote().trim().length() > 0 &&
										response.getCode() != null && response.getCode().trim().length() > 0 &&
										response.getTab() != null && response.getTab().getId() != null && response.getTab().getId().trim().length() > 0) {

									Bundle bundle = new Bundle();
									bundle.putString("track_id", response.getReference());
									bundle.putString("checkout_url", response.getNote());
									bundle.putString("response_url", response.getCode());
									bundle.putString("tabId", response.getTab().getId());
									bundle.putBoolean("app_should_dismiss", response.isPaid());
									bundle.putInt("time_to_dismiss", response.getQuantity());
									// If serializing the tab throws or runs out of memory, the
									// cache is cleared and the put is tried once more, this time
									// without a catch.
									try {
										bundle.putSerializable("tab", response.getTab());
									} catch(Exception | OutOfMemoryError e) {
										OrderUtils.clearCache(activity);
										bundle.putSerializable("tab", response.getTab());
									}
									bundle.putString("title", activity.getResources().getString(R.string.card_verification));

									PaymentWebview webview = new PaymentWebview();
									webview.setArguments(bundle);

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

									// -1 leaves the progress view up because the screen is being
									// replaced.
									status = -1;
								}
							} else if(response.getTitle() != null && response.getTitle().equalsIgnoreCase("success")) {
								// We have successfully placed the order now we open that tab

								if(response.getTab() != null && response.getTab().getId() != null &&
										response.getTab().getId().trim().length() > 0) {
									// Success with a non-blank tab id opens that order tab; a
									// success without one falls through to hiding the progress
									// view.
									OrderUtils.openOrderTab(activity, response);
									status = -1;
								}
							}
						}
					}

					// Reached with status 0 for incomplete calls, other object types, other
					// titles, a count of 6, or pending and success responses missing their
					// required fields.
					if(status == 0) {
						rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
					}
		    	}
	    	}
		} catch(Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public void onStateChanged(int requestId, int messageId, String message,
			Object data) {

		if(isAdded()) {
			// Progress is shown only if it is not already visible, so repeated state updates
			// change nothing.
			if(requestId == 2100 && rootView.findViewById(R.id.progress_container).getVisibility() != View.VISIBLE) {
				rootView.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * field goes to InputFocusAnimationListener along with the animation. On the first show, the
	 * animation is handed to ShowCardLayoutRunnable after 200 ms through a Handler bound to the
	 * calling thread's looper; otherwise it starts at once on the card form.
	 */
	private void animateCardFieldIn(boolean isFirstTime, EditText field)
	{
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setAnimationListener(new InputFocusAnimationListener(this, field));

		if (isFirstTime) {
			new Handler().postDelayed(new ShowCardLayoutRunnable(this, anim), 200L);
		} else {
			cardSubroot.startAnimation(anim);
		}
	}

	/**
	 * Slides the card form out with an accelerating animation; HideCardLayoutAnimationListener is
	 * told whether the close came from a back press.
	 */
	private void animateFormOut(boolean isBackButtonPressed)
	{
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setAnimationListener(new HideCardLayoutAnimationListener(this, isBackButtonPressed));
		cardSubroot.startAnimation(anim);
	}

	final void submitCardDetails()
	{
		// The keyboard is hidden on every submit, whether or not the form passes the checks.
		CardFieldUtils.hideKeyboard(activity);
		// An invalid set of card fields stops here with the invalid-card-number toast; names are
		// checked only after the card fields pass.
		if (fieldHolder.isValid()) {
			String firstName;
			String lastName;
			String cvv;
			String cardNo;
			String month;
			String year;
			String name = "";
			String phone = "";
			boolean invalidForm = false;
			String errorMsg = "";

			emiOption = "0";

			// Both names must be non-blank after trimming, else the name error toast is shown and
			// nothing is sent.
			if (firstNameField.getText().toString().trim().equals("") || lastNameField.getText().toString().trim().equals("")) {
				invalidForm = true;
				errorMsg = getResources().getString(R.string.name_error_msg);

				firstName = "";
				lastName = "";
			} else {
				firstName = firstNameField.getText().toString().trim();
				lastName  = lastNameField.getText().toString().trim();
			}

			// Phone is optional and stays empty when blank.
			if (!phoneField.getText().toString().trim().equals("")) {
				phone = phoneField.getText().toString().trim();
			}

			// The hidden card-name field is filled with a fixed label right before it is read, so
			// name always becomes "SDK Card".
			cardNameField.setText("SDK Card");

			if (!cardNameField.getText().toString().trim().equals("")) {
				name = cardNameField.getText().toString().trim();
			} else {
				invalidForm = true;
				errorMsg = getResources().getString(R.string.card_name_error_msg);
			}

			// Get main values to process
			cardNo = fieldHolder.getCardNumber();
			cvv = fieldHolder.getCVV();
			month = fieldHolder.getExprMonth();
			year = fieldHolder.getExprYear();

			if (!invalidForm) {
				// The values reach TokenizeCardTask as one positional array in the order
				// firstName, lastName, cvv, cardNo, month, year, name, emiOption, phone, so
				// reordering them changes what each position holds. THREAD_POOL_EXECUTOR runs the
				// task in parallel with other AsyncTasks instead of queuing it on the serial
				// default.
				TokenizeCardTask cardTask = new TokenizeCardTask(this);
				cardTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new String[]{firstName, lastName, cvv, cardNo, month, year, name, emiOption, phone});
			} else {
				Toast toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT);
				toast.show();
			}


		} else {
			String errorMsg = activity.getResources().getString(R.string.pk_error_invalid_card_no);
			Toast toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Only the back key while the form is visible is acted on; it goes through consumeBackPress,
	 * so the form closes unless it is already closing.
	 */
	public void onKeyPressed(int keyCode)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && formVisible) {
			consumeBackPress();
		}
	}
}
