package com.zalreto.dfp;

import com.zalreto.dfp.model.NativeTemplateAdHolder;

/**
 * Keeps only non-null holders. It has no state, so one instance serves all callers.
 */
final class AdListNonNullFilter implements i.d.o {
    private static final AdListNonNullFilter INSTANCE = new AdListNonNullFilter();

    private AdListNonNullFilter() {
    }

    public static i.d.o getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        NativeTemplateAdHolder nativeTemplateAdHolder = (NativeTemplateAdHolder) o;
        return nativeTemplateAdHolder != null;
    }
}
