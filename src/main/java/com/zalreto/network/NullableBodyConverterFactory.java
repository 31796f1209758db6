package com.zalreto.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Custom converter factory that yields null for empty response bodies.
 *
 */
public class NullableBodyConverterFactory extends h.e_2.a_2 {
    /**
     * Returns a body converter that maps an empty body to null and hands everything else to the
     * next converter in line.
     */
    @Override
    public h.e_2<e.ae, ?> a(
            Type type,
            Annotation[] annotations,
            h.m retrofit
    ) {
        // Passing this factory as the one to skip makes Retrofit look up the next matching
        // converter, so this factory does not pick itself again.
        final h.e_2<e.ae, ?> delegate =
                retrofit.a(this, type, annotations);
        return NullableBodyConverter.wrap(delegate);
    }
}
