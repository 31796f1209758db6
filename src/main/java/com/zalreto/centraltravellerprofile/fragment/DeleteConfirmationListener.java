/*
 * Passes the confirmation dialog's button index to the fragment, which deletes the profile only
 * when the index is the confirming one.
 */
package com.zalreto.centraltravellerprofile.fragment;

import com.zalreto.centraltravellerprofile.dialog.ConfirmationDialog;

final class DeleteConfirmationListener implements ConfirmationDialog.ButtonClickListener {

    private final CentralAddEditTravellerFragment fragment;

    private DeleteConfirmationListener(CentralAddEditTravellerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the listener under its interface type, so it can only be used through
     * ConfirmationDialog's callback.
     */
    public static ConfirmationDialog.ButtonClickListener create(CentralAddEditTravellerFragment fragment) {
        return new DeleteConfirmationListener(fragment);
    }

    @Override
    public void onClick(int which) {
        fragment.onDeleteConfirmed(which);
    }
}
