package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through the bridge function numbered 2.
 */
final class RxLifecycleMapFunc implements i.d.o
{
  private static final RxLifecycleMapFunc instance = new RxLifecycleMapFunc();

  private RxLifecycleMapFunc()
  {
  }

  public static i.d.o getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.bridge$lambda$2$CabsActivity((com.trello.rxlifecycle.b_2) o);
  }
}
