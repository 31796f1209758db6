/*
 * Success callback for the text-size preference request. It ignores the response and logs the map
 * that was sent, which it keeps from construction.
 */
package com.valvaro.news.mvp;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

import java.util.HashMap;

final class PrefUpdateAction implements Action1 {

    private final HashMap map;

    private PrefUpdateAction(HashMap map) {
        this.map = map;
    }

    public static Action1 of(HashMap map) {
        return new PrefUpdateAction(map);
    }

    @Override
    public void call(Object o) {
        Logger.log("Pref update onnext: " + map);
    }

}
