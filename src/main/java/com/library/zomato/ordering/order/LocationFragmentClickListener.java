/*
 * Click handler that opens the add-address screen by calling openAddAddress on its location
 * fragment, with no checks on the clicked view.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class LocationFragmentClickListener
implements android.view.View.OnClickListener
{

    final LocationSelectionFragment fragment;

    LocationFragmentClickListener(LocationSelectionFragment locationselectionfragment)
    {
        fragment = locationselectionfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.openAddAddress();
    }
}
