/*
 * Forwards row clicks from a LinearListView to a CancelReasonDialog. It turns the clicked position
 * into the matching string from the dialog's items list and passes that string to
 * onReasonSelected.
 */
package com.valvaro.cabs;

import android.view.View;

import com.linearlistview.LinearListView;

final class CancelReasonItemClickListener implements LinearListView.OnItemClickListener {
    private final CancelReasonDialog dialog;

    private CancelReasonItemClickListener(CancelReasonDialog dialog) {
        this.dialog = dialog;
    }

    public static LinearListView.OnItemClickListener create(CancelReasonDialog dialog) {
        return new CancelReasonItemClickListener(dialog);
    }

    @Override
    public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {
        // position indexes straight into items, so items must hold at least as many entries as
        // there are rows.
        dialog.onReasonSelected(dialog.items.get(position));
    }
}
