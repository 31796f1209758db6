/*
 * Click handler that dismisses the group selection fragment's dialog, and does nothing when the
 * dialog reference is null.
 */
package com.library.zomato.ordering.order;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final GroupSelectionDialogFragment fragment;

    DismissDialogClickListener(GroupSelectionDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }
}
