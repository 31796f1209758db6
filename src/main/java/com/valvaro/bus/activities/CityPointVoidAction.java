/*
 * The emitted value is ignored. Each call reads the activity's cancellationPolicy, so the policy
 * and its isPartialCancellationAllowed must be set before an emission arrives. It builds a dialog
 * from the policy list, 0L, an empty string and that flag unboxed to int, and shows it under the
 * tag bus_cancellation_policy_dialog.
 */
package com.valvaro.bus.activities;

/**
 * Adapter that shows the held BusCityPointPickerActivity's cancellation policy dialog on a Void
 * emission.
 */
final class CityPointVoidAction implements rx.functions.Action1 {
  private final BusCityPointPickerActivity activity;

  private CityPointVoidAction(BusCityPointPickerActivity busCityPointPickerActivity) {
    this.activity = busCityPointPickerActivity;
  }

  public static rx.functions.Action1 create(BusCityPointPickerActivity busCityPointPickerActivity) {
    return new CityPointVoidAction(busCityPointPickerActivity);
  }

  public void call(Object obj) {
    com.valvaro.bus.dialogs.BusCancellationPolicyDialog.newInstance(this.activity.cancellationPolicy.busCancellationPolicies, 0L, "",
            this.activity.cancellationPolicy.isPartialCancellationAllowed.intValue())
            .show(this.activity.getSupportFragmentManager(), "bus_cancellation_policy_dialog");
  }
}
