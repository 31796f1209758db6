package com.valvaro.cabs;

/**
 * Singleton that maps each lifecycle event through CabsActivity's static bridge function numbered
 * 1.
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
    return CabsActivity.bridge$lambda$1$CabsActivity((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
