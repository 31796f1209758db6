/*
 * Forwards an information-dialog click, with the stored dialog id and button index, to
 * UpcomingRidesActivity's static tracking method.
 */
package com.valvaro.cabs.activity;

import com.valvaro.cabs.dialogs.InformationDialog;

final class UpcomingRidesClickListener implements InformationDialog.ClickListener {

    private final String dialogId;

    private UpcomingRidesClickListener(final String dialogId) {
        this.dialogId = dialogId;
    }

    public static InformationDialog.ClickListener create(final String dialogId) {
        return new UpcomingRidesClickListener(dialogId);
    }

    @Override
    public void onClick(final int which) {
        // The activity is reached statically, so this listener holds no activity reference.
        UpcomingRidesActivity.trackInfoPopupDismissed(this.dialogId, which);
    }
}
