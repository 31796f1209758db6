/*
 * Relays each item of a Void Rx stream to AddValvaroCashFragment.onVoidEvent with the fragment
 * bound in create; only null passes the cast.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentVoidSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentVoidSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentVoidSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onVoidEvent(fragment, (Void) value);
  }
}
