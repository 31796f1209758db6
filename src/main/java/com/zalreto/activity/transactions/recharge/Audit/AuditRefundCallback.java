/*
 * Action1 subscribed to the fragment's pagination stream; each emitted value is ignored and makes
 * the fragment call reloadAudits to request the next page.
 */
package com.zalreto.activity.transactions.recharge.Audit;

import rx.functions.Action1;

final class AuditRefundCallback implements Action1 {
  private final AuditFragment fragment;

  private AuditRefundCallback(AuditFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(AuditFragment fragment) {
    return new AuditRefundCallback(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.reloadAudits();
  }
}
