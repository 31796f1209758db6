/*
 * Adapts an Rx Action1 to ConfirmationDialog.onPositiveClicked. Each emitted value is cast to
 * Void, so only null emissions pass; any other object throws ClassCastException.
 */
package modularity.cabs;

final class ConfirmPositiveAction implements rx.functions.Action1 {
    private final ConfirmationDialog dialog;

    private ConfirmPositiveAction(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(ConfirmationDialog dialog) {
        return new ConfirmPositiveAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.onPositiveClicked((Void) value);
    }
}
