/*
 * Drives the popular-destinations screen without a base presenter class. loadData starts two
 * independent streams, one for popular destinations from the API and one for recent searches from
 * local storage, and each delivers to the attached view through small action classes in this
 * package. Both subscriptions go into a CompositeSubscription supplied by the caller. getItems
 * returns a new fixed list each time.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.hotels.models.BaseItem;
import com.valvaro.hotels.models.SpacerItem;
import com.valvaro.hotels.models.TextItem;
import com.valvaro.hotels.mvp.contract.PopularDestinationContract;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class HotelPopularDestinationPresenter implements PopularDestinationContract.Presenter {
    public static final String TAG = HotelPopularDestinationPresenter.class.getSimpleName();
    /**
     * Package-visible so the action classes can read it. It is null until attachView runs, which
     * is why each callback checks it.
     */
    PopularDestinationContract.View view;
    private PopularDestinationRepository repository;
    private SchedulerProvider schedulers;
    private CompositeSubscription subscriptions;

    public HotelPopularDestinationPresenter(PopularDestinationRepository repository,
                                            SchedulerProvider schedulers,
                                            CompositeSubscription subscriptions) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(PopularDestinationContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
    }

    @Override
    public List<BaseItem> getItems() {
        // Always three items in this order: one text item followed by two spacers.
        List<BaseItem> items = new ArrayList<>();
        items.add(new TextItem());
        items.add(new SpacerItem());
        items.add(new SpacerItem());
        return items;
    }

    @Override
    public void loadData() {
        // The two loads run independently, so either may reach the view first, and a failure in
        // one does not stop the other.
        loadDestinations();
        loadDestinationList();
    }

    private void loadDestinations() {
        // A destination failure both logs the error and asks the view to show its error state.
        subscriptions.add(ObservableSchedulers.applySchedulers(repository.fetchDestinations(), schedulers).subscribe(DestinationSuccessAction.create(this),
                DestinationErrorAction.create(this)));
    }

    /**
     * Shared with LogErrorAction, so recent-search failures are logged under this presenter's tag.
     */
    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    private void loadDestinationList() {
        // Schedulers are set directly here rather than through applySchedulers. A failure is only
        // logged and never shown to the view.
        subscriptions.add(repository.fetchSuggestedList().subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler()).subscribe(DestinationListAction.create(this), LogErrorAction.getInstance()));

    }
}
