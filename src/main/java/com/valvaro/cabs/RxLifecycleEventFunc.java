package com.valvaro.cabs;

/**
 * Singleton that maps each lifecycle event through CabsActivity's static bridge function numbered
 * 1.
 */
final class RxLifecycleEventFunc implements i.d.o
{
  private static final RxLifecycleEventFunc instance = new RxLifecycleEventFunc();

  private RxLifecycleEventFunc()
  {
  }

  public static i.d.o getInstance()
  {
    return instance;
  }

  @Override
  public Object call(Object o)
  {
    return CabsActivity.bridge$lambda$1$CabsActivity((com.trello.rxlifecycle.b_2) o);
  }
}
