/*
 * Shows one restaurant's menu as swipeable tab pages with a collapsible header, keeps the cart in
 * the order field, and hands the cart to checkout, phone verification or age verification screens
 * whose results come back through onActivityResult. onCreate reads the intent extras and builds
 * the action bar. It then either calls setupMenuViews, which starts MenuLoadTask and wires the
 * pager, cart panel and search list, or it first runs a session check. A dish goes into the cart
 * through addDish, then buildOrderItem, then isDuplicateItem, and finally showCart or refreshCart.
 * refreshCart recomputes totals and drives updateCartSummary and updateMinOrderText. Scroll
 * callbacks from each page's list move the shared header and fade the toolbar using heights
 * measured in bindRestaurant, so bindRestaurant must run before scrolling gives sensible
 * positions.
 */
package com.library.zomato.ordering.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.AddressDetails;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.CartNode;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.Dish;
import com.library.zomato.ordering.data.MenuGroup;
import com.library.zomato.ordering.data.MenuSection;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.OrderSession;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.image.ImageLoader;
import com.library.zomato.ordering.ui.FontCache;
import com.library.zomato.ordering.ui.FontType;
import com.library.zomato.ordering.ui.ZRatingBar;
import com.library.zomato.ordering.ui.ZomatoPagerTabs;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.AnimationHelper;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.ExpandableGroupAdapter;
import com.library.zomato.ordering.views.ItemClickListener;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Activity for the menu and cart; it also implements ItemClickListener, whose three callbacks are
 * left empty here.
 */
public class DeliveryMenuActivity extends AppCompatActivity implements ItemClickListener{
	
	boolean animationEnabled = true;
	final String logTag = "DeliveryMenuActivity";
	/**
	 * isDestroyed is set in onDestroy and stops startSessionCheck from starting new checks.
	 * fromExternalSource comes from an intent extra and decides whether the host callback is told
	 * when checkout closes this screen.
	 */
	boolean isDestroyed = false, fromExternalSource = false;
	private Context context;
	
	/**
	 * pendingQuery receives the full search text on every change in menuSearch.
	 */
	String pendingQuery = "", pendingText = "";
	LayoutInflater inflater;
	StickyHeaderExpandableListView cartItemsList;
	DeliveryCartAdapter cartAdapter;
	
	/**
	 * availableOrder is filled from the launching intent or from a saved "currentOrder". The live
	 * cart is order, which addDish, isDuplicateItem and refreshCart change in place.
	 * updateCartSummary and updateMinOrderText read order.getSubtotal2().get(0) without checking
	 * it, so that entry must exist before they run.
	 */
	Order availableOrder = new Order();
	Order order = new Order();
	ArrayList<CartEntry> menuSections;
	ZomatoPagerTabs menuTabs;
	MenuPagerAdapter pagerAdapter;
	final int initialTab = 1;
	private Toolbar toolbar;
	
	View headerView, toolbarBackground, cartSummaryContainer, searchContainer, actionBarView, customBackIcon, searchIcon, proceedButton, cartIconContainer;
	private View homeIconContainer;
	ListView searchList;
	/**
	 * Restaurant and menu session data, read for minimum order, currency, rounding and delivery
	 * modes; restoreSavedState can replace it.
	 */
	OrderSession deliveryMenuInfo = new OrderSession();
	CheckoutData paymentMethods = new CheckoutData();
	/**
	 * Stays null until age verification returns a birth date. While it is null, addDish sends
	 * age-restricted dishes to verification, and proceed only adds "dob" once it is set.
	 */
	Date birthDate;
	Dish selectedDish = new Dish();
	/**
	 * Pixel sizes are derived from screenWidth and screenHeight. cartHiddenY equals screenHeight
	 * and is the translationY that places the cart panel below the screen. resId comes from the
	 * "res_id" extra and userId from the "uid" preference.
	 */
	int sideMargin, innerMargin, itemImageSize, cartHiddenY, cityId, resId, userId, tabTextColor, tabTextColorSelected;
	View cartLayoutContainer;
	TextView titleView, subTitleView, minOrderText;
	AddressSuggestionAdapter searchAdapter;
	ArrayList<Dish> searchResults = new ArrayList<Dish>();
	SharedPreferences prefs;
	UserAddress selectedAddress = new UserAddress();
	ExpandableGroupAdapter cartExpandableAdapter;
	/**
	 * Holds one entry per pager tab: setupCategoryList takes the page position as an index into
	 * this list, and changeItemQuantity and refreshDishCount search every entry for dishes.
	 */
	ArrayList<MenuGroup> menuCategories = new ArrayList<MenuGroup>();
	OrderSDK orderSdk;
	private ImageLoader cartController;
	AnimationHelper animationHelper;
	public boolean firstLoad = true;
	boolean isRestaurantOpen = true;
	/**
	 * cartViewing is true while the cart panel is slid open, and onMenuScrolled stops fading the
	 * toolbar while it is set. showingTitle is switched by how far the header has scrolled.
	 */
	boolean cartViewing = false, showingTitle = false;
	private boolean isDominos;
	/**
	 * cartAnimating remembers that the last summary was below the minimum order, so the first
	 * update at or above it plays the background transition once.
	 */
	boolean cartAnimating, cartFirstRunShown;
	EditText specialInstructions;
	/**
	 * Sections shown in the cart list; setupCartList rebuilds this with one or two entries.
	 */
	ArrayList<CartSection> cartSections = new ArrayList<CartSection>();
	int screenWidth;
	private int screenHeight, cartSummaryHeight, smallPadding, bottomPadding;
	/**
	 * Last toolbar background alpha set by scrolling. closeSearch restores it after the search or
	 * cart forced the toolbar fully opaque.
	 */
	private float toolbarAlpha;
	private int toolbarHeight, headerLayoutHeight;
	int headerHeight;
	/**
	 * Both are computed in bindRestaurant. restaurantInfoHeight sizes the header, and
	 * headerScrollLimit is the most negative translationY the header may reach.
	 */
	private int restaurantInfoHeight, headerScrollLimit;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	int checkoutRequestCode = 911, phoneVerificationRequestCode = 300, ageVerificationRequestCode = 129;
	ViewPager viewPager;
	EditText menuSearch;
	String preferredMode = "";
	/**
	 * Analytics parameters filled in bindRestaurant and sent again on each onResume.
	 */
	HashMap<String, Object> restaurantParams = new HashMap<String, Object>();
	
	/**
	 * Builds the screen: status bar styling, optional state restore, screen metrics, intent
	 * extras, action bar, and then either the menu views or a session check, in that order.
	 */
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		// draw system bar backgrounds and use a black status bar
        if(OrderUtils.isAtLeastLollipop()) {
        try{
	        // Drawing system bar backgrounds is needed before setStatusBarColor has any effect;
	        // failures are logged and creation continues.
	        Window window = getWindow();
	        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	        window.setStatusBarColor(this.getResources().getColor(R.color.color_black));
        }catch(Exception e){ThrowableExtension.printStackTrace(e);}
                   
        }
		
		// Restores only when the bundle carries the "savedState" marker written by
		// onSaveInstanceState, so a bundle without it leaves the default empty objects in place.
		if(savedInstanceState != null && savedInstanceState.containsKey("savedState")){
			restoreSavedState(savedInstanceState);
		}
		
		orderSdk = OrderSDK.getInstance();
		cartController = new ImageLoader(orderSdk, null, this);
		
		// Screen size is read once here, and every later margin, padding and offset derives from
		// these two values.
		WindowManager wm = (WindowManager) getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		
		// A dish image is one eighth of the screen width, so a 1080-pixel width gives 135.
		itemImageSize = screenWidth / 8;
		
		prefs = AppPreferences.getPreferences();
		userId = prefs.getInt("uid", 0);
		
		// load views
		inflater = LayoutInflater.from(this);
		context = this;
		
		setContentView(R.layout.ordering_delivery_menu_layout);
		
		cartFirstRunShown = false;
		// The first-run flag is stored as an int preference, where 1 means already shown and any
		// other value, including the default 0, means not shown.
		if(prefs.getInt("cartFirstRunShown", 0) == 1){
			cartFirstRunShown = true;
		}
		
		animationHelper = new AnimationHelper(this);
        
        // Each extra is read only when its key is present, so a missing key keeps the field's
        // default.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
        	
        	if(bundle.containsKey("res_id")){
    			resId = bundle.getInt("res_id");
        	}        	
        	
        	// The key string here must match the sender's key character for character, or the
        	// default empty Order stays in place.
        	if(bundle.containsKey("avaialableOrder")){
        		availableOrder = (Order) bundle.getSerializable("avaialableOrder");
        	}
        	
        	if(bundle.containsKey("paymentMethodsCollection")) {
        		paymentMethods = (CheckoutData) bundle.getSerializable("paymentMethodsCollection");
			}
        	
        	if(bundle.containsKey("is_dominos")){
        		isDominos = bundle.getBoolean("is_dominos", false);
        	}
        	
        	// A passed address is used only when isDominos is set. An address with an id above 0
        	// is marked selected so the cart and checkout treat it as chosen.
        	if(isDominos && bundle.containsKey("selectedAddress")){
        		selectedAddress = (UserAddress) bundle.getSerializable("selectedAddress");        		
        		if(selectedAddress != null && selectedAddress.getId() > 0){
        			selectedAddress.setIsSelected(true);
        		}        		
        	}
        	
        	if(bundle.containsKey("preferred_mode")){
        		preferredMode = bundle.getString("preferred_mode", "");        			
        	}
        	
