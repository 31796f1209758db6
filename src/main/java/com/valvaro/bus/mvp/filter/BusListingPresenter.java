package com.valvaro.bus.mvp.filter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.contract.ListingContract;
import com.valvaro.bus.mvp.data.ListingRepository;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.listing.BusListingModel;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import in.garmefen.rx.scheduler.SchedulerProvider;

import rx.Observable;
import rx.Subscription;

/**
 * The bus listing: loads the first page of the search through the LCE flow, appends further
 * pages on scroll and opens the boarding points of a chosen bus.
 */
public class BusListingPresenter extends ListingContract.ListingPresenter {

    private static final int LISTING_ERROR_MESSAGE = 5;

    private final ListingRepository repository;
    private BusListingRequest request;
    private Subscription pageSubscription;
    private boolean lastPageReached;

    public BusListingPresenter(ListingRepository repository, BusListingRequest request, SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
        this.request = request;
    }

    public void setRequest(BusListingRequest request) {
        this.request = request;
    }

    @Override
    public Observable<BusListingModel> fetchData() {
        if (request == null) {
            return Observable.error(new IllegalStateException("no bus search"));
        }
        request.offset = 0;
        lastPageReached = false;
        return repository.fetchListing(request);
    }

    @Override
    public Observable<BusListingModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(BusListingModel data) {
        return null;
    }

    @Override
    public boolean isEmpty(BusListingModel data) {
        return data == null || data.errorFlag || StringUtils.isEmptyList(data.data);
    }

    public void refreshListing() {
        loadData(false);
    }

    public void reloadListing() {
        loadData(false);
    }

    /**
     * Loads the page that starts at the given offset; an empty page marks the end of the list.
     */
    public void loadNextPage(int offset) {
        if (request == null || lastPageReached || (pageSubscription != null && !pageSubscription.isUnsubscribed())) {
            return;
        }
        BusListingRequest pageRequest;
        try {
            pageRequest = request.clone();
        } catch (CloneNotSupportedException e) {
            pageRequest = request;
        }
        pageRequest.offset = offset;
        pageSubscription = repository.fetchListing(pageRequest)
                .compose(schedulerProvider.<BusListingModel>transformObservableIo())
                .subscribe(this::onPageLoaded, this::onPageError);
        subscriptions.add(pageSubscription);
    }

    private void onPageLoaded(BusListingModel model) {
        if (!isViewAttached()) {
            return;
        }
        if (isEmpty(model)) {
            lastPageReached = true;
            getView().setLoading(true);
        } else {
            getView().showFilteredBuses(model.data);
        }
    }

    private void onPageError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(getView().getStringRes(LISTING_ERROR_MESSAGE));
        }
    }

    /**
     * A freshly loaded listing is handed to the view, which renders it.
     */
    @Override
    public void expandBus(BusListingModel model, boolean setToSelected) {
        if (isViewAttached() && !isEmpty(model)) {
            getView().updateBus(model);
        }
    }

    /**
     * The view renders the listing itself; nothing is held here.
     */
    @Override
    public void collapseBus(BusListingModel model, boolean setToUnSelected) {
    }

    /**
     * A bus click is handled by the view (seat map or boarding points).
     */
    @Override
    public void onBusSelected(int position) {
    }

    public void loadCityPoints(BusCheckOutRequest checkOutRequest, String seatLayoutVersion) {
        openBoardingPoints(checkOutRequest, seatLayoutVersion);
    }

    @Override
    public void openBoardingPoints(BusCheckOutRequest checkOutRequest, String seatLayoutVersion) {
        if (!isViewAttached() || checkOutRequest == null || StringUtils.isBlank(checkOutRequest.tripId)) {
            return;
        }
        BusCityPointRequest cityRequest = new BusCityPointRequest();
        try {
            cityRequest.data = new BusCityPointRequest.TripData(Long.parseLong(checkOutRequest.tripId),
                    checkOutRequest.source + "", checkOutRequest.destination + "", checkOutRequest.doj, checkOutRequest.ota);
        } catch (NumberFormatException e) {
            getView().showError(getView().getStringRes(LISTING_ERROR_MESSAGE));
            return;
        }
        getView().openCityPoints(cityRequest, checkOutRequest, seatLayoutVersion);
    }
}
