/*
 * Shared, stateless Rx callback that hands each error, cast to Throwable, to the static
 * AddValvaroCashFragment.notifyError.
 */
package com.zalreto.tapzocash.fragment;

/* package */ final class AddValvaroCashFragmentErrorNotifier implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentErrorNotifier INSTANCE
      = new AddValvaroCashFragmentErrorNotifier();

  private AddValvaroCashFragmentErrorNotifier() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.notifyError((Throwable) error);
  }
}
