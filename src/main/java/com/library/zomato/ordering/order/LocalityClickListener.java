/*
 * Reopens the locality suggestions when the field is tapped, but only while the fragment is
 * attached and its activity is not finishing.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class LocalityClickListener implements View.OnClickListener {
    final DominosAddUserAddressFragment fragment;

    LocalityClickListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.isAdded() && !fragment.activity.isFinishing()) {
            fragment.subzoneInput.showDropDown();
        }
    }
}
