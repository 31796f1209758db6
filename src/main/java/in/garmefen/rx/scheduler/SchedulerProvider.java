package in.garmefen.rx.scheduler;

import i.h_2;

/**
 * Subclasses choose the three schedulers; each transformer below reads them from this provider
 * each time it is applied.
 */
public abstract class SchedulerProvider {

    public abstract i.g_2 observeScheduler();

    public abstract i.g_2 subscribeScheduler();

    public abstract i.g_2 unsubscribeScheduler();

    /**
     * The Io variants subscribe on the subscribe scheduler, and the Alt variants on the
     * unsubscribe scheduler.
     */
    public <T> i.d_2.d_3<T, T> transformObservableIo() {
        return ScheduleFunc.create(this);
    }

    public <T> h_2.b_2<T, T> transformSingleIo() {
        return ScheduleSingleFunc.create(this);
    }

    public <T> i.d_2.d_3<T, T> transformObservableAlt() {
        return ScheduleOtherFunc.create(this);
    }

    public <T> h_2.b_2<T, T> transformSingleAlt() {
        return ScheduleOtherSingleFunc.create(this);
    }
}
