package in.garmefen.rx.scheduler;

/**
 * Supplies the schedulers used by the transformers; background work subscribes on one and results
 * are observed on another.
 */
public class IoSchedulers extends SchedulerProvider {

    @Override
    public i.g_2 observeScheduler() {
        return i.a.b.a_2.a();
    }

    @Override
    public i.g_2 subscribeScheduler() {
        return i.i.c_2.e();
    }

    @Override
    public i.g_2 unsubscribeScheduler() {
        return i.i.c_2.d();
    }
}
