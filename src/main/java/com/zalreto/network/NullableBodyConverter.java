package com.zalreto.network;

import java.io.IOException;

/**
 * Converter implementation that returns null for an empty body.
 *
 */
final class NullableBodyConverter implements h.e_2 {
  private final h.e_2 delegate;

  private NullableBodyConverter(h.e_2 delegate) {
    this.delegate = delegate;
  }

  public static h.e_2 wrap(h.e_2 delegate) {
    return new NullableBodyConverter(delegate);
  }

  /**
   * A body of length zero gives null, so callers must handle null. A length of -1 (unknown) is
   * still passed on to the delegate.
   */
  @Override public Object a(final Object value) throws IOException {
    final e.ae body = (e.ae) value;
    if (body.b() == 0L) {
      return null;
    }
    return delegate.a(body);
  }
}
