package com.valvaro.cricket.adapters;

/**
 * Stateless singleton that forwards errors to CarouselHolder.onError.
 */
final class CarouselErrorAction implements i.d.c_2 {

  private static final CarouselErrorAction INSTANCE = new CarouselErrorAction();

  private CarouselErrorAction() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object t) {
    ObjectParcelConverter.CarouselHolder.onError((Throwable) t);
  }
}
