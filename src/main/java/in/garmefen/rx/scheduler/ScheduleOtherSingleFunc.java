/*
 * The Single version of the alternate transformer. The source is subscribed on the provider's
 * unsubscribe scheduler and its result is delivered on the observe scheduler. A non-Single
 * argument fails the cast.
 */
package in.garmefen.rx.scheduler;

import rx.Single;

final class ScheduleOtherSingleFunc implements Single.Transformer {
    private final SchedulerProvider provider;

    private ScheduleOtherSingleFunc(SchedulerProvider provider) {
        this.provider = provider;
    }

    public static Single.Transformer create(SchedulerProvider provider) {
        return new ScheduleOtherSingleFunc(provider);
    }

    @Override
    public Object call(Object observable) {
        return ((Single) observable).subscribeOn(provider.unsubscribeScheduler()).observeOn(provider.observeScheduler());
    }

}
