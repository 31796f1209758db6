package com.zalreto.tapzocash.fragment;

/**
 * Forwards each emitted value, cast to CharSequence, to onTextEvent together with the fragment it
 * was created for.
 */
final class AddValvaroCashFragmentTextSubscriber implements i.d.c_2 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentTextSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentTextSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onTextEvent(fragment, (CharSequence) value);
  }
}
