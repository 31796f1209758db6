package in.garmefen.rx.scheduler;

/**
 * Observable transformer that moves subscription work to the subscribe scheduler and delivers
 * emissions on the observe scheduler.
 */
final class ScheduleFunc implements rx.Observable.Transformer {

    private final SchedulerProvider provider;

    private ScheduleFunc(SchedulerProvider provider) {
        this.provider = provider;
    }
    public static rx.Observable.Transformer create(SchedulerProvider provider) {
        return new ScheduleFunc(provider);
    }

    @Override
    public Object call(Object observable) {

        // Order matters: subscribeOn sets where work subscribes, then observeOn sets where
        // downstream receives items.
        return ((rx.Observable) observable).subscribeOn(provider.subscribeScheduler())
                .observeOn(provider.observeScheduler());

    }
}
