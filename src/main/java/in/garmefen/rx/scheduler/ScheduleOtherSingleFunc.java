package in.garmefen.rx.scheduler;

import i.h_2;

/**
 * Single counterpart of ScheduleOtherFunc, subscribing on the unsubscribe scheduler and delivering
 * on the observe scheduler.
 */
final class ScheduleOtherSingleFunc implements h_2.b_2 {
    private final SchedulerProvider provider;

    private ScheduleOtherSingleFunc(SchedulerProvider provider) {
        this.provider = provider;
    }

    public static h_2.b_2 create(SchedulerProvider provider) {
        return new ScheduleOtherSingleFunc(provider);
    }

    @Override
    public Object call(Object observable) {
        // Keep this pairing in step with ScheduleOtherFunc so the Observable and Single Alt paths
        // schedule alike.
        return ((h_2) observable).b(provider.unsubscribeScheduler()).a(provider.observeScheduler());
    }

}
