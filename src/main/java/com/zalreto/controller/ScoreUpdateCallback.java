/*
 * Stateless singleton Rx callback that casts each emitted value to Boolean and passes it to
 * ScoreUpdateService.logFileSaved.
 */
package com.zalreto.controller;

final class ScoreUpdateCallback implements rx.functions.Action1 {

    private static final ScoreUpdateCallback INSTANCE = new ScoreUpdateCallback();

    private ScoreUpdateCallback(){

    }

    public static rx.functions.Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ScoreUpdateService.logFileSaved((Boolean) o);
    }
}
