/*
 * Same forwarding as its siblings, but routed to access$4800: each value is cast to Void and
 * handed over with the captured AuditActivity.
 */
package com.zalreto.activity.transactions.recharge;

import rx.functions.Action1;

final class AuditVoidCallbackB implements Action1 {
  private final AuditActivity activity;

  private AuditVoidCallbackB(AuditActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AuditActivity activity) {
    return new AuditVoidCallbackB(activity);
  }

  @Override
  public void call(Object event) {
    AuditActivity.access$4800(activity, (Void) event);
  }
}
