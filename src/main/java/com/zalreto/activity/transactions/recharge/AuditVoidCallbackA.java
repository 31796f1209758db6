/*
 * Action1 that casts each emitted value to Void and passes it with the captured AuditActivity to
 * access$4700; a non-null value of any other type fails the cast.
 */
package com.zalreto.activity.transactions.recharge;

import rx.functions.Action1;

final class AuditVoidCallbackA implements Action1 {
  private final AuditActivity activity;

  private AuditVoidCallbackA(AuditActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AuditActivity activity) {
    return new AuditVoidCallbackA(activity);
  }

  @Override
  public void call(Object event) {
    AuditActivity.access$4700(activity, (Void) event);
  }
}
