/*
 * One shared, stateless instance serves all callers; call casts its argument to FragmentEvent, so
 * other types throw ClassCastException, and returns isDestroyViewEvent's result unchanged.
 */
package com.valvaro.cabs;

/**
 * Singleton that maps each lifecycle event through CabsActivity.isDestroyViewEvent.
 */
final class RxLifecycleEventFunc implements rx.functions.Func1
{
  private static final RxLifecycleEventFunc instance = new RxLifecycleEventFunc();

  private RxLifecycleEventFunc()
  {
  }

  public static rx.functions.Func1 getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.isDestroyViewEvent((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
