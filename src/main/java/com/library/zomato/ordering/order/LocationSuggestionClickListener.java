/*
 * Click handler for one suggestion row: it logs a "Suggested" analytics event, returns the entry
 * only if it is a delivery subzone with a non-blank hint and a positive slot, and hides the
 * keyboard in every case.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.utils.AnalyticsTracker;

class LocationSuggestionClickListener
implements android.view.View.OnClickListener
{

    final LocationSuggestionAdapter adapter;
    final CartEntry suggestion;

    LocationSuggestionClickListener(LocationSuggestionAdapter locationsuggestionadapter, CartEntry cartentry)
    {
        adapter = locationsuggestionadapter;
        suggestion = cartentry;
    }

    @Override
    public void onClick(View view)
    {
        AnalyticsTracker.trackEvent(adapter.fragment.activity, "O2_SEARCH", "Location", "Suggested");
        // getTag is compared first, so an entry with a null tag throws before the other checks
        // run.
        if (suggestion.getTag().equals("delivery_subzone") && suggestion.getHint() != null && suggestion.getHint().trim().length() > 0 && suggestion.getSlot() > 0)
        {
            adapter.fragment.returnSelectedLocation(suggestion);
        }
        adapter.fragment.hideKeyboard();
    }
}
