/*
 * Adapts an RxJava Action1 to AddValvaroCashFragment.onBooleanEvent, passing the stored fragment
 * and casting each emitted value to Boolean, so the observed stream must emit Booleans or the cast
 * throws.
 */
package com.zalreto.tapzocash.fragment;

final class AddValvaroCashFragmentBooleanSubscriber implements rx.functions.Action1 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentBooleanSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentBooleanSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onBooleanEvent(fragment, (Boolean) value);
  }
}
