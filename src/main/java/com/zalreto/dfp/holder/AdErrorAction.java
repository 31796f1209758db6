/*
 * Error subscriber for the holder's click stream that logs the Throwable under the holder's TAG;
 * an error ends the stream, so that holder ignores clicks until it is bound again.
 */
package com.zalreto.dfp.holder;

import com.zalreto.utilities.Logger;

final class AdErrorAction implements rx.functions.Action1 {
    private final AdBannerViewHolder holder;

    private AdErrorAction(AdBannerViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(AdBannerViewHolder holder) {
        return new AdErrorAction(holder);
    }

    @Override
    public void call(Object o) {
        Logger.logException(holder.TAG, (Throwable) o);
    }
}
