/*
 * Casts each emitted value to Throwable and passes it to the static
 * NewsFragment.logLangConfigError, holding no fragment.
 */
package com.valvaro.news.fragments;

/**
 * Stateless, so a single shared instance is handed out.
 */
final class SharedThrowableCallback implements rx.functions.Action1 {
    /**
     * Created at class load; getInstance returns this one object to every caller.
     */
    private static final SharedThrowableCallback instance = new SharedThrowableCallback();

    private SharedThrowableCallback() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object o) {
        NewsFragment.logLangConfigError((Throwable) o);
    }
}
