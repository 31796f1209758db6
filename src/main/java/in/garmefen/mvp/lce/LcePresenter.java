package in.garmefen.mvp.lce;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * Loading / content / error presenter. A load reads the cached data first, when the subclass has
 * a cache, and then the network. Cached data reaches the view through showData, fresh data through
 * showAnimatedData (or showData, for a view that binds there only); fresh data that is not empty is
 * saved before the view gets it. A fresh answer that isEmpty refuses goes to onError(T), which shows the
 * content state; a load that ends with nothing shows the empty view, and a failed load shows the error,
 * then goes to handleError.
 */
public abstract class LcePresenter<V extends LceView<T>, T> extends MvpBasePresenter<V> {

    protected SchedulerProvider schedulerProvider;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription loadSubscription;
    private boolean dataShown;

    public LcePresenter() {
        this(new IoSchedulers());
    }

    public LcePresenter(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The network source; null means there is nothing to fetch.
     */
    public abstract Observable<T> fetchData();

    /**
     * The cached source; null means there is no cache.
     */
    public abstract Observable<T> fetchCachedData();

    /**
     * Saves fresh data; null means nothing is saved.
     */
    public abstract Observable<Boolean> saveData(T data);

    public abstract boolean isEmpty(T data);

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (!retainInstance && subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public V getAttachedView() {
        return isViewAttached() ? getView() : null;
    }

    public void load() {
        loadData(false);
    }

    public void loadData() {
        loadData(false);
    }

    /**
     * Loads again after an error, with the loading view.
     */
    public void retry() {
        loadData(false);
    }

    public void reload() {
        loadData(false);
    }

    /**
     * Loads fresh data as a pull to refresh.
     */
    public void refresh() {
        loadData(true);
    }

    /**
     * A pull to refresh skips the cache and the loading view, and keeps the data already shown.
     */
    public void loadData(boolean pullToRefresh) {
        if (loadSubscription != null) {
            subscriptions.remove(loadSubscription);
        }
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        if (!pullToRefresh) {
            dataShown = false;
            V view = getAttachedView();
            if (view != null) {
                view.showLoading();
            }
        }

        List<Observable<?>> sources = new ArrayList<>(2);
        Observable<T> cached = pullToRefresh ? null : fetchCachedData();
        if (cached != null) {
            // A failed cache read falls through to the network.
            sources.add(cached.map(StateFlagFunc.create(this, false)).onErrorResumeNext(Observable.empty()));
        }
        Observable<T> network = fetchData();
        if (network != null) {
            sources.add(network.concatMap(ObjectStateFunc.create(this)).map(StateFlagFunc.create(this, true)));
        }

        // Materialized across the thread switch, so an error can't overtake the data before it.
        loadSubscription = Observable.concat(Observable.from(sources)).materialize()
                .compose(schedulerProvider.transformObservableIo()).dematerialize()
                .doOnNext(emission -> deliver((Emission<T>) emission))
                .count()
                .map(IntStateFunc.create(this))
                .subscribe(Actions.empty(), this::onLoadError);
        subscriptions.add(loadSubscription);
    }

    private void onLoadError(Object error) {
        V view = getAttachedView();
        if (view != null) {
            view.showError(error instanceof Throwable ? (Throwable) error : new RuntimeException(String.valueOf(error)));
        }
        handleError(error);
    }

    /**
     * Hook for a failed load, after the view has shown the error; the base does nothing.
     */
    protected void handleError(Object error) {
    }

    /**
     * An answer that isEmpty refuses: the load worked and there is nothing to list, so the base shows
     * the view's content state, where the screens keep their no-content page. A null answer is no
     * answer and shows the empty view. Subclasses that read such an answer override it.
     */
    public void onError(T response) {
        V view = getAttachedView();
        if (view == null) {
            return;
        }
        if (response == null) {
            view.showEmpty(new NoSuchElementException("Empty response"));
        } else {
            view.showContent();
        }
    }

    /**
     * Runs on the subscribe scheduler: saves fresh, non-empty data and then passes it on.
     */
    Observable<T> saveFresh(Object state) {
        final T data = (T) state;
        Observable<Boolean> save = isEmpty(data) ? null : saveData(data);
        if (save == null) {
            return Observable.just(data);
        }
        // A failed save does not keep the data from the view.
        return save.onErrorReturn(error -> false).defaultIfEmpty(false).takeLast(1).map(saved -> data);
    }

    Object tagSource(boolean fresh, Object state) {
        return new Emission<>(fresh, (T) state);
    }

    /**
     * Called with the number of emissions once a load completes.
     */
    Object onLoadFinished(int count) {
        V view = getAttachedView();
        if (!dataShown && view != null) {
            view.showEmpty(new NoSuchElementException("No data"));
        }
        return count;
    }

    private void deliver(Emission<T> emission) {
        V view = getAttachedView();
        if (view == null) {
            return;
        }
        if (isEmpty(emission.data)) {
            // Empty data never replaces data on screen; a fresh empty answer goes to onError.
            if (emission.fresh && !dataShown) {
                dataShown = true;
                onError(emission.data);
            }
            return;
        }
        dataShown = true;
        if (emission.fresh && bindsAnimatedData(view)) {
            view.showAnimatedData(emission.data);
        } else {
            view.showData(emission.data);
        }
    }

    /**
     * False when the view's showAnimatedData is a base's, which only switches views: such a view
     * binds in showData alone, so fresh data goes there.
     */
    private static boolean bindsAnimatedData(Object view) {
        try {
            String owner = view.getClass().getMethod("showAnimatedData", Object.class).getDeclaringClass().getName();
            return !owner.equals(MvpLceFragment.class.getName()) && !owner.equals(AbstractLceView.class.getName())
                    && !owner.equals("com.zalreto.activity.base.BaseMvpActivity");
        } catch (NoSuchMethodException e) {
            return true;
        }
    }

    private static final class Emission<T> {
        final boolean fresh;
        final T data;

        Emission(boolean fresh, T data) {
            this.fresh = fresh;
            this.data = data;
        }
    }
}
