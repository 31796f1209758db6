/*
 * Shared error callback that casts the received value to Throwable and passes it to
 * KitchenCardViewHolder.logError; one instance serves every subscriber.
 */
package com.valvaro.food.adapter.holders;

final class ErrorLogAction2 implements rx.functions.Action1 {

  private static final ErrorLogAction2 INSTANCE = new ErrorLogAction2();

  private ErrorLogAction2() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    KitchenCardViewHolder.logError((Throwable) o);
  }
}
