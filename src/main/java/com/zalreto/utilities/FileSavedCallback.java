/*
 * Singleton Action1 that receives the Boolean result of the schedule file write and forwards it to
 * CricketStickyManager.onScheduleSaved.
 */
package com.zalreto.utilities;

final class FileSavedCallback implements rx.functions.Action1 {

    private static final FileSavedCallback INSTANCE = new FileSavedCallback();

    private FileSavedCallback() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CricketStickyManager.onScheduleSaved((Boolean) o);
    }
}
