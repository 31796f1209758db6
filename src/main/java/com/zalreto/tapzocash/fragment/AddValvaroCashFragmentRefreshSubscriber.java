/*
 * Forwards each item of a Void Rx stream to AddValvaroCashFragment.onRefresh with the stored
 * fragment; only null passes the Void cast.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentRefreshSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentRefreshSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentRefreshSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onRefresh(fragment, (Void) value);
  }
}
