/*
 * A single shared Rx action that passes a Boolean file-save result to
 * StickyScheduleService.logSaveStatus.
 */
package com.zalreto.controller.sports;

import rx.functions.Action1;

final class FileSavedCallback implements Action1 {

    private static final FileSavedCallback INSTANCE = new FileSavedCallback();

    private FileSavedCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // The cast assumes the emitted value is a Boolean.
        StickyScheduleService.logSaveStatus((Boolean) o);
    }
}
