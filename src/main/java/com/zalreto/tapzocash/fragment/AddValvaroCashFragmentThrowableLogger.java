/*
 * Stateless singleton Action1 that casts each error to Throwable and delegates it to
 * AddValvaroCashFragment.logError.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentThrowableLogger implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentThrowableLogger INSTANCE
      = new AddValvaroCashFragmentThrowableLogger();

  private AddValvaroCashFragmentThrowableLogger() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.logError((Throwable) error);
  }
}
