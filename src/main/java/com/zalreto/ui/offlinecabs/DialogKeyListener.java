/*
 * Shared, stateless key listener for the offline loading dialog. It defers to
 * OfflineLoadingDialog.isBackKey, so it returns true for the back key and consumes it, and the
 * dialog can't be dismissed that way.
 */
package com.zalreto.ui.offlinecabs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private static final DialogKeyListener INSTANCE = new DialogKeyListener();

    private DialogKeyListener() {
    }

    public static DialogInterface.OnKeyListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return OfflineLoadingDialog.isBackKey(dialog, keyCode, event);
    }
}
