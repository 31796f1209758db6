/*
 * Wraps the next response-body converter in Retrofit's chain. convert casts its input to
 * ResponseBody and checks the declared length before delegating.
 */
package com.zalreto.network;

import java.io.IOException;

/**
 * Converter implementation that returns null for an empty body.
 *
 */
final class NullableBodyConverter implements retrofit2.Converter {
  private final retrofit2.Converter delegate;

  private NullableBodyConverter(retrofit2.Converter delegate) {
    this.delegate = delegate;
  }

  public static retrofit2.Converter wrap(retrofit2.Converter delegate) {
    return new NullableBodyConverter(delegate);
  }

  @Override public Object convert(final Object value) throws IOException {
    final okhttp3.ResponseBody body = (okhttp3.ResponseBody) value;
    // Only a declared length of exactly zero returns null. A body of unknown length reports -1 and
    // still goes to the delegate.
    if (body.contentLength() == 0L) {
      return null;
    }
    return delegate.convert(body);
  }
}
