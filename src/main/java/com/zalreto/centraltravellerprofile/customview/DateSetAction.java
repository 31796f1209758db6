/*
 * Turns a click emitted by RxJava into DateInputField.showPicker and casts the event to Void; it
 * is subscribed to the field's outer layout.
 */
package com.zalreto.centraltravellerprofile.customview;

final class DateSetAction implements rx.functions.Action1 {
    private final DateInputField target;

    private DateSetAction(DateInputField target) {
        this.target = target;
    }

    public static rx.functions.Action1 create(DateInputField target) {
        return new DateSetAction(target);
    }

    @Override
    public void call(Object m) {
        target.showPicker((Void) m);
    }
}
