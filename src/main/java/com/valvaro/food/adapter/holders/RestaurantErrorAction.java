/*
 * Shared error callback for the favourite-click subscription in RestaurantViewHolder3; it casts
 * the value to Throwable and logs it under that class's tag.
 */
package com.valvaro.food.adapter.holders;

final class RestaurantErrorAction implements rx.functions.Action1 {

  private static final RestaurantErrorAction INSTANCE = new RestaurantErrorAction();

  private RestaurantErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }


  @Override
  public void call(Object o) {
    RestaurantViewHolder3.logError((Throwable) o);
  }
}
