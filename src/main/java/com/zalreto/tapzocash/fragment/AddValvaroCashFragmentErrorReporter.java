package com.zalreto.tapzocash.fragment;

/**
 * Stateless singleton shared by all callers; every error is cast to Throwable and sent to
 * reportError.
 */
final class AddValvaroCashFragmentErrorReporter implements i.d.c_2 {
  private static final AddValvaroCashFragmentErrorReporter INSTANCE
      = new AddValvaroCashFragmentErrorReporter();

  private AddValvaroCashFragmentErrorReporter() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.reportError((Throwable) error);
  }
}
