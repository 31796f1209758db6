/*
 * Reopens the sub-locality suggestions when the field is tapped, but only while the fragment is
 * attached and its activity is not finishing.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class SubLocalityClickListener implements View.OnClickListener {
    final DominosAddUserAddressFragment fragment;

    SubLocalityClickListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.isAdded() && !fragment.activity.isFinishing()) {
            fragment.subLocalityInput.showDropDown();
        }
    }
}
