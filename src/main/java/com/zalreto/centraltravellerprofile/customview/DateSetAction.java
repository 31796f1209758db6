package com.zalreto.centraltravellerprofile.customview;

/**
 * Click handler that opens the date picker for the target field.
 */
final class DateSetAction implements i.d.c_2 {
    private final DateInputField target;

    private DateSetAction(DateInputField target) {
        this.target = target;
    }

    public static i.d.c_2 create(DateInputField target) {
        return new DateSetAction(target);
    }

    @Override
    public void call(Object m) {
        target.showPicker((Void) m);
    }
}
