package com.zalreto.tapzocash.fragment;

/* package */ final class AddValvaroCashFragmentVoidHandler implements i.d.c_2 {
  /**
   * Forwards each emitted value, cast to Void, to handleVoidEvent together with the fragment it
   * was created for.
   */
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentVoidHandler(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentVoidHandler(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.handleVoidEvent(fragment, (Void) value);
  }
}
