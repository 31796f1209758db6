/*
 * Singleton Rx error callback; it holds no state, casts the error to Throwable and delegates to
 * AddValvaroCashFragment.onError.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentErrorHandler implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentErrorHandler INSTANCE
      = new AddValvaroCashFragmentErrorHandler();

  private AddValvaroCashFragmentErrorHandler() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.onError((Throwable) error);
  }
}
