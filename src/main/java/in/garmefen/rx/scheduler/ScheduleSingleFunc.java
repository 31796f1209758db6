package in.garmefen.rx.scheduler;

import i.h_2;

/**
 * Single counterpart of ScheduleFunc: it subscribes on the subscribe scheduler and delivers the
 * result on the observe scheduler.
 */
final class ScheduleSingleFunc implements h_2.b_2 {
    private final SchedulerProvider provider;

    private ScheduleSingleFunc(SchedulerProvider provider) {
        this.provider = provider;
    }
    public static h_2.b_2 create(SchedulerProvider provider) {
        return new ScheduleSingleFunc(provider);
    }

    @Override
    public Object call(Object observable) {
        // b picks the subscribe scheduler before a picks the observe scheduler; swapping these
        // calls changes which stage runs where.
        return ((h_2) observable).b(provider.subscribeScheduler())
                .a(provider.observeScheduler());
    }
}
