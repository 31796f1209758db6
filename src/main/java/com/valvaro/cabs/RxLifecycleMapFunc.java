/*
 * Stateless and shared through getInstance; each call casts the item to FragmentEvent, so a wrong
 * type throws ClassCastException, then returns isStopEvent's result.
 */
package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through CabsActivity.isStopEvent.
 */
final class RxLifecycleMapFunc implements rx.functions.Func1
{
  private static final RxLifecycleMapFunc instance = new RxLifecycleMapFunc();

  private RxLifecycleMapFunc()
  {
  }

  public static rx.functions.Func1 getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.isStopEvent((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
