/*
 * A scheduler set that subscribes on the IO pool, delivers on the Android main thread, and gives
 * the computation pool as the alternate subscribe scheduler.
 */
package in.garmefen.rx.scheduler;

public class IoSchedulers extends SchedulerProvider {

    @Override
    public rx.Scheduler observeScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public rx.Scheduler subscribeScheduler() {
        return rx.schedulers.Schedulers.io();
    }

    @Override
    public rx.Scheduler unsubscribeScheduler() {
        return rx.schedulers.Schedulers.computation();
    }
}
