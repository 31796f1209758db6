/*
 * Same null check as AdListNonNullFilter, used as the filter in fetchAds; every pipeline shares
 * the single stateless instance.
 */
package com.zalreto.dfp;

import com.zalreto.dfp.model.NativeTemplateAdHolder;

final class AdNonNullFilter implements rx.functions.Func1 {
    private static final AdNonNullFilter INSTANCE = new AdNonNullFilter();

    private AdNonNullFilter() {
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
