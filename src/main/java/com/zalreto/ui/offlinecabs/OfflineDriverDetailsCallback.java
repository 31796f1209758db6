package com.zalreto.ui.offlinecabs;

/**
 * Callback that forwards its value to handleDriverDetails; anything that is not a String causes a
 * ClassCastException.
 */
final class OfflineDriverDetailsCallback implements i.d.c_2 {
    private final OfflineDriverDetailsFragment fragment;

    private OfflineDriverDetailsCallback(OfflineDriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(OfflineDriverDetailsFragment fragment) {
        return new OfflineDriverDetailsCallback(fragment);
    }

    @Override
    public void call(Object o) {
        OfflineDriverDetailsFragment.handleDriverDetails(fragment, (String) o);
    }
}
