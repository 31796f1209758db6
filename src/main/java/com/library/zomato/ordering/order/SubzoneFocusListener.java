package com.library.zomato.ordering.order;

import android.view.View;

/**
 * Focusing the subzone field of the add-address form opens its suggestion list.
 */
class SubzoneFocusListener implements View.OnFocusChangeListener {

    final AddUserAddressFragment fragment;

    SubzoneFocusListener(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SubzoneClickListener.showSuggestions(fragment);
        }
    }
}
