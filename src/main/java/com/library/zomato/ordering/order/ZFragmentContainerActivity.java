/*
 * Hosts one order-flow fragment, chosen by the extras of the launching intent, and routes results,
 * back presses and tab updates to it. onCreate colours the status bar, adds the fragment, sets up
 * the action bar and registers a local receiver, which onDestroy removes. Fragments report back
 * through handleResultBundle or the finish helpers, which set the activity result and close the
 * activity. Back presses and result bundles are first offered to the current ZomatoFragment. New
 * tab-details intents either refresh the tab on screen or start another instance of this activity.
 */
package com.library.zomato.ordering.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.payments.CardProcessFragment;
import com.library.zomato.ordering.payments.CreateWalletFragment;
import com.library.zomato.ordering.payments.NetBankingFragment;
import com.library.zomato.ordering.payments.WalletSelectionFragment;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.OrderUtils;

public class ZFragmentContainerActivity extends AppCompatActivity implements KeyEvent.Callback {

    /**
     * Listens for local "ZomatoOrder-Tab-Broadcast" intents from onCreate until onDestroy
     * unregisters it.
     */
    private BroadcastReceiver tabChangeReceiver = new TabBroadcastReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        // Status bar colouring needs Lollipop; any failure is printed and ignored, so the screen
        // still opens.
        if(OrderUtils.isAtLeastLollipop()) {
            try {
                final Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_primary_dark));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //add the fragment requested by the intent extras
        Bundle extras = getIntent().getExtras();

