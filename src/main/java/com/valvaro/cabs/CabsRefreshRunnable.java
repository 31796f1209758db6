package com.valvaro.cabs;

/**
 * Runs CabsActivity.requestRetry, for posting to a handler or view.
 */
final class CabsRefreshRunnable implements Runnable
{
  private final CabsActivity activity;

  private CabsRefreshRunnable(CabsActivity activity)
  {
    this.activity = activity;
  }

  public static Runnable newInstance(CabsActivity activity)
  {
    return new CabsRefreshRunnable(activity);
  }

  @Override
  public void run()
  {
    activity.requestRetry();
  }
}
