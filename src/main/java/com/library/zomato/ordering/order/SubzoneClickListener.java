package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.R;

/**
 * Tapping the subzone field of the add-address form opens its suggestion list in place of the
 * address preview.
 */
class SubzoneClickListener implements View.OnClickListener {

    final AddUserAddressFragment fragment;

    SubzoneClickListener(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        showSuggestions(fragment);
    }

    static void showSuggestions(AddUserAddressFragment fragment) {
        if (!fragment.isAdded() || fragment.getView() == null || fragment.sectionGroups.isEmpty()) {
            return;
        }
        fragment.subzoneSearchContainer.setVisibility(View.VISIBLE);
        fragment.getView().findViewById(R.id.address_preview_header).setVisibility(View.GONE);
        fragment.getView().findViewById(R.id.addressPreviewLayout).setVisibility(View.GONE);
        fragment.subzoneSearchContainer.animate().alphaBy(1.0F).setDuration(100L);
    }
}
