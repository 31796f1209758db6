package com.zalreto.utilities;

/**
 * Binds a key and value; call casts its argument to rx.Subscriber, so any other type throws.
 */
final class StringPairAction implements rx.Observable.OnSubscribe {
    private final String key;
    private final String value;

    private StringPairAction(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static rx.Observable.OnSubscribe of(String key, String value) {
        return new StringPairAction(key, value);
    }

    @Override
    public void call(Object object) {
        AppUtils.subscribeWithPair(key, value, (rx.Subscriber) object);
    }
}
