/*
 * Reusable Rx error callback with no fields of its own; it delegates each Throwable to
 * AddValvaroCashFragment.onErrorEvent.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentErrorSubscriber implements rx.functions.Action1 {
  private static final AddValvaroCashFragmentErrorSubscriber INSTANCE
      = new AddValvaroCashFragmentErrorSubscriber();

  private AddValvaroCashFragmentErrorSubscriber() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    AddValvaroCashFragment.onErrorEvent((Throwable) error);
  }
}
