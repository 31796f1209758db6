package in.garmefen.rx.scheduler;

/**
 * Observable transformer that moves subscription work to the subscribe scheduler and delivers
 * emissions on the observe scheduler.
 */
final class ScheduleFunc implements i.d_2.d_3 {

    private final SchedulerProvider provider;

    private ScheduleFunc(SchedulerProvider provider) {
        this.provider = provider;
    }
    public static i.d_2.d_3 create(SchedulerProvider provider) {
        return new ScheduleFunc(provider);
    }

    @Override
    public Object call(Object observable) {

        // Order matters: d sets where work subscribes, then a sets where downstream receives
        // items.
        return ((i.d_2) observable).d(provider.subscribeScheduler())
                .a(provider.observeScheduler());

    }
}
