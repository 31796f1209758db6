package com.valvaro.cabs;

import com.zalreto.utilities.Logger;

/**
 * A shared stateless instance that logs errors; the argument must be a Throwable.
 */
final class ThrowableLogAction implements i.d.c_2
{
  private static final ThrowableLogAction instance = new ThrowableLogAction();

  private ThrowableLogAction()
  {
  }

  public static i.d.c_2 getInstance()
  {
    return instance;
  }

  @Override
  public void call(Object o)
  {
    Logger.log((Object) (Throwable) o);
  }
}
