/*
 * Drives the listing screen. It builds a listing request from the user's search and keeps it
 * between calls, fetches listings through the repository, and routes the result to
 * ListingSuccessAction or ListingErrorAction. Choosing a car runs repository calls for booking
 * validation in selectCar, vendor connection in confirmCarSelection and cab details in
 * handleCabAuth, each subscribed with callback objects built with this presenter. Static handle
 * methods, which take the presenter explicitly, update the view and first check that a view
 * exists. Subscriptions go into the inherited subscriptions collection, and analytics events for
 * banners, listing impressions and contact actions go through the tracking helper.
 */
package com.valvaro.outstationv2.mvp.listing;

import android.util.Log;

import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.outstationv2.mvp.contract.OutstationV2CheckoutContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2InitiateCheckoutRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SelectedCarModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ValidationResponseModel;
import com.valvaro.outstationv2.mvp.repository.ListingRepository;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import in.garmefen.rx.scheduler.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ListingPresenter extends OutstationV2CheckoutContract.CheckoutPresenter {

    private static final String tag = ListingPresenter.class.getSimpleName();

    /**
     * Supplies the subscribe and observe schedulers for the checkout calls; the listing fetch and
     * saveRequest use fixed schedulers instead.
     */
    private SchedulerProvider schedulerProvider;
    private ListingRepository repository;
    private OutstationV2UserSearchModel userSearch;
    /**
     * A single request object reused across fetches: buildRequest updates it in place, and its
     * filter and sort settings survive until clearRequest sets it to null.
     */
    private OutstationV2ListingRequestModel listingRequest;
    /**
     * Latest listing fetch, kept so that the next fetchListings can cancel it.
     */
    private Subscription subscription;
    private OutstationV2TrackingHelper tracker;
    /**
     * Local cache read for today's date string and the stored banner cancel date.
     */
    private OutstationV2LocalCache travelDates;

    /**
     * Untyped adapter around isEmpty; the argument must be an OutstationV2ListingResponseModel or
     * null, or the cast fails.
     */
    public boolean isEmptyResponse(final Object object) {
        return isEmpty((OutstationV2ListingResponseModel) object);
    }

    /**
     * A listing-level error is routed through handleListingResult, so a null or empty model still
     * produces an empty-state message.
     */
    @Override
    public void onError(final OutstationV2ListingResponseModel object) {
        handleListingResult(object);
    }

    /**
     * Untyped adapter that casts its argument and returns whatever saveData returns for it.
     */
    public Observable createObservable(final Object object) {
        final OutstationV2ListingResponseModel model = (OutstationV2ListingResponseModel) object;
        return saveData(model);
    }

    /**
     * buildRequest runs last because it reads userSearch; listingRequest is still null at that
     * point, so a fresh request with the default sort and an empty filter list is created.
     */
    public ListingPresenter(final SchedulerProvider schedulerProvider,
                            final ListingRepository listingRepository,
                            final OutstationV2UserSearchModel userSearchModel,
                            final OutstationV2TrackingHelper trackingHelper,
                            final OutstationV2LocalCache localCache) {
        super();
        this.schedulerProvider = schedulerProvider;
        this.repository = listingRepository;
        this.userSearch = userSearchModel;
        this.tracker = trackingHelper;
        this.travelDates = localCache;
        listingRequest = buildRequest();
    }

    /**
     * Sets the user search.
     *
     * @param userSearchModel travel's search request.
     */
    public void setUserSearch(final OutstationV2UserSearchModel userSearchModel) {
        // Because listingRequest already exists, buildRequest only refreshes the location, date
        // and address fields from the new search and keeps the current filters and sort.
        this.userSearch = userSearchModel;
        listingRequest = buildRequest();
    }

    /**
     * Builds the request for fetching listings.
     *
     * @return listing request.
     */
    public OutstationV2ListingRequestModel buildRequest() {
        // A fresh request gets an empty filter list and a sort model with sortingSelectedId -1 and
        // sortingType 4.
        if (StringUtils.isNull(listingRequest)) {
            final ArrayList<OutstationV2ListingFilterRequestModel> filterRequestModelList = new ArrayList<>();
            final OutstationV2ListingSortRequestModel sortRequestModel = new OutstationV2ListingSortRequestModel();
            sortRequestModel.sortingSelectedId = -1;
            sortRequestModel.sortingType = 4;

            listingRequest = new OutstationV2ListingRequestModel();
            listingRequest.pickupLatitude = userSearch.sourceCityLatitude;
            listingRequest.pickupLongitude = userSearch.sourceCityLongitude;
            listingRequest.dropLatitude = userSearch.destinationCityLatitude;
            listingRequest.dropLongitude = userSearch.destinationCityLongitude;
            // departDateTime must be non-null here, since getTime is called on it directly.
            listingRequest.pickupDate = userSearch.departDateTime.getTime();

            // returnDate is copied only when the search has a return date and flags it as present.
            // Otherwise it is -1 and the search's isReturnDatePresent is forced to false, a flag
            // that buildCheckoutRequest and trackListingShown read later.
            if (!StringUtils.isNull(userSearch.returnDateTime) && userSearch.isReturnDatePresent) {
                listingRequest.returnDate = userSearch.returnDateTime.getTime();
            } else {
                userSearch.isReturnDatePresent = false;
                listingRequest.returnDate = -1;
            }
            listingRequest.pickupAddress = userSearch.sourceCityName;
            listingRequest.filterRequestModelList = filterRequestModelList;
            listingRequest.sortRequestModel = sortRequestModel;
        } else {
            // An existing request keeps its filter list and sort model; only the trip fields are
            // refreshed, with the same return-date rule as above.
            listingRequest.pickupLatitude = userSearch.sourceCityLatitude;
            listingRequest.pickupLongitude = userSearch.sourceCityLongitude;
            listingRequest.dropLatitude = userSearch.destinationCityLatitude;
            listingRequest.dropLongitude = userSearch.destinationCityLongitude;
            listingRequest.pickupDate = userSearch.departDateTime.getTime();
            if (!StringUtils.isNull(userSearch.returnDateTime) && userSearch.isReturnDatePresent) {
                listingRequest.returnDate = userSearch.returnDateTime.getTime();
            } else {
                userSearch.isReturnDatePresent = false;
                listingRequest.returnDate = -1;
            }
            listingRequest.pickupAddress = userSearch.sourceCityName;
        }
        return listingRequest;
    }

    public OutstationV2ListingResponseModel addCarBanner(final OutstationV2ListingResponseModel outstationV2ListingResponseModel) {
        final OutstationV2CarListingData carListingData = new OutstationV2CarListingData();
        // The banner entry has only carType set. With fewer than two cars it is appended;
        // otherwise it is inserted at index 2 so it shows third, so cars [A, B, C] become [A, B,
        // Banner, C]. The model is changed in place and returned.
        if (outstationV2ListingResponseModel.carList.size() < 2) {
            carListingData.carType = "Banner";
            outstationV2ListingResponseModel.carList.add(carListingData);
        } else {
            carListingData.carType = "Banner";
            outstationV2ListingResponseModel.carList.add(2, carListingData);
        }
        // Every call sends one certified-driver-shown event carrying the listing hash.
        tracker.sendEvent(buildEvent("os_certified_driver_shown", outstationV2ListingResponseModel.listingHash));
        return outstationV2ListingResponseModel;
    }

    /**
     * Adds the banner when no cancel date is stored or it is at least 7 days old.
     */
    public OutstationV2ListingResponseModel addBannerIfNeeded(final OutstationV2ListingResponseModel outstationV2ListingResponseModel) {

        final String previousCancelDate = travelDates.getBannerCancelTime();
        final String todayDateString = travelDates.getTodayDateString();

        // When no cancel date is stored, the banner is added straight away.
        if (StringUtils.isBlank(previousCancelDate)) {
            return addCarBanner(outstationV2ListingResponseModel);
        } else {
            final Date currentDate = AppUtils.parseDate(AppUtils.DatePattern.DD_MM_YYYY, todayDateString);
            final Date previousDate = AppUtils.parseDate(AppUtils.DatePattern.DD_MM_YYYY, previousCancelDate);
            // Both dates are parsed with the day-month-year pattern and the gap runs from the
            // cancel date to today; a result of 7 or more adds the banner, and any smaller result
            // returns the model unchanged.
            final long days = AppUtils.daysBetween(previousDate, currentDate);
            if (days >= 7) {
                return addCarBanner(outstationV2ListingResponseModel);
            }
        }

        return outstationV2ListingResponseModel;
    }

    /**
     * Clears the stored listing request.
     */
    public void clearRequest() {
        // The next buildRequest then starts a fresh request, dropping the filter list and sort
        // model, so call this first whenever those should be reset.
        listingRequest = null;
    }

    /**
     * Get the created listing request.
     *
     * @return listing request object.
     */
    public OutstationV2ListingRequestModel getListingRequest() {
        return listingRequest;
    }

    /**
     * Saves the listing to the repository.
     *
     * @param responseModel response model to save.
     */
    public void saveRequest(final OutstationV2ListingResponseModel responseModel) {
        // The availability check runs on the io scheduler and delivers on the Android main thread.
        // Completion and errors are ignored, and a true result is only logged.
        repository.checkAvailability(userSearch, responseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable throwable) {

                    }

                    @Override
                    public void onNext(final Boolean isAdded) {
                        if (isAdded) {
                            Log.e("status", "request added");
                        }
                    }
                });
    }

    /**
     * Used to track the car shown on analytics.
     *
     * @param responseModel listing response object.
     * @param pickInfo      pick up information.
     */
    public void trackListingShown(final OutstationV2ListingResponseModel responseModel,
                                  final String pickInfo) {
        // The single true from createTrueObservable only carries the work: with observeOn on the
        // main thread, the event loop in onNext runs there.
        createTrueObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable throwable) {

                    }

                    @Override
                    public void onNext(final Boolean aBoolean) {
                        // Sends one impression event per carList entry, including any banner entry
                        // added by addCarBanner, whose fields other than carType are unset.
                        for (int i = 0; i < responseModel.carList.size(); i++) {
                            final OutstationV2CarListingData carListingData = responseModel.carList.get(i);
                            final ClickHandler.ClickEventBuilder listingShownEvent = new ClickHandler.ClickEventBuilder();
                            listingShownEvent.setEventDesc("os_listing_page_shown");
                            listingShownEvent.setDesc1(responseModel.listingHash);
                            listingShownEvent.setDesc2(carListingData.cabHash);
                            listingShownEvent.setDesc3(userSearch.sourceCityName);
                            listingShownEvent.setDesc4(userSearch.destinationCityName);
                            listingShownEvent.setDesc5(String.valueOf(userSearch.departDateTime.getTime()));
                            // desc6 is filled only for a round trip, using the isReturnDatePresent
                            // flag that buildRequest may have cleared.
                            if (userSearch.isReturnDatePresent && userSearch.returnDateTime != null) {
                                listingShownEvent.setDesc6(String.valueOf(userSearch.returnDateTime.getTime()));
                            }
                            listingShownEvent.setDesc7(carListingData.partnerId);
                            listingShownEvent.setDesc8(carListingData.carType);
                            listingShownEvent.setDesc9(carListingData.title);
                            listingShownEvent.setDesc10(carListingData.pricePerKm);
                            listingShownEvent.setDesc11(carListingData.finalPricePerKm);
                            listingShownEvent.setDesc12(carListingData.estimatedFare);
                            listingShownEvent.setDesc13(carListingData.finalEstimateFare);
                            listingShownEvent.setDesc14(carListingData.seatCapacity);
                            listingShownEvent.setDesc15(pickInfo);
                            tracker.sendEvent(listingShownEvent);
                        }
                    }
                });
    }

    private Observable<Boolean> createTrueObservable() {
        return Observable.create(EmitTrueAction.create());
    }

    /**
     * Fetches the listing data server.
     */
    public void fetchListings() {
        // Cancelling the previous fetch keeps an older, slower response from reaching the view
        // after a newer request has started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Uses the held listingRequest, so call setUserSearch or buildRequest first for the
        // results to reflect the latest search.
        final Observable<OutstationV2ListingResponseModel> listingModelObservable =
                repository.fetchListings(listingRequest);

        // The loader is shown only when a view is attached; the result actions repeat this check
        // before they touch the view.
        if (isViewAttached()) {
            getView().showLoading();
        }

        // The subscription is also added to subscriptions so that it is released with the
        // presenter.
        subscription = ObservableSchedulers.applyMainThreadSchedulers(listingModelObservable)
                .subscribe(ListingSuccessAction.create(this),
                        ListingErrorAction.create((this)));
        subscriptions.add(subscription);
    }

    @Override
    public void loadCheckout() {
        //No use.
    }

    @Override
    public Observable<OutstationV2ListingResponseModel> fetchData() {
        // Same repository call as fetchListings, but returned unsubscribed with the network
        // module's error transformer applied.
        return repository.fetchListings(listingRequest)
                .compose(NetworkModule.errorTransformer());
    }

    @Override
    public Observable<OutstationV2ListingResponseModel> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> saveData(final OutstationV2ListingResponseModel responseModel) {
        return null;
    }

    /**
     * Checks whether the listing response has no cars.
     *
     * @param responseModel responsemodel.
     * @return true if empty otherwise false.
     */
    public boolean isEmpty(final OutstationV2ListingResponseModel responseModel) {
        // True for a null response or for a car list that StringUtils.isEmptyList reports as
        // empty.
        return responseModel == null || StringUtils.isEmptyList(responseModel.carList);
    }

    /**
     * If the response is empty then view is notified about the empty response .
     *
     * @param model model used to retrieve params from.
     */
    public void handleListingResult(final OutstationV2ListingResponseModel model) {
        // Picks the empty-state message. A null model, or one with no cars and a blank
        // emptyListMessage, gets the view's string for code 1; no cars with a message shows that
        // message; a model with cars sends nothing. Without a view, the parent's onError is called
        // with null.
        if (getView() != null) {
            if (StringUtils.isNull(model) || (StringUtils.isEmptyList(model.carList)
                    && StringUtils.isBlank(model.emptyListMessage))) {
                getView().onListingLoaded(getView().getStringForCode(1), model);
            } else if (StringUtils.isEmptyList(model.carList)) {
                getView().onListingLoaded(model.emptyListMessage, model);
            }
        } else {
            super.onError(null);
        }
    }

    /**
     * Sends an analytics event for the listing screen.
     *
     * @param eventName name of event subitted.
     * @param eventDesc decsription of the event.
     */
    @Override
    public void submitContact(final String eventName, final String eventDesc) {
        // Only name, the fixed listing category and the description are set; no desc fields are
        // filled.
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.eventName = eventName;
        analyticsEvent.eventCategory = "outstation_v2_listing";
        analyticsEvent.eventDesc = eventDesc;
        tracker.sendEvent(analyticsEvent);
    }

    /**
     * Sends an analytics event for the listing screen.
     *
     * @param eventName name of event subitted.
     * @param eventDesc description of the event.
     * @param userNum   first additional description of the event.
     */
    @Override
    public void submitDetails(final String eventName, final String userNum, final String eventDesc) {
        // Same as submitContact, with userNum added as desc1.
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.eventName = eventName;
        analyticsEvent.eventCategory = "outstation_v2_listing";
        analyticsEvent.desc1 = userNum;
        analyticsEvent.eventDesc = eventDesc;
        tracker.sendEvent(analyticsEvent);
    }

    @Override
    public OutstationV2InitiateCheckoutRequestModel buildCheckoutRequest(final OutstationV2UserSearchModel userSearchModel,
                                                                         final OutstationV2CarListingData carListingData,
                                                                         final String listingHash) {
        final OutstationV2InitiateCheckoutRequestModel initiateCheckoutRequestModel = new OutstationV2InitiateCheckoutRequestModel();
        // dropTime reads returnDateTime whenever isReturnDatePresent is true, so that flag must
        // never be set without a return date; otherwise dropTime is -1, as in buildRequest.
        initiateCheckoutRequestModel.pickupTime = userSearchModel.departDateTime.getTime();
        initiateCheckoutRequestModel.dropTime = userSearchModel.isReturnDatePresent ? userSearchModel.returnDateTime.getTime() : -1;
        initiateCheckoutRequestModel.pickupLatitude = userSearchModel.sourceCityLatitude;
        initiateCheckoutRequestModel.pickupLongitude = userSearchModel.sourceCityLongitude;
        initiateCheckoutRequestModel.dropLatitude = userSearchModel.destinationCityLatitude;
        initiateCheckoutRequestModel.dropLongitude = userSearchModel.destinationCityLongitude;
        // The address sent here is the search's sourcePickupLocation, while listing requests use
        // sourceCityName.
        initiateCheckoutRequestModel.pickupAddress = userSearchModel.sourcePickupLocation;
        initiateCheckoutRequestModel.sourceCityId = userSearchModel.sourceCityId;
        initiateCheckoutRequestModel.destinationCityId = userSearchModel.destinationCityId;
        initiateCheckoutRequestModel.sourceCityName = userSearchModel.sourceCityName;
        initiateCheckoutRequestModel.destinationCityName = userSearchModel.destinationCityName;
        //Adding partner meta data.
        if (!StringUtils.isEmptyList(carListingData.partnerMetaDataItemList)) {
            // Partner meta data, trip details and notes are copied into new lists only when
            // non-empty; otherwise those request fields keep their defaults. The lists are new,
            // but the items are the listing's own objects.
            initiateCheckoutRequestModel.partnerMetaDataItemList = new ArrayList<>();
            initiateCheckoutRequestModel.partnerMetaDataItemList.addAll((carListingData.partnerMetaDataItemList));
        }

        // set the selected car model.
        initiateCheckoutRequestModel.selectedCarModel = new OutstationV2SelectedCarModel();
        initiateCheckoutRequestModel.selectedCarModel.title = carListingData.title;
        initiateCheckoutRequestModel.selectedCarModel.carType = carListingData.carType;
        initiateCheckoutRequestModel.selectedCarModel.partnerId = carListingData.partnerId;
        initiateCheckoutRequestModel.selectedCarModel.seatCapacity = carListingData.seatCapacity;
        initiateCheckoutRequestModel.selectedCarModel.finalEstimateFare = carListingData.finalEstimateFare;
        initiateCheckoutRequestModel.selectedCarModel.finalPricePerKm = carListingData.finalPricePerKm;
        initiateCheckoutRequestModel.selectedCarModel.partnerCarType = carListingData.partnerCarType;
        initiateCheckoutRequestModel.selectedCarModel.carImage = carListingData.carImage;
        initiateCheckoutRequestModel.selectedCarModel.partnerLogo = carListingData.partnerLogo;
        // listingHash comes from the argument and cabHash from the chosen car.
        initiateCheckoutRequestModel.listingHash = listingHash;
        initiateCheckoutRequestModel.cabHash = carListingData.cabHash;


        if (!StringUtils.isEmptyList(carListingData.tripDetailsMetaDataItemList)) {
            initiateCheckoutRequestModel.selectedCarModel.tripDetailsMetaDataItemList = new ArrayList<>();
            initiateCheckoutRequestModel.selectedCarModel.tripDetailsMetaDataItemList.addAll(carListingData.tripDetailsMetaDataItemList);
        }

        if (!StringUtils.isEmptyList(carListingData.notesList)) {
            initiateCheckoutRequestModel.selectedCarModel.notesList = new ArrayList<>();
            initiateCheckoutRequestModel.selectedCarModel.notesList.addAll(carListingData.notesList);
        }

        return initiateCheckoutRequestModel;
    }

    @Override
    public void selectCar(final long pickupDate, final OutstationV2CarListingData carListingData) {
        // Validation is sent the pickup date under pickupDate and the car's partnerId under
        // companyId.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("pickupDate", pickupDate);
        params.put("companyId", carListingData.partnerId);

        // The progress indicator is hidden before the request starts; hideCheckoutProgress in the
        // handlers marks the end of the request.
        if (getView() != null) {
            getView().hideCheckoutProgress();
        }

        // Both schedulers come from the injected provider, and the subscription joins
        // subscriptions so it is released with the presenter.
        final Subscription subscription = repository.validateBooking(params)
                .observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .subscribe(ValidationResultCallback.create(this, carListingData),
                        ValidationErrorCallback.create(this, carListingData));
        subscriptions.add(subscription);
    }

    static void handleValidationResult(final ListingPresenter presenter,
                                       final OutstationV2CarListingData carListingData,
                                       final OutstationV2ValidationResponseModel model) {
        // With no view the result is dropped. A response needs a non-blank message even when
        // valid: a null model or blank message shows an Invalid response car error; otherwise
        // isValid chooses between car details and the server message.
        if (presenter.getView() != null) {
            presenter.getView().hideCheckoutProgress();
            if (model != null && !StringUtils.isBlank(model.message)) {
                if (model.isValid) {
                    presenter.getView().showCarDetails(carListingData);
                } else {
                    presenter.getView().showMessage(model.message);
                }
            } else {
                presenter.getView().showCarError(new Throwable("Invalid response"), carListingData);
            }
        }
    }

    static void handleValidationError(final ListingPresenter presenter,
                                      final OutstationV2CarListingData carListingData,
                                      final Throwable throwable) {
        if (presenter.getView() != null) {
            presenter.getView().hideCheckoutProgress();
            presenter.getView().showCarError(throwable, carListingData);
        }
    }

    @Override
    public void confirmCarSelection(
            final String partnerId,
            final long pickupTime,
            final long dropTime,
            final OutstationV2CarListingData carListingData) {
        // The map keys differ from the parameter names: pickupTime is sent as pickupDate and
        // dropTime as returnDate.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("partnerId", partnerId);
        params.put("pickupDate", pickupTime);
        params.put("returnDate", dropTime);

        if (getView() != null) {
            getView().hideCheckoutProgress();
        }

        // Success goes to ConnectVendorCallback with the chosen car, and failures go to
        // ErrorCallback.
        final Subscription subscription = repository.connectVendor(params)
                .observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .subscribe(ConnectVendorCallback.create(this, carListingData),
                        ErrorCallback.create(this));
        subscriptions.add(subscription);
    }

    static void handleVendorConnection(final ListingPresenter presenter,
                                       final OutstationV2CarListingData carListingData,
                                       final OutstationV2ConnectVendorModel model) {
        if (presenter.getView() != null) {
            presenter.getView().hideCheckoutProgress();
            // A connected vendor selects the car directly, an unconnected one hands the model to
            // showVendorConnect, and a null model shows an Invalid response checkout error.
            if (model != null) {
                if (model.isConnected) {
                    presenter.getView().showCarSelected(carListingData);
                } else {
                    presenter.getView().showVendorConnect(model, carListingData);
                }
            } else {
                presenter.getView().showCheckoutError(new Throwable("Invalid response"));
            }
        }
    }

    static void handleVendorError(final ListingPresenter presenter, final Throwable throwable) {
        if (presenter.getView() != null) {
            presenter.getView().hideCheckoutProgress();
            presenter.getView().showCheckoutError(throwable);
        }
    }

    /**
     * Saves the cab authentication token.
     *
     * @param authToken authentication token.
     */
    @Override
    public void handleCabAuth(final AuthToken authToken) {
        if (getView() != null) {
            getView().hideCheckoutProgress();
        }

        // The token goes to fetchCabDetails, and OutstationV2SuccessAction and
        // OutstationV2ErrorAction receive the result.
        final Subscription subscription = repository.fetchCabDetails(authToken)
                .observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .subscribe(OutstationV2SuccessAction.create(this),
                        OutstationV2ErrorAction.create(this));
        subscriptions.add(subscription);

    }

    static void handleStatus(final ListingPresenter presenter, final ApiStatus response) {
        if (presenter.getView() != null) {
            presenter.getView().hideCheckoutProgress();
            if (response != null) {
                // A status of 200 leads to showEmptyCars; any other status shows the response's
                // own message, and a null response uses the fixed Error in saving token text.
                if (response.status == 200) {
                    presenter.getView().showEmptyCars();
                } else {
                    presenter.getView().showMessageError(new Throwable("Error in saving token"), response.message);
                }
            } else {
                presenter.getView().showMessageError(new Throwable("Error in saving token"), "Error in saving token");
            }
        }
    }

    /**
     * Every failure here is shown with the fixed Error in saving token text alongside the
     * throwable.
     */
    static void handleError(final ListingPresenter presenter, final Throwable throwable) {
        if (presenter.getView() != null) {
            presenter.getView().hideCheckoutProgress();
            presenter.getView().showMessageError(throwable, "Error in saving token");
        }
    }

    /**
     * Minimal event with the fixed listing category and the listing hash as its description, used
     * for the banner event.
     */
    private AnalyticsEvent buildEvent(final String eventName, final String listingHash) {
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.eventName = eventName;
        analyticsEvent.eventCategory = "outstation_v2_listing";
        analyticsEvent.eventDesc = listingHash;
        return analyticsEvent;
    }

    @Override
    public CabAuthParams.UserPreFillData getUserPrefill(final OutstationV2ConnectVendorModel outstationV2ConnectVendorModel) {
        outstationV2ConnectVendorModel.userDataPrefill.userDataMap.put("name", "alex");
        // userDataPrefill must be non-null. Only the inner UserPreFillData is returned; the
        // CabAuthParams wrapper is dropped.
        final CabAuthParams cabAuthParams = new CabAuthParams();
        cabAuthParams.userPreFillData = new CabAuthParams.UserPreFillData();
        cabAuthParams.userPreFillData.isOtpPrefillEnabled = outstationV2ConnectVendorModel.userDataPrefill.isOtpPrefillEnabled;
        cabAuthParams.userPreFillData.userPrefillDataEnabled = outstationV2ConnectVendorModel.userDataPrefill.isUserDataPrefillEnabled;
        cabAuthParams.userPreFillData.otpDataEventName = outstationV2ConnectVendorModel.userDataPrefill.otpDataEventName;
        cabAuthParams.userPreFillData.userDataEventName = outstationV2ConnectVendorModel.userDataPrefill.userDataEventName;
        // Both maps are assigned by reference, so the returned data and the vendor model share
        // them, and a change made through either one shows in both.
        cabAuthParams.userPreFillData.userDataMap = outstationV2ConnectVendorModel.userDataPrefill.userDataMap;
        cabAuthParams.userPreFillData.otpDataMap = outstationV2ConnectVendorModel.userDataPrefill.otpDataMap;
        return cabAuthParams.userPreFillData;
    }

}
