package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through the bridge function numbered 0.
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
    return CabsActivity.bridge$lambda$0$CabsActivity((com.trello.rxlifecycle.FragmentEvent) o);
  }
}
