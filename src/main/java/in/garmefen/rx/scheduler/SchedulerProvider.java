/*
 * An abstract source of three schedulers, plus factory methods that wrap this provider in
 * transformers. The Io transformers subscribe on subscribeScheduler, the Alt ones on
 * unsubscribeScheduler, and all of them deliver on observeScheduler.
 */
package in.garmefen.rx.scheduler;

import rx.Single;

public abstract class SchedulerProvider {

    public abstract rx.Scheduler observeScheduler();

    public abstract rx.Scheduler subscribeScheduler();

    public abstract rx.Scheduler unsubscribeScheduler();

    /** The subscribe scheduler, under the name some presenters call. */
    public rx.Scheduler io() {
        return subscribeScheduler();
    }

    /** The observe scheduler, under the name some presenters call. */
    public rx.Scheduler mainThread() {
        return observeScheduler();
    }

    /**
     * The raw transformer is returned under a generic type. It keeps the item type, since
     * subscribeOn and observeOn never change it.
     */
    public <T> rx.Observable.Transformer<T, T> transformObservableIo() {
        return ScheduleFunc.create(this);
    }

    public <T> Single.Transformer<T, T> transformSingleIo() {
        return ScheduleSingleFunc.create(this);
    }

    public <T> rx.Observable.Transformer<T, T> transformObservableAlt() {
        return ScheduleOtherFunc.create(this);
    }

    public <T> Single.Transformer<T, T> transformSingleAlt() {
        return ScheduleOtherSingleFunc.create(this);
    }
}
