package com.zalreto.tapzocash.fragment;

/**
 * Binds one fragment; each emitted value is cast to Void and handed to the static onRefresh.
 */
final class AddValvaroCashFragmentRefreshSubscriber implements i.d.c_2 {
  private final AddValvaroCashFragment fragment;

  private AddValvaroCashFragmentRefreshSubscriber(AddValvaroCashFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(AddValvaroCashFragment fragment) {
    return new AddValvaroCashFragmentRefreshSubscriber(fragment);
  }

  @Override
  public void call(Object value) {
    AddValvaroCashFragment.onRefresh(fragment, (Void) value);
  }
}
