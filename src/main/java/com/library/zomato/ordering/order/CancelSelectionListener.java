/*
 * Closes the card-selection dialog when its cancel control is tapped, leaving the current
 * selection as it was; a null dialog is skipped.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class CancelSelectionListener implements View.OnClickListener {
    final SelectCardDialogFragment fragment;
    CancelSelectionListener(SelectCardDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(this.fragment.dialog != null)
            this.fragment.dialog.dismiss();
    }
}