        // Extras keys are tested in order and only the first match adds a fragment; with no extras
        // or no matching key the container stays empty. The whole extras bundle becomes the
        // fragment's arguments.
        if(extras != null){
            if(extras.containsKey("PaymentDetailsFragment")){
                // Skipped on recreation, because the fragment manager restores the fragment it
                // already holds and adding it again would stack a duplicate.
                if (savedInstanceState == null) {
                    PaymentDetailsFragment instance = new PaymentDetailsFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }else if(extras.containsKey("AddAddressFragment")){
                if (savedInstanceState == null) {
                    AddUserAddressFragment instance = new AddUserAddressFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }
            else if(extras.containsKey("DominosUserAddressFragment")){
                if (savedInstanceState == null) {
                    DominosAddUserAddressFragment instance = new DominosAddUserAddressFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }
            else if(extras.containsKey("TabDetailsFragment")){
                if (savedInstanceState == null) {
                    TabDetailsFragment instance = new TabDetailsFragment();
                    instance.setArguments(extras);
                    // handleResultBundle finds this fragment by the tag "TabDetails" to hide its
                    // waiting overlay.
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance, "TabDetails").commit();

                }
            }else if(extras.containsKey("AddressSelectionFragment")){
                if (savedInstanceState == null) {
                    AddressSelectionFragment instance = new AddressSelectionFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance, "AddressSelection").commit();
                }
            }else if(extras.containsKey("PickupDetailsFragment")){
                if (savedInstanceState == null) {
                    PickupDetailsFragment instance = new PickupDetailsFragment();
                    instance.setArguments(extras);
                    // Pickup details are tagged "DeliveryDetailsFragment", not by their own class
                    // name, so any lookup by tag must use this string.
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance, "DeliveryDetailsFragment").commit();
                }
            }
            else if(extras.containsKey("CreateWalletFragment")){
                if (savedInstanceState == null) {
                    CreateWalletFragment instance = new CreateWalletFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }
            else if(extras.containsKey("NetBankingFragment")){
                if (savedInstanceState == null) {
                    NetBankingFragment instance = new NetBankingFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }
            else if(extras.containsKey("ExternalWalletRechargeFragment")){
                if (savedInstanceState == null) {
                    ExternalWalletRechargeFragment instance = new ExternalWalletRechargeFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }
            else if(extras.containsKey("WalletSelectionFragment")){
                if (savedInstanceState == null) {
                    WalletSelectionFragment instance = new WalletSelectionFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }
            else if(extras.containsKey("AgeVerificationFragment")){
                if (savedInstanceState == null) {
                    AgeVerificationFragment instance = new AgeVerificationFragment();
                    instance.setArguments(extras);
                    getFragmentManager().beginTransaction().add(R.id.fragment, instance).commit();
                }
            }
        }

        setupActionBar();

        // Registered on the application context's manager, and onDestroy unregisters through that
        // same manager.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(tabChangeReceiver, new IntentFilter("ZomatoOrder-Tab-Broadcast"));

    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        // Shows the title and an up arrow; the arrow arrives as android.R.id.home in
        // onOptionsItemSelected, and UiUtils.setActionBarFont is given an empty title.
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        UiUtils.setActionBarFont("", this);
    }

    /**
     * Dispatches on the "action" key. ADD_ADDRESS passes any UserAddress to the SDK callback, if
     * one is registered, and finishes with the bundle. DISMISS_BLOCKER hides the tab-details
     * waiting overlay and keeps the activity open. Anything else unwinds the back stack.
     */
    public void handleResultBundle(Bundle result) {
        if(result != null && result.containsKey("action") && result.getString("action").equals("ADD_ADDRESS")){
            if(result.containsKey("address") && (result.getSerializable("address") instanceof UserAddress)){
                UserAddress addedAddress = (UserAddress) result.getSerializable("address");
                if(OrderSDK.getInstance().getMainApplicationCallback() != null)
                    OrderSDK.getInstance().getMainApplicationCallback().zomatoUserAddressAdded(addedAddress);
            }
            setResult(RESULT_OK, new Intent().putExtras(result));
            finish();
        }else if(result != null && result.containsKey("action") && result.getString("action").equals("DISMISS_BLOCKER")){
            TabDetailsFragment tabDetailFragment = (TabDetailsFragment) getFragmentManager().findFragmentByTag("TabDetails");
            if(tabDetailFragment != null && tabDetailFragment.isAdded()){
                tabDetailFragment.hideWaitingOverlay();
            }
        }else{
            // Pops one entry and offers the result to the fragment now shown, recursing if it
            // declines. With three entries: pop to two, declined, pop to one, then the count is no
            // longer above one, so the activity finishes with RESULT_OK.
            if(getFragmentManager().getBackStackEntryCount() > 1){
                getFragmentManager().popBackStackImmediate();
                ZomatoFragment fragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.fragment);
                if(fragment != null){
                    if(!fragment.handleResult(result)){
                        handleResultBundle(result);
                    }
                }else{
                    setResult(RESULT_OK, new Intent().putExtras(result));
                    finish();
                }
            }else{
                setResult(RESULT_OK, new Intent().putExtras(result));
                finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("n", 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean itemSelectionResult = false;
        switch (item.getItemId()) {
            // The action-bar up arrow behaves like the back key.
            case android.R.id.home: {
                onBackPressed();
                itemSelectionResult = true;
                break;
            }
            default: {
                itemSelectionResult = super.onOptionsItemSelected(item);
            }
        }
        return itemSelectionResult;
    }
    

    @Override
    public void onBackPressed() {
    	// The shown fragment may take the back press itself; otherwise its back stack is popped,
    	// or the activity closes when the stack is empty.
    	ZomatoFragment fragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.fragment);
        if(fragment != null && !fragment.consumeBackPress()){
            if(getFragmentManager().getBackStackEntryCount() == 0){
                super.onBackPressed();
            }else{
                getFragmentManager().popBackStack();
                // Runs the pop now, so a following findFragmentById already sees the fragment
                // underneath.
                getFragmentManager().executePendingTransactions();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        /**
         * open or refresh the tab details for the tab id in the new intent
         */
        Bundle b = intent.getExtras();
        // Acts only when the extra is true; a missing tabId defaults to an empty string.
        if(b != null && b.containsKey("TabDetailsFragment")) {
            if (b.getBoolean("TabDetailsFragment", false)) {
                String tabId = b.getString("tabId", "");
                ZomatoFragment fragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.fragment);
                if(fragment != null && fragment instanceof TabDetailsFragment){
                    TabDetailsFragment detailsFragment = (TabDetailsFragment) fragment;
                    // A different tab opens in a new activity instance carrying tabId and, if
                    // present, group_id; the same tab is refreshed in place.
                    if(!detailsFragment.tabId.equals(tabId)) {
                        Intent i = new Intent(getApplicationContext(), ZFragmentContainerActivity.class);
                        i.putExtra("tabId", tabId);
                        i.putExtra("TabDetailsFragment", true);
                        if (b.containsKey("group_id") && b.get("group_id") != null) {
                            i.putExtra("group_id", b.getString("group_id", ""));
                        }
                        startActivity(i);
                    }else{
                        detailsFragment.refreshOrder();
                    }
                }else{
                    Intent i = new Intent(getApplicationContext(), ZFragmentContainerActivity.class);
                    i.putExtra("tabId", tabId);
                    i.putExtra("TabDetailsFragment", true);
                    if (b.containsKey("group_id") && b.get("group_id") != null) {
                        i.putExtra("group_id", b.getString("group_id", ""));
                    }
                    startActivity(i);
                }
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * Sets "killParent" so the caller can close as well; finishWithPlacedFlag also reports whether
     * an order was placed.
     */
    public void finishKillingParent() {
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("killParent", true);
        setResult(RESULT_OK, new Intent().putExtras(resultBundle));
        finish();
    }

    public void finishWithPlacedFlag(boolean wasOrderPlaced){
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean("killParent", true);
        resultBundle.putBoolean("wasOrderPlaced", wasOrderPlaced);
        setResult(RESULT_OK, new Intent().putExtras(resultBundle));
        finish();
    }

    /**
     * Uses result code 101 instead of RESULT_OK, so the caller can tell an address pick apart from
     * other results; the given bundle gets "addressSelected" added in place.
     */
    public void finishWithAddressSelected(Bundle result){
        result.putBoolean("addressSelected", true);
        setResult(101, new Intent().putExtras(result));
        finish();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(tabChangeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the first back key event, not auto-repeats, goes to a CardProcessFragment found
            // by tag; exceptions are printed, and the key still goes on to the default handling.
            if (event.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
                if (getFragmentManager().findFragmentByTag("CardProcessFragment") != null)
                    ((CardProcessFragment) getFragmentManager().findFragmentByTag("CardProcessFragment")).onKeyPressed(keyCode);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }
}
