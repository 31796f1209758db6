/*
 * Shared stateless Action1 that casts each item to Throwable and passes it to Logger.log; an item
 * of any other type throws ClassCastException.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.Logger;

final class ErrorLogAction implements rx.functions.Action1
{
  private static final ErrorLogAction instance = new ErrorLogAction();

  private ErrorLogAction()
  {
  }

  public static rx.functions.Action1 getInstance()
  {
    return instance;
  }

  @Override
  public void call(Object o)
  {
    Logger.log((Object) (Throwable) o);
  }
}
