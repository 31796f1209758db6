/*
 * Retrofit asks this factory for each response-body converter. The factory looks up the next
 * factory after itself with nextResponseBodyConverter, which is Gson in NetworkManager, and wraps
 * it. It must therefore be registered before the converter it is meant to wrap.
 */
package com.zalreto.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Custom converter factory that yields null for empty response bodies.
 *
 */
public class NullableBodyConverterFactory extends retrofit2.Converter.Factory {
    @Override
    public retrofit2.Converter<okhttp3.ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            retrofit2.Retrofit retrofit
    ) {
        final retrofit2.Converter<okhttp3.ResponseBody, ?> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return NullableBodyConverter.wrap(delegate);
    }
}
