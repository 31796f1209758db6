/*
 * Turns a click emitted by RxJava into DateInputField.showPicker and casts the event to Void; it
 * is subscribed to the field's edit text.
 */
package com.zalreto.centraltravellerprofile.customview;

final class DateTapAction implements rx.functions.Action1 {
    private final DateInputField target;

    private DateTapAction(DateInputField target) {
        this.target = target;
    }

    public static rx.functions.Action1 create(DateInputField target) {
        return new DateTapAction(target);
    }

    @Override
    public void call(Object m) {
        target.showPicker((Void) m);
    }
}
