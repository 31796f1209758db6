/*
 * Stateless shared Action1 that passes each received error, cast to Throwable, to
 * AddValvaroCashFragment.handleFailure.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentFailureHandler implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentFailureHandler INSTANCE
      = new AddValvaroCashFragmentFailureHandler();

  private AddValvaroCashFragmentFailureHandler() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.handleFailure((Throwable) error);
  }
}
