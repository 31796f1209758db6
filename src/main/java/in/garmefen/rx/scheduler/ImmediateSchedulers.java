package in.garmefen.rx.scheduler;

/**
 * Returns the same scheduler for all three roles, so subscription and delivery both use one
 * scheduler.
 */
public class ImmediateSchedulers extends SchedulerProvider {
  @Override
  public i.g_2 observeScheduler() {
    return i.i.c_2.a();
  }

  @Override public i.g_2 subscribeScheduler() {
    return i.i.c_2.a();
  }

  @Override public i.g_2 unsubscribeScheduler() {
    return i.i.c_2.a();
  }
}
