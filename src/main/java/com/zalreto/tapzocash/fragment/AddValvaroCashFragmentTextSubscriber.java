/*
 * Passes each CharSequence emitted by an Rx stream to AddValvaroCashFragment.onTextEvent together
 * with the stored fragment; other item types fail the cast.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentTextSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentTextSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentTextSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onTextEvent(fragment, (CharSequence) value);
  }
}
