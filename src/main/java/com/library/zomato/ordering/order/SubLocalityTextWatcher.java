package com.library.zomato.ordering.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the sub-locality field of the Dominos address form: typing clears a chosen
 * sub-locality until one is picked from the suggestions again.
 */
class SubLocalityTextWatcher implements TextWatcher {

    final DominosAddUserAddressFragment fragment;

    SubLocalityTextWatcher(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (!text.equals(fragment.subLocalityText)) {
            fragment.subLocalityId = 0;
            fragment.subLocalitySelected = false;
        }
    }
}
