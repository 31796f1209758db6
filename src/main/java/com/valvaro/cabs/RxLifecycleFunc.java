package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through the bridge function numbered 0.
 */
final class RxLifecycleFunc implements i.d.o
{
  private static final RxLifecycleFunc instance = new RxLifecycleFunc();

  private RxLifecycleFunc()
  {
  }

  public static i.d.o getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.bridge$lambda$0$CabsActivity((com.trello.rxlifecycle.b_2) o);
  }
}
