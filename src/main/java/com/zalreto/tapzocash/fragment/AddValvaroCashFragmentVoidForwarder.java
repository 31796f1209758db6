/*
 * Forwards each Void Rx emission to AddValvaroCashFragment.forwardVoidEvent with the fragment
 * captured in create; the Void cast accepts only null.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentVoidForwarder implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentVoidForwarder(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentVoidForwarder(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.forwardVoidEvent(fragment, (Void) value);
  }
}
