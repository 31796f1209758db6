/*
 * Holds one PlayStoreRatingDialogue and handles the key events of its dialog. The fragment
 * installs it through create while building its view.
 */
package com.zalreto.ratings.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dismisses the dialogue when the back key is pressed.
 */
final class DialogueKeyListener implements DialogInterface.OnKeyListener {
    private final PlayStoreRatingDialogue dialogue;

    private DialogueKeyListener(final PlayStoreRatingDialogue dialogue) {
        this.dialogue = dialogue;
    }

    public static DialogInterface.OnKeyListener create(final PlayStoreRatingDialogue dialogue) {
        return new DialogueKeyListener(dialogue);
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // Only the key-down half counts, so each press dismisses once. Returning true consumes the
        // event so the default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            dialogue.dismiss();
            return true;
        }
        return false;
    }
}
