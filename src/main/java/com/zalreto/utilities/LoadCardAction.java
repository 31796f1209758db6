/*
 * Emits one MatchInfo per subscription and then completes. When the internal file named key
 * exists, its JSON is read and parsed into the card. When it does not, a card is built from the
 * PollConfig through createInitialCard, so a subscriber gets a card even before anything has been
 * saved. An IOException while opening or reading the file is printed and passed to onError.
 */
package com.zalreto.utilities;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.MatchInfo;
import com.zalreto.data.PollConfig;

import java.io.IOException;

final class LoadCardAction implements rx.Observable.OnSubscribe {

    private final String key;
    private final PollConfig card;

    private LoadCardAction(String key, PollConfig config) {
        this.key = key;
        this.card = config;
    }

    public static rx.Observable.OnSubscribe create(String key, PollConfig config) {
        return new LoadCardAction(key, config);
    }

    @Override
    public void call(Object o) {
        rx.Subscriber subscriber = (rx.Subscriber) o;
        try {
            if (AppUtils.isInternalFileExists(key)) {
                Logger.log(CricketStickyManager.TAG, "file exist");
                String json = AppUtils.readStream(ZalretoApplication.getInstanceContext().openFileInput(key));
                subscriber.onNext((MatchInfo) GsonProvider.getInstance().fromJson(json, MatchInfo.class));
                subscriber.onCompleted();
            } else {
                Logger.log(CricketStickyManager.TAG, "file does not exist:" + key);
                subscriber.onNext(CricketStickyManager.createInitialCard(card));
                subscriber.onCompleted();
            }
        } catch (IOException ioexception) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ioexception);
            subscriber.onError(ioexception);
        }
    }

}
