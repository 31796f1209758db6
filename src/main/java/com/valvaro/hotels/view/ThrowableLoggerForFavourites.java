/*
 * Single shared error handler for the click subscriptions in FavouriteViewHolder. Unlike the other
 * loggers, it passes the Throwable to Logger.log as a plain Object.
 */
package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

final class ThrowableLoggerForFavourites implements rx.functions.Action1<Throwable> {

    private static final ThrowableLoggerForFavourites INSTANCE = new ThrowableLoggerForFavourites();

    private ThrowableLoggerForFavourites() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.log((Object) throwable);
    }
}
