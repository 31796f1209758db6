/*
 * Item click listener for a LinearListView. It passes the list, the clicked view, the position and
 * the id unchanged to CabBookingOptionsDialog.onOptionItemClick for its dialog.
 */
package com.valvaro.cabs;

import android.view.View;

import com.linearlistview.LinearListView;

final class CabsListItemClickListener implements LinearListView.OnItemClickListener {

    private final CabBookingOptionsDialog dialog;

    private CabsListItemClickListener(final CabBookingOptionsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The factory returns the library interface, so callers need not see this class.
     */
    public static LinearListView.OnItemClickListener create(final CabBookingOptionsDialog dialog) {
        return new CabsListItemClickListener(dialog);
    }

    @Override
    public void onItemClick(final LinearListView l, final View v,
                  final int position, final long id) {
        CabBookingOptionsDialog.onOptionItemClick(dialog, l, v, position, id);
    }
}
