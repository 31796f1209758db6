/*
 * Singleton Rx callback that forwards each Throwable to AddValvaroCashFragment.logFailure; it
 * keeps no state, so one instance suffices.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentFailureLogger implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentFailureLogger INSTANCE
      = new AddValvaroCashFragmentFailureLogger();

  private AddValvaroCashFragmentFailureLogger() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.logFailure((Throwable) error);
  }
}
