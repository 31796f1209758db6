/*
 * Permission-result callback that passes each HashMap it receives to handleMapResult on the
 * AirPollutionFeedCard captured at creation.
 */
package com.valvaro.newfeed.cards;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class HashMapCallbackBinder implements ResultCallback {

    private final AirPollutionFeedCard card;


    private HashMapCallbackBinder(final AirPollutionFeedCard card) {
        this.card = card;
    }

    public static ResultCallback create(final AirPollutionFeedCard card) {
        return new HashMapCallbackBinder(card);
    }

    @Override public void onResult(final HashMap map) {
        card.handleMapResult(map);
    }
}
