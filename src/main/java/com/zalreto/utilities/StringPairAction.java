package com.zalreto.utilities;

/**
 * Binds a key and value; call casts its argument to i.j_2, so any other type throws.
 */
final class StringPairAction implements i.d_2.a_2 {
    private final String key;
    private final String value;

    private StringPairAction(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static i.d_2.a_2 of(String key, String value) {
        return new StringPairAction(key, value);
    }

    @Override
    public void call(Object object) {
        AppUtils.subscribeWithPair(key, value, (i.j_2) object);
    }
}
