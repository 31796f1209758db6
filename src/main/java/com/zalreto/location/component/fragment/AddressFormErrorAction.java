/*
 * Bridges an Rx error callback to the address form fragment, casting the emitted value to
 * Throwable and handing it to onFailure; other types throw ClassCastException.
 */
package com.zalreto.location.component.fragment;

final class AddressFormErrorAction implements rx.functions.Action1 {
  private final BaseAddressFormFragment fragment;

  private AddressFormErrorAction(BaseAddressFormFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseAddressFormFragment fragment) {
    return new AddressFormErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onFailure((Throwable) o);
  }
}
