/*
 * Stateless shared Action1 that delegates each error, cast to Throwable, to the static
 * AddValvaroCashFragment.onFailure.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentFailureNotifier implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentFailureNotifier INSTANCE
      = new AddValvaroCashFragmentFailureNotifier();

  private AddValvaroCashFragmentFailureNotifier() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.onFailure((Throwable) error);
  }
}
