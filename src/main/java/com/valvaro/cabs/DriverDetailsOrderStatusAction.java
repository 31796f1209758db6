/*
 * Rx Action1 bound to one DriverDetailsFragment$4 instance; it casts each emitted value to Boolean
 * and passes both to DriverDetailsFragment$4.onBooleanEvent.
 */
package com.valvaro.cabs;

final class DriverDetailsOrderStatusAction implements rx.functions.Action1 {

    private final DriverDetailsFragment$4 fragmentWrapper;

    private DriverDetailsOrderStatusAction(DriverDetailsFragment$4 fragmentWrapper) {
        this.fragmentWrapper = fragmentWrapper;
    }

    public static rx.functions.Action1 create(DriverDetailsFragment$4 fragmentWrapper) {
        return new DriverDetailsOrderStatusAction(fragmentWrapper);
    }

    @Override
    public void call(Object o) {
        DriverDetailsFragment$4.onBooleanEvent(fragmentWrapper, (Boolean) o);
    }
}
