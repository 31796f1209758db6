/*
 * Stateless, shared filter predicate for fetchAdsFromItems that passes an item only when it is a
 * non-null holder; an item of any other type fails the cast with ClassCastException.
 */
package com.zalreto.dfp;

import com.zalreto.dfp.model.NativeTemplateAdHolder;

final class AdListNonNullFilter implements rx.functions.Func1 {
    private static final AdListNonNullFilter INSTANCE = new AdListNonNullFilter();

    private AdListNonNullFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        NativeTemplateAdHolder nativeTemplateAdHolder = (NativeTemplateAdHolder) o;
        return nativeTemplateAdHolder != null;
    }
}
