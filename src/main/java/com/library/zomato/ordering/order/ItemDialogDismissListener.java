/*
 * Click handler that dismisses the item selection fragment's dialog, and does nothing when the
 * dialog reference is null.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class ItemDialogDismissListener implements View.OnClickListener {
    final ItemSelectionDialogFragment fragment;

    ItemDialogDismissListener(ItemSelectionDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }
}
