/*
 * Backs CricketStickyManager.readScheduleFile: each subscription reads the internal file named
 * scheduleKey and parses its JSON into a PollConfig array. The array is emitted as the single
 * item, followed by onCompleted. An IOException raised while opening or reading the file is
 * printed and then delivered through onError, the same path a missing file takes.
 */
package com.zalreto.utilities;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.PollConfig;

import java.io.IOException;

/**
 * Emits the cached schedule from internal storage. A missing file is passed to the subscriber
 * as a FileNotFoundException, so subscribers end as they do for an unreadable file.
 */
final class LoadScheduleAction implements rx.Observable.OnSubscribe {

    private final String scheduleKey;

    private LoadScheduleAction(String scheduleKey) {
        this.scheduleKey = scheduleKey;
    }

    public static rx.Observable.OnSubscribe create(String rawKey) {
        return new LoadScheduleAction(rawKey);
    }

    @Override
    public void call(Object o) {
        rx.Subscriber subscriber = (rx.Subscriber) o;
        try {
            if (AppUtils.isInternalFileExists(scheduleKey)) {
                Logger.log(CricketStickyManager.TAG, "file exist");
                String json = AppUtils.readStream(ZalretoApplication.getInstanceContext().openFileInput(scheduleKey));
                subscriber.onNext((PollConfig[]) GsonProvider.getInstance().fromJson(json, PollConfig[].class));
                subscriber.onCompleted();
                // Returning here stops the missing-file error below from being sent after the
                // subscriber has already completed.
                return;
            }
            Logger.log(CricketStickyManager.TAG, "file does not exist");
            subscriber.onError(new java.io.FileNotFoundException(scheduleKey));
        } catch (IOException ioexception) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ioexception);
            subscriber.onError(ioexception);
        }
    }
}
