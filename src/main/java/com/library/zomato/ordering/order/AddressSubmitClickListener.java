/*
 * Validates the address form when save is tapped. Only if every required field is filled does it
 * start the address task on the thread pool, passing the flat number, street and the two area
 * inputs in that order. Each check runs even after an earlier one fails, so every missing field
 * gets its error marker at once.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

class AddressSubmitClickListener implements View.OnClickListener {
    final DominosAddUserAddressFragment fragment;

    AddressSubmitClickListener(DominosAddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.hideKeyboardSafely();
        String kgp_id1 = fragment.area1Input.getText().toString().trim();
        String kgp_id2 = fragment.area2Input.getText().toString().trim();
        boolean canSave = true;
        String val_cat = fragment.flatNoInput.getText().toString().trim();
        String val = fragment.streetNoInput.getText().toString().trim();
        if ("".equals(val_cat.trim())) {
            canSave = false;
            fragment.flatNoInput.setError("required");
        }
        if (val == null) {
            val = "";
        }
        if (val.trim().equals("")) {
            canSave = false;
            fragment.streetNoInput.setError("required");
        }
        // The locality counts as chosen only when an id of at least 1 and a non-blank name are
        // both present. LocalityItemClickListener sets both when a suggestion is picked.
        if (fragment.subzoneId < 1 || fragment.subzoneText.trim().length() < 1) {
            canSave = false;
            fragment.subzoneInput.setError("required");
        }
        // The sub-locality is required only while its field is visible. LocalityItemClickListener
        // shows the field only when the chosen locality has sub-localities.
        if (fragment.subLocalityInput.getVisibility() == View.VISIBLE && (fragment.subLocalityId < 1 || fragment.subLocalityText.trim().length() < 1)) {
            canSave = false;
            fragment.subLocalityInput.setError("required");
        }
        if (canSave) {
            new DominosAddressTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, val_cat, val, kgp_id1, kgp_id2);
        }
    }
}
