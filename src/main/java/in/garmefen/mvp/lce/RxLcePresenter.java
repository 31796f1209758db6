package in.garmefen.mvp.lce;

import rx.Observable;

/**
 * LcePresenter whose subclasses name their sources getDataObservable (network) and getCachedData
 * (cache), and their save step saveAsCached; the load flow is LcePresenter's.
 */
public abstract class RxLcePresenter<V extends LceView<T>, T> extends LcePresenter<V, T> {

    public abstract Observable<T> getDataObservable();

    public abstract Observable<T> getCachedData();

    public abstract Observable<Boolean> saveAsCached(T data);

    @Override
    public Observable<T> fetchData() {
        return getDataObservable();
    }

    @Override
    public Observable<T> fetchCachedData() {
        return getCachedData();
    }

    @Override
    public Observable<Boolean> saveData(T data) {
        return saveAsCached(data);
    }

    public void loadViewData() {
        loadData(false);
    }
}
