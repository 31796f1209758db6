package com.zalreto.tapzocash.fragment;

/**
 * Shared stateless callback; each error goes to handleFailure, and a value that is not a Throwable
 * fails the cast.
 */
final class AddValvaroCashFragmentFailureHandler implements i.d.c_2 {
  private static final AddValvaroCashFragmentFailureHandler INSTANCE
      = new AddValvaroCashFragmentFailureHandler();

  private AddValvaroCashFragmentFailureHandler() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.handleFailure((Throwable) error);
  }
}
