package com.valvaro.onboarding.onboarding;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Routes dialog key events to ExitConfirmationDialog.onDialogKey, whose return value tells the
 * dialog whether the key was consumed.
 */
final class ExitConfirmationKeyListener implements DialogInterface.OnKeyListener {
    private final ExitConfirmationDialog fragment;

    private ExitConfirmationKeyListener(ExitConfirmationDialog fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnKeyListener create(ExitConfirmationDialog fragment) {
        return new ExitConfirmationKeyListener(fragment);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return ExitConfirmationDialog.onDialogKey(fragment, dialog, keyCode, event);
    }
}
