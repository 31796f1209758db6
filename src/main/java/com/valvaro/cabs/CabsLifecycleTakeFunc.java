/*
 * One stateless instance is shared by all callers; call casts its argument to FragmentEvent, so
 * any other type throws ClassCastException, and returns what isPauseEvent gives.
 */
package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through CabsActivity.isPauseEvent.
 */
final class CabsLifecycleTakeFunc implements rx.functions.Func1
{
  private static final CabsLifecycleTakeFunc instance = new CabsLifecycleTakeFunc();

  private CabsLifecycleTakeFunc()
  {
  }

  public static rx.functions.Func1 getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.isPauseEvent((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
