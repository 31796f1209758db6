/*
 * A single stateless error handler shared by all cards; it casts the error to Throwable and passes
 * it to ServiceCardViewHolder.logError.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import rx.functions.Action1;

final class ServiceErrorLogger implements Action1 {
  private static final ServiceErrorLogger INSTANCE = new ServiceErrorLogger();

  private ServiceErrorLogger() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    ServiceCardViewHolder.logError((Throwable) o);
  }
}
