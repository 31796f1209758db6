package com.zalreto.location.component.fragment;

/**
 * Forwards an error to the form fragment's failure handler; the cast means anything passed in must
 * be a Throwable.
 */
final class AddressFormErrorAction implements i.d.c_2 {
  private final BaseAddressFormFragment fragment;

  private AddressFormErrorAction(BaseAddressFormFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(BaseAddressFormFragment fragment) {
    return new AddressFormErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    BaseAddressFormFragment.onFailure(fragment, (Throwable) o);
  }
}
