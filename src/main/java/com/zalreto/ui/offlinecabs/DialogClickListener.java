/*
 * A DialogInterface.OnClickListener bound to one OfflineCabsActivity; each click passes that
 * activity, the dialog and the pressed button index to OfflineCabsActivity.onLeaveDialogClick,
 * keeping no state of its own.
 */
package com.zalreto.ui.offlinecabs;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener
{
    private final OfflineCabsActivity activity;

    private DialogClickListener(OfflineCabsActivity activity)
    {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(OfflineCabsActivity activity)
    {
        return new DialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        OfflineCabsActivity.onLeaveDialogClick(this.activity, dialog, which);
    }
}
