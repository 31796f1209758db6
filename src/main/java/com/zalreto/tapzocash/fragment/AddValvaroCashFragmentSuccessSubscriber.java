/*
 * Delivers each Void-typed Rx emission to AddValvaroCashFragment.onSuccess with the fragment held
 * since create; only null passes the cast.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentSuccessSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentSuccessSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentSuccessSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onSuccess(fragment, (Void) value);
  }
}
