/*
 * A scheduler set that runs every stage on the calling thread, which makes the provider's
 * transformers run synchronously.
 */
package in.garmefen.rx.scheduler;

public class ImmediateSchedulers extends SchedulerProvider {
  @Override
  public rx.Scheduler observeScheduler() {
    return rx.schedulers.Schedulers.immediate();
  }

  @Override public rx.Scheduler subscribeScheduler() {
    return rx.schedulers.Schedulers.immediate();
  }

  @Override public rx.Scheduler unsubscribeScheduler() {
    return rx.schedulers.Schedulers.immediate();
  }
}
