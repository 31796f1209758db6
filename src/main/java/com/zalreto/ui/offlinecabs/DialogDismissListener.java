/*
 * A stateless DialogInterface.OnClickListener shared through one static instance; every click
 * forwards the dialog and button index to OfflineCabsActivity.closeDialog, with no activity
 * captured.
 */
package com.zalreto.ui.offlinecabs;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
{
    private static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener()
    {

    }

    public static DialogInterface.OnClickListener instance()
    {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        OfflineCabsActivity.closeDialog(dialog, which);
    }
}
