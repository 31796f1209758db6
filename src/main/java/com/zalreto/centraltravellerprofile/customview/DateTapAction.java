package com.zalreto.centraltravellerprofile.customview;

/**
 * Click handler for the EditText that opens the date picker.
 */
final class DateTapAction implements i.d.c_2 {
    private final DateInputField target;

    private DateTapAction(DateInputField target) {
        this.target = target;
    }

    public static i.d.c_2 create(DateInputField target) {
        return new DateTapAction(target);
    }

    @Override
    public void call(Object m) {
        target.showPicker((Void) m);
    }
}
