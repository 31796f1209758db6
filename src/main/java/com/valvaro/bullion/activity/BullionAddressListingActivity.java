/*
 * Shows the user's saved delivery addresses for a bullion delivery checkout and passes the chosen
 * one on to the order review. The address list and the checkout request come in through the bundle
 * given to launch, are unwrapped in initPresenter, and loadAddressList hands the list to the base
 * class. Choosing an address writes its id and address model into the shared checkoutRequest and
 * opens the delivery order review. Reload opens the add-address screen instead; a new address
 * comes back as an event-bus event and is put at the top of the list on the next resume.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.location.component.SavedAddressListActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.events.BullionStickyEvents;
import com.valvaro.bullion.model.BullionCategorySpecificUserAddress;
import com.valvaro.bullion.model.BullionDeliveryAddressModel;
import com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest;

import rx.observers.Subscribers;

import java.util.List;

import org.parceler.Parcels;

public class BullionAddressListingActivity extends SavedAddressListActivity<BullionCategorySpecificUserAddress> {

    /**
     * Intent key under which launch stores the bundle that initPresenter reads back.
     */
    private static final String SAVED_ADDRESS_BUNDLE = "saved_address_bundle";
    /**
     * Written into each newly added address's vendorServiceable. Minus one, it is also the insert
     * index in onResume, so 1 - 1 = 0 puts new addresses at the top.
     */
    private static final int DEFAULT_STATE = 1;
    private List<BullionCategorySpecificUserAddress> addressList;
    //store checkoutRequest Object
    private BullionDeliveryCheckoutRequest checkoutRequest;
    /**
     * Set by the event handler and cleared in onResume, so a pending address is inserted once, not
     * on every resume.
     */
    private boolean addressAdded;
    /**
     * Only the latest address is kept: if several events arrive before a resume, only the last one
     * is inserted.
     */
    private BullionCategorySpecificUserAddress pendingAddress;
    //Analytics
    private ClickHandler analyticsTracker;
    private EventBus addressStore;

    /**
     * The bundle should hold "checkout_request" and "address_list"; without the first key,
     * initPresenter reads neither.
     */
    public static void launch(Context context, String source, Bundle bundle) {
        Intent intent = new Intent(context, BullionAddressListingActivity.class);
        intent.putExtra("source", source);
        intent.putExtra(SAVED_ADDRESS_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both dependencies are fetched before trackAddressPageShown, which uses analyticsTracker.
        analyticsTracker = BullionModule.getInstance()
                .component()
                .getPreferences();
        addressStore = BullionModule.getInstance()
                .component()
                .getEventBus();
        trackAddressPageShown();
        bindViews();
    }

    private void bindViews() {
        // Subscribing to the sticky address-selected event records the new address instead of
        // changing the list here. onResume inserts it and refreshes the list when the screen is
        // visible again. The subscription goes into the inherited subscriptions collection.
        subscriptions.add(addressStore.subscribe(BullionStickyEvents.ADDRESS_SELECTED_EVENT,
                Subscribers.create((categorySpecificUserAddress) -> {
                    addressAdded = true;
                    categorySpecificUserAddress.vendorServiceable = DEFAULT_STATE;
                    pendingAddress = categorySpecificUserAddress;
                }, Logger::logException)));
    }

    @Override
    protected void initPresenter() {
        Bundle bundle = getIntent().getBundleExtra(SAVED_ADDRESS_BUNDLE);
        // Both fields stay null unless the bundle carries a checkout request.
        if (bundle != null && bundle.containsKey("checkout_request")) {
            addressList = Parcels.unwrap(bundle.getParcelable("address_list"));
            checkoutRequest = Parcels.unwrap(bundle.getParcelable("checkout_request"));
        }
    }

    @Override
    protected List<BullionCategorySpecificUserAddress> loadAddressList() {
        return addressList;
    }

    @Override
    protected void onReload() {
        // The same checkoutRequest goes to the add-address screen, so the flow can continue with
        // it after an address is added.
        BullionAddAddressActivity.start(this, "bullion_address_listing", checkoutRequest);
    }

    @Override
    protected void onAddressSelected(final BullionCategorySpecificUserAddress address) {
        trackAddressSelected(address.id);
        // set address across request model
        setAddressId(address);
        // The request object is changed in place, so picking another address later overwrites the
        // previous id and delivery model.
        checkoutRequest.deliveryAddressModel = BullionDeliveryAddressModel.create(address
                        .address,
                address.tag);
        // launch Review Activity
        BullionDeliveryOrderReviewActivity.launch(this, false, checkoutRequest);
    }


    //set addressId across request
    private void setAddressId(final BullionCategorySpecificUserAddress address) {
        checkoutRequest.addressId = address.id;
    }

    /**
     * Track saved address page shown
     */
    private void trackAddressPageShown() {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder()
                .setScreen("bullion_address_listing")
                .setDesc1(String.valueOf(addressList.size()))
                .setEventDesc(getString(R.string
                        .tz_delivery_saved_address_page_shown));
        analyticsTracker.track(clickEventBuilder);
    }

    /**
     * Track selection of a particular address
     */
    private void trackAddressSelected(String addressId) {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder()
                .setScreen("bullion_address_listing")
                .setDesc1(addressId)
                .setEventDesc(getString(R.string
                        .tz_delivery_saved_addresses_page_address_selected));
        analyticsTracker.track(clickEventBuilder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (addressAdded) {
            // Index DEFAULT_STATE - 1 = 0, so the added address appears first.
            addressList.add(DEFAULT_STATE - 1, pendingAddress);
            refreshList();
            addressAdded = false;
        }
    }
}
