/*
 * The single instance holds no state; call casts the item to FragmentEvent, throwing
 * ClassCastException otherwise, and returns isDestroyEvent's result.
 */
package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through CabsActivity.isDestroyEvent.
 */
final class RxLifecycleFunc implements rx.functions.Func1
{
  private static final RxLifecycleFunc instance = new RxLifecycleFunc();

  private RxLifecycleFunc()
  {
  }

  public static rx.functions.Func1 getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.isDestroyEvent((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
