package com.zalreto.utilities;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.MatchInfo;
import com.zalreto.data.PollConfig;

import java.io.IOException;

/**
 * Emits the saved card. When no file exists, a placeholder built from the schedule config is
 * emitted instead, so a subscriber always gets either one card or an error.
 */
final class LoadCardAction implements i.d_2.a_2 {

    private final String key;
    private final PollConfig card;

    private LoadCardAction(String key, PollConfig config) {
        this.key = key;
        this.card = config;
    }

    public static i.d_2.a_2 create(String key, PollConfig config) {
        return new LoadCardAction(key, config);
    }

    @Override
    public void call(Object o) {
        i.j_2 subscriber = (i.j_2) o;
        try {
            if (AppUtils.isInternalFileExists(key)) {
                Logger.log(CricketStickyManager.TAG, "file exist");
                String json = AppUtils.readStream(ZalretoApplication.getInstanceContext().openFileInput(key));
                subscriber.a((MatchInfo) GsonProvider.getInstance().fromJson(json, MatchInfo.class));
                subscriber.O_();
            } else {
                Logger.log(CricketStickyManager.TAG, "file does not exist:" + key);
                subscriber.a(CricketStickyManager.createInitialCard(card));
                subscriber.O_();
            }
        } catch (IOException ioexception) {
            com.google.a.a.a.a.a.a_2.b(ioexception);
            subscriber.a(ioexception);
        }
    }

}
