/*
 * A single stateless error handler shared by all item rows; it casts the error to Throwable and
 * passes it to ServiceItemViewHolder.logError.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import rx.functions.Action1;

final class ItemViewHolderErrorLogger implements Action1 {
  private static final ItemViewHolderErrorLogger INSTANCE = new ItemViewHolderErrorLogger();

  private ItemViewHolderErrorLogger() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    ServiceItemViewHolder.logError((Throwable) o);
  }
}
