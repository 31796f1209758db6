/*
 * Shared Action1 that takes errors from the fragment's pagination stream, casts each to Throwable
 * and passes it to AuditFragment.logError.
 */
package com.zalreto.activity.transactions.recharge.Audit;

import rx.functions.Action1;

final class AuditErrorLogger implements Action1 {
  private static final AuditErrorLogger INSTANCE = new AuditErrorLogger();

  private AuditErrorLogger() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    AuditFragment.logError((Throwable) throwable);
  }
}
