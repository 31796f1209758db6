package in.garmefen.mvp.lce;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.NoSuchElementException;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Loading / content / error presenter over one source, getObservable. A load starts when a view
 * attaches and again on reload or retry; each model reaches the view through showAnimatedData, an error
 * through showError, and a load that ends with no model shows the empty view.
 */
public abstract class AbstractLcePresenter<V extends LceView<M>, M> extends MvpBasePresenter<V> {

    protected SchedulerProvider schedulerProvider = new IoSchedulers();
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription loadSubscription;

    /**
     * The source of the screen's model.
     */
    public abstract Observable<M> getObservable();

    /**
     * The subclass's stream of model changes, or null for none.
     */
    public abstract Observable<M> getModelObservable();

    /**
     * The subclass's check of a model against the server.
     */
    public abstract Observable<Boolean> observeModel(M model);

    public abstract boolean isModelValid(M model);

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        load();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (!retainInstance) {
            subscriptions.unsubscribe();
        }
    }

    public void load() {
        if (loadSubscription != null) {
            subscriptions.remove(loadSubscription);
        }
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        final boolean[] shown = {false};
        Observable<M> source = getObservable();
        loadSubscription = source.compose(schedulerProvider.<M>transformObservableIo())
                .subscribe(model -> {
                    if (isViewAttached()) {
                        shown[0] = true;
                        getView().showAnimatedData(model);
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                }, () -> {
                    if (!shown[0] && isViewAttached()) {
                        getView().showEmpty(new NoSuchElementException("No data"));
                    }
                });
        subscriptions.add(loadSubscription);
    }

    public void reload() {
        load();
    }

    public void retry() {
        load();
    }
}
