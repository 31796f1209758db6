package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through the bridge function numbered 3.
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
    return CabsActivity.bridge$lambda$3$CabsActivity((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
