package com.zalreto.tapzocash.fragment;

/**
 * Stateless singleton, since it holds no fragment; each error is cast to Throwable and passed to
 * onError.
 */
final class AddValvaroCashFragmentErrorHandler implements i.d.c_2 {
  private static final AddValvaroCashFragmentErrorHandler INSTANCE
      = new AddValvaroCashFragmentErrorHandler();

  private AddValvaroCashFragmentErrorHandler() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.onError((Throwable) error);
  }
}
