/*
 * Takes over the positive button's click after the dialog is shown, so an invalid selection leaves
 * the dialog open. On a valid selection it copies the working group into the original node,
 * expands it, refreshes the item fragment's groups and cancels the dialog.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.CartNode;

class GroupConfirmButtonListener implements View.OnClickListener {
    final GroupDialogShowListener listener;

    GroupConfirmButtonListener(GroupDialogShowListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (listener.fragment.validateSelection(listener.fragment.selectedGroup)) {
            CartNode.copyFrom(listener.group, listener.fragment.selectedGroup);
            listener.group.setExpanded(true);
            listener.fragment.itemSelectionFragment.refreshGroups();
            listener.fragment.dialog.cancel();
        }
    }
}
