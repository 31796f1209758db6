package com.zalreto.controller.sports;

import i.d.c_2;

/**
 * Shared stateless callback that logs whether the schedule file write succeeded.
 */
final class FileSavedCallback implements c_2 {

    private static final FileSavedCallback INSTANCE = new FileSavedCallback();

    private FileSavedCallback() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        StickyScheduleService.logSaveStatus((Boolean) o);
    }
}
