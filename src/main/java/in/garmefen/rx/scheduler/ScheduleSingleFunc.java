package in.garmefen.rx.scheduler;

import rx.Single;

/**
 * Single counterpart of ScheduleFunc: it subscribes on the subscribe scheduler and delivers the
 * result on the observe scheduler.
 */
final class ScheduleSingleFunc implements Single.Transformer {
    private final SchedulerProvider provider;

    private ScheduleSingleFunc(SchedulerProvider provider) {
        this.provider = provider;
    }
    public static Single.Transformer create(SchedulerProvider provider) {
        return new ScheduleSingleFunc(provider);
    }

    @Override
    public Object call(Object observable) {
        // subscribeOn picks the subscribe scheduler before observeOn picks the observe scheduler;
        // swapping these calls changes which stage runs where.
        return ((Single) observable).subscribeOn(provider.subscribeScheduler())
                .observeOn(provider.observeScheduler());
    }
}
