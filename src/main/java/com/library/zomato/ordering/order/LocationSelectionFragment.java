/*
 * Lets the user pick where an order should go: a search box in a custom action bar, a list of
 * search suggestions, nearby locations, saved addresses and, when opened from the delivery menu,
 * saved addresses split by whether the restaurant delivers there. onActivityCreated reads
 * preferences and arguments, then calls setupActionBar, initViews and loadAddresses in that order,
 * because loadAddresses uses views that the first two look up. loadAddresses starts background
 * tasks that are handed this fragment; the package-private fields and show methods here are
 * reachable from those helper classes. A choice ends the host activity with result code 102 for a
 * locality or 101 for a saved address. Adding a new address goes through a separate activity under
 * request code 111, and the returned address is handed back at once.
 */
package com.library.zomato.ordering.order;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.UserData2;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public class LocationSelectionFragment extends ZomatoFragment
{
	
	OrderSDK orderSdk;
	android.support.v7.app.AppCompatActivity activity;
	private Fragment thisFragment;
	private Bundle args;
	private View rootView;
	private android.support.v7.app.ActionBar actionBar;
	int screenWidth;
	int screenHeight;
	private Toolbar toolbar;
	int resId;
	ArrayList<CartEntry> subzoneList;
	/**
	 * Set to 2 by the no-argument constructor; being final, it cannot change afterwards.
	 */
	private final int mode;
	int userId;
	SharedPreferences prefs;
	EditText localityEdit;
	ListView localityList;
	ArrayList<CartEntry> addressLocations = new ArrayList<CartEntry>();
	ArrayList<CartEntry> localityResults = new ArrayList<CartEntry>();
	/**
	 * searchText is the current query and lastSearchText is the query whose results were last
	 * drawn; showSearchResults compares the two to skip repeated or stale result sets.
	 */
	String searchText = "";
	String lastSearchText = "";
	private LinearLayout nearLocationsContainer;

	private LinearLayout myAddressContainer;

	private View localityOverlay;

	View localitySearchClose;

	View customBackIcon;

	private LinearLayout validAddressesContainer;

	LayoutInflater inflater;
	public boolean isLoaded = false;

	/**
	 * Request code for the add-address activity; onActivityResult ignores results that carry any
	 * other code.
	 */
	private int requestCode = 111;
	
	/**
	 * Set to true in onDestroy.
	 */
	boolean isDestroyed = false;
	
	boolean fromDeliveryMenu = false;
	
	/**
	 * Starts as an empty UserData2; loadAddresses shows deliverable addresses straight away only
	 * when its user has a non-zero id.
	 */
	UserData2 savedLocation = new UserData2();

	View existingAddressContainer;
	
	User user;
	
	CheckoutData paymentMethods = new CheckoutData();
	
	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public LocationSelectionFragment()
	{
		super();
		this.mode = 2;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// attachToRoot is false because the framework attaches the returned view itself.
		View v = inflater.inflate(R.layout.fragment_location_selection, container, false);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		// The fragment expects an arguments bundle; it is queried with containsKey further down.
		args = getArguments();

		orderSdk = OrderSDK.getInstance();

		// The host must be an AppCompatActivity, or this cast throws ClassCastException.
		activity = (android.support.v7.app.AppCompatActivity) getActivity();
		thisFragment = this;
		rootView = getView();
		
		prefs = activity.getApplicationContext().getSharedPreferences("application_settings", Context.MODE_PRIVATE);

		// The user id comes from the "application_settings" preferences and is 0 when no "uid" is
		// stored.
		userId = prefs.getInt("uid", 0);

		inflater = LayoutInflater.from(activity.getApplicationContext());
		toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
		// If the support toolbar classes cannot be loaded, the error is only logged and setup
		// continues.
		try
		{
			toolbar.setBackgroundColor(activity.getResources().getColor(R.color.color_primary));
			activity.setSupportActionBar(toolbar);
		}
		catch (NoClassDefFoundError e)
		{
			ThrowableExtension.printStackTrace(e);
		}
			
		// setStatusBarColor exists only from API 21, hence the version check; any failure is
		// logged and ignored.
		if(OrderUtils.isAtLeastLollipop())
		{
			try
			{
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(this.getResources().getColor(R.color.color_primary_dark));
			}
			catch(Exception e)
			{
				ThrowableExtension.printStackTrace(e);
			}
		}
		
		// The screen width sizes several views below; with a width of 1080 px, the search box gets
		// 54 px of right padding, the clear button 27 px, and the add-address row a minimum height
		// of 135 px.
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		
		// Without these keys, resId stays 0 and fromDeliveryMenu stays false.
		if(args.containsKey("res_id"))
			resId = args.getInt("res_id");
		
		if(args.containsKey("fromDeliveryMenuActivity"))
			fromDeliveryMenu = args.getBoolean("fromDeliveryMenuActivity");
		
		// setupActionBar must run before loadAddresses, which touches localityOverlay,
		// localityEdit and localitySearchClose, and initViews must run before any show method that
		// uses the containers it finds.
		this.setupActionBar();

		this.initViews();

		this.loadAddresses();
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean isHandled = false;
		switch (item.getItemId())
		{
			// The home button does the same as back: it hides the keyboard and finishes the host.
			case android.R.id.home:
				this.consumeBackPress();
				isHandled = true;
				break;
			default:
				isHandled = super.onOptionsItemSelected(item);
		}
		return isHandled;
	}
	
	private void setupActionBar()
	{

		this.actionBar = activity.getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setHomeButtonEnabled(true);
		// The default app shows the home icon; other hosts show the logo instead.
		if(OrderSDK.getInstance().isDefaultApp())
		{
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowHomeEnabled(true);
		}
		else
		{
			actionBar.setDisplayUseLogoEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
		}

		View customActionBarView = this.inflater.inflate(R.layout.ordering_location_search_action_bar, null);
		actionBar.setCustomView(customActionBarView);
		
		boolean useElevation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? true : false;
		
		// Below Lollipop there is no elevation, so the action bar gets a solid primary-colour
		// background.
		if(!useElevation)
			actionBar.setBackgroundDrawable(this.getResources().getDrawable(R.color.color_primary));

		customBackIcon = customActionBarView.findViewById(R.id.custom_back_icon);
		customBackIcon.setOnClickListener(new LocationConfirmClickListener(this));

		localityEdit = ((EditText) customActionBarView.findViewById(R.id.locality));
		localityEdit.setPadding((int)this.getResources().getDimension(R.dimen.padding_medium), (int)this.getResources().getDimension(R.dimen.padding_medium), screenWidth/20, (int)this.getResources().getDimension(R.dimen.padding_medium));
		// The watcher is a field created along with the fragment, so it already exists when it is
		// registered here.
		localityEdit.addTextChangedListener(localityTextWatcher);
		localityOverlay = customActionBarView.findViewById(R.id.locality_overlay);
		localitySearchClose = customActionBarView.findViewById(R.id.locality_search_close);
		localitySearchClose.setPadding(0, 0, screenWidth/40, 0);
		
		localitySearchClose.setOnClickListener(new ClearSearchClickListener(this));
		localityOverlay.setOnClickListener(new LocationRefreshClickListener(this));
		
	}

	private void initViews()
	{

		localityList = (ListView) rootView.findViewById(R.id.locality_list);
		// Kept hidden until showSearchResults receives results for the current query.
		localityList.setVisibility(View.GONE);
		
		View addAddressContainer = rootView.findViewById(R.id.add_address_container);
		
		existingAddressContainer = rootView.findViewById(R.id.existing_address_container);
		
		myAddressContainer = (LinearLayout) rootView.findViewById(R.id.my_address_container);
		nearLocationsContainer = (LinearLayout) rootView.findViewById(R.id.near_locations_container);
		
		addAddressContainer.setMinimumHeight(screenWidth/8);
		
		addAddressContainer.setOnClickListener(new LocationFragmentClickListener(this));

	}

	final void openAddAddress()
	{
		// The event label records whether the user is logged in.
		AnalyticsTracker.trackEvent(activity, "O2_ADD_ADDRESS", "SearchLocation",
				OrderUtils.isUserLoggedIn(activity) ? "loggedInUser" : "loggedOutUser");
		Intent addAddress = new Intent(activity, ZFragmentContainerActivity.class);
		addAddress.putExtra("AddAddressFragment", true);
		// subzoneList is attached only once it has been loaded; resId is always sent and is 0 when
		// it was not in the arguments.
		if(subzoneList != null)
			addAddress.putExtra("subzoneList", subzoneList);
		addAddress.putExtra("resId", resId);
		startActivityForResult(addAddress, requestCode);
	}

	TextWatcher localityTextWatcher = new LocationSearchTextWatcher(this);
	
	public void loadAddresses()
	{
		try
		{
			// The search task gets an empty query and "true". If the pool rejects it, the
			// exception is swallowed so the address loading below still runs.
			new LocationSearchTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"", "true"});
		}
		catch(RejectedExecutionException ex)
		{
			
		}
		
		// From the delivery menu, an already known user skips straight to the deliverable list;
		// otherwise the order prerequisites are loaded first. Any other caller loads user data
		// instead.
		if(fromDeliveryMenu)
		{
			if((savedLocation != null) && (savedLocation.getUser() != null) && (savedLocation.getUser().getId() != 0))
			{
				this.showDeliverableAddresses();
			}
			else
			{
				new OrderPrerequisitesLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			}
		}
		else
		{
			new UserDataLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		}
		
		localityOverlay.setClickable(false); //always set it false at time of loading
		// The clear button is only ever made visible here, when text is already present; it is not
		// hidden otherwise.
		if(localityEdit.getText().toString().length() > 0)
		{
			localitySearchClose.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Results are drawn only if they belong to the current text. For example, with searchText
	 * "ko", results for "kor" are dropped because "ko" does not start with "kor", while results
	 * for "ko" are shown and set lastSearchText to "ko". An empty search text restores the saved
	 * and nearby sections instead.
	 */
	void showSearchResults(ArrayList<CartEntry> searchResults, String queryString)
	{
		// if suggestions are about current searchString
		if ((localityList != null) && (searchText != null) && (searchText.length() > 0)
				&& (!searchText.equalsIgnoreCase(lastSearchText))
				&& searchText.startsWith(queryString))
		{
			lastSearchText = queryString;
			isAddressListVisible = false;
			existingAddressContainer.setVisibility(View.GONE);
			localityList.setVisibility(View.VISIBLE);
			localityList.setAdapter(new LocationSuggestionAdapter(this, activity
					.getApplicationContext(), R.layout.ordering_address_location_list_snippet,
					searchResults));
			localityList.setItemsCanFocus(true);
		}
		else if ((searchText == null) || (searchText.length() == 0)) //restore the hint to show recentlySaved/Nearby Locations
		{
			// The watcher is detached while the text is cleared so that setText does not start
			// another search.
			localityEdit.removeTextChangedListener(localityTextWatcher);
			localityEdit.setText("");
			localityEdit.addTextChangedListener(localityTextWatcher);
			
			existingAddressContainer.setVisibility(View.VISIBLE);
			localityList.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Hands back a locality rather than an address. The slot is sent as the locality id, the hint
	 * as the name, and the selected-address key is set explicitly to null.
	 */
	void returnSelectedLocation(CartEntry selectedLocation)
	{
		if(localityEdit != null)
		{
			localityEdit.setText("");
		}
		Bundle myBundle = new Bundle();
		myBundle.putSerializable("BUNDLE_KEY_SELECTED_LOCATION", selectedLocation);
		myBundle.putInt("BUNDLE_KEY_LOCALITY_ID", selectedLocation.getSlot());
		myBundle.putString("BUNDLE_KEY_LOCALITY_NAME", selectedLocation.getHint());
		myBundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", null);
		
		Intent intent = new Intent();
		intent.putExtras(myBundle);
		// Unlike returnSelectedAddress, the extras go at the top level of the intent under result
		// code 102.
		activity.setResult(102, intent);
		activity.finish();
	}

	void showNearbyLocations(ArrayList<CartEntry> list)
	{
		// A null or empty list hides the whole section.
		if(list == null || list.size() <= 0)
		{
			nearLocationsContainer.setVisibility(View.GONE);
		}
		else
		{
			nearLocationsContainer.setVisibility(View.VISIBLE);
			// The old rows are cleared first so repeated calls do not stack duplicates.
			nearLocationsContainer.removeAllViews();
			for(int index=0;index<list.size();index++)
			{
				View addressItem = inflater.inflate(R.layout.ordering_user_addresses_item, null);
				// Each row carries its position as a tag, and every row's listener is built over
				// the same list.
				addressItem.setTag(index);
				addressItem.findViewById(R.id.address_alias).setVisibility(View.GONE);
				ZTextView addressText = (ZTextView)addressItem.findViewById(R.id.address_text);
				addressText.setText(String.valueOf(list.get(index).getHint()));
				addressText.setCustomColor(getResources().getColor(R.color.color_textview_primarytext));
				
				IconFont addressIcon = (IconFont) addressItem.findViewById(R.id.address_book_icon);
				
				// Entries flagged hidden get the history icon; the rest get the forward arrow.
				if(list.get(index).isHidden())
				{
					addressIcon.setText(getResources().getString(R.string.ziconfont_history));
				}
				else
				{
					addressIcon.setText(getResources().getString(R.string.ziconfont_proceed_right));
				}
				
				addressItem.setOnClickListener(new SubzoneSuggestionClickListener(this, list));
				
				nearLocationsContainer.addView(addressItem);
			}
		}
	}

	final void showSavedAddresses()
	{
		// user must already be set, since it is dereferenced without a check.
		ArrayList<UserAddress> list = user.getAddresses();
		
		if(list == null || list.size() <= 0)
		{
			rootView.findViewById(R.id.address_book).setVisibility(View.GONE);
			rootView.findViewById(R.id.address_book_container).setVisibility(View.GONE);
		}
		else
		{
			rootView.findViewById(R.id.address_book).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.address_book_container).setVisibility(View.VISIBLE);
			myAddressContainer.removeAllViews();
			for(int index=0;index<list.size();index++)
			{
				View addressItem = inflater.inflate(R.layout.ordering_user_addresses_item, null);
				addressItem.setTag(index);
				TextView addressAlias = (TextView)addressItem.findViewById(R.id.address_alias);
				IconFont addressIcon = (IconFont) addressItem.findViewById(R.id.address_book_icon);
				addressIcon.setText(getResources().getString(R.string.ziconfont_proceed_right));
				TextView addressText = (TextView)addressItem.findViewById(R.id.address_text);
				
				addressAlias.setText(list.get(index).getAlias());
				// The text is built as address, then ", subzone", then " pincode", with blank
				// parts skipped after trimming. For example, "12 Main St" with subzone "Park Area"
				// and pincode "560034" becomes "12 Main St, Park Area 560034".
				String modifiedText = list.get(index).getAddressText();
				if(list.get(index).getDeliverySubzoneName() != null && list.get(index).getDeliverySubzoneName().trim().length() > 0)
				{
					modifiedText = modifiedText + ", " + list.get(index).getDeliverySubzoneName();
				}
				if(list.get(index).getPincode() != null && list.get(index).getPincode().trim().length() > 0)
				{
					modifiedText = modifiedText + " " + list.get(index).getPincode();
				}
				addressText.setText(modifiedText);
				addressItem.setOnClickListener(new AddressListClickListener(this, list));
				
				myAddressContainer.addView(addressItem);
			}
		}

	}
	
	final void showDeliverableAddresses()
	{
		LinearLayout invalidAddressesInternalContainer = (LinearLayout) rootView.findViewById(R.id.invalid_addresses_internal_container);
		validAddressesContainer = (LinearLayout) rootView.findViewById(R.id.valid_addresses_internal_container);
		
		((View) invalidAddressesInternalContainer.getParent()).setVisibility(View.GONE);
		((View) validAddressesContainer.getParent()).setVisibility(View.GONE);
		invalidAddressesInternalContainer.removeAllViews();
		validAddressesContainer.removeAllViews();

		// Nothing is drawn until the user, their addresses and subzoneList are all loaded.
		if(user == null || user.getAddresses() == null || subzoneList == null)
			return;
		
		rootView.findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
		for(UserAddress address: user.getAddresses())
		{
			if(address.isRestaurantDelivers())
			{
				addAddressView(address, validAddressesContainer);
			}
			else
			{
				addAddressView(address, invalidAddressesInternalContainer);
			}
		}
		// A section and its header become visible only when at least one address landed in it.
		if(validAddressesContainer.getChildCount() > 0)
		{
			((View) validAddressesContainer.getParent()).setVisibility(View.VISIBLE);
			((ViewGroup) validAddressesContainer.getParent()).findViewById(R.id.valid_addresses_header).setVisibility(View.VISIBLE);
		}
		if(invalidAddressesInternalContainer.getChildCount() > 0)
		{
			((View) invalidAddressesInternalContainer.getParent()).setVisibility(View.VISIBLE);
			((ViewGroup) invalidAddressesInternalContainer.getParent()).findViewById(R.id.invalid_addresses_header).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Builds a single address row with the same text rules as showSavedAddresses and adds it to
	 * the given container.
	 */
	private void addAddressView(UserAddress address, LinearLayout container)
	{
		View addressItem = inflater.inflate(R.layout.ordering_user_addresses_item, null);
		
		TextView addressAlias = (TextView)addressItem.findViewById(R.id.address_alias);
		IconFont addressIcon = (IconFont) addressItem.findViewById(R.id.address_book_icon);
		addressIcon.setText(getResources().getString(R.string.ziconfont_proceed_right));
		
		TextView addressText = (TextView)addressItem.findViewById(R.id.address_text);
		
		addressAlias.setText(address.getAlias());
		String modifiedText = address.getAddressText();
		if(address.getDeliverySubzoneName() != null && address.getDeliverySubzoneName().trim().length() > 0)
		{
			modifiedText = modifiedText + ", " + address.getDeliverySubzoneName();
		}
		if(address.getPincode() != null && address.getPincode().trim().length() > 0)
		{
			modifiedText = modifiedText + " " + address.getPincode();
		}
		
		addressText.setText(modifiedText);
		
		// Rows the restaurant delivers to use the primary colour for the icon and alias; other
		// rows are drawn entirely in the subtext colour.
		if(address.isRestaurantDelivers())
		{
			addressIcon.setTextColor(activity.getResources().getColor(R.color.color_textview_primarytext));
			addressAlias.setTextColor(activity.getResources().getColor(R.color.color_textview_primarytext));
			addressText.setTextColor(activity.getResources().getColor(R.color.color_textview_subtext));
		}
		else
		{
			addressIcon.setTextColor(activity.getResources().getColor(R.color.color_textview_subtext));
			addressAlias.setTextColor(activity.getResources().getColor(R.color.color_textview_subtext));
			addressText.setTextColor(activity.getResources().getColor(R.color.color_textview_subtext));
		}
		
		addressItem.setOnClickListener(new AddressClickListener(this, address));
		container.addView(addressItem);
	}

	boolean isAddressListVisible = false;
	boolean isLoading = false;

	boolean isBusy = false;
	
	int searchDelayMs = 500;
	
	ArrayList<LocationSearchDelayTask> searchTasks = new ArrayList<LocationSearchDelayTask>();
	int pendingCount = 0;
	
	/**
	 * getCurrentFocus can be null when nothing has focus; the resulting exception is caught and
	 * only logged.
	 */
	public void hideKeyboard(){
		try{
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}catch(Exception ex)
		{
			ThrowableExtension.printStackTrace(ex);
		}
	}
	/**
	 * Always reports the press as consumed. The host finishes without a result being set here.
	 */
	@Override
	public boolean consumeBackPress()
	{
		hideKeyboard();
		activity.finish();
		return true;
	}
	
	/**
	 * Sends the chosen address with its subzone id and name, alias and id, all nested in one
	 * bundle under "addressSelectedBundle" with result code 101.
	 */
	void returnSelectedAddress(UserAddress address)
	{
		Intent intent = new Intent();
		Bundle myBundle = new Bundle();
		myBundle.putInt("BUNDLE_KEY_LOCALITY_ID", address.getDeliverySubzoneId());
		myBundle.putString("BUNDLE_KEY_LOCALITY_NAME", address.getDeliverySubzoneName());
		myBundle.putString("BUNDLE_KEY_ADDRESS_ALIAS", address.getAlias());
		myBundle.putInt("BUNDLE_KEY_ADDRESS_ID", address.getId());
		myBundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", address);
		myBundle.putBoolean("addressSelected", true);
		intent.putExtra("addressSelectedBundle", myBundle);
		activity.setResult(101, intent);
		activity.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to this fragment's own request is used, and only if its extras
		// carry a UserAddress under "address".
		if(requestCode == this.requestCode)
		{
			if (resultCode == activity.RESULT_OK)
			{
				Bundle returnBundle = data.getExtras();
				if ((returnBundle != null) && returnBundle.containsKey("address") && (returnBundle.getSerializable("address") instanceof UserAddress))
				{
					UserAddress newAddress = (UserAddress) returnBundle.getSerializable("address");
					if (user == null || user.getAddresses() == null)
					{
						user = new User();
					}
					// The new address goes to the front of the list and the saved list is redrawn
					// before the address is returned, which finishes the host.
					user.getAddresses().add(0, newAddress);
					this.showSavedAddresses();
					returnSelectedAddress(newAddress);
				}
			}
		}
	}

	@Override
	public boolean handleResult(Bundle result)
	{
		return false;
	}
	
	@Override
	public void onDestroy()
	{
		try{
			// The flag is set before super.onDestroy runs.
			isDestroyed = true;
		}catch(Exception ex){}
		super.onDestroy();
	}
	
}
