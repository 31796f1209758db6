/*
 * Waits until the group dialog is shown, because an AlertDialog's buttons exist only after that.
 * It then attaches a confirm handler to the positive button, and that handler reaches the fragment
 * and group through this listener's fields.
 */
package com.library.zomato.ordering.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.library.zomato.ordering.data.CartNode;

class GroupDialogShowListener implements DialogInterface.OnShowListener {
    final GroupSelectionDialogFragment fragment;
    final CartNode group;

    GroupDialogShowListener(GroupSelectionDialogFragment fragment, CartNode group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new GroupConfirmButtonListener(this));
    }
}
