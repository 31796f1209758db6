/*
 * Stateless singleton Action1 that casts its argument to Throwable and forwards it to
 * AddValvaroCashFragment.reportError.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentErrorReporter implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentErrorReporter INSTANCE
      = new AddValvaroCashFragmentErrorReporter();

  private AddValvaroCashFragmentErrorReporter() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.reportError((Throwable) error);
  }
}