        	if(bundle.containsKey("fromExternalSource")){
        		fromExternalSource = bundle.getBoolean("fromExternalSource", false);
        	}
        }
        
        // setup action bar
 		toolbar = (Toolbar) findViewById(R.id.toolbar);			
 		// A NoClassDefFoundError from the toolbar is logged and setup goes on to setupActionBar.
 		try{ setSupportActionBar(toolbar); }catch(NoClassDefFoundError e){ ThrowableExtension.printStackTrace(e);}
 		setupActionBar();

    	// A non-blank access uuid means a session already exists, so the menu loads at once; a
    	// null or blank one sends the flow through startSessionCheck first.
    	if (OrderSDK.getInstance().getAccess_uuid() != null
    			&& OrderSDK.getInstance().getAccess_uuid().trim().length() > 0) {
    		
    		setupMenuViews();
    		
		} else { // call session check
			startSessionCheck();
		}
        
	}
	
	/*
	 * starts session check
	 */
	final void startSessionCheck(){
		// Skips the check once the activity is destroyed or before context and the SDK instance
		// exist, so callbacks cannot start work on a dead screen.
		if(!isDestroyed && context != null && OrderSDK.getInstance() != null){
			new SessionChecker(this).checkSession(context);
		}
	}
	
	
	/*
	 * starts loading the menu and sets up the menu views
	 */
	final void setupMenuViews(){
		
		// calculate margins, heights
		cartSummaryHeight = (screenWidth * 3) / 20; // 15% of screenWidth
		// For a 1080-pixel-wide screen, cartSummaryHeight is 162 and smallPadding is 27, so
		// bottomPadding is 162 + 27 + 27 = 216. That is the space list content needs so it is not
		// hidden behind the cart summary bar.
		smallPadding = screenWidth / 40; // 2.5% of screenWidth
		cartHiddenY = screenHeight;
		bottomPadding = cartSummaryHeight + smallPadding + smallPadding; // add some padding for cart summary bar
		
		// The menu load starts on the shared thread pool before the views below are looked up, so
		// the task runs at the same time as this setup.
		new MenuLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
		// add views
		viewPager = (ViewPager) findViewById(R.id.delivery_menu_view_pager);
		// The pager adapter is created here, but the shown code never attaches it to viewPager.
		pagerAdapter = new MenuPagerAdapter(this);
		menuTabs = (ZomatoPagerTabs) findViewById(R.id.delivery_menu_tabs);
		
		//tabs bg
		menuTabs.tabBackgroundResId = R.drawable.ordersdk_tabs_background_tab;
		// Tab strip styling: all-caps regular-weight text, left gravity, tabs sized to their text,
		// no visible divider or underline, and side padding of one twenty-fifth of the width.
		menuTabs.setAllCaps(true);
		menuTabs.setForegroundGravity(Gravity.LEFT);
		menuTabs.setShouldExpand(false);
		// set indicator color
		menuTabs.setIndicatorColor(this.getResources().getColor(R.color.zcolor_pager_indicator));
		menuTabs.setIndicatorHeight((int) this.getResources().getDimension(R.dimen.ordersdk_height1));
		menuTabs.setDividerColor(this.getResources().getColor(R.color.color_transparent)); // set tab divider color			
		menuTabs.setBackgroundColor(this.getResources().getColor(R.color.color_light_grey_for_tabs)); // set background color of the strip
		menuTabs.setTextSize((int) this.getResources().getDimension(R.dimen.ordersdk_size14));
		menuTabs.setTextColor(this.getResources().getColor(R.color.zcolor_pager_tabs_text_color));
		menuTabs.setTypeface(FontCache.getTypeface(getApplicationContext(), FontType.Regular), Typeface.NORMAL);
		menuTabs.setUnderlineColor(this.getResources().getColor(R.color.color_light_grey_for_tabs));
		menuTabs.setUnderlineHeight(0);
		menuTabs.setTabPaddingLeftRight(screenWidth/25);
		tabTextColor = R.color.zcolor_pager_tabs_text_color;
		tabTextColorSelected = R.color.zcolor_pager_tabs_text_color;
		
		// add cart details
		cartLayoutContainer = findViewById(R.id.cart_layout_container);
		cartSummaryContainer = findViewById(R.id.cart_summary_container);
		
		// Both cart containers stay hidden until showCart finds at least one dish in the order.
		cartLayoutContainer.setVisibility(View.GONE);
		cartSummaryContainer.setVisibility(View.GONE);
									
		setupCartList();
		 
		// A tap on the cart panel closes it when it sits at translationY 0. Otherwise the tap
		// opens it, but only if it is not visible.
		cartLayoutContainer.setOnClickListener(new View.OnClickListener() {				
			
			@Override
			public void onClick(View v) {					
				if(cartLayoutContainer != null && cartLayoutContainer.getY() == 0){
					AnalyticsTracker.trackEvent(DeliveryMenuActivity.this, "O2_CHECKOUT_FLOW",
							"Back", "Menu");
					closeSearch();
					animateCartTo(cartHiddenY, false, false);
					
				}else if(cartLayoutContainer != null && cartLayoutContainer.getY() != 0 && cartLayoutContainer.getVisibility() != View.VISIBLE){
					openCart();
				}
			}
		});
		
		// The proceed button routes through proceed, which either opens the cart or starts
		// checkout or phone verification.
		proceedButton = cartSummaryContainer.findViewById(R.id.proceed_button);
		proceedButton.setOnClickListener(proceedClickListener);
		cartIconContainer = (View) cartSummaryContainer.findViewById(R.id.cart_icon_container);
		// The cart icon takes 30% of the screen width, for example 324 pixels on a 1080 screen,
		// and fills the bar's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (screenWidth * 0.3), LinearLayout.LayoutParams.MATCH_PARENT);
		cartIconContainer.setLayoutParams(params);
		
		cartIconContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openCart();
			}			
		});
	    	
    	minOrderText = (TextView) cartLayoutContainer.findViewById(R.id.min_order_text);
    	    	    	    	    	    	
    	// Side margin is 5% and inner margin 2.5% of the width, for example 54 and 27 on a 1080
    	// screen.
    	sideMargin = screenWidth / 20;
    	innerMargin = screenWidth / 40;
		
		View noDataRetryBtn = findViewById(R.id.no_data_retry_container);
		// The retry button is a square with sides of one seventh of the width, about 154 pixels on
		// a 1080 screen, and it reruns the session check.
		noDataRetryBtn.getLayoutParams().height = screenWidth / 7;
		noDataRetryBtn.getLayoutParams().width = screenWidth / 7;
		
		noDataRetryBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startSessionCheck();
			}
		});
		
		searchContainer = findViewById(R.id.delivery_menu_search_container);			
		// The adapter shares the searchResults list object, so clearing that list and notifying
		// the adapter empties the visible search list.
		searchAdapter = new AddressSuggestionAdapter(this, getApplicationContext(), R.layout.ordering_delivery_menu_item_snippet, searchResults);
		searchList = (ListView) findViewById(R.id.delivery_menu_search_list);
		searchList.setAdapter(searchAdapter);
		searchList.setItemsCanFocus(true);
						
		headerView = findViewById(R.id.delivery_menu_page_header);
	}
	
	private void setupCartList(){				
		// Add Items and Set Adapter
		cartSections = new ArrayList<CartSection>();		
		// Section 0 is always added, and section 1 is added only when isDominos is false.
		cartSections.add(new CartSection(this, 0));
		if(!isDominos)
		   cartSections.add(new CartSection(this, 1));
		
		cartItemsList = (StickyHeaderExpandableListView) cartLayoutContainer.findViewById(R.id.cart_items_list_view);		
		// The bottom padding, for example 27 + 162 + 27 = 216 on a 1080 screen, lets the last cart
		// row scroll above the summary bar.
		cartItemsList.setPadding(0, 0, 0, smallPadding + cartSummaryHeight + (screenWidth / 40));
		
		cartAdapter = new DeliveryCartAdapter(this, cartSections, cartItemsList);
		cartExpandableAdapter = new ExpandableGroupAdapter(cartAdapter);
		cartItemsList.setGroupIndicator(null);
		cartItemsList.setChildDivider(new ColorDrawable(getResources().getColor(R.color.color_separator_background_light)));
		cartItemsList.setAdapter(cartExpandableAdapter);
		
		cartItemsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
				// Consuming every group click keeps the groups from collapsing, so the rows
				// expanded below stay visible.
				return true; // disable all click events
			}
		});
		
		// Every group is expanded once after the adapter is set.
		for (int i = 0; i < cartExpandableAdapter.getGroupCount(); i++) {
			cartItemsList.expandGroup(i);
		}
	}
		
	/**
	 * Has two modes. With the cart panel visible, it sets proceed's enabled state and label for
	 * the next checkout step; with the panel hidden, it shows the "view cart" label and colors the
	 * cart icon by minimum-order progress.
	 */
	final void updateCartSummary(){		
		if(cartLayoutContainer.getVisibility() == View.VISIBLE){
			
			cartIconContainer.setVisibility(View.GONE);
			
			// The minimum order is enforced only when the session is not rounded. For example, a
			// 150 subtotal against a 200 minimum greys out proceed and disables it.
			if (!deliveryMenuInfo.isRounded()) {
				if (order.getSubtotal2().get(0).getTotal_cost() < deliveryMenuInfo.getTotalAmount()) {
					proceedButton.setBackgroundResource(R.color.color_mid_grey);
					proceedButton.setEnabled(false);
				} else {
					proceedButton.setBackgroundResource(R.drawable.ordersdk_green_dark_feedback);
					proceedButton.setEnabled(true);
				}
			}
			
			// The label follows the same checks as proceed. An unverified phone comes first, then
			// pickup mode, then whether an address is known from selectedAddress (id above 1) or
			// from the stored address preferences.
			if(prefs.getBoolean("is_phone_verified", false)) {				
										
				if("pickup".equalsIgnoreCase(deliveryMenuInfo.getRestaurant().getDeliveryInfo().getPreferredMode())) {
					((TextView) cartSummaryContainer.findViewById(R.id.proceedTextView)).setText(R.string.proceed_review_restaurant_address);
				} else if((selectedAddress != null && selectedAddress.getId()>1) 
					|| prefs.getString("address_string", "").trim().length() > 0 || prefs.getInt("z_address_id", 0) > 0
					) {
					((TextView) cartSummaryContainer.findViewById(R.id.proceedTextView)).setText(R.string.proceed_for_payment);
				} else {
					((TextView) cartSummaryContainer.findViewById(R.id.proceedTextView)).setText(R.string.proceed_select_delivery_address);
				}
				
			} else {
				((TextView) cartSummaryContainer.findViewById(R.id.proceedTextView)).setText(R.string.proceed_verify_phone_number);
			}
			
		} else {
			((TextView) cartSummaryContainer.findViewById(R.id.proceedTextView)).setText(R.string.view_cart);
			// When the cart is closed, proceed is always green here; the minimum-order state shows
			// on the cart icon instead.
			proceedButton.setBackgroundResource(R.drawable.ordersdk_green_dark_feedback);
						
			if(!deliveryMenuInfo.isRounded()) {

				//Enable bg transition
				if(order.getSubtotal2().get(0).getTotal_cost() < deliveryMenuInfo.getTotalAmount()) {
					cartIconContainer.setBackgroundResource(R.drawable.ordersdk_zhl_button_feedback);
					cartAnimating = true;
				} else if(cartAnimating) {
					cartIconContainer.setBackgroundResource(R.drawable.ordersdk_cart_bg_transition);
					TransitionDrawable transition = (TransitionDrawable) cartIconContainer.getBackground();
					transition.startTransition(500);
					cartAnimating = false;
				} else {
					cartIconContainer.setBackgroundResource(R.drawable.ordersdk_greenbuttonfeedback);
				}
			}
		}
		
	}
	
	final void openCart() {
		
	    // analytics tracking
	    try {
	      // Analytics runs inside try/catch so a tracking failure never stops the cart from
	      // opening.
	      AnalyticsTracker.trackEvent(this, "O2_CHECKOUT_FLOW",
	          "ViewCart", "itemCount=" + order.getDishes().size());
	      
	      HashMap<String, Object> cartParams = new HashMap<String, Object>();
	      cartParams.put("itemCount",order.getDishes().size());
	      AnalyticsTracker.trackPage("cartPage",
	    		  "pageView", cartParams);
	      
	    } catch (Exception ex) {
	      ThrowableExtension.printStackTrace(ex);
	    }
	    	
	    // Makes the toolbar and home icon opaque and sets the primary status bar color while the
	    // cart covers the menu.
	    resetStatusBar();
	    	    
	    cartViewing = true;
		// Hide keyboard
		try {
			// Hides the keyboard using the window token of the pager's root view; any failure is
			// only logged.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(viewPager.getRootView().getWindowToken(), 0);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		
		// Slide the cart in
		animateCartTo(0, true, true);
		
		((LinearLayout.LayoutParams) proceedButton.getLayoutParams()).weight = 1;
		
		//Update actionbar		
		if(titleView.getVisibility() != View.VISIBLE)
		   titleView.setVisibility(View.VISIBLE);
		// The action bar switches to a plain cart title, and the search field, search icon and
		// cart icon are hidden. Just above, proceed's weight is set to 1 so it takes the whole bar
		// until closeSearch sets it back to 0.7.
		titleView.setText(getResources().getString(R.string.cart));
		subTitleView.setVisibility(View.GONE);
		searchIcon.setVisibility(View.INVISIBLE);
		menuSearch.setVisibility(View.GONE);
		cartIconContainer.setVisibility(View.GONE);			
		
	}
	
	/**
	 * Colors the tab at the given position with the selected color and all others with the normal
	 * color. Exceptions are logged and ignored.
	 */
	private void highlightTab(int position) {
		try {
			// Expects the tab strip's first child to be a LinearLayout whose children are
			// TextViews, one per tab.
			final int tabsCount = ((LinearLayout) menuTabs
					.getChildAt(0)).getChildCount();

			if (tabsCount > 0) {

				for (int i = 0; i < tabsCount; i++) {

					TextView tmpTab = (TextView) ((LinearLayout) menuTabs
							.getChildAt(0)).getChildAt(i);

					if (position == i) {
						tmpTab.setTextColor(getResources().getColor(tabTextColorSelected)); 
					} else {
						tmpTab.setTextColor(getResources().getColor(tabTextColor));
					}
				}
			}
		} catch (Exception ex) {
			ThrowableExtension.printStackTrace(ex);
		}

	}
	
	/**
	 * Highlights the first tab at once, then follows page changes; scrolling and scroll-state
	 * callbacks are ignored.
	 */
	final void initPageListener() {
		highlightTab(0);
		menuTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
		highlightTab(position);
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset,
		int positionOffsetPixels) { 
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		});
	}
	
	/*
	 * updates UI on scrolling the list view
	 */
	private void onMenuScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int currentPagerItem){
		
		if(viewPager.getCurrentItem() == currentPagerItem){ // allow scrolling stuff only for the current tab pager item
		
			// Scrolling moves the shared header and toolbar only for the visible page, so
			// background pages cannot fight over them.
			int scrollY = computeScrollY(view);
			
			// position the restaurant header view
			int headerYPosition = Math.max(-scrollY, headerScrollLimit);
			// The header moves up by the scroll distance but stops at headerScrollLimit. For
			// example, with a limit of -200, a 350-pixel scroll gives max(-350, -200) = -200 and
			// the header stays pinned.
			headerView.setTranslationY(headerYPosition);
			
			// showingTitle becomes true once the header is pinned and the title text is non-empty.
			// It becomes false again when the header moves back, but only if the restaurant, its
			// locality and its city are all present.
			if(headerYPosition == headerScrollLimit){
				if(!showingTitle && titleView != null && !"".equals(titleView.getText().toString())){
					showingTitle = true;
				}
			} else if(showingTitle && titleView != null && !"".equals(titleView.getText().toString()) 
					&& deliveryMenuInfo.getRestaurant() != null && deliveryMenuInfo.getRestaurant().getLocality() != null && deliveryMenuInfo.getRestaurant().getCity() != null){
				showingTitle = false;									
			}
			
			// update actionbar color, title, etc.
			if(scrollY < (headerLayoutHeight - toolbarHeight)){ // fade the toolbar background with the scroll
								
				// While the cart is open the toolbar stays opaque, so scroll events from the menu
				// beneath do not fade it.
				if(!cartViewing){
					// The alpha is scrollY divided by the fade range. For example, with
					// headerLayoutHeight 400 and toolbarHeight 150, a 100-pixel scroll gives 100 /
					// 250 = 0.4.
					toolbarAlpha = ((float)scrollY/(headerLayoutHeight - toolbarHeight));
					toolbarBackground.setAlpha(toolbarAlpha);
					
					homeIconContainer.setAlpha(toolbarAlpha);
					
					try{
						if(OrderUtils.isAtLeastLollipop())
				            getWindow().setStatusBarColor(this.getResources().getColor(R.color.color_black));			            
					}catch(Exception ex){
						// do nothing
				    }
				}
								
			} else {
				// Beyond the fade range the toolbar is forced opaque and toolbarAlpha is pinned to
				// 1, so closeSearch later restores it as opaque.
				resetStatusBar();				
				toolbarAlpha = 1.0f;
			}
		}
		
	}
	
	/*
	 * get the actual scroll value of the list <br/>
	 * Useful when list view height is larger than the device height
	 */
	public int computeScrollY(AbsListView view) {
        // The result assumes every row after the first has the same height as the first visible
        // child, because only that child's height is used.
        View c = view.getChildAt(0);
        int pt = 0;
        if(c != null) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            int top = c.getTop();
            // Position 0 is the header placeholder, whose height differs from the rows, so
            // restaurantInfoHeight is added once any later row is first.
            if(firstVisiblePosition >= 1){
            	pt = restaurantInfoHeight;
            }
            // For example, position 0 with top -120 gives 120. Position 2 with top -30 and row
            // height 200 gives 30 + 400 + restaurantInfoHeight.
            return -top + firstVisiblePosition * c.getHeight()  + pt;
        }else{
        	return 0;
        }
    }
	
	private void setupActionBar() {
						
		// Replaces the standard action bar content with an inflated custom layout; the standard
		// title and home display are turned off.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		
		actionBarView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
		    .inflate(R.layout.ordering_menu_custom_action_bar, null);
		actionBarView.findViewById(R.id.home_icon_container).setVisibility(View.VISIBLE);
				
		actionBar.setCustomView(actionBarView); // set custom view in action bar
		
		titleView = (TextView) actionBarView.findViewById(R.id.title);		
		subTitleView = (TextView) actionBarView.findViewById(R.id.sub_title);
		
		titleView.setText("");
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.color_transparent));
				
		// Title and subtitle widths are fixed from a static text layout limited to two thirds of
		// the screen, measured while their text is still empty or default.
		titleView.getLayoutParams().width = OrderUtils.createStaticLayout(titleView, screenWidth * 2 / 3).getWidth();
		subTitleView.getLayoutParams().width = OrderUtils.createStaticLayout(subTitleView, screenWidth * 2 / 3).getWidth();
		
		searchIcon = actionBarView.findViewById(R.id.search_icon);
		toolbarBackground = actionBarView.findViewById(R.id.toolbar_background);
		// The toolbar background starts fully transparent; onMenuScrolled fades it in as the
		// header scrolls away.
		toolbarBackground.setAlpha(0);
		homeIconContainer = actionBarView.findViewById(R.id.home_icon_container);
		
		customBackIcon = actionBarView.findViewById(R.id.custom_back_icon);
		customBackIcon.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
						
		// menuSearch is shown and hidden by the search icon, closeSearch, openCart and
		// onBackPressed.
		menuSearch = (EditText) actionBarView.findViewById(R.id.menu_search);
		
		searchIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opening search only acts when the field is hidden. It shows the results
				// container, focuses the field, requests the keyboard, clears old results, blanks
				// the title and makes the toolbar and home icon opaque.
				if(menuSearch.getVisibility() != View.VISIBLE){
					menuSearch.setVisibility(View.VISIBLE);
					searchContainer.setVisibility(View.VISIBLE);
					
					menuSearch.requestFocus();
					try {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
					
					// reset search results
					searchResults.clear();
					// The adapter is invalidated after the shared list is cleared so the old
					// results disappear.
					searchAdapter.notifyDataSetInvalidated();
					
					titleView.setText("");
					toolbarBackground.setAlpha(1);					
					try{
						if(OrderUtils.isAtLeastLollipop())
				            getWindow().setStatusBarColor(DeliveryMenuActivity.this.getResources().getColor(R.color.color_black));			            
					}catch(Exception ex){
						// do nothing
				    }
					
					homeIconContainer.setAlpha(1.0f);
				}
				
			}
		});
		
		// The search icon starts hidden; closeSearch is where it becomes visible.
		searchIcon.setVisibility(View.GONE);
		  
		menuSearch.addTextChangedListener(new TextWatcher() {
			 
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Every edit is stored in pendingQuery before length is checked.
				pendingQuery = s.toString();
				
				// A query longer than two characters, such as "piz", disables proceed. A shorter
				// one, such as "pi", enables proceed again and clears the results.
				if (s.toString().length() > 2) {
					proceedButton.setEnabled(false);
				} else {
					
					proceedButton.setEnabled(true);
					
					searchResults.clear();
					searchAdapter.notifyDataSetInvalidated();
					
				}
			}
			 
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after){
				
			}
			 
			@Override
			public void afterTextChanged(Editable s) {
				 
			}
		});
	}
	
	public void actionBarSelected(View v) {
		
	}
	
	public void setupCategoryList(LinearLayout pageView, int position) {
				
		// Pages whose position has no category, a null category, or a negative rank stay empty.
		if (menuCategories != null && menuCategories.size() > position
				&& menuCategories.get(position) != null
				&& menuCategories.get(position).getRank() >= 0) {
			
			// The top spacer is exactly one action bar high.
			pageView.findViewById(R.id.menu_category_top).getLayoutParams().height = (int) getResources().getDimension(R.dimen.actionbar_standard_height);
			
			StickyHeaderExpandableListView categoryList = (StickyHeaderExpandableListView) pageView.findViewById(R.id.menu_category_list);

			categoryList.setGroupIndicator(null);
			categoryList.setChildDivider(new ColorDrawable(getResources().getColor(R.color.color_transparent)));
			
			// Add header placeholder
			if (categoryList.getHeaderViewsCount() == 0) {				
				// The placeholder is added only when the list has no header yet, so rebinding a
				// page does not stack placeholders. Its height, restaurantInfoHeight minus one
				// action bar, starts the rows below the header drawn above the list, and
				// computeScrollY relies on that height.
				View headerPlaceholderView = new View(getApplicationContext());
				headerPlaceholderView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, restaurantInfoHeight - (int) this.getResources().getDimension(R.dimen.actionbar_standard_height))); // make headerview visible in actionbar
				categoryList.addHeaderView(headerPlaceholderView);
			}
			
			// Add Adapter - Data + Views
			boolean isFocusedView = containsFlaggedDish(menuCategories.get(position).getSections());
			
			// isFocusedView is true when any dish in the category carries code "1" or "2" in its
			// comma-separated description; CategoryAdapter receives it.
			CategoryAdapter cAdapter = new CategoryAdapter(this, menuCategories.get(position).getSections(), categoryList, isFocusedView);
			ExpandableGroupAdapter expandableCategoryAdapter = new ExpandableGroupAdapter(cAdapter);
			categoryList.setAdapter(expandableCategoryAdapter);
			categoryList.setClipToPadding(false);
			
			categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				
				@Override
				public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
					return true; // disable all group click events
				}
			});

			categoryList.setOnScrollListener(new AbsListView.OnScrollListener(){
				
				public void onScrollStateChanged(AbsListView view, int scrollState){						
				}
				
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
					
					// The page position is captured, so onMenuScrolled can ignore scroll events
					// from pages other than the current one.
					onMenuScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
				
				}

			});
			
			// Expand all groups by default
			for (int i = 0; i < expandableCategoryAdapter.getGroupCount(); i++){
				// Every group starts expanded, and the group click listener above keeps it that
				// way.
				categoryList.expandGroup(i);
			}
			
			// Bottom padding keeps the last dishes above the cart summary bar.
			categoryList.setPadding(0, 0, 0, bottomPadding);
			
			// if the total dish count for the tab is less than 10, then
			// add a footer for preventing pull to refresh
			int totalCountOfDishes = 0;
			// Dish lists that are null count as zero. Counting stops once the total passes 9, so
			// only categories with at most 9 dishes get a footer check.
			boolean addFooterView = true;
			for(MenuSection thisSection : menuCategories.get(position).getSections()){
				if (thisSection.getDishes() != null)
					totalCountOfDishes += thisSection.getDishes().size(); 
				
				// For example, sections with 4 and 7 dishes reach 11 in the second pass, and no
				// footer is added.
				if(totalCountOfDishes > 9){ // skip adding footer
					addFooterView = false;
					break;
				}
			}
			
			// addFooterIfShort then measures the real height and adds a footer only if the content
			// is shorter than the screen.
			if(addFooterView){
				addFooterIfShort(categoryList);
			}
		}
	}
	
	/**
	 * Returns on the first dish whose comma-separated description has a part exactly equal to "1"
	 * or "2". Parts are not trimmed, so "5,2" matches but "5, 2" does not.
	 */
	private boolean containsFlaggedDish(ArrayList<MenuSection> sections){
		for(MenuSection section:sections){
			for(Dish item:section.getDishes()){
				if(item.getDescription() != null && item.getDescription().trim().length() > 0){
					
					String[] attributeCodes = item.getDescription().split(",");
					if(attributeCodes != null){
						for(String attributeCode:attributeCodes){
							if(attributeCode.equals("1") || attributeCode.equals("2")){
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	private void addFooterIfShort(StickyHeaderExpandableListView list) {
		 // Lists without an adapter are left untouched.
		 ExpandableGroupAdapter listAdapter = (ExpandableGroupAdapter) list.getExpandableListAdapter();
	     if (listAdapter == null)
	          return;
	     
	     // Total height starts from the list's top and bottom padding, which already includes
	     // bottomPadding.
	     int totalHeight = 0 + list.getPaddingTop() + list.getPaddingBottom();
	     
	     for (int i = 0; i < listAdapter.getGroupCount(); i++) {
	    	 
	          // The adapter builds new group and child views with no reused view, so each can be
	          // measured apart from what is on screen.
	          View groupItem = listAdapter.getGroupView(i, false, null, list);
	          // Only visible group views count. Children are measured with the list width as an
	          // upper bound and given wrap-content layout params first.
	          if(groupItem.getVisibility() == View.VISIBLE){
		           groupItem.measure(0, 0);
		           totalHeight += groupItem.getMeasuredHeight();
	          }
	              
	           // measure children with at most the list width
	           int wSpec = View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.AT_MOST);

	           for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
	              View listItem = listAdapter.getChildView(i, j, false, null, list);
	              listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	              listItem.measure(wSpec, 0);
	              totalHeight += listItem.getMeasuredHeight();

	           }
	      }
	            
	    // A footer is added only when the measured content is shorter than the space under the
	    // toolbar and above the cart bar, and only if no footer exists yet, so repeated calls do
	    // not stack footers.
	    if (totalHeight < (screenHeight - (int) getResources().getDimension(R.dimen.ordersdk_toolbar_height) - bottomPadding) 
	    		&& list.getFooterViewsCount() == 0) {    	
		    View footerView = new View(getApplicationContext());
		    // The footer fills the gap plus 5 pixels. For example, a 1920 screen, 150 toolbar,
		    // 1000 of content and 216 bottom padding give 1920 - 150 - 1000 - 216 + 5 = 559.
		    footerView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, screenHeight - (int) getResources().getDimension(R.dimen.ordersdk_toolbar_height) - totalHeight - bottomPadding + 5, 0));
		    // The footer is added as not selectable, so taps on it do nothing.
		    list.addFooterView(footerView, null, false);
	    }
				
	 }
	
	/**
	 * Fills the header and action bar from deliveryMenuInfo, then measures the toolbar and header
	 * to set the heights used by scrolling and placeholders. It does nothing when the session has
	 * no restaurant.
	 */
	final void bindRestaurant(){	
		String rating = "";
						
		if(deliveryMenuInfo.getRestaurant() != null){			
			
			Restaurant restaurant = deliveryMenuInfo.getRestaurant();
			
			// Restaurant id is left out of analytics when isDominos is set; name, cuisines and
			// locality are always sent.
			if(!isDominos)
			    restaurantParams.put("resId",restaurant.getId());
			restaurantParams.put("name",restaurant.getName());
			restaurantParams.put("cuisine",restaurant.getCuisines());
			restaurantParams.put("location",restaurant.getLocality());
			AnalyticsTracker.trackPage("restaurantPage", "pageView", restaurantParams);
			
			// When both isDineIn and isPickup are true, the subtitle is a fixed string. Otherwise
			// it combines getFoodRating, the "min" string, a bullet and the formatted minimum
			// order amount.
			if(deliveryMenuInfo.isDineIn() && deliveryMenuInfo.isPickup()){
				rating = getResources().getString(R.string.pickup_delivery_available);
			}else{
			   rating = deliveryMenuInfo.getFoodRating() + " " +
				     		getResources().getString(R.string.min) + " "
				     		+ "\u2022" + " "
				     		+ OrderUtils.formatIntegerPrice(deliveryMenuInfo.getOrderCode(), Double.valueOf(deliveryMenuInfo.getTotalAmount()), deliveryMenuInfo.isSuffix()) + " " + getResources().getString(R.string.min_order_short);
			}			
			
			subTitleView.setVisibility(View.VISIBLE);
			subTitleView.setText(rating);
			
			if(deliveryMenuInfo.getRestaurant() != null)
			   titleView.setText(deliveryMenuInfo.getRestaurant().getName());
			
			// Show/Hide Delivery Status
			if(deliveryMenuInfo.getRestaurant().getOpenTimingString()!= null && deliveryMenuInfo.getRestaurant().getOpenTimingString().trim().length() > 0){
				String offsetTiming = deliveryMenuInfo.getRestaurant().getOpenTimingString();
				findViewById(R.id.resClosedTextView).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.resClosedTextView)).setText(offsetTiming);
				
			}else{
				findViewById(R.id.resClosedTextView).setVisibility(View.GONE);
			}
			
			((TextView) findViewById(R.id.restaurant_name)).setText(deliveryMenuInfo.getRestaurant().getName());
			((TextView) findViewById(R.id.restaurant_locality)).setText(deliveryMenuInfo.getRestaurant().getLocality() + ", " + deliveryMenuInfo.getRestaurant().getCity());
			((ZRatingBar) findViewById(R.id.delivery_exp_rating)).setRating((float) deliveryMenuInfo.getServiceRating(), true);
			
			// check for offers
			RelativeLayout promoLayout = (RelativeLayout) findViewById(R.id.promoLayout);
			TextView promoText = (TextView) findViewById(R.id.offer_text);
			
			AddressDetails offer = deliveryMenuInfo.getRestaurant().getOffer();
			// The promo row appears only when the offer's first line is non-blank, shown as
			// "line2: line1".
			if(offer != null && offer.getLine1() != null && offer.getLine1().trim().length() > 0){
				promoLayout.setVisibility(View.VISIBLE);
				promoText.setText(offer.getLine2() + ": " + offer.getLine1());
			}else{
				promoLayout.setVisibility(View.GONE);
			}
						
			// Set Min Order / Min Restaurant Cost
			TextView restaurantMinOrderView = (TextView) findViewById(R.id.restaurant_min_order);
			TextView restaurantDeliveryTime = (TextView) findViewById(R.id.restaurant_estimated_delivery);
			TextView restaurantPickupTime = (TextView) findViewById(R.id.pickup_time);			
			// The delivery time row appears when isPickup is true and getFoodRating is above zero.
			// The value is cut to an int, so 32.7 shows as 32, in bold through Html.fromHtml.
			if(deliveryMenuInfo.isPickup() && deliveryMenuInfo.getFoodRating() > 0.0f){
				findViewById(R.id.delivery_time_container).setVisibility(View.VISIBLE);
				int deliveryTime = (int) deliveryMenuInfo.getFoodRating();
				String deliveryTimeText = getResources().getString(R.string.delivers_in) + " "
							+ "<b>"
							+ deliveryTime
							+ " "
							+ getResources().getString(
									R.string.min)
							+ "</b>";
				restaurantDeliveryTime.setText(Html.fromHtml(deliveryTimeText));
				
			}else{
			   findViewById(R.id.delivery_time_container).setVisibility(View.GONE);			   
			}
			
			// The pickup time row uses the same pattern, with isDineIn and getPackagingFee cut to
			// an int.
			if(deliveryMenuInfo.isDineIn() && deliveryMenuInfo.getPackagingFee() > 0.0f ){
				findViewById(R.id.pickup_time_container).setVisibility(View.VISIBLE);
				
				int pickTime = (int) deliveryMenuInfo.getPackagingFee();
				String pickDeliveryTimeText = getResources().getString(R.string.pickup_available_in) + " "
						+ "<b>"
						+ pickTime
						+ " "
						+ getResources().getString(R.string.min)
						+ "</b>";
				
				restaurantPickupTime.setText(Html.fromHtml(pickDeliveryTimeText));
			}else{
				findViewById(R.id.pickup_time_container).setVisibility(View.GONE);				
			}
			
			
			// Populate Min Order Text
			String minOrderText = getResources().getString(R.string.min_order_short_of) + " " + "<b>"
			   + OrderUtils.formatIntegerPrice(deliveryMenuInfo.getOrderCode(), Double.valueOf(deliveryMenuInfo.getTotalAmount()), deliveryMenuInfo.isSuffix())
			   + "</b>";
			
			// A minimum of zero or less shows the no-minimum string instead of a formatted amount.
			if(deliveryMenuInfo.getTotalAmount() <= 0){
				minOrderText = getResources().getString(R.string.no_min_order);
			}else{
				minOrderText = getResources().getString(R.string.min_order_short_of) + " " + "<b>"
						   + OrderUtils.formatIntegerPrice(deliveryMenuInfo.getOrderCode(), Double.valueOf(deliveryMenuInfo.getTotalAmount()), deliveryMenuInfo.isSuffix()) + "</b>";
			}
			
			restaurantMinOrderView.setText(Html.fromHtml(minOrderText));

			//hide the image container
            ((LinearLayout) findViewById(R.id.rest_image_container)).setVisibility(LinearLayout.GONE);
			          			
            // The online payment row needs isTaxable and isWaived both true and isDominos false.
            if(deliveryMenuInfo.isTaxable() && deliveryMenuInfo.isWaived() && !isDominos){
            	findViewById(R.id.online_payment_container).setVisibility(View.VISIBLE);
            }else{
            	findViewById(R.id.online_payment_container).setVisibility(View.GONE);
            }
            
            
            // The toolbar is measured with its width limited to the screen and no height limit,
            // giving its natural height.
            toolbar.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
					  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            toolbarHeight = toolbar.getMeasuredHeight();

            // The header spacer views are sized to the toolbar first, so the header_layout
            // measurement below includes them.
            findViewById(R.id.header_layout_empty_view).getLayoutParams().height = toolbarHeight;
            findViewById(R.id.card_layout_header).getLayoutParams().height = toolbarHeight;
            FrameLayout layout = (FrameLayout)findViewById(R.id.header_layout);
            layout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            			   View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            
            // headerLayoutHeight minus toolbarHeight is the scroll range over which onMenuScrolled
            // fades the toolbar.
            headerLayoutHeight = layout.getMeasuredHeight();
            headerView.invalidate();
            headerView.measure(ViewGroup.LayoutParams.MATCH_PARENT,
  				  			   ViewGroup.LayoutParams.WRAP_CONTENT);
            
            RelativeLayout restaurantInfoContainer = (RelativeLayout) findViewById(R.id.delivery_restaurant_info_container);
            restaurantInfoContainer.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            		        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            
            // Header height is the measured info container plus one action bar. For example, 350 +
            // 150 = 500, and restaurantInfoHeight takes the same value.
            headerHeight = restaurantInfoContainer.getMeasuredHeight();
            headerHeight += (int) getResources().getDimension(R.dimen.actionbar_standard_height);
            restaurantInfoHeight = headerHeight;
            
            // With headerHeight 500, action bar 150 and toolbar 150, the limit is -500 + 150 + 150
            // = -200, so the header can rise 200 pixels before it is pinned under the toolbar.
            headerScrollLimit = -headerHeight + (int) getResources().getDimension(R.dimen.actionbar_standard_height) + toolbarHeight;
            headerView.getLayoutParams().height = restaurantInfoHeight;
			
			// The image loads last because its task takes restaurantInfoHeight, which has only
			// just been computed.
			loadRestaurantImage(deliveryMenuInfo.getRestaurant());
		}
	}
	
	private void loadRestaurantImage(Restaurant restaurant){
						
		// The image URL prefers the OBP URL, then the featured image. With neither, the URL stays
		// empty and the type stays "default".
		String imageUrl = "", obpUrl = "";
		String imageType = "default";
		if(restaurant.getObpUrl() != null && restaurant.getObpUrl().length() > 0){
		  obpUrl = restaurant.getObpUrl();
		  imageUrl = obpUrl;
		  imageType = "obp";
		}else if(restaurant.getFeaturedImage() != null && restaurant.getFeaturedImage().length() > 0){
		  imageUrl = restaurant.getFeaturedImage();
		  imageType = "featured";
		}
		
		ImageView defaultImage = (ImageView) findViewById(R.id.delivery_restaurant_featured_image_default);
		ImageView featuredImage = (ImageView) findViewById(R.id.delivery_restaurant_featured_image);	
		
		// Both the default and featured image views go to the task, along with the target width
		// and height, and it runs on the shared thread pool.
		ImageLoadTask task = new ImageLoadTask(this, defaultImage, featuredImage, imageUrl, screenWidth, restaurantInfoHeight, imageType);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);		
	}
	
	@Override
	public void onItemClick(View view, int position) {
		
	}
	
	@Override
	public void onItemSelected(View view, int position) {
		
	}
	
	@Override
	public void onItemLongClick(View view, int position) {		
		
	}
	
	/**
	 * Returns false only when the dish must wait for age verification, and then nothing is added.
	 * Otherwise the dish is merged into a matching cart line or appended as a new one, and the
	 * cart bar is shown or refreshed.
	 */
	public boolean addDish(final Dish dish, boolean fromSearch){		
		
		boolean success = true;
		
		// A call from search adds a single unit, ignoring the dish's stored quantity.
		final boolean singleQuantity = fromSearch;
		// Verification is asked for only when the dish carries code "17", no birth date is known
		// yet, and the session has a positive age limit. Once birthDate is set, restricted dishes
		// are added without asking again.
		if(isAgeRestricted(dish) && birthDate == null && deliveryMenuInfo.getMeta() != null && deliveryMenuInfo.getMeta().getAgeLimit() > 0){
			openAgeVerification(dish);
			success = false;
		}else{
			// buildOrderItem also clears the selected flags on the dish's option dishes, so the
			// choices are read exactly once.
			OrderItem item = buildOrderItem(dish, singleQuantity);
			
			// A fresh OrderItem is passed as the removal holder, because with operation 1
			// isDuplicateItem only raises the quantity of an existing matching line and never
			// writes the holder.
			if(!isDuplicateItem(item, 1, new OrderItem(), dish.getQuantity(), singleQuantity)){
				if(singleQuantity){
					item.setQuantity(1);
				}else{
					item.setQuantity(dish.getQuantity());
				}
				
				// No existing line has the same id and the same option ids, so the dish becomes a
				// new cart line.
				order.getDishes().add(item);
			}
			
			// Both adapters are notified so the cart list and search results show the new
			// quantities.
			cartExpandableAdapter.notifyDataSetChanged();
			searchAdapter.notifyDataSetChanged();
			
			// The first dish shows the cart bar, and showCart itself calls refreshCart; later
			// dishes only refresh totals.
			if(cartSummaryContainer.getVisibility() != View.VISIBLE)
			   showCart();
			else
			   refreshCart();
		}
		
		
		return success;
	}
	
	/**
	 * Turns a dish and its selected options into an OrderItem. Each option group is flattened into
	 * item.groups, and choice_text is built as one line per group.
	 */
	private OrderItem buildOrderItem(Dish dish, boolean singleQuantity){
		OrderItem item = new OrderItem();
		// Fields are copied as they stand: item_id from getRank, tax_id from sortOrder, isFree
		// from isVegetarian, isRecommended from isSpicy, and tag_ids from the description.
		item.item_id = dish.getRank();
		item.item_name = dish.getName();
		if(!singleQuantity){
			item.quantity = dish.getQuantity();
		}else{
			item.quantity = 1;
		}
		
		item.unit_cost = dish.getFinalPrice();
		// The line total is the quantity times the dish's final price, for example 3 × 120.0 =
		// 360.0; option items are given no cost here.
		item.total_cost =  item.quantity * item.unit_cost;
		item.type = "dish";
		item.tax_id = dish.sortOrder;
		item.isFree = dish.isVegetarian();
		item.isRecommended = dish.isSpicy();
		item.tag_ids = dish.description;
		
		// build sub groups for item
		if(dish.getVariants() != null && !dish.getVariants().isEmpty()){
			// Option groups are walked up to three levels deep. Only selected dishes become
			// sub-items, and each level's group is added to item.groups directly, not nested in
			// its parent.
			for(CartNode thisGroup : dish.getVariants()){
				OrderGroup group = new OrderGroup();
				group.id = thisGroup.getRank();
				group.name = thisGroup.getName();
				group.label = thisGroup.getDescription();
				group.setItems(new ArrayList<OrderItem>());
				
				for(Dish groupItem : thisGroup.getDishes()){
					if(groupItem.isSelected()){
						OrderItem subItem = new OrderItem();
						subItem.item_id = groupItem.getRank();
						subItem.item_name = groupItem.getName();
						subItem.tax_id = (int) groupItem.getSortOrder();
						
						// add sub item to sub group object 
						group.getItems().add(subItem);
						
						// build sub group hierarchy
						if(groupItem.getVariants() != null && !groupItem.getVariants().isEmpty()){
							for(CartNode thisSubGroup : groupItem.getVariants()){
								OrderGroup subGroup = new OrderGroup();
								subGroup.id = thisSubGroup.getRank();
								subGroup.name = thisSubGroup.getName();
								subGroup.label = thisSubGroup.getDescription();
								subGroup.setItems(new ArrayList<OrderItem>());
								
								for(Dish subGroupItem : thisSubGroup.getDishes()){
									if(subGroupItem.isSelected()){
										OrderItem subGroupItem2 = new OrderItem();
										subGroupItem2.item_id = subGroupItem.getRank();
										subGroupItem2.item_name = subGroupItem.getName();
										subGroupItem2.tax_id = (int) subGroupItem.getSortOrder();
										
										// add sub group item to sub-sub-group object
										subGroup.getItems().add(subGroupItem2);
										
										if(subGroupItem.getVariants() != null && !subGroupItem.getVariants().isEmpty()){
											
											for(CartNode thisSubSubGroup : subGroupItem.getVariants()){												
												OrderGroup subSubGroup = new OrderGroup();
												subSubGroup.id = thisSubSubGroup.getRank();
												subSubGroup.name = thisSubSubGroup.getName();
												subSubGroup.label = thisSubSubGroup.getDescription();
												subSubGroup.setItems(new ArrayList<OrderItem>());
												
												for(Dish subSubGroupItem : thisSubSubGroup.getDishes()){
													if(subSubGroupItem.isSelected()){
														OrderItem subSubGroupItem2 = new OrderItem();
														subSubGroupItem2.item_id = subSubGroupItem.getRank();
														subSubGroupItem2.item_name = subSubGroupItem.getName();
														subSubGroupItem2.tax_id = (int) subSubGroupItem.getSortOrder();
														
														// add sub group item to sub-sub-group object
														subSubGroup.getItems().add(subSubGroupItem2);
														// Clearing the flag once read resets the shared Dish
														// object, so the next build of the same dish starts
														// with nothing selected.
														subSubGroupItem.setSelected(false); // revert select value
													}
												}
												
												// add sub group to order item
												if(subSubGroup.getItems().size() > 0){
													// A deeper group is added before its parent group,
													// because the parent is added only after its item
													// loop ends. Groups with no selected items are
													// dropped.
													item.groups.add(subSubGroup);
												}
												
											}
										}
										
										// The second-level option's selection is cleared after its
										// own groups are read.
										subGroupItem.setSelected(false); // revert select to original value
									}
								}
								
								// add sub group to order item
								if(subGroup.getItems().size() > 0){
									item.groups.add(subGroup);
								}
								
							}
						}
						
						// The top-level option's selection is cleared last, after all its nested
						// groups are built.
						groupItem.setSelected(false); // revert select to original value
					}					
				}				
				
				// add sub group to order item
				if(group.getItems().size() > 0){
					item.groups.add(group);
				}
				
			}						
		}
		
		// build group label
		if(item.getGroups() != null && !item.getGroups().isEmpty()){
			// Reversing puts parents before their children. For example, the added order sub-sub,
			// sub, top becomes top, sub, sub-sub.
			Collections.reverse(item.getGroups());
			String groupText = "";
			for(OrderGroup group : item.getGroups()){
				
				String subText = "";
				
				// A group's line reads "label : a, b", with blank item names skipped. For example,
				// label "Size" with item "Large" gives "Size : Large".
				if(group.getItems() != null && !group.getItems().isEmpty()){
					subText = group.getLabel() + " : ";
					String itemText = "";
					for(OrderItem subItem : group.getItems()){
						if(subItem.getItem_name() != null && subItem.getItem_name().trim().length() > 0){
							if(itemText.trim().length() > 0){
								itemText += ", "+subItem.getItem_name();
							}else{
								itemText += subItem.getItem_name();
							}
						}
					}
					
					subText += itemText;
				}
				
				if(groupText.trim().length() > 0){
					// Groups are joined with the system line separator, and ", " is used only if
					// reading that property throws.
					try{
						groupText = groupText + System.getProperty("line.separator") + subText;
					}catch(Exception e){
						groupText = groupText + ", " + subText;
					}
				}else{
					groupText = subText;
				}
				
			}
			
			// choice_text stays unset for dishes with no selected options.
			item.setChoice_text(groupText);
		}
		
		return item;
	}
	
	/**
	 * @param newItem - original OrderItem
	 * @param operation - 0 means subtract, 1 means add
	 * @param itemToRemove - receives the id of an item whose quantity dropped to 0
	 * @param manualQty - the dish quantity set by user
	 * @param singleQty - (boolean) add only one item at once or all
	 * @return true if duplicate items found or false
	 */
	private boolean isDuplicateItem(OrderItem newItem, int operation, OrderItem itemToRemove, int manualQty, boolean singleQty){
		boolean success = false;

		// singleQty makes the change 1 whatever manualQty holds.
		int quantity = manualQty;
		
		if(singleQty){
			quantity = 1;
		}
				
		for(OrderItem thisItem : order.getDishes()){
			
			if(thisItem.getItem_id() == newItem.getItem_id()){ // check for duplicate item id's
				
				// check for duplicate groups
				ArrayList<OrderItem> newItemSubGroups = new ArrayList<OrderItem>();
				ArrayList<OrderItem> currentItemSubGroups = new ArrayList<OrderItem>();
				
				ArrayList<OrderGroup> newItemGroups = newItem.getGroups();
				ArrayList<OrderGroup> currentItemGroups = thisItem.getGroups();
				
				// Sub-items from all groups are pooled, so the same option chosen under a
				// different group layout still matches.
				for(OrderGroup g : newItemGroups){
					newItemSubGroups.addAll(g.getItems());
				}
				
				for(OrderGroup h : currentItemGroups){
					currentItemSubGroups.addAll(h.getItems());
				}
				
				// A size difference rules the line out at once, before any id comparison.
				if(newItemSubGroups.size() == currentItemSubGroups.size()){ // check if the number of sub-groups(or items) is same
										
					if(newItemSubGroups.size() > 0 && currentItemSubGroups.size() > 0){
						if(matchesOrderItems(newItemSubGroups, currentItemSubGroups)){ // check if all the item id's in group 1 match with group 2
							if(operation == 1){
								thisItem.setQuantity(thisItem.getQuantity() + quantity);
							}else if(operation == 0){
								// Subtracting keeps a line only if its quantity stays above zero.
								// For example, 3 minus 1 leaves 2, while 1 minus 1 sets 0 and
								// copies the line's id into itemToRemove for the caller.
								if(thisItem.getQuantity() > 1 && (thisItem.getQuantity() - quantity) > 0){
								   thisItem.setQuantity(thisItem.getQuantity() - quantity);
								}else{
								   thisItem.setQuantity(0);
								   itemToRemove.item_id = thisItem.item_id;
								}
							}
							// Stopping at the first match means each call changes at most one cart
							// line.
							success = true;
							break;
						}
						
					}else if(newItemSubGroups.size() == 0 && currentItemSubGroups.size() == 0){
						// duplicate item found
						if(operation == 1){
							// Lines without options match whenever both sides have no sub-items,
							// and use the same add or subtract rules.
							thisItem.setQuantity(thisItem.getQuantity() + quantity);
						}else if(operation == 0){
							if(thisItem.getQuantity() > 1 && (thisItem.getQuantity() - quantity) > 0){
							   thisItem.setQuantity(thisItem.getQuantity() - quantity);
					    	}else{
							   thisItem.setQuantity(0);
							   itemToRemove.item_id = thisItem.item_id;
							}
						}
						success = true;
						break;
					}
				}
			}
		}
		
		return success;
	}
	
	/**
	 * Compares the two id lists with order ignored but repeats counted. For example, [3,1] matches
	 * [1,3], but [1,1] does not match [1,2].
	 */
	private boolean matchesOrderItems(ArrayList<OrderItem> group1, ArrayList<OrderItem> group2){
		
		Integer[] items1 = new Integer[group1.size()];
		Integer[] items2 = new Integer[group2.size()];
		
		for(int i = 0; i < items1.length; i++){
			items1[i] = group1.get(i).getItem_id();
		}
		
		for(int j = 0; j < items2.length; j++){
			items2[j] = group2.get(j).getItem_id();
		}
		
		Arrays.sort(items1);
		Arrays.sort(items2);
		
		// Arrays.equals on boxed values uses equals, so ids above the Integer cache range still
		// compare by value.
		return Arrays.equals(items1, items2);
	}
	
	public void refreshMenuAdapter() {
		// The page is found by a tag equal to the current item index; if no view carries that tag,
		// nothing is refreshed.
		View pageView = viewPager.findViewWithTag(viewPager.getCurrentItem());		
		if (pageView != null) {
			StickyHeaderExpandableListView list = (StickyHeaderExpandableListView) pageView
					.findViewById(R.id.menu_category_list);
			((ExpandableGroupAdapter) list.getExpandableListAdapter()).notifyDataSetChanged();
			list.invalidate();
		}
	}
	
	private void refreshCategoryAdapter(int categoryPosition) {
		// Same lookup as refreshMenuAdapter, for a given category index instead of the current
		// page.
		View pageView = viewPager.findViewWithTag(categoryPosition);		
		if (pageView != null) {
			StickyHeaderExpandableListView list = (StickyHeaderExpandableListView) pageView
					.findViewById(R.id.menu_category_list);
			((ExpandableGroupAdapter) list.getExpandableListAdapter()).notifyDataSetChanged();
			list.invalidate();
		}
	}
	
	/**
	 * Recomputes quantity and cost from every cart line, drops lines whose quantity is below 1,
	 * writes the total into subtotal2 entry 0, then updates the bar text, hides the bar when
	 * empty, and refreshes the minimum order message.
	 */
	public void refreshCart(){		
		// remove 0-quantity items from order::getDishes and refresh cart
		
		// calculate total units
		ArrayList<OrderItem> zeroQuantityItems = new ArrayList<OrderItem>();
		// Totals use each line's stored total_cost, and lines about to be removed are still
		// included.
		double totalCost = 0;
		int totalQty = 0;
		
		for(OrderItem dish : order.getDishes()){
			totalQty = totalQty + dish.getQuantity();
			totalCost = totalCost + dish.getTotal_cost();
			
			if(dish.getQuantity() < 1){
				zeroQuantityItems.add(dish);
			}
		}
		
		// remove 0-qty items
		if(zeroQuantityItems.size() > 0){
			// Removal happens after the loop, because removing inside the for-each would throw
			// ConcurrentModificationException.
			order.getDishes().removeAll(zeroQuantityItems);
			cartExpandableAdapter.notifyDataSetChanged();
		}
		
		// update Grand total
		if(order.getSubtotal2() != null && order.getSubtotal2().size() > 0 && 
				order.getSubtotal2().get(0) != null){
			// The grand total is written into both the unit and total cost of the first subtotal
			// entry, which later reads treat as the cart value.
			order.getSubtotal2().get(0).setTotal_cost(totalCost);
			order.getSubtotal2().get(0).setUnit_cost(totalCost);			
		}
		
		// The summary updates before the empty check, so its minimum-order state follows the new
		// total.
		updateCartSummary();
		
		// An empty cart, such as one whose last line was just set to 0, slides the bar away
		// through hideCart.
		if(totalQty < 1){ // hide and remove the cart layout
			hideCart();
			
		}else{			
			// Singular or plural count text. cart_prize briefly gets the count, is highlighted,
			// and then ends up showing the formatted total.
			String cartText = totalQty > 1 ? getResources().getString(R.string.items_in_cart, totalQty) : getResources().getString(R.string.item_in_cart, totalQty);
			((TextView) cartSummaryContainer.findViewById(R.id.cart_item_count)).setText(cartText);
			((TextView) cartSummaryContainer.findViewById(R.id.cart_prize)).setText(cartText);
			animationHelper.highlight(cartSummaryContainer.findViewById(R.id.cart_prize));			
			
			((TextView) cartSummaryContainer.findViewById(R.id.cart_prize)).
				setText(OrderUtils.formatPrice(deliveryMenuInfo.getOrderCode(), Double.valueOf(order.getSubtotal2().get(0).getTotal_cost()), deliveryMenuInfo.isSuffix()));
			
		}
		
		// The minimum order message is rebuilt on every refresh, including after the bar is
		// hidden.
		updateMinOrderText();
		
	}
	
	final void showCart(){
		// An empty or missing order leaves the cart hidden.
		if(order != null && order.getDishes() != null && !order.getDishes().isEmpty()){
			cartIconContainer.setVisibility(View.VISIBLE);
			refreshCart();
			if(cartSummaryContainer.getVisibility() != View.VISIBLE){
				cartSummaryContainer.setVisibility(View.VISIBLE);
				// The panel is placed at cartHiddenY, below the screen, when the bar first
				// appears, so the first openCart slides it up from the bottom.
				cartLayoutContainer.setY(cartHiddenY);
			}
		}
	}
	
	/**
	 * Slides the cart panel to offSet over 300 ms, making it visible when the animation starts.
	 * When removeFullScreenBackground is false, the panel is hidden and cartViewing cleared at the
	 * end, which is how closing works; opening passes true. showCartIcon only decides whether the
	 * cart adapter is refreshed first.
	 */
	final void animateCartTo(int offSet, boolean showCartIcon, boolean removeFullScreenBackground){
		// Slide the cart layout to the given offset
		if(showCartIcon)
		   cartExpandableAdapter.notifyDataSetChanged();
		
		cartLayoutContainer.animate()
		.translationY(offSet)
		.setDuration(300)
		.setListener(new AnimatorListenerAdapter(){
			
			@Override
			public void onAnimationStart(Animator arg0) {
				cartLayoutContainer.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationEnd(Animator arg0) {

				if(!removeFullScreenBackground){
					cartViewing = false;
					cartLayoutContainer.setVisibility(View.GONE);
				}

			}
		});
	}
	
	public void hideCart() {
		// Plays the slide_out_bottom animation over 300 ms. At the end it restores the opaque
		// toolbar, clears cartViewing and hides both the bar and the panel.
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
		myFadeInAnimation.setDuration(300);
		myFadeInAnimation.setAnimationListener(new Animation.AnimationListener(){
			
			@Override
			public void onAnimationStart(Animation arg0) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				resetStatusBar();
				cartViewing = false;
				cartSummaryContainer.setVisibility(View.GONE);
				cartLayoutContainer.setVisibility(View.GONE);
			}
		});
		
		cartLayoutContainer.startAnimation(myFadeInAnimation);
	}
	
	/**
	 * Shared listener for the proceed button, which calls proceed.
	 */
	View.OnClickListener proceedClickListener = new View.OnClickListener() {
								
		@Override
		public void onClick(View v) {
			
			proceed();
		}
	};
	
	/**
	 * Does nothing with an empty cart. If the cart panel is closed, the first tap opens it and a
	 * second tap continues. A verified phone then starts checkout with a bundle; otherwise phone
	 * verification starts.
	 */
	final void proceed(){
		
		if(order == null || order.getDishes() == null || order.getDishes().isEmpty()){
			return;
		}
		
		// The panel counts as closed when it is off position 0 and not visible, the same test the
		// cart container's click handler uses.
		if(cartLayoutContainer != null && cartLayoutContainer.getY() != 0		
				&& cartLayoutContainer.getVisibility() != View.VISIBLE) {
			openCart();
			return;
		}
		
		if(prefs.getBoolean("is_phone_verified", false)) {
			
			// Checkout order
			Intent checkoutIntent = new Intent(DeliveryMenuActivity.this, ZFragmentContainerActivity.class);
			Bundle checkoutBundle = new Bundle();
									
			checkoutBundle.putInt("res_id", resId);
			checkoutBundle.putInt("city_id", cityId);
			checkoutBundle.putBoolean("is_dominos", isDominos);
			checkoutBundle.putInt("country_id", deliveryMenuInfo.getRestaurant().getCountryId());
			checkoutBundle.putInt("country_isd_code", deliveryMenuInfo.getRestaurant().getCountryISDCode());
			checkoutBundle.putInt("restaurant_city_id", deliveryMenuInfo.getRestaurant().getCityId());
			checkoutBundle.putBoolean("has_online_payment", deliveryMenuInfo.isTaxable());
			checkoutBundle.putSerializable("paymentMethodsCollection", paymentMethods);
			checkoutBundle.putString("res_name", deliveryMenuInfo.getRestaurant().getName());
			checkoutBundle.putString("res_address", deliveryMenuInfo.getRestaurant().getAddress());
			checkoutBundle.putDouble("res_latitude", deliveryMenuInfo.getRestaurant().getLatitude());
			checkoutBundle.putDouble("res_longitude", deliveryMenuInfo.getRestaurant().getLongitude());
			checkoutBundle.putDouble("minOrderAmount", deliveryMenuInfo.getTotalAmount());
			checkoutBundle.putString("currency", deliveryMenuInfo.getOrderCode());
			checkoutBundle.putBoolean("isCurrencySuffix", deliveryMenuInfo.isSuffix());
			
			if(birthDate != null){
				// The birth date is sent as day-month-year with two-digit day and month.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				checkoutBundle.putString("dob", sdf.format(birthDate));
			}
			
			if(specialInstructions != null && specialInstructions.getText() != null){
				checkoutBundle.putString("specialInstructions", specialInstructions.getText().toString());			
			}
			
			// The checkout step is chosen in order. A delivery info show-screen flag wins, with
			// its mode data and address selection; next comes pickup mode; next a known address,
			// which goes to payment; otherwise address selection.
			if(deliveryMenuInfo.getRestaurant().getDeliveryInfo().isShowScreen()){
	        	   checkoutBundle.putBoolean("show_screen", deliveryMenuInfo.getRestaurant().getDeliveryInfo().isShowScreen());
	        	   checkoutBundle.putString("preferred_mode", deliveryMenuInfo.getRestaurant().getDeliveryInfo().getPreferredMode());
	        	   checkoutBundle.putBoolean("has_pickup_mode", deliveryMenuInfo.getRestaurant().getDeliveryInfo().isDineIn());
	        	   checkoutBundle.putBoolean("has_delivery_mode", deliveryMenuInfo.getRestaurant().getDeliveryInfo().isPickup());
	        	   checkoutBundle.putFloat("delivery_time", deliveryMenuInfo.getRestaurant().getDeliveryInfo().getFoodRating());
	        	   checkoutBundle.putFloat("pick_up_time", deliveryMenuInfo.getRestaurant().getDeliveryInfo().getPackagingFee());
	        	   checkoutBundle.putBoolean("AddressSelectionFragment", true);
			} else if("pickup".equalsIgnoreCase(deliveryMenuInfo.getRestaurant().getDeliveryInfo().getPreferredMode())){
     		   AnalyticsTracker.trackEvent(DeliveryMenuActivity.this, "O2_CHECKOUT_FLOW", "SelectPickup", "");
     		   checkoutBundle.putBoolean("PickupDetailsFragment", true);
     		   
     	    }else if((selectedAddress != null && selectedAddress.getId() > 1) || 
     	    		prefs.getString("address_string", "").trim().length() > 0 || prefs.getInt("z_address_id", 0) > 0) {
     		   // A known address comes from selectedAddress with id above 1 or from the stored
     		   // address preferences. selectedAddress is sent either way, even if only the
     		   // preferences matched.
     		   AnalyticsTracker.trackEvent(DeliveryMenuActivity.this, "O2_CHECKOUT_FLOW", "SelectPayment", "");
     		   checkoutBundle.putInt("addressId", selectedAddress.getId());
   	           checkoutBundle.putSerializable("selectedAddress", selectedAddress);
     		   checkoutBundle.putBoolean("PaymentDetailsFragment", true);
     		      		   
     	    } else {
     		   AnalyticsTracker.trackEvent(DeliveryMenuActivity.this, "O2_CHECKOUT_FLOW", "SelectAddress", "");
     		   checkoutBundle.putBoolean("AddressSelectionFragment", true);
     	    }
			
			try {
			   checkoutBundle.putSerializable("order", order);	
			   checkoutIntent.putExtras(checkoutBundle);
			   
			   startActivityForResult(checkoutIntent, checkoutRequestCode);
			   
	        }catch (OutOfMemoryError err){
	           // If out of memory, the cache is cleared and the start is retried once; a second
	           // failure is swallowed and checkout does not open.
	           OrderUtils.clearCache(DeliveryMenuActivity.this);
	           try{
	        	  checkoutBundle.putSerializable("order", order);	
	        	  checkoutIntent.putExtras(checkoutBundle);
	        	  startActivityForResult(checkoutIntent, checkoutRequestCode);
	           }catch(OutOfMemoryError ret){
	        	  //do nothing
	           }
	        }
			
		} else { // show phone verification screen
			
			// Phone verification gets the restaurant's country and ISD code. Its result comes back
			// under phoneVerificationRequestCode, which calls proceed again on success.
			Intent intent = new Intent(DeliveryMenuActivity.this, PhoneVerificationActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("PhoneVerificationFragment", true);
			bundle.putInt("res_id", resId);
			bundle.putBoolean("display_phone_no", false);
			bundle.putInt("country_isd_code", deliveryMenuInfo.getRestaurant().getCountryISDCode());
			OrderUtils.logMessage("country_id", " "+deliveryMenuInfo.getRestaurant().getCountryId());
			bundle.putInt("country_id", deliveryMenuInfo.getRestaurant().getCountryId());
			
			intent.putExtras(bundle);
			startActivityForResult(intent, phoneVerificationRequestCode);
		}
		
		
	}
	
	/**
	 * Here the int parameter order hides the order field. It syncs the quantity of every menu dish
	 * whose rank equals the item id: 0 subtracts one but never goes below 0, 1 adds one, and 2
	 * copies the item's quantity.
	 */
	void changeItemQuantity(OrderItem item, int order){ // order - 0 means subtract 1, 1 means add 1, 2 means set the item's quantity
		
		for(MenuGroup cat : menuCategories){
			for(MenuSection secs : cat.getSections()){
				for(Dish dish : secs.getDishes()){
					if(dish.getRank() == item.getItem_id()){
						// adjust the quantities
						if(order == 0){ // subtract
							dish.setQuantity(dish.getQuantity() - 1 >= 0 ? dish.getQuantity() - 1 : 0);
						}else if(order == 1){ // add
							dish.setQuantity(dish.getQuantity() + 1);
						}else if(order == 2){ // manual quantity - sent directly by user
							dish.setQuantity(item.getQuantity());
						}
						
						// The page index is the category's position in menuCategories, matching
						// how setupCategoryList indexes pages.
						refreshCategoryAdapter(menuCategories.indexOf(cat));
					}
				}
			}
		}								
	}
	
	
	final void updateMinOrderText(){
		// No message is built when the minimum order is zero or less, and minOrderText keeps its
		// earlier text.
		if(deliveryMenuInfo.getTotalAmount() > 0) {
			
			String minOrder = OrderUtils.formatPrice(deliveryMenuInfo.getOrderCode(), Double.valueOf(deliveryMenuInfo.getTotalAmount()), deliveryMenuInfo.isSuffix());
			String minOrderMessage = "";
			
			// For a rounded session, a positive grand total gives the extra-charge message with
			// that amount and the minimum, and a zero grand total gives no base message. For a
			// session that is not rounded, the reject message is used.
			if(deliveryMenuInfo.isRounded()) {
				if(deliveryMenuInfo.getGrandTotal() > 0) {
					minOrderMessage = getResources()
					  .getString(R.string.min_order_extra_charge, 
							  OrderUtils.formatPrice(deliveryMenuInfo.getOrderCode(), Double.valueOf(deliveryMenuInfo.getGrandTotal()), deliveryMenuInfo.isSuffix()),
							  minOrder);
				}else{
					minOrderMessage = "";
				}
			}else {
				minOrderMessage = getResources().getString(R.string.min_order_reject, minOrder);
			}			
			
			// A positive cart value is appended. For example, "...minimum 200" gains " current
			// order 150" in the resource's wording.
			if(order.getSubtotal2().get(0).getTotal_cost() > 0) {
				minOrderMessage += " " 
				   + getResources().getString(R.string.current_order_value, 
						   OrderUtils.formatPrice(deliveryMenuInfo.getOrderCode(), Double.valueOf(order.getSubtotal2().get(0).getTotal_cost()), deliveryMenuInfo.isSuffix()));
			}
			
			// Blank messages are not written, so the previous tag and text stay.
			if(minOrderMessage.trim().length() > 0){
				minOrderText.setTag(minOrderMessage);
				minOrderText.setText(minOrderMessage);
			}
		}
	}
		
	private void showErrorDialog(String message) {
		// A themed dialog whose OK button only dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ZomatoActionBarTheme));
		builder.setMessage(message);
		builder.setPositiveButton(getResources().getString(R.string.ok), null);
		builder.show();
	}
		
	/**
	 * Handles the return from checkout, phone verification, the two address flows and age
	 * verification, then passes every result to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == checkoutRequestCode){			
		  // The menu closes only when checkout asks for it with killParent; an external host is
		  // told whether an order was actually placed, which defaults to true.
		  if(resultCode == RESULT_OK){ // successful order
			if(data != null && data.getExtras()  != null 
					&& data.getExtras().containsKey("killParent") && data.getExtras().getBoolean("killParent", false)){
				if(fromExternalSource && OrderSDK.getInstance().getMainApplicationCallback() != null){
					if(data.getExtras().getBoolean("wasOrderPlaced", true)){
					  OrderSDK.getInstance().getMainApplicationCallback().zomatoOrderingFlowDismissed(true);
					}else{
					  OrderSDK.getInstance().getMainApplicationCallback().zomatoOrderingFlowDismissed(false);
					}						
				}
				
				setResult(RESULT_OK, data);
				finish();
			}
		  }else if(resultCode == 3){ // show message received from checkout activity
			// Result code 3 from checkout shows the returned non-empty message in a dialog.
			if(data != null && data.getExtras()  != null 
					&& data.getExtras().containsKey("message")){
				String message = data.getExtras().getString("message", "");
				if(message != null && message.length() > 0){
					showErrorDialog(message);
				}
			}
		  }
		  
		  // After any checkout return, the address id is reset unless isDominos is set. proceed
		  // then needs another address source, such as the stored preferences.
		  if(!isDominos){
			  selectedAddress.setId(0);
		  }
		  
		}else if(requestCode == phoneVerificationRequestCode){
			// A completed verification adopts any payment methods sent back and calls proceed
			// again, which rereads is_phone_verified from preferences.
			if(resultCode == RESULT_OK){ // verification code is true
				if(data != null && data.getExtras()  != null 
						&& data.getExtras().containsKey("phone_verification_complete") && data.getExtras().getBoolean("phone_verification_complete", false)){
					
					if(data.getExtras().containsKey("paymentMethodsCollection")){
						paymentMethods = (CheckoutData) data.getExtras().getSerializable("paymentMethodsCollection");
					}					
					
					proceed();
				}
			}else if(resultCode == RESULT_CANCELED){ // no verification code check			
				
				// A cancelled verification resets the address id the same way a checkout return
				// does.
				if(!isDominos){
					  selectedAddress.setId(0);
				}
			}
		}else if(requestCode == 100){
			// Result 101 with both keys adopts the returned address only when its id is above 0.
			// The summary and cart bar are refreshed afterwards whatever the result.
			if(resultCode == 101 && data != null){
				
				Bundle bundle = data.getExtras();
				if(bundle != null 
						&& bundle.containsKey("addressSelected") && bundle.containsKey("selectedAddress")
						){
					
					if(bundle.getSerializable("selectedAddress") != null 
							&& ((UserAddress) bundle.getSerializable("selectedAddress")).getId() > 0){
					    selectedAddress = (UserAddress) bundle.getSerializable("selectedAddress");
					    selectedAddress.setIsSelected(true);
					}
					
					if(bundle.containsKey("paymentMethodsCollection")){
						paymentMethods = (CheckoutData) bundle.getSerializable("paymentMethodsCollection");
					}
				}
				
			}
			
			updateCartSummary();		
			showCart();
			
			
		}else if(requestCode == 200){
			// Same handling as request code 100, except that proceed is called at once when an
			// address comes back.
			if(resultCode == 101 && data != null){
				
				Bundle bundle = data.getExtras();
				if(bundle != null 
						&& bundle.containsKey("addressSelected") && bundle.containsKey("selectedAddress")){
					
					if(bundle.getSerializable("selectedAddress") != null 
							&& ((UserAddress) bundle.getSerializable("selectedAddress")).getId() > 0){
					    selectedAddress = (UserAddress) bundle.getSerializable("selectedAddress");
					    selectedAddress.setIsSelected(true);
					}
					
					if(bundle.containsKey("paymentMethodsCollection")){
						paymentMethods = (CheckoutData) bundle.getSerializable("paymentMethodsCollection");
					}
					
					proceed();
				}
				
			}
			
			updateCartSummary();		
			showCart();
		}else if (requestCode == ageVerificationRequestCode) {
		  if (resultCode == RESULT_OK) { //success
		    if(data != null){
				Bundle bundle = data.getExtras();
				if(bundle != null && bundle.containsKey("ageVerified") && bundle.containsKey("item")){
					// birthDate is set before addDish, so the age check inside addDish now passes.
					birthDate = (Date) bundle.getSerializable("birthDate");
					Dish dish = (Dish) bundle.getSerializable("item");
					if(addDish(dish, true)){
						dish.setQuantity(dish.getQuantity() + 1);
						refreshDishCount(dish);
					}
				}
			}
		  }
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {	
		// Blocks startSessionCheck from launching checks after destruction; animationHelper is
		// also released.
		isDestroyed = true;
		animationHelper = null;
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {		
		// Hides the keyboard before acting. Back closes search first, then slides the open cart
		// away, then asks before discarding a non-empty order, and only then leaves.
		try {
	   	    getWindow().setSoftInputMode(
	   			    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	    } catch (Exception e) {ThrowableExtension.printStackTrace(e);}
		
		if(menuSearch != null && menuSearch.getVisibility() != View.GONE){
			closeSearch();
		}else if(cartLayoutContainer != null && cartLayoutContainer.getY() == 0 && cartLayoutContainer.getVisibility() == View.VISIBLE){ // animate cart back if shown			
			AnalyticsTracker.trackEvent(DeliveryMenuActivity.this, "O2_CHECKOUT_FLOW",
					"Back", "Cart");
			closeSearch();
			animateCartTo(cartHiddenY, false, false);
		}else{
			// The discard dialog cannot be cancelled by tapping outside, so the user must choose
			// discard or cancel.
			if(order != null && order.getDishes() != null && order.getDishes().size() > 0){ // check if items are added
				AnalyticsTracker.trackEvent(DeliveryMenuActivity.this, "O2_CHECKOUT_FLOW",
						"Back", "Menu");
				AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ZomatoActionBarTheme));
				builder.setMessage(getResources().getString(R.string.discard_order_message));
				builder.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.discard), new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// discard the order and leave the menu
					dialog.dismiss();
					// The superclass back handler is called directly, so this override's checks do
					// not run again and the activity leaves.
					DeliveryMenuActivity.super.onBackPressed();
					}
				})
				.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					}
				});
				
				AlertDialog alertDialogObj = builder.create();
				alertDialogObj.show();
				
			} else {
				AnalyticsTracker.trackEvent(DeliveryMenuActivity.this, "O2_CHECKOUT_FLOW",
						"Back", "Menu");
				
				super.onBackPressed();
			}
		}
	}
	
	/**
	 * Used when leaving search or the cart. It hides the keyboard, restores the cart bar, hides
	 * search, puts back the restaurant title and brings back the toolbar fade level from the last
	 * scroll.
	 */
	final void closeSearch(){
		// show and hide menu layouts and reset actionbar items
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(viewPager.getRootView().getWindowToken(), 0);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		
		((LinearLayout.LayoutParams) proceedButton.getLayoutParams()).weight = 0.7f;
		// updateCartSummary runs first, but the lines after it always leave proceed enabled, green
		// and labelled "view cart".
		updateCartSummary();
		proceedButton.setEnabled(true);
		proceedButton.setBackgroundResource(R.drawable.ordersdk_green_dark_feedback);
		((TextView) cartSummaryContainer.findViewById(R.id.proceedTextView)).setText(R.string.view_cart);
		menuSearch.setVisibility(View.GONE);
		searchContainer.setVisibility(View.GONE);
		
		titleView.setVisibility(View.VISIBLE);
		subTitleView.setVisibility(View.VISIBLE);
		
		searchIcon.setVisibility(View.VISIBLE);
		titleView.setText("");
		
		if(deliveryMenuInfo != null && deliveryMenuInfo.getRestaurant() != null)
			titleView.setText(deliveryMenuInfo.getRestaurant().getName());
		
		// A toolbarAlpha below 1 means the header was still fading, so the black status bar
		// returns. Otherwise resetStatusBar sets the opaque look.
		toolbarBackground.setAlpha(toolbarAlpha);
		if(toolbarAlpha < 1.0f){
			// for lollipop 		
			try{
				if(OrderUtils.isAtLeastLollipop())
		            getWindow().setStatusBarColor(getResources().getColor(R.color.color_black));				            
			}catch(Exception ex){
				// do nothing
		    }
			
		}else{
			resetStatusBar();
		}
		
		homeIconContainer.setAlpha(toolbarAlpha);
		
		// cartViewing is cleared here so scroll fading resumes once the cart or search is gone.
		cartViewing = false;
		cartIconContainer.setVisibility(View.VISIBLE);
	    
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// analytics tracking
		if(restaurantParams != null && restaurantParams.size() > 0){
			// The page view is resent on resume only after bindRestaurant has filled the
			// parameters, so a resume before the menu loads sends nothing.
			AnalyticsTracker.trackPage("restaurantPage", "pageView", restaurantParams);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the cart, address, session and payment methods under the keys restoreSavedState
		// reads; "savedState" marks the bundle as written here.
		outState.putBoolean("savedState", true);
		outState.putSerializable("currentOrder", order);
		outState.putSerializable("currentSelectedAddress", selectedAddress);
		outState.putSerializable("currentDeliveryMenuInfo", deliveryMenuInfo);
		outState.putSerializable("currentPaymentMethodsCollection", paymentMethods);
		
		// Open item, group and closed dialogs are dismissed before saving, so the framework does
		// not recreate them after a restore.
		Fragment prev1 = getFragmentManager().findFragmentByTag("ItemSelectionDialog");
		if(prev1 != null && prev1 instanceof DialogFragment){
			DialogFragment f = (DialogFragment) prev1;
			f.dismiss();
		}
		
		Fragment prev2 = getFragmentManager().findFragmentByTag("GroupSelectionDialog");
		if(prev2 != null && prev2 instanceof DialogFragment){
			DialogFragment f = (DialogFragment) prev2;
			f.dismiss();
		}
		
		Fragment prev3 = getFragmentManager().findFragmentByTag("DeliveryClosedDialog");
		if(prev3 != null && prev3 instanceof DialogFragment){
			DialogFragment f = (DialogFragment) prev3;
			f.dismiss();
		}
		// The superclass saves view state after the activity's own keys are written.
		super.onSaveInstanceState(outState);
	}
	
	private void restoreSavedState(Bundle savedInstanceState){
		// The saved cart is restored into availableOrder, not into order.
		if(savedInstanceState.containsKey("currentOrder")){
			availableOrder = (Order) savedInstanceState.getSerializable("currentOrder");
		}
		
		// A restored address with an id above 0 is marked selected again, as the intent path in
		// onCreate does.
		if(savedInstanceState.containsKey("currentSelectedAddress")){
			selectedAddress = (UserAddress) savedInstanceState.getSerializable("currentSelectedAddress");
			if(selectedAddress != null && selectedAddress.getId() > 0){
    			selectedAddress.setIsSelected(true);
    		}
		}
		
		if(savedInstanceState.containsKey("currentDeliveryMenuInfo")){
			deliveryMenuInfo = (OrderSession) savedInstanceState.getSerializable("currentDeliveryMenuInfo");
		}
		
		if(savedInstanceState.containsKey("currentPaymentMethodsCollection")){
			paymentMethods = (CheckoutData) savedInstanceState.getSerializable("currentPaymentMethodsCollection");
		}
		
		// Runs during onCreate, before setContentView, so the restored view state applies to no
		// views yet.
		super.onRestoreInstanceState(savedInstanceState); 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean success = false;
		
		switch(item.getItemId()){		
		
		// The home item uses the same back flow as the hardware back key.
		case android.R.id.home:			
			onBackPressed();
			success = true;
			break;
		default:
			success = super.onOptionsItemSelected(item);
			break;
		}
		
		return success;
	}
	
	/**
	 * Copies the dish's quantity to every menu dish with the same rank, matching by rank rather
	 * than by object. This matters because the dish from age verification is a separate copy.
	 */
	public void refreshDishCount(Dish callingDish){
		if(menuCategories != null){
			for(MenuGroup cat : menuCategories){
				for(MenuSection section : cat.getSections()){
					for(Dish dish : section.getDishes()){
						if(dish.getRank() == callingDish.getRank()){
							dish.setQuantity(callingDish.getQuantity());
							// The page index comes from deliveryMenuInfo.getMenuGroups(), so a
							// page refreshes only if that list holds the same category object; an
							// index of -1 finds no page.
							refreshCategoryAdapter(deliveryMenuInfo.getMenuGroups().indexOf(cat));
						}
					}
				}
			}
		}
	}
		
	/**
	 * Makes the toolbar and home icon fully opaque and sets the primary dark status bar color;
	 * status bar errors are ignored.
	 */
	final void resetStatusBar(){
		toolbarBackground.setAlpha(1.0f);
		homeIconContainer.setAlpha(1.0f);
		try{
			if(OrderUtils.isAtLeastLollipop()){
	           getWindow().setStatusBarColor(this.getResources().getColor(R.color.color_primary_dark));            	
			}
		}catch(Exception ex){
			// do nothing
	    }
	}
	
	/**
	 * A dish is restricted when a part of its comma-separated description is exactly "17". For
	 * example, "3,17" matches but "3, 17" does not, because parts are not trimmed.
	 */
	private boolean isAgeRestricted(Dish dish){
		boolean success = false;
		if(dish.getDescription() != null && dish.getDescription().trim().length() > 0){
			
			String[] attributeCodes = dish.getDescription().split(",");
			if(attributeCodes != null){
				for(String attributeCode:attributeCodes){
					if(attributeCode.equals("17")){
						success = true;
						break;
					}
				}
			}
			
		}
		return success;
	}
	
	/**
	 * Sends the dish and the session's age limit data to the verification screen; the result
	 * returns under ageVerificationRequestCode.
	 */
	private void openAgeVerification(Dish dish){
		Intent intent = new Intent(DeliveryMenuActivity.this, ZFragmentContainerActivity.class);
		intent.putExtra("AgeVerificationFragment",true);
		intent.putExtra("item",(Dish) dish);
		intent.putExtra("ageLimitData", deliveryMenuInfo.getMeta());
	    startActivityForResult(intent, ageVerificationRequestCode);
	}
	
}
