package com.valvaro.cabs;

/**
 * Runs CabsActivity.focusDestination, for posting to a handler or view.
 */
final class CabsActivityRunnable implements Runnable
{
  private final CabsActivity activity;

  private CabsActivityRunnable(CabsActivity activity)
  {
    this.activity = activity;
  }

  public static Runnable newInstance(CabsActivity activity)
  {
    return new CabsActivityRunnable(activity);
  }

  @Override
  public void run()
  {
    activity.focusDestination();
  }
}
