/*
 * Lets the user choose delivery or pickup for a restaurant order and, for delivery, pick a saved
 * address before moving on to payment. onActivityCreated reads the restaurant id, mode flags and
 * times from the arguments, lets saved state override them, wires the views, then either starts
 * LoadUserDataTask or renders the addresses at once. loadAddresses splits the user's addresses
 * into deliverable and non-deliverable lists and sets up the proceed button, while
 * updateModeSelection redraws the mode radios and animates the address section in or out. A new
 * address comes back through onActivityResult and is put first in the list; proceed() hands a copy
 * of the arguments, plus the address for delivery, to PaymentDetailsFragment.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.UserData2;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressSelectionFragment extends ZomatoFragment {
    
    /**
     * Built at declaration, so it is never null here; whether onActivityCreated starts a user load
     * depends only on its user and that user's id.
     */
    UserData2 userData = new UserData2();
    CheckoutData checkoutData = new CheckoutData();
    
    /**
     * Both times arrive as floats in the arguments and are truncated to int; a non-positive value
     * is swapped for the default held in string resources.
     */
    int deliveryTime;
    int pickUpTime;
    private boolean hasPickupMode;
    private boolean hasDeliveryMode;
    private String preferredMode;
    private String selectedMode;
    
    RelativeLayout proceedButton;
    SharedPreferences prefs;
    Bundle arguments;
    OrderSDK orderSdk;
    android.support.v7.app.AppCompatActivity activity;
    private boolean showScreen;
    private int screenWidth;
    
    int userId;
    int restaurantId;
    /**
     * Stays true when the mode chooser is hidden, so delivery is the mode whenever show_screen is
     * absent or false.
     */
    boolean deliverySelected = true;
    boolean pickUpSelected = false;
    View rootView;
    private LayoutInflater inflater;
    LinearLayout validAddressesLayout;
    User user;
    /**
     * loadAddresses renders nothing while this is null, and it goes to the add-address screen only
     * when set.
     */
    ArrayList<CartEntry> subzones;
    /**
     * Put into the payment arguments only when delivery is selected.
     */
    UserAddress selectedAddress;
    /**
     * The same code is matched in onActivityResult to recognise the add-address result.
     */
    int addressRequestCode = 111;
    boolean addressAdded = false;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.ordering_address_selection, container, false);
        // Kept so addAddressView can inflate address snippets later.
        this.inflater = inflater;
        return view;
    }
    
    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        arguments = this.getArguments();
        orderSdk = OrderSDK.getInstance();
        activity = (android.support.v7.app.AppCompatActivity) getActivity();
        
        rootView = this.getView();
        
        proceedButton = (RelativeLayout) rootView.findViewById(R.id.proceed_button);
        // Hidden until loadAddresses has data to show.
        proceedButton.setVisibility(View.GONE);
        
        if(arguments != null) {
            if(arguments.containsKey("res_id")) {
                restaurantId = (int) arguments.getInt("res_id");
            }
            
            // The mode and time keys are read only when show_screen is present, so without it both
            // times stay 0.
            if(arguments.containsKey("show_screen")) {
                showScreen = arguments.getBoolean("show_screen");
                // getFloat is cast down, so 32.7 becomes 32.
                deliveryTime = (int) arguments.getFloat("delivery_time");
                pickUpTime = (int) arguments.getFloat("pick_up_time");
                hasPickupMode = arguments.getBoolean("has_pickup_mode");
                hasDeliveryMode = arguments.getBoolean("has_delivery_mode");
                preferredMode = arguments.getString("mPreferredMode");
                // The fallback is parsed with Integer.parseInt, so the resource must hold a plain
                // integer string or this throws NumberFormatException.
                deliveryTime = (deliveryTime > 0) ? deliveryTime: Integer.parseInt(getResources().getString(R.string.default_delivery_time));
                pickUpTime = (pickUpTime > 0) ? pickUpTime: Integer.parseInt(getResources().getString(R.string.default_pickup_time));
            }
        }
        
        // Runs after the argument block, so restored values win; it needs both the savedInstance
        // and avgPickTime keys before anything is restored.
        if(savedInstanceState != null && savedInstanceState.containsKey("savedInstance") && savedInstanceState.containsKey("avgPickTime")) {
            pickUpTime = savedInstanceState.getInt("pick_up_time");
            deliveryTime = savedInstanceState.getInt("delivery_time");
            hasPickupMode = savedInstanceState.getBoolean("has_pickup_mode");
            hasDeliveryMode = savedInstanceState.getBoolean("has_delivery_mode");
            preferredMode = savedInstanceState.getString("mPreferredMode");
            selectedMode = savedInstanceState.getString("selected_mode");
        }
        
        prefs = AppPreferences.getInstance();
        // Falls back to 0 when no uid is stored.
        userId = prefs.getInt("uid", 0);
        
        // Layout sizes below scale from this width: at 1080 px the no-data padding is 54 px and
        // the retry button is 154 px square.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        
        // Must come after screenWidth and proceedButton are set, because setupClickListeners uses
        // both.
        setupActionBar();
        setupClickListeners();
        
        // Loads the user in the background when there is no user or its id is 0; otherwise it
        // draws the addresses now and shows the scroll area.
        if(userData == null || userData.getUser() == null || userData.getUser().getId() == 0) {
            new LoadUserDataTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        else {
            // false means no address is auto-selected; true sends the page-view analytics event.
            loadAddresses(false, true);
            rootView.findViewById(R.id.progress_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_data_container).setVisibility(View.GONE);
            rootView.findViewById(R.id.addresses_container_scroll).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Sets the static texts, sizes the no-data views from the screen width, attaches listeners to
     * add-address, retry and proceed, then shows or hides the mode chooser.
     */
    private void setupClickListeners() {
        
        ((ScrollView)rootView.findViewById(R.id.addresses_container_scroll)).setClipToPadding(false);
        
        TextView header = (TextView)rootView.findViewById(R.id.add_address_header);
        header.setText(activity.getResources().getString(R.string.add_address));
        
        TextView proceed = (TextView)rootView.findViewById(R.id.proceedTextView);
        proceed.setText(this.getString(R.string.proceed_for_payment));
        
        View addAddress = rootView.findViewById(R.id.add_address_container);
        addAddress.setOnClickListener(new AddAddressClickListener(this));
        
        rootView.findViewById(R.id.no_data_text).setPadding(screenWidth/20, 0, screenWidth/20, screenWidth/20);
        
        View noDataRetry = rootView.findViewById(R.id.no_data_retry_container);
        noDataRetry.getLayoutParams().height = screenWidth/7;
        noDataRetry.getLayoutParams().width = screenWidth/7;
        noDataRetry.setOnClickListener(new RetryClickListener(this));
        
        proceedButton.setOnClickListener(new ProceedClickListener(this));
        
        if(showScreen) {
            setupDeliveryPickupMode();
        }
        else {
            // Without the chooser the address list is shown directly and delivery is assumed.
            deliverySelected = true;
            rootView.findViewById(R.id.delivery_pickup_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Sets the initial mode in priority order: which modes the restaurant offers, then a restored
     * selectedMode, then preferredMode. Radios are redrawn and click listeners attached only after
     * that.
     */
    private void setupDeliveryPickupMode() {
        rootView.findViewById(R.id.delivery_pickup_layout).setVisibility(View.VISIBLE);
        ((TextView)rootView.findViewById(R.id.pickup_header)).setText(this.getString(R.string.choose_delivery_mode));
        ((TextView)rootView.findViewById(R.id.pick_up_text)).setText(getResources().getString(R.string.pickup));
        // With neither mode offered, both rows are dimmed and disabled and neither flag is set, so
        // updateModeSelection hides the address layout.
        if(!hasPickupMode && !hasDeliveryMode) {
            deliverySelected = false;
            pickUpSelected = false;
            rootView.findViewById(R.id.pick_up_container).setAlpha(0.5f);
            rootView.findViewById(R.id.delivery_container).setAlpha(0.5f);
            rootView.findViewById(R.id.pick_up_container).setEnabled(false);
            rootView.findViewById(R.id.delivery_container).setEnabled(false);
        }
        else if(!hasPickupMode) {
            rootView.findViewById(R.id.pick_up_container).setAlpha(0.5f);
            pickUpSelected = false;
            deliverySelected = true;
            rootView.findViewById(R.id.pick_up_container).setEnabled(false);
        }
        else if(!hasDeliveryMode) {
            rootView.findViewById(R.id.delivery_container).setAlpha(0.5f);
            deliverySelected = false;
            pickUpSelected = true;
            rootView.findViewById(R.id.delivery_container).setEnabled(false);
        }
        else if(hasPickupMode && hasDeliveryMode) {
            
            // A mode restored from saved state beats the preferred one; a string matching neither
            // value leaves the defaults, delivery on and pickup off.
            if(selectedMode != null && selectedMode.length() > 0) {
                if("pickup".equalsIgnoreCase(selectedMode)) {
                    pickUpSelected = true;
                    deliverySelected = false;
                }
                else if("delivery".equalsIgnoreCase(selectedMode)) {
                    pickUpSelected = false;
                    deliverySelected = true;
                }
            }
            else if("pickup".equalsIgnoreCase(preferredMode)) {
                pickUpSelected = true;
                deliverySelected = false;
            }
            else if("delivery".equalsIgnoreCase(preferredMode)) {
                pickUpSelected = false;
                deliverySelected = true;
            }
        }
        
        ((TextView)rootView.findViewById(R.id.delivery_text)).setText(getResources().getString(R.string.delivery));
        
        // With no mode selected there is nothing to proceed with, so the button stays hidden.
        if((!pickUpSelected) && (!deliverySelected))
            proceedButton.setVisibility(View.GONE);
        
        // Must follow the flag choices above, since it draws the radios and the address layout
        // from them.
        updateModeSelection();
        
        rootView.findViewById(R.id.delivery_container).setOnClickListener(new DeliveryModeClickListener(this));
        rootView.findViewById(R.id.pick_up_container).setOnClickListener(new AddressSelectionClickListener(this));
    }

    /**
     * Mirrors deliverySelected and pickUpSelected on the two radio icons, with delivery taking
     * precedence. The address section is animated only when its visibility actually changes, so
     * re-selecting the current mode plays nothing.
     */
    final void updateModeSelection() {
        if(deliverySelected) {
            ((IconFont)rootView.findViewById(R.id.delivery_selector)).setText(getResources().getString(R.string.ziconfont_selected_radio_button));
            ((IconFont)rootView.findViewById(R.id.delivery_selector)).setTextColor(getResources().getColor(R.color.color_green));
            ((IconFont)rootView.findViewById(R.id.pick_up_selector)).setText(getResources().getString(R.string.ziconfont_unselected_radio_button));
            ((IconFont)rootView.findViewById(R.id.pick_up_selector)).setTextColor(getResources().getColor(R.color.color_black));
            
            // Animates in only when the section is currently hidden; each view gets its own
            // freshly loaded Animation instance.
            if(rootView.findViewById(R.id.address_layout).getVisibility() == View.GONE) {
                Animation animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_anim);
                rootView.findViewById(R.id.valid_addresses_container).startAnimation(animation);
                
                animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_anim);
                rootView.findViewById(R.id.invalid_addresses_container).startAnimation(animation);
    
                animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_anim);
                rootView.findViewById(R.id.add_address_layout).startAnimation(animation);
                
                animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_anim);
                rootView.findViewById(R.id.add_address_subtitle).startAnimation(animation);
                
                rootView.findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
            }
        }
        else if(pickUpSelected) {
            ((IconFont)rootView.findViewById(R.id.pick_up_selector)).setText(getResources().getString(R.string.ziconfont_selected_radio_button));
            ((IconFont)rootView.findViewById(R.id.pick_up_selector)).setTextColor(getResources().getColor(R.color.color_green));
            ((IconFont)rootView.findViewById(R.id.delivery_selector)).setText(getResources().getString(R.string.ziconfont_unselected_radio_button));
            ((IconFont)rootView.findViewById(R.id.delivery_selector)).setTextColor(getResources().getColor(R.color.color_black));
            
            if(rootView.findViewById(R.id.address_layout).getVisibility() == View.VISIBLE) {
                Animation animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_reverse_anim);
                rootView.findViewById(R.id.valid_addresses_container).startAnimation(animation);
    
                animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_reverse_anim);
                rootView.findViewById(R.id.invalid_addresses_container).startAnimation(animation);
    
                animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_reverse_anim);
                rootView.findViewById(R.id.add_address_layout).startAnimation(animation);
                
                animation =  AnimationUtils.loadAnimation(activity, R.anim.scale_translate_reverse_anim);
                rootView.findViewById(R.id.add_address_subtitle).startAnimation(animation);
                
                
                // Unlike the no-mode branch, address_layout is not hidden here; the follow-up is
                // posted on this thread's handler to run 200 ms later, after the reverse
                // animations have started.
                new Handler().postDelayed(new HideAddressLayoutTask(this) , 200);
            }
        }
        else {
            ((IconFont)rootView.findViewById(R.id.delivery_selector)).setText(getResources().getString(R.string.ziconfont_unselected_radio_button));
            ((IconFont)rootView.findViewById(R.id.delivery_selector)).setTextColor(getResources().getColor(R.color.color_black));
            ((IconFont)rootView.findViewById(R.id.pick_up_selector)).setText(getResources().getString(R.string.ziconfont_unselected_radio_button));
            ((IconFont)rootView.findViewById(R.id.pick_up_selector)).setTextColor(getResources().getColor(R.color.color_black));
            
            // With no mode selected the section is removed at once, without animation.
            rootView.findViewById(R.id.address_layout).setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle bundle){
        // This marker is one of the two keys onActivityCreated checks before restoring.
        bundle.putBoolean("savedInstance", true);
        bundle.putInt("pick_up_time", pickUpTime);
        bundle.putInt("delivery_time", deliveryTime);
        bundle.putString("mPreferredMode", preferredMode);
        bundle.putBoolean("has_pickup_mode", hasPickupMode);
        bundle.putBoolean("has_delivery_mode", hasDeliveryMode);
        // selectedMode is only assigned in proceed(), so this keeps the mode of the last proceed,
        // or null.
        bundle.putString("selected_mode", selectedMode);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Shows the plain title rather than a custom view, with the title font applied through
     * UiUtils.
     */
    private void setupActionBar() {
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        UiUtils.setActionBarFont(activity.getResources().getString(R.string.delivery_details), activity);
    }

    /**
     * arguments must be non-null here because they are cloned. The copy keeps the original
     * arguments unchanged when the user returns to this screen.
     */
    final void proceed() {
        AnalyticsTracker.trackEvent(activity, "O2_CHECKOUT_FLOW", "SelectPayment" , "");
        Bundle bundle = (Bundle) arguments.clone();
    
        // Only delivery carries an address; pickup just records the mode.
        if(deliverySelected) {
            bundle.putSerializable("selectedAddress", selectedAddress);
            selectedMode = "delivery";
        }
        else
            selectedMode = "pickup";
    
        PaymentDetailsFragment fragment = new PaymentDetailsFragment();
        fragment.setArguments(bundle);
    
        // Added to the back stack so Back returns to this address screen.
        getFragmentManager().beginTransaction()
            .replace(R.id.fragment, fragment)
            .addToBackStack(null)
            .commit();
    }

    final void openAddAddress() {
        // Login state here means only whether an access token exists, and it is used only as the
        // analytics label.
        boolean loggedIn = (OrderUtils.hasAccessToken(activity)) ? true : false;
        AnalyticsTracker.trackEvent(activity, "O2_ADD_ADDRESS", "CheckoutFlow",
            loggedIn ? "loggedInUser": "loggedOutUser");
        
        Intent intent = new Intent(activity, ZFragmentContainerActivity.class);
        intent.putExtra("AddAddressFragment", true);
        
        if(subzones != null) {
            intent.putExtra("subzoneList", subzones);
        }
        
        intent.putExtra("resId", restaurantId);
        // The result returns to onActivityResult under addressRequestCode.
        startActivityForResult(intent, addressRequestCode);
    }
    
    @Override
    public boolean consumeBackPress() {
        // Returns false, so the host's normal back handling still runs after tracking.
        AnalyticsTracker.trackEvent(activity, "O2_CHECKOUT_FLOW", "Back" , "Address");
        return false;
    }

    @Override
    public void onResume(){
        super.onResume();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        // The Up button is tracked like Back and then reported as handled.
        if (id == android.R.id.home) {
            consumeBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean handleResult(Bundle resultData){
        return false;
    }
    
    /**
     * Sets isSelected on each address whose id equals the given one and clears it on all others.
     * address must be non-null; nothing happens when the user has no addresses.
     */
    void markSelectedAddress(UserAddress address) {
    
        if(user != null && user.getAddresses() != null && user.getAddresses().size() > 0) {
            for(int i=0; i<user.getAddresses().size(); i++) {
                if(user.getAddresses().get(i).getId() == address.getId()) {
                    user.getAddresses().get(i).setIsSelected(true);
                }
                else
                    user.getAddresses().get(i).setIsSelected(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Other request codes and cancelled results skip straight to the superclass call.
        if(requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            
            Bundle bundle = data.getExtras();
    
            // isAdded guards the view work below against a fragment that has already been
            // detached.
            if(bundle != null && isAdded() && bundle.containsKey("address") && bundle.getSerializable("address") instanceof UserAddress) {
                
                UserAddress address = (UserAddress) bundle.getSerializable("address");
                
                if(user != null && user.getAddresses() != null) {
                    // Inserted at index 0 so the new address is drawn first; the scroll to the top
                    // below brings it into view.
                    user.getAddresses().add(0, address);
    
                    // A new address is auto-selected only if the restaurant delivers to it.
                    if(subzones != null && address.isRestaurantDelivers()) {
                        selectedAddress = address;
                        markSelectedAddress(address);
                    }
                    
                    // Redraws both lists; passing true here sends the page-view event again.
                    loadAddresses(false, true);
                    ((ScrollView)rootView.findViewById(R.id.addresses_container_scroll)).fullScroll(ScrollView.FOCUS_UP);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Rebuilds both address lists from scratch. setFirstAddressSelected marks the first
     * deliverable address, and isFirstCreation controls the analytics event.
     */
    void loadAddresses(boolean setFirstAddressSelected, boolean isFirstCreation){
        int validAddressCount = 0;
        LinearLayout invalidAddressesLayout = (LinearLayout)rootView.findViewById(R.id.invalid_addresses_internal_container);
        validAddressesLayout = (LinearLayout)rootView.findViewById(R.id.valid_addresses_internal_container);
        ((View) invalidAddressesLayout.getParent()).setVisibility(View.GONE);
        ((View)validAddressesLayout.getParent()).setVisibility(View.GONE);
        // Clearing first stops repeated calls from stacking duplicate snippets.
        invalidAddressesLayout.removeAllViews();
        validAddressesLayout.removeAllViews();
            
        // If the user, the list or subzones is missing, both sections stay hidden and the proceed
        // button keeps its previous state.
        if(user != null && user.getAddresses() != null && subzones != null) {
            for (UserAddress address : user.getAddresses()) {
                boolean isValid = address.isRestaurantDelivers();
                
                if(isValid) {
                    validAddressCount++;
                    
                    // Only the first deliverable address is marked, and flags already set on
                    // others are not cleared here.
                    if(setFirstAddressSelected) {
                        if(validAddressCount == 1) {
                            selectedAddress = address;
                            address.setIsSelected(true);
                        }
                    }
                }
                    
                if(isValid)
                    addAddressView(address, validAddressesLayout);
                else
                    addAddressView(address, invalidAddressesLayout);
            }
            // Shown once data exists, even with no deliverable address; the checks below decide
            // whether it is enabled.
            proceedButton.setVisibility(View.VISIBLE);
            
            // Any deliverable address enables proceed, whether or not one is selected.
            if(validAddressesLayout.getChildCount() > 0) {
                ((View)validAddressesLayout.getParent()).setVisibility(View.VISIBLE);
                ((ViewGroup)validAddressesLayout.getParent()).findViewById(R.id.valid_addresses_header).setVisibility(View.VISIBLE);
                proceedButton.setBackgroundResource(R.drawable.ordersdk_green_dark_feedback);
                proceedButton.setEnabled(true);
            }
            else if(deliverySelected) {
                proceedButton.setBackgroundResource(R.color.color_mid_grey);
                proceedButton.setEnabled(false);
            }
            
            if(invalidAddressesLayout.getChildCount() > 0) {
                ((View)invalidAddressesLayout.getParent()).setVisibility(View.VISIBLE);
                ((ViewGroup)invalidAddressesLayout.getParent()).findViewById(R.id.invalid_addresses_header).setVisibility(View.VISIBLE);
            }
            
            // The subtitle is shown only when the user has no saved addresses.
            if(!user.getAddresses().isEmpty())
                rootView.findViewById(R.id.add_address_subtitle).setVisibility(View.GONE);
            else
                rootView.findViewById(R.id.add_address_subtitle).setVisibility(View.VISIBLE);
    
            if(isFirstCreation) {
                // every address adds a snippet and a divider, hence the halving
                HashMap<String, Object> contextData = new HashMap<>();
                contextData.put("validCount", validAddressesLayout.getChildCount()/2);
                contextData.put("invalidCount", invalidAddressesLayout.getChildCount()/2);
                AnalyticsTracker.trackPageView("addressSelectionPage", "pageView", contextData);
            }
        }
    }
    
    /**
     * Inflates one snippet, styles it by whether the restaurant delivers there and by its
     * selection, joins the address text, then appends the snippet and a divider to the parent.
     */
    private void addAddressView(UserAddress address, LinearLayout parent){
        View v = inflater.inflate(R.layout.ordering_user_address_snippet, null);
        TextView alias = (TextView)v.findViewById(R.id.address_alias);
        IconFont selector = (IconFont)v.findViewById(R.id.address_selector);
        TextView text = (TextView)v.findViewById(R.id.address_text);
        
        // Non-deliverable addresses lose the radio and get muted text on both lines.
        if(address.isRestaurantDelivers()) {
            selector.setVisibility(View.VISIBLE);
            alias.setTextColor(activity.getResources().getColor(R.color.color_textview_primarytext));
            text.setTextColor(activity.getResources().getColor(R.color.color_textview_subtext));
        }
        else {
            selector.setVisibility(View.GONE);
            alias.setTextColor(activity.getResources().getColor(R.color.color_textview_subtext));
            text.setTextColor(activity.getResources().getColor(R.color.color_textview_subtext));
        }
        
        if(address.getIsSelected()) {
            selector.setText(activity.getResources().getString(R.string.ziconfont_selected_radio_button));
            selector.setTextColor(activity.getResources().getColor(R.color.color_green));
        }
        else {
            selector.setText(activity.getResources().getString(R.string.ziconfont_unselected_radio_button));
            selector.setTextColor(activity.getResources().getColor(R.color.color_dark_grey));
        }
        
        // Each snippet's listener is built with its own address.
        v.setOnClickListener(new AddressItemClickListener(this, address));
        
        alias.setText(address.getAlias());
    
        String addrStr = address.getAddressText();
    
        // Subzone and pincode are appended only when non-blank: "Flat 4, Ring Road" with "Sector
        // 5" and "110001" gives "Flat 4, Ring Road, Sector 5 110001".
        if(address.getDeliverySubzoneName() != null && address.getDeliverySubzoneName().trim().length() > 0) {
            addrStr += ", "+address.getDeliverySubzoneName();
        }
    
        if(address.getPincode() != null && address.getPincode().trim().length() > 0) {
            addrStr += " "+address.getPincode();
        }
    
        text.setText(addrStr);
        parent.addView(v);
        // This divider is why each address counts as two children in loadAddresses.
        parent.addView(createDividerView(true));
    }
    
    /**
     * Builds a full-width line half a dip tall, optionally inset by a twentieth of the screen
     * width on each side.
     */
    private View createDividerView(boolean includesMargin) {
        LinearLayout.LayoutParams params;
    
        LinearLayout separator = new LinearLayout(activity);
    
        // The cast applies before the halving: at density 3, 3 px becomes 1 px; at density 1.5,
        // (int)1.5 is 1 and 1/2 is 0 px.
        int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics())/2;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
    
        if(includesMargin) {
            // At 1080 px wide this is 54 px on each side.
            params.setMargins(screenWidth/20, 0, screenWidth/20, 0);
        }
        separator.setLayoutParams(params);
        separator.setBackgroundColor(getResources().getColor(R.color.color_separator_background_dark));
    
        return separator;
    }
}
