/*
 * Records the picked sub-locality's name and id on the fragment, clears the field's error and
 * moves focus to the flat number. The id is the option's getPrice value truncated to int. position
 * indexes the fragment's subzones list, the one LocalityItemClickListener built the sub-locality
 * adapter from.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.AdapterView;

class SubLocalityItemClickListener implements AdapterView.OnItemClickListener {
    final DominosAddUserAddressFragment fragment;

    SubLocalityItemClickListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (fragment.subzones != null && fragment.subzones.size() > 0) {
            fragment.subLocalityText = (fragment.subzones.get(position).getName());
            fragment.subLocalityInput.setError(null);
            fragment.subLocalityInput.setText(fragment.subLocalityText);
            fragment.subLocalityId = (int) (fragment.subzones.get(position).getPrice());
            fragment.flatNoInput.requestFocus();
        }
    }
}
