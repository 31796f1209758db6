package com.zalreto.utilities;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.PollConfig;

import java.io.IOException;

/**
 * Emits the cached schedule from internal storage. A missing file completes nothing and emits
 * nothing, so subscribers wait with no item and no completion.
 */
final class LoadScheduleAction implements i.d_2.a_2 {

    private final String scheduleKey;

    private LoadScheduleAction(String scheduleKey) {
        this.scheduleKey = scheduleKey;
    }

    public static i.d_2.a_2 create(String rawKey) {
        return new LoadScheduleAction(rawKey);
    }

    @Override
    public void call(Object o) {
        i.j_2 subscriber = (i.j_2) o;
        try {
            if (AppUtils.isInternalFileExists(scheduleKey)) {
                Logger.log(CricketStickyManager.TAG, "file exist");
                String json = AppUtils.readStream(ZalretoApplication.getInstanceContext().openFileInput(scheduleKey));
                subscriber.a((PollConfig[]) GsonProvider.getInstance().fromJson(json, PollConfig[].class));
                subscriber.O_();
                return;
            }
            Logger.log(CricketStickyManager.TAG, "file does not exist");
        } catch (IOException ioexception) {
            com.google.a.a.a.a.a.a_2.b(ioexception);
            // An IOException is logged and then passed to the subscriber as an error.
            subscriber.a(ioexception);
        }
    }
}
