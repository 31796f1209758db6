/*
 * Shared stateless Rx predicate that keeps only non-null NativeTemplateAdHolder items in the
 * banner fetch stream; an item of any other type fails the cast.
 */
package com.zalreto.landing.explore.services;

import com.zalreto.dfp.model.NativeTemplateAdHolder;

import rx.functions.Func1;

final class NonNullFilter implements Func1 {
    private static final NonNullFilter INSTANCE = new NonNullFilter();

    private NonNullFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        NativeTemplateAdHolder adHolder = (NativeTemplateAdHolder) o;
        return adHolder != null;
    }

}
