package com.valvaro.cabs;

/**
 * Singleton that maps lifecycle events through the bridge function numbered 3.
 */
final class CabsLifecycleTakeFunc implements i.d.o
{
  private static final CabsLifecycleTakeFunc instance = new CabsLifecycleTakeFunc();

  private CabsLifecycleTakeFunc()
  {
  }

  public static i.d.o getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.bridge$lambda$3$CabsActivity((com.trello.rxlifecycle.b_2) o);
  }
}
