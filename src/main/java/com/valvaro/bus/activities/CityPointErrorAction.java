/*
 * The one shared instance casts each emission to Throwable and logs it with the simple class name
 * of BusCityPointPickerActivity as the tag.
 */
package com.valvaro.bus.activities;

/**
 * Stateless singleton that passes a Throwable to BusCityPointPickerActivity's log.
 */
final class CityPointErrorAction implements rx.functions.Action1 {
  private static final CityPointErrorAction INSTANCE = new CityPointErrorAction();

  private CityPointErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  public void call(Object obj) {
    com.zalreto.utilities.Logger.logThrowable(BusCityPointPickerActivity.class.getSimpleName(), (Throwable) obj);
  }
}
