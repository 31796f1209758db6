/*
 * Applies a picked locality. It stores the locality's name and id on the fragment, clears any
 * earlier sub-locality choice, and shows the sub-locality field only when that locality has
 * sub-localities.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.AdapterView;

import com.library.zomato.ordering.R;

class LocalityItemClickListener implements AdapterView.OnItemClickListener {
    final DominosAddUserAddressFragment fragment;

    LocalityItemClickListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (fragment.subzoneInfo != null && fragment.subzoneInfo.getItems() != null && fragment.subzoneInfo.getItems().size() > 0) {
            // The id is the option's getPrice value truncated to int. position indexes
            // subzoneInfo.getItems() directly.
            int val_cat = (int) (fragment.subzoneInfo.getItems().get(position).getPrice());
            fragment.subzoneText = (fragment.subzoneInfo.getItems().get(position).getName());
            fragment.subzoneInput.setError(null);
            fragment.subzoneInput.setText(fragment.subzoneText);
            // Sub-localities belong to one locality, so the previous sub-locality text and id are
            // reset to stop an old choice carrying over.
            fragment.subLocalityInput.setText("");
            fragment.subzoneId = (val_cat);
            fragment.subLocalityText = ("");
            fragment.subLocalityId = (0);
            // itemsById maps a locality id to its sub-localities. A missing or empty list hides
            // the field, which also removes it from the save validation, and moves focus to the
            // flat number.
            if (fragment.subzoneInfo.itemsById != null && fragment.subzoneInfo.itemsById.containsKey(val_cat) && fragment.subzoneInfo.itemsById.get(val_cat).size() > 0) {
                fragment.subzones = fragment.subzoneInfo.itemsById.get(val_cat);
                LocalityArrayAdapter adapter = new LocalityArrayAdapter(fragment, fragment.activity.getApplicationContext(), R.layout.ordering_cuisines_locality_list, fragment.subzones);
                fragment.subLocalityInput.setAdapter(adapter);
                fragment.subLocalityInput.setVisibility(View.VISIBLE);
                fragment.subLocalityLabel.setVisibility(View.VISIBLE);
                fragment.subLocalityInput.requestFocus();
            } else {
                fragment.flatNoInput.requestFocus();
                fragment.subLocalityInput.setVisibility(View.GONE);
                fragment.subLocalityLabel.setVisibility(View.GONE);
            }
        }
    }
}
