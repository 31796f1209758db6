/*
 * Collects a delivery address through two autocomplete fields, one for the locality and one for
 * the sub-locality, plus free-text fields for flat, street and two area lines. onCreateView binds
 * the views and hides the save button; onActivityCreated then reads the user id, sets the toolbar
 * title, wires listener objects that each receive this fragment, and starts LocalityLoadTask on
 * the thread-pool executor. The toolbar action submits by clicking the hidden save button, so
 * AddressSubmitClickListener serves both paths. The AddressCallbacks methods are empty, and
 * onDestroyView removes this fragment from OrderManager's listeners.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.MenuCategory;
import com.library.zomato.ordering.data.OptionChoice;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.network.AddressCallbacks;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

public class DominosAddUserAddressFragment extends ZomatoFragment implements AddressCallbacks {

	AppCompatActivity activity;
	OrderSDK sdk;
	LayoutInflater inflater;
	private Bundle arguments;
	MenuCategory subzoneInfo;
	SharedPreferences prefs;
	int userId;
	
	private TextView localityLabel;
	TextView subLocalityLabel;
	private TextView flatNoLabel;
	private TextView streetNoLabel;
	private TextView area1Label;
	private TextView area2Label;
	private TextView subzoneError;
	
	int screenWidth;
	int screenHeight;

	String subzoneText = "";
	String subLocalityText;
	String cityName;
	String addressText = "";
	
	private String lastSubzoneQuery = "";
	private String lastSubLocalityQuery = "";

	private int requestCount = 0;
	private boolean subzonesLoaded = false;
	private boolean subLocalitiesLoaded = false;
	private final int minQueryLength = 2;

	private int maxLength = 500;
	private String errorText = "";
	private int errorCode = 0;

	boolean subzoneSelected = false;
	boolean subLocalitySelected = false;

	AutoCompleteTextView subzoneInput;
	EditText streetNoInput;
    EditText flatNoInput;
    EditText area1Input;
    EditText area2Input;
	View rootView;
	AutoCompleteTextView subLocalityInput;
	
	int subzoneId = 0;
	int subLocalityId = 0;
	TextView saveButton;
	
	LocalityArrayAdapter helper;
	ArrayList<OptionChoice> subzones;


	@Override
	public void onCreate(Bundle bundle) {
		// Needed for onCreateOptionsMenu to be called, so the proceed action appears in the
		// toolbar.
		setHasOptionsMenu(true);
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ordering_dominos_add_user_address,
				container, false);
		
		localityLabel = (TextView) view.findViewById(R.id.address_locality_label);
		subLocalityLabel = (TextView) view.findViewById(R.id.sub_locality_label);
		flatNoLabel = (TextView) view.findViewById(R.id.flat_no_label);
		streetNoLabel = (TextView) view.findViewById(R.id.street_no_label);
		area1Label = (TextView) view.findViewById(R.id.area1_label);
		area2Label = (TextView) view.findViewById(R.id.area2_label);
		
		
		subLocalityInput = (AutoCompleteTextView) view
				.findViewById(R.id.sub_locality);
		flatNoInput = (EditText) view
				.findViewById(R.id.flat_no);
		subzoneInput = (AutoCompleteTextView) view
				.findViewById(R.id.address_subzone);
		streetNoInput = (EditText) view.findViewById(R.id.street_no);
		area1Input = (EditText) view.findViewById(R.id.area_1);
		area2Input = (EditText) view.findViewById(R.id.area_2);
		saveButton = (TextView) view.findViewById(R.id.save_btn);
		// Hidden from the layout; saving is reached through the toolbar action, which calls
		// performClick on it.
		saveButton.setVisibility(View.GONE);
		// saveClickListener is a field initializer, so it already exists when onCreateView runs
		// even though it is declared last.
		saveButton.setOnClickListener(saveClickListener);
		// Height comes from the ordersdk_bottom_button dimension, converted to pixels and
		// truncated to int.
		saveButton.getLayoutParams().height = (int) getActivity()
				.getResources()
				.getDimension(R.dimen.ordersdk_bottom_button);
		// Editor actions on the last area field go to AddressEditorActionListener.
		area2Input
		.setOnEditorActionListener(new AddressEditorActionListener(this));

		subzoneError = (TextView) view
				.findViewById(R.id.address_subzone_error);
		return view;
	}
	
	private void setupAutoCompleteViews() {
		// The platform treats a threshold below 1 as 1, so suggestions can appear after a single
		// typed character.
		subzoneInput.setThreshold(0);
		subLocalityInput.setThreshold(0);

		setupListeners();
	}

	private void setupListeners() {
		// Each autocomplete field gets item-click, focus, click and text-change listeners, and
		// every listener object holds this fragment.
		subzoneInput.setOnItemClickListener(new LocalityItemClickListener(this));
		subLocalityInput.setOnItemClickListener(new SubLocalityItemClickListener(this));
		
		subzoneInput.setOnFocusChangeListener(new LocalityFocusChangeListener(this));
		subLocalityInput.setOnFocusChangeListener(new SubLocalityFocusChangeListener(this));
		subLocalityInput.setOnClickListener(new SubLocalityClickListener(this));
		subzoneInput.setOnClickListener(new LocalityClickListener(this));
		
		subzoneInput.addTextChangedListener(new LocalityTextWatcher(this));
		subLocalityInput.addTextChangedListener(new SubLocalityTextWatcher(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rootView = this.getView();
		arguments = getArguments();
	    sdk = OrderSDK.getInstance();
		activity = (AppCompatActivity) getActivity();
		prefs = OrderSDK.getInstance().getSharedPreferences();
		userId = prefs.getInt("uid", 0);
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		inflater = LayoutInflater.from(activity.getApplicationContext());
		
		setToolbarTitle(activity.getResources().getString(
				R.string.add_address));
		setupAutoCompleteViews();
		// Runs on the shared thread pool rather than the default serial executor, so it does not
		// queue behind other AsyncTasks.
		new LocalityLoadTask(this)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	
	private void setToolbarTitle(String title) {
		UiUtils.setActionBarFont(title, activity);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_item) {
			// performClick invokes the listener even though the button is GONE, so the action item
			// and the button share one submit path.
			saveButton.performClick();
			return true;
		} else if (id == android.R.id.home) {
			// Home only hides the keyboard; the result of consumeBackPress is ignored and the item
			// is reported as handled.
			consumeBackPress();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.action_item_text, menu);
		menu.findItem(R.id.action_item).setTitle(
				getResources().getString(R.string.proceed_action_item));
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean consumeBackPress() {
		// Only hides the keyboard while the fragment is added; it always returns false, so the
		// back press is never reported as consumed.
		if(isAdded()) {
			InputMethodManager inputManager = (InputMethodManager)
			activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(rootView.getWindowToken(),0);
		}
		return false;
	}
	
	@Override
	public boolean handleResult(Bundle bundle) {
		return false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * getCurrentFocus() returns null when no view has focus, and the resulting
	 * NullPointerException, like any other failure here, is caught and logged.
	 */
	final void hideKeyboardSafely() {
		try {
			InputMethodManager inputManager = (InputMethodManager)
			activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		OrderUtils.logMessage("onPause", "" + this);
	}
	
	@Override
	public void onDestroyView() {
		// Clearing the listener drops the button's reference, through AddressSubmitClickListener,
		// to this fragment once the view is gone.
		if (saveButton != null) {
			saveButton.setOnClickListener(null);
		}
		OrderManager.removeListener(this);
		super.onDestroyView();
	}

	/**
	 * Required by AddressCallbacks; both handlers ignore every notification.
	 */
	@Override
	public void onDataChanged(int resultStatus, int responseCode,
			int callbackRequestCode, Object responseData,
			int val, boolean isEditable, String text) {
		
	}
	
	@Override
	public void onStateChanged(int id, int resultStatus, String text,
			Object responseData) {
	}
	
	private View.OnClickListener saveClickListener = new AddressSubmitClickListener(this);
}
