/*
 * RxJava action that ignores the emitted text-change event and runs validate on the TextInputField
 * it was created for.
 */
package com.zalreto.centraltravellerprofile.customview;

final class TextInputValidateAction implements rx.functions.Action1 {
    private final TextInputField target;

    private TextInputValidateAction(TextInputField target) {
        this.target = target;
    }

    public static rx.functions.Action1 create(TextInputField target) {
        return new TextInputValidateAction(target);
    }

    @Override
    public void call(Object m) {
        target.validate();
    }
}
