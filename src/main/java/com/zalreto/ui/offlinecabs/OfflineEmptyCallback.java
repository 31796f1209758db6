package com.zalreto.ui.offlinecabs;

/**
 * Forwards the value to handleFooterText; the value must be a String or the cast fails.
 */
final class OfflineEmptyCallback implements i.d.c_2 {
    private final OfflineEmptyFragment fragment;

    private OfflineEmptyCallback(OfflineEmptyFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(OfflineEmptyFragment fragment) {
        return new OfflineEmptyCallback(fragment);
    }

    @Override
    public void call(Object o) {
        OfflineEmptyFragment.handleFooterText(fragment, (String) o);
    }
}
