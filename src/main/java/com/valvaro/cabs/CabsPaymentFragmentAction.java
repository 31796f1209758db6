/*
 * Rx callback that captures a CabsActivity and a payment details fragment through newInstance;
 * each item it receives is handed, with that fragment, to
 * CabsActivity.lambda$initCabPaymentFragment$9.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.v2.fragment.BaseCabsDetailsPaymentFragment;

final class CabsPaymentFragmentAction implements rx.functions.Action1
{
  /**
   * Final fields set once in the constructor, so every call uses the same activity and fragment.
   */
  private final CabsActivity activity;
  private final BaseCabsDetailsPaymentFragment fragment;

  private CabsPaymentFragmentAction(CabsActivity activity, BaseCabsDetailsPaymentFragment fragment)
  {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 newInstance(CabsActivity activity, BaseCabsDetailsPaymentFragment fragment)
  {
    return new CabsPaymentFragmentAction(activity, fragment);
  }

  @Override
  public void call(Object o)
  {
    activity.lambda$initCabPaymentFragment$9(fragment, o);
  }
}
