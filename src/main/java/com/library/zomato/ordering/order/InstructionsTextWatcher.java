package com.library.zomato.ordering.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the special instructions of the add-address form and its preview up to date.
 */
class InstructionsTextWatcher implements TextWatcher {

    final AddUserAddressFragment fragment;

    InstructionsTextWatcher(AddUserAddressFragment fragment) {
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
        fragment.specialInstructions = editable.toString().trim();
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.showPreview();
        }
    }
}
