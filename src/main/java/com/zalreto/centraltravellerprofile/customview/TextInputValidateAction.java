package com.zalreto.centraltravellerprofile.customview;

/**
 * Debounced text-change handler that runs the target field's validation.
 */
final class TextInputValidateAction implements i.d.c_2 {
    private final TextInputField target;

    private TextInputValidateAction(TextInputField target) {
        this.target = target;
    }

    public static i.d.c_2 create(TextInputField target) {
        return new TextInputValidateAction(target);
    }

    @Override
    public void call(Object m) {
        target.validate();
    }
}
