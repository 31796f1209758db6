/*
 * An Rx callback that holds one CabCircleAnimationDialog and a fixed animated flag. It casts each
 * emitted value to Integer and passes all three to CabCircleAnimationDialog.access$4100.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class CabCircleAnimationAction implements Action1 {

    private final CabCircleAnimationDialog dialog;
    private final boolean animated;

    private CabCircleAnimationAction(CabCircleAnimationDialog dialog, boolean animated) {
        this.dialog = dialog;
        this.animated = animated;
    }

    public static Action1 create(CabCircleAnimationDialog dialog, boolean animated) {
        return new CabCircleAnimationAction(dialog, animated);
    }

    @Override
    public void call(Object value) {
        CabCircleAnimationDialog.access$4100(dialog, animated, (Integer) value);
    }
}
