package com.zalreto.tapzocash.fragment;

/**
 * Stateless error callback shared as one instance; every error is cast to Throwable and sent to
 * onErrorEvent.
 */
final class AddValvaroCashFragmentErrorSubscriber implements i.d.c_2 {
  private static final AddValvaroCashFragmentErrorSubscriber INSTANCE
      = new AddValvaroCashFragmentErrorSubscriber();

  private AddValvaroCashFragmentErrorSubscriber() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.onErrorEvent((Throwable) error);
  }
}
