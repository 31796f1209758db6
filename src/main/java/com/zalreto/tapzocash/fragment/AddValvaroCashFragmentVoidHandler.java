/*
 * Hands each Void-typed emission to AddValvaroCashFragment.handleVoidEvent along with the stored
 * fragment; since Void has no instances, only null arrives.
 */
package com.zalreto.tapzocash.fragment;

/* package */ final class AddValvaroCashFragmentVoidHandler implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentVoidHandler(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentVoidHandler(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.handleVoidEvent(fragment, (Void) value);
  }
}
