/*
 * Shared click handler for a whole list of addresses: the clicked view's tag holds an Integer
 * index into the list, and the address at that index is logged as a pick and returned to the
 * fragment.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.utils.AnalyticsTracker;

import java.util.ArrayList;

class AddressListClickListener
implements android.view.View.OnClickListener
{

    final LocationSelectionFragment fragment;
    final ArrayList addresses;

    AddressListClickListener(LocationSelectionFragment locationselectionfragment, ArrayList arraylist)
    {
        fragment = locationselectionfragment;
        addresses = arraylist;
    }

    @Override
    public void onClick(View view)
    {
        AnalyticsTracker.trackEvent(fragment.activity, "O2_SEARCH", "Location", "Addresses");
        // The tag must be an Integer within the list's bounds; a null tag throws on unboxing and
        // an out-of-range index throws from get.
        UserAddress address = (UserAddress)addresses.get(((Integer)view.getTag()).intValue());
        fragment.returnSelectedAddress(address);
    }
}
