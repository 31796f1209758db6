package com.valvaro.bus.activities;

/**
 * Stateless singleton that passes a Throwable to BusCityPointPickerActivity.logError.
 */
final class CityPointErrorAction implements i.d.c_2 {
  private static final CityPointErrorAction INSTANCE = new CityPointErrorAction();

  private CityPointErrorAction() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  public void call(Object obj) {
    BusCityPointPickerActivity.logError((Throwable) obj);
  }
}
