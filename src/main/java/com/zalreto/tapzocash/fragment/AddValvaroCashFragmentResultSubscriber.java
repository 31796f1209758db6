/*
 * Hands each Void emission to AddValvaroCashFragment.onResult with the fragment captured in
 * create; the item carries no data, only null survives the cast.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentResultSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentResultSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentResultSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onResult(fragment, (Void) value);
  }
}
