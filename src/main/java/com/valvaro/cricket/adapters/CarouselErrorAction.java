/*
 * Shared, stateless RxJava callback that casts each emitted value to Throwable and passes it to
 * the carousel holder's error handler.
 */
package com.valvaro.cricket.adapters;

final class CarouselErrorAction implements rx.functions.Action1 {

  private static final CarouselErrorAction INSTANCE = new CarouselErrorAction();

  private CarouselErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object t) {
    ObjectParcelConverter.CarouselHolder.onError((Throwable) t);
  }
}
