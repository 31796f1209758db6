/*
 * Shared, stateless Action1 that casts each item to Throwable and logs it through Logger.log; any
 * non-Throwable item throws ClassCastException.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.Logger;

final class ThrowableLogAction implements rx.functions.Action1
{
  private static final ThrowableLogAction instance = new ThrowableLogAction();

  private ThrowableLogAction()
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
