/*
 * Confirm handler that carries its own fragment and group. When the fragment validates its working
 * selection, the handler copies the selection into the group node, expands the group, redraws the
 * item dialog's groups, and cancels the dialog if one exists. An invalid selection changes
 * nothing.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.data.CartNode;

class GroupConfirmClickListener implements View.OnClickListener {
    final GroupSelectionDialogFragment fragment;
    final CartNode group;

    GroupConfirmClickListener(GroupSelectionDialogFragment fragment, CartNode group) {
        this.fragment = fragment;
        this.group = group;
    }

    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (fragment.validateSelection(fragment.selectedGroup)) {
            CartNode.copyFrom(group, fragment.selectedGroup);
            group.setExpanded(true);
            fragment.itemSelectionFragment.refreshGroups();
            if (fragment.dialog != null) {
                fragment.dialog.cancel();
            }
        }
    }
}
