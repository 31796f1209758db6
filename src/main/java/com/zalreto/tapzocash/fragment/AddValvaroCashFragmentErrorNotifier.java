package com.zalreto.tapzocash.fragment;

/* package */ final class AddValvaroCashFragmentErrorNotifier implements i.d.c_2 {
  /**
   * Stateless singleton, since it holds no fragment; each error is cast to Throwable and passed to
   * notifyError.
   */
  private static final AddValvaroCashFragmentErrorNotifier INSTANCE
      = new AddValvaroCashFragmentErrorNotifier();

  private AddValvaroCashFragmentErrorNotifier() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.notifyError((Throwable) error);
  }
}
