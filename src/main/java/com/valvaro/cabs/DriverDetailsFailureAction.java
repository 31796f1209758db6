package com.valvaro.cabs;

/**
 * Stateless singleton callback that casts its argument to Throwable and passes it to the
 * fragment's static logger.
 */
final class DriverDetailsFailureAction implements i.d.c_2 {

    private static final DriverDetailsFailureAction INSTANCE = new DriverDetailsFailureAction();

    private DriverDetailsFailureAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        DriverDetailsFragment.logThrowable((Throwable) o);
    }
}
