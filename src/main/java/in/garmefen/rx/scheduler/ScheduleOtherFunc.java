package in.garmefen.rx.scheduler;

/**
 * Like ScheduleFunc, but it takes the subscription scheduler from unsubscribeScheduler instead of
 * subscribeScheduler.
 */
final class ScheduleOtherFunc implements i.d_2.d_3 {
    private final SchedulerProvider provider;

    private ScheduleOtherFunc(SchedulerProvider provider) {
        this.provider = provider;
    }

    public static i.d_2.d_3 create(SchedulerProvider provider) {
        return new ScheduleOtherFunc(provider);
    }

    @Override
    public Object call(Object observable) {

        // Only the first scheduler differs from ScheduleFunc; delivery still uses the observe
        // scheduler.
        return ((i.d_2) observable).d(provider.unsubscribeScheduler()).a(provider.observeScheduler());
    }

}
