/*
 * Click handler bound to one saved address: when its host fragment is still added, it logs a
 * location-pick analytics event and hands that same address back through the fragment's
 * returnSelectedAddress.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.utils.AnalyticsTracker;

class AddressClickListener
implements android.view.View.OnClickListener
{

    final LocationSelectionFragment fragment;
    final UserAddress address;

    AddressClickListener(LocationSelectionFragment locationselectionfragment, UserAddress useraddress)
    {
        fragment = locationselectionfragment;
        address = useraddress;
    }

    @Override
    public void onClick(View view)
    {
        // The check stops the event and the result from being sent once the fragment is no longer
        // added.
        if (fragment.isAdded())
        {
            AnalyticsTracker.trackEvent(fragment.activity, "O2_SEARCH", "Location", "Addresses");
            fragment.returnSelectedAddress(address);
        }
    }
}
