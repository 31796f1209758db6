package com.valvaro.onboarding.onboarding;

import rx.functions.Action1;

/**
 * Dismisses the dialog on each Void click event; the cast requires the click stream to emit Void.
 */
final class ExitConfirmationDismissAction implements Action1 {
    private final ExitConfirmationDialog fragment;

    private ExitConfirmationDismissAction(ExitConfirmationDialog fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ExitConfirmationDialog fragment) {
        return new ExitConfirmationDismissAction(fragment);
    }

    @Override
    public void call(Object arg) {
        ExitConfirmationDialog.onDismissEvent(fragment, (Void) arg);
    }
}
