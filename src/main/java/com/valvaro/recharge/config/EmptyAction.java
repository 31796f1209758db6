package com.valvaro.recharge.config;

/**
 * Success callback that does nothing, used with saveConfig.
 */
final class EmptyAction implements rx.functions.Action1 {
    private static final EmptyAction instance = new EmptyAction();

    private EmptyAction() {
        //No logic
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object value) {
        // Nothing to do with the emitted configuration.
    }
}
