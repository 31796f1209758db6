/*
 * An Observable transformer that subscribes upstream on the provider's unsubscribe scheduler and
 * delivers on its observe scheduler. With IoSchedulers, that means computation, then the main
 * thread.
 */
package in.garmefen.rx.scheduler;

final class ScheduleOtherFunc implements rx.Observable.Transformer {
    private final SchedulerProvider provider;

    private ScheduleOtherFunc(SchedulerProvider provider) {
        this.provider = provider;
    }

    public static rx.Observable.Transformer create(SchedulerProvider provider) {
        return new ScheduleOtherFunc(provider);
    }

    @Override
    public Object call(Object observable) {

        return ((rx.Observable) observable).subscribeOn(provider.unsubscribeScheduler()).observeOn(provider.observeScheduler());
    }

}
