package com.zalreto.tapzocash.fragment;

/**
 * Stateless singleton shared by all callers; every error is cast to Throwable and sent to
 * logError.
 */
final class AddValvaroCashFragmentThrowableLogger implements i.d.c_2 {
  private static final AddValvaroCashFragmentThrowableLogger INSTANCE
      = new AddValvaroCashFragmentThrowableLogger();

  private AddValvaroCashFragmentThrowableLogger() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.logError((Throwable) error);
  }
}
