/*
 * Adapts an Rx Action1 to ConfirmationDialog.onNegativeClicked. Each emitted value is cast to
 * Void, so only null emissions pass; any other object throws ClassCastException.
 */
package modularity.cabs;

final class ConfirmNegativeAction implements rx.functions.Action1 {
    private final ConfirmationDialog dialog;

    private ConfirmNegativeAction(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    public static rx.functions.Action1 create(ConfirmationDialog dialog) {
        return new ConfirmNegativeAction(dialog);
    }

    @Override
    public void call(Object value) {
        dialog.onNegativeClicked((Void) value);
    }
}
