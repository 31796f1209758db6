/*
 * Shared click handler for a list of subzone suggestions: the clicked view's Integer tag indexes
 * the list, and that entry is returned to the fragment only if it is a delivery subzone with a
 * non-blank hint and a positive slot.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.CartEntry;

import java.util.ArrayList;

class SubzoneSuggestionClickListener
implements android.view.View.OnClickListener
{

    final LocationSelectionFragment fragment;
    final ArrayList suggestions;

    SubzoneSuggestionClickListener(LocationSelectionFragment locationselectionfragment, ArrayList arraylist)
    {
        fragment = locationselectionfragment;
        suggestions = arraylist;
    }

    @Override
    public void onClick(View view)
    {
        // A null tag fails on unboxing, and an index outside the list throws from get.
        int i = ((Integer)view.getTag()).intValue();
        if (((CartEntry)suggestions.get(i)).getTag().equals("delivery_subzone") && ((CartEntry)suggestions.get(i)).getHint() != null && ((CartEntry)suggestions.get(i)).getHint().trim().length() > 0 && ((CartEntry)suggestions.get(i)).getSlot() > 0)
        {
            fragment.returnSelectedLocation((CartEntry)suggestions.get(i));
        }
    }
}
