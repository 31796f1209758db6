package com.zalreto.tapzocash.fragment;

/**
 * Forwards each emitted value, cast to Void, to forwardVoidEvent together with the fragment it was
 * created for.
 */
final class AddValvaroCashFragmentVoidForwarder implements i.d.c_2 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentVoidForwarder(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentVoidForwarder(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.forwardVoidEvent(fragment, (Void) value);
  }
}
