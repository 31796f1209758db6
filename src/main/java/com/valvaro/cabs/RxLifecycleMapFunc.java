package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through the bridge function numbered 2.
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
    return CabsActivity.bridge$lambda$2$CabsActivity((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
