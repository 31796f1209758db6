/*
 * Drives the bus seat map and its selection. fetchData loads a layout from BusSeatingService and
 * maps it through transformSeating, which assigns each seat a view type and drawables, gathers the
 * available seats and flags whether only ladies seats remain. groupSeatsByRow then splits the
 * seats into berth groups and builds one price filter per distinct fare. groupSeatsByPrice,
 * togglePriceFilter and applyPriceFilter work on those results, so groupSeatsByRow must run first.
 * Taps go through toggleSeat into an insertion-ordered map capped at MAX_SEATS, keeping the view's
 * summary current. loadSeating copies that map into the checkout request and opens the next screen
 * according to mode.
 */
package com.valvaro.bus.mvp.filter;

import android.support.annotation.VisibleForTesting;
import android.util.SparseArray;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.bus.constants.seat.AdapterViewType;
import com.valvaro.bus.constants.seat.SeatIconResources;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusSeatPriceFilterModel;
import com.valvaro.bus.mvp.contract.SeatingV2Contract;
import com.valvaro.bus.mvp.data.BusSeatingService;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.ValueBean;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;
import com.valvaro.bus.mvp.model.seat.BusSeatingRequest;
import com.valvaro.bus.mvp.model.seat.TripIdList;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SeatSelectionPresenter extends SeatingV2Contract.SeatingV2Presenter {

    private static final String LOG_TAG = SeatSelectionPresenter.class.getSimpleName();

    /**
     * Flags passed to the view's updateSeatState when a seat is added to or removed from the
     * selection.
     */
    private static final String SEAT_SELECTED_FLAG = "1";
    private static final String SEAT_UNSELECTED_FLAG = "0";
    /**
     * Cap on the selection: toggleSeat refuses to add a seat once six are held, and loadSeating
     * only proceeds at six or fewer.
     */
    private static final int MAX_SEATS = 6;

    /**
     * getSeatingConfig records one of these per selected seat: F when the seat is a ladies seat, M
     * otherwise.
     */
    private static final char MALE_CODE = 'M';
    private static final char FEMALE_CODE = 'F';

    /**
     * Last model given to transformSeating; handleModel reports errors from this field, not from
     * its own argument.
     */
    private BusSeatingModelV2 seatingModel;
    private BusSeatingService service;
    private BusSeatingRequest request;
    /**
     * Key 0 holds the berthIndex 0 seats and key 1 all others; groupSeatsByRow fills it and
     * groupSeatsByPrice changes the alpha flags on these same seat objects.
     */
    private SparseArray<List<BusSeatingModelV2.BusSeat>> seatGroups;
    /**
     * Keyed by seat name; the LinkedHashMap keeps tap order, so the names string, the checkout
     * seat list and the config lists all follow the order of selection.
     */
    private Map<String, BusSeatingModelV2.BusSeat> selectedSeats;
    /**
     * Collects every available seat while the drawables are applied. It is read by
     * isOnlyLadiesSeatLeft and is cleared each time a new layout is transformed.
     */
    private List<BusSeatingModelV2.BusSeat> availableSeats;
    private final SchedulerProvider schedulerProvider;

    /**
     * Recomputed by buildSeatNamesString on each call and then passed to the summary by
     * toggleSeat.
     */
    private int seatCount;

    /**
     * 1 sends the user straight to checkout; any other value goes to boarding points and is passed
     * on.
     */
    private int mode;


    public SeatSelectionPresenter(BusSeatingService service, BusSeatingRequest request,
                                  SchedulerProvider schedulerProvider, int mode) {
        this.service = service;
        this.request = request;
        this.schedulerProvider = schedulerProvider;
        seatGroups = new SparseArray<>();
        selectedSeats = new LinkedHashMap<>();
        availableSeats = new LinkedList<>();
        this.mode = mode;
    }

    // region SeatingV2Presenter methods

    @Override
    public rx.Observable<BusSeatingModelV2> fetchData() {
        // The map step comes before observeOn, so transformSeating runs before results move to the
        // observe scheduler; a failed transform emits null rather than an error.
        return service.fetchSeatingModelV2(request)
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .map(OnVisibleAction.of(this))
                .observeOn(schedulerProvider.observeScheduler());
    }

    @Override
    public rx.Observable<BusSeatingModelV2> fetchCachedData() {
        return null;
    }

    @Override
    public rx.Observable<Boolean> saveData(BusSeatingModelV2 model) {
        return null;
    }

    @Override
    public boolean isEmpty(BusSeatingModelV2 model) {
        // A model without data counts as empty, just like a null model.
        return model == null || model.data == null;
    }

    protected void handleModel(BusSeatingModelV2 model) {

        // With no model stored yet, the incoming model is shown as is; when the view is absent,
        // nothing happens at all.
        if (seatingModel == null && getView() != null) {
            getView().showData(model);
            return;
        }

        if (getView() != null) {
            // An error flag with a non-blank message shows that message; otherwise missing data
            // shows string resource 1, and a null message clears the error.
            if (seatingModel.errorFlag && !StringUtils.isBlank((CharSequence) seatingModel.errorMsg)) {
                getView().showErrorMessage(seatingModel.errorMsg);
            } else {
                if (seatingModel.data == null) {
                    getView().showErrorMessage(getView().getStringRes(1));
                } else {
                    getView().showErrorMessage(null);
                }
            }
        }
    }

    @Override
    public BusSeatingModelV2 transformSeating(BusSeatingModelV2 model) {
        try {
            // Stored first, so handleModel sees this model even if a later step throws.
            seatingModel = model;
            // Cleared so that isOnlyLadiesSeatLeft judges only this layout, as the drawable
            // helpers append to the list.
            availableSeats.clear();
            // Reads model.data.seats directly, so null data throws here and ends up in the catch.
            selectSeats(model.data.seats);
            if (model.data != null) {
                model.data.onlyLadiesSeatLeft = isOnlyLadiesSeatLeft();
            }
            return model;
        } catch (Exception e) {
            // On any failure the error is logged through the service session, and null is returned
            // to the stream.
            service.getSession().logErrorWithTag(LOG_TAG, "seat layout failed", e);
            return null;
        }
    }

    @Override
    public SparseArray<List<BusSeatingModelV2.BusSeat>> groupSeatsByRow(BusSeatingModelV2 model) {
        List<BusSeatingModelV2.BusSeat> lower = new ArrayList<>();
        List<BusSeatingModelV2.BusSeat> upper = new ArrayList<>();
        List<BusSeatPriceFilterModel> filters = new ArrayList<>();
        // A local map keyed by fare that hides the availableSeats field; it is handed to the view,
        // and applyPriceFilter later receives a map of this shape.
        HashMap<Double, List<BusSeatingModelV2.BusSeat>> availableSeats = new HashMap<>();

        // Added before any price entry; deselectExtraFilters and buildPriceLabel both treat index
        // 0 as this default.
        addDefaultFilter(filters);

        for (BusSeatingModelV2.BusSeat seat : model.data.seats) {

            if (seat.berthIndex == 0) {
                lower.add(seat);
            } else {
                upper.add(seat);
            }

            if (seat.available) {

                // One filter per distinct fare: available fares 400, 400 and 550 give two filters
                // and the map {400: two seats, 550: one seat}.
                if (!availableSeats.containsKey(seat.baseFare)) {

                    List<BusSeatingModelV2.BusSeat> seatsWithSamePrice = new ArrayList<>();
                    seatsWithSamePrice.add(seat);
                    availableSeats.put(seat.baseFare, seatsWithSamePrice);

                    BusSeatPriceFilterModel filterModel = new BusSeatPriceFilterModel();
                    filterModel.price = seat.baseFare;

                    filters.add(filterModel);

                } else {
                    availableSeats.get(seat.baseFare).add(seat);
                }
            }
        }

        // The view receives the filters and the fare map only when attached, but seatGroups is
        // filled either way.
        if (!StringUtils.isNull(getView())) {
            getView().showPriceFilters(sortFilters(filters));
            getView().setSeatsByPrice(availableSeats);
        }

        // Replaces the previous layout's groups under the same two keys.
        seatGroups.put(0, lower);
        seatGroups.put(1, upper);

        return seatGroups;
    }

    @VisibleForTesting
    public void addDefaultFilter(List<BusSeatPriceFilterModel> filters) {

        // Without a view no default entry is added, so index 0 then holds a price filter.
        if (!StringUtils.isNull(getView())) {
            BusSeatPriceFilterModel filterModel = new BusSeatPriceFilterModel();
            filterModel.defaultFilter = getView().getDefaultFilterText();
            filterModel.isSelected = true;

            filters.add(filterModel);
        }
    }

    @Override
    public SparseArray<List<BusSeatingModelV2.BusSeat>> groupSeatsByPrice(double price) {
        // Reads the groups stored by groupSeatsByRow; if it has not run, get returns null and the
        // loop in applyAlpha throws.
        applyAlpha(seatGroups.get(0), price);
        applyAlpha(seatGroups.get(1), price);

        return seatGroups;
    }

    @VisibleForTesting
    public void applyAlpha(List<BusSeatingModelV2.BusSeat> seats, double price) {

        for (BusSeatingModelV2.BusSeat seat : seats) {

            // A price of 0 clears dimming on every seat; otherwise only matching fares stay clear,
            // so with price 400 a 550 seat gets setAlpha true.
            if (price == 0 || price == seat.baseFare) {

                seat.setAlpha = false;

            } else {

                seat.setAlpha = true;
            }
        }
    }

    @Override
    public void togglePriceFilter(List<BusSeatPriceFilterModel> models,
                                  BusSeatPriceFilterModel selectedFilter) {

        // Picking the default filter deselects every other entry, leaving index 0 as it is.
        if (!StringUtils.isNull((Object) selectedFilter.defaultFilter)
                && getView().getDefaultFilterText().equalsIgnoreCase(selectedFilter.defaultFilter)) {

            deselectExtraFilters(models);

        } else {
            for (int index = 0; index < models.size(); index++) {

                // Any filter at a different price is deselected, and the view is told only about
                // those that were selected; filters at the chosen price keep their state.
                if (selectedFilter.price != models.get(index).price) {

                    if (models.get(index).isSelected) {
                        getView().onFilterDeselected(models.get(index), 0);
                    }

                    models.get(index).isSelected = false;

                }
            }
        }

        if (!StringUtils.isNull(getView())) {
            getView().showPriceFilters(models);
        }
    }

    private void deselectExtraFilters(List<BusSeatPriceFilterModel> models) {
        // Starts at 1 so the default entry at index 0 keeps its selection.
        for (int index = 1; index < models.size(); index++) {
            models.get(index).isSelected = false;
        }
    }

    @Override
    public void applyPriceFilter(HashMap<Double, List<BusSeatingModelV2.BusSeat>> availableSeats,
                                 BusSeatPriceFilterModel selectedFilter) {
        int lower = 0;
        int upper = 0;

        // Counts the seats at the chosen fare per berth: two lower and one upper seat at 400 give
        // (2, 1), and an unknown price gives (0, 0).
        if (availableSeats.containsKey(selectedFilter.price)) {
            List<BusSeatingModelV2.BusSeat> selectedSeats = availableSeats.get(selectedFilter.price);

            for (int index = 0; index < selectedSeats.size(); index++) {

                if (selectedSeats.get(index).berthIndex == 0) {
                    lower++;
                } else {
                    upper++;
                }
            }
        }

        if (!StringUtils.isNull(getView())) {
            getView().showBerthSeatCount(lower, upper);
        }
    }

    @VisibleForTesting
    public List<BusSeatPriceFilterModel> sortFilters(List<BusSeatPriceFilterModel> filters) {
        // Sorts in place and returns the same list, which groupSeatsByRow hands to the view.
        Collections.sort(filters, PriceComparator.getInstance());

        return filters;
    }

    @Override
    public String buildPriceLabel(List<BusSeatPriceFilterModel> filterModels) {
        String label = "";

        for (int index = 0; index < filterModels.size(); index++) {

            // Entry 0 contributes its default text and the rest their prices as doubles, each
            // followed by an underscore because index never reaches size inside the loop: default
            // text X with 400.0 and 550.0 gives X_400.0_550.0_.
            if (index == 0) {
                label += filterModels.get(index).defaultFilter;
            } else {
                label += filterModels.get(index).price;
            }

            if (index != filterModels.size()) {
                label += "_";
            }
        }

        return label;
    }

    @Override
    public ValueBean getSeatingConfig() {
        StringBuilder concatSeats = new StringBuilder();
        List<Character> characters = new ArrayList<>(selectedSeats.size());
        List<Character> secondCharacters = new ArrayList<>(selectedSeats.size());
        List<Double> doubles = new ArrayList<>(selectedSeats.size());

        String totalPrice;
        double totalFare = 0;

        // Walks the selection in tap order, so the fare, berth and gender lists stay index-aligned
        // with the names in concatSeats.
        for (Map.Entry<String, BusSeatingModelV2.BusSeat> entry : selectedSeats.entrySet()) {
            BusSeatingModelV2.BusSeat seat = entry.getValue();

            doubles.add(seat.baseFare);
            characters.add(seat.berth);
            secondCharacters.add((seat.ladiesSeat) ? FEMALE_CODE : MALE_CODE);
            totalFare += entry.getValue().baseFare;

            if (concatSeats.length() == 0) {
                concatSeats.append(entry.getKey());
            } else {
                concatSeats.append(", ");
                concatSeats.append(entry.getKey());
            }
        }

        // The "##" pattern drops decimals with half-even rounding: 450.5 + 300.0 = 750.5 formats
        // as 750.
        totalPrice = new DecimalFormat("##").format(totalFare);

        ValueBean valueBean = new ValueBean();
        valueBean.setSecondText(totalPrice);
        valueBean.setFirstText(concatSeats.toString());
        // Berth characters go into the second chars list and the gender codes into the first.
        valueBean.setCharsSecond(characters);
        valueBean.setCharsFirst(secondCharacters);
        valueBean.setDoubles(doubles);

        return valueBean;
    }

    @Override
    public void onSeatTapped(String view, BusSeatingModelV2.BusSeat position,
                             List<BusSeatPriceFilterModel> models) {
        // toggleSeat does the add or remove; this method only syncs the filter chips when the seat
        // is selected afterwards.
        toggleSeat(view, position);

        if (position.isSelected) {

            for (int index = 0; index < models.size(); index++) {
                // Marks only the first filter whose price equals the seat's fare, then stops.
                if (models.get(index).price == position.baseFare) {
                    models.get(index).isSelected = true;
                    break;
                }
            }

            if (!StringUtils.isNull(getView())) {
                getView().showPriceFilters(models);
            }
        }
    }

    @Override
    public void selectSeats(List<BusSeatingModelV2.BusSeat> seats) throws Exception {
        // Holds the largest column seen; markLastRow flags the seats in it as the last row.
        int lastColumn = -1;

        for (BusSeatingModelV2.BusSeat seat : seats) {

            if (seat == null) {
                continue;
            }

            if (seat.column >= lastColumn) {
                lastColumn = seat.column;
            }

            // The seat's length and width pick the view type; each apply helper also adds
            // available seats to availableSeats.
            @AdapterViewType int index = calculateSeatIndex(seat.length, seat.width);

            switch (index) {

                case 0:
                    seat.adapterViewType = 0;
                    applySeaterDrawables(seat);
                    break;
                case 1:
                    seat.adapterViewType = 1;
                    applyVerticalSleeperDrawables(seat);
                    break;
                case 2:
                    seat.adapterViewType = 2;
                    applyHorizontalSleeperDrawables(seat);
                    break;
                case 4:
                    seat.adapterViewType = 4;
                    applyNonClickableDrawable(seat, index);
                    break;
                case 5:
                    seat.adapterViewType = 5;
                    applyNonClickableDrawable(seat, index);
                    break;
                default:
                    seat.adapterViewType = 3;
                    applyNonClickableDrawable(seat, index);
                    break;
            }
        }

        // Runs after the loop, because the last column is only known once every seat has been
        // seen.
        markLastRow(seats, lastColumn);
    }

    public void markLastRow(List<BusSeatingModelV2.BusSeat> seats, int lastColumn) {
        for (BusSeatingModelV2.BusSeat seat : seats) {

            if (seat == null) {
                continue;
            }

            // Only 1x1 seats get isLastRow set; with columns 0 to 9, a seater in column 9 gets
            // true and one in column 8 gets false, while sleepers keep their prior value.
            if (seat.length == 1 && seat.width == 1) {
                seat.isLastRow = (seat.column == lastColumn);
            }
        }
    }

    // 1x1 is a seater, 1x2 a horizontal sleeper, any other size a vertical sleeper
    @Override
    public
    @AdapterViewType
    int calculateSeatIndex(int seatLength, int seatWidth) {
        // Starts at 2 and keeps it only for length 1 and width 2: (1,1) gives 0, (1,2) gives 2,
        // and (2,1) or (1,3) give 1.
        int index = 2;

        if (seatLength == 1 && seatWidth == 1) {
            index = 0;
        } else if (seatLength != 1 || seatWidth != 2) {
            index = 1;
        }

        return index;
    }

    @Override
    public void loadSeating(BusCheckOutRequest request) {
        if (getView() == null || selectedSeats == null) {
            return;
        }

        // The request is filled before the limit check, so it carries the seats even when the
        // limit message is shown.
        fillCheckOutRequest(request);

        if (selectedSeats.size() <= MAX_SEATS) {

            getView().onSeatsConfirmed(selectedSeats.size(), calculateTotalPrice());
            openNextScreen(request);

        } else {
            getView().showSeatLimitExceeded();
        }
    }

    private void openNextScreen(BusCheckOutRequest request) {
        // Mode 1 opens checkout with the request; any other mode opens boarding points with a
        // city-point request built from it.
        if (mode == 1) {

            getView().openCheckout(request);

        } else {

            getView().openBoardingPoints(buildCityPointRequest(request), request, mode);
        }
    }

    public void releaseSeats() {
        TripIdList tripIdList = new TripIdList();
        // Wraps the request's single trip id in a TripIdList for the service call, on the
        // main-thread schedulers.
        tripIdList.tripIds = Arrays.asList(request.tripId);

        ObservableSchedulers.applyMainThreadSchedulers(service.reserveSeats(tripIdList))
                .subscribe(SeatSelectionPresenter::onReleaseSuccess,
                        SeatSelectionPresenter::onReleaseError);
    }

    /**
     * A successful status needs no follow-up; only errors are logged.
     */
    static void onReleaseSuccess(Integer status) {
        //Do Nothing
    }

    static void onReleaseError(Throwable throwable) {
        Logger.logException(LOG_TAG, throwable);
    }

    // endregion

    private void fillCheckOutRequest(BusCheckOutRequest request) {
        // A fresh list on each call, so repeated loadSeating calls do not pile up seats; each
        // entry passes null as its third argument.
        request.seats = new ArrayList<>();

        for (Map.Entry<String, BusSeatingModelV2.BusSeat> entry : selectedSeats.entrySet()) {

            BusSeatingModelV2.BusSeat seat = entry.getValue();

            request.seats.add(new BusCheckOutRequest.Seat(seat.name, seat.ladiesSeat, null, seat.baseFare));
        }

        request.totalPrice = calculateTotalPrice();
    }

    private BusCityPointRequest buildCityPointRequest(BusCheckOutRequest request) {
        BusCityPointRequest cityPointRequest = new BusCityPointRequest();
        // tripId must parse as a long or parseLong throws NumberFormatException; the string
        // concatenation turns a null source or destination into "null".
        cityPointRequest.data = new BusCityPointRequest.TripData(Long.parseLong(request.tripId), "" + request.source, "" + request.destination, request.doj, request.ota);
        return cityPointRequest;
    }

    private void toggleSeat(String seatName, BusSeatingModelV2.BusSeat seat) {
        // Without a view, the tap changes nothing, including the selection map.
        if (getView() == null) {
            return;
        }

        if (selectedSeats.containsKey(seatName)) {

            selectedSeats.remove(seatName);

            // After a removal the map is below six, so the limit flag is cleared, and emptying it
            // resets the summary to null names and zero.
            if (!isSeatLimitReached()) {
                getView().setSeatLimitReached(false);
            }

            if (isNoSeatSelected()) {
                getView().updateSelectionSummary(null, null, 0);
            }

            getView().updateSeatState(seat, SEAT_UNSELECTED_FLAG);

        } else {
            // At six seats a new tap only raises the limit flag; otherwise the seat is added, info
            // messages are shown, and the flag rises again if this seat was the sixth.
            if (isSeatLimitReached()) {
                getView().setSeatLimitReached(true);

            } else {
                getView().setSeatLimitReached(false);
                selectedSeats.put(seatName, seat);
                highlightSpecialSeat(seat);
                getView().updateSeatState(seat, SEAT_SELECTED_FLAG);

                if (isSeatLimitReached()) {
                    getView().setSeatLimitReached(true);
                }
            }
        }

        if (selectedSeats.size() > 0) {
            // Arguments evaluate left to right, so buildSeatNamesString refreshes seatCount before
            // it is read.
            getView().updateSelectionSummary(buildSeatNamesString(), calculateTotalPrice(), seatCount);
        }
    }

    private void highlightSpecialSeat(BusSeatingModelV2.BusSeat seat) {
        // A last-row seater shows string resource 2 and a ladies seat shows resource 3; a ladies
        // seater in the last row shows both, in that order.
        if (seat != null && seat.isLastRow
                && seat.adapterViewType == 0
                && getView() != null) {
            getView().showSeatInfo(getView().getStringRes(2));
        }

        if (seat != null && seat.ladiesSeat && getView() != null) {
            getView().showSeatInfo(getView().getStringRes(3));
        }
    }

    private boolean isSeatLimitReached() {
        // Uses equality, which works because toggleSeat never lets the map grow past MAX_SEATS.
        return selectedSeats.size() == MAX_SEATS;
    }

    private boolean isOnlyLadiesSeatLeft() {
        boolean onlyLadiesSeat = false;

        // True only when at least one seat is available and all of them are ladies seats; with no
        // available seats the result is false.
        if (!StringUtils.isEmptyList(availableSeats)) {
            for (int index = 0; index < availableSeats.size(); index++) {
                if (!availableSeats.get(index).ladiesSeat) {
                    return onlyLadiesSeat;
                }
            }

            onlyLadiesSeat = true;
        }

        return onlyLadiesSeat;
    }

    private boolean isNoSeatSelected() {
        return selectedSeats == null || selectedSeats.size() == 0;
    }

    private void applyNonClickableDrawable(BusSeatingModelV2.BusSeat seat,
                                           @AdapterViewType int index) {
        // Type 4 uses the vertical sleeper icon and type 5 the horizontal one; any other type gets
        // the seater icon.
        switch (index) {

            case 4:
                seat.setNonClickableDrawables(SeatIconResources.GENERAL_VERTICAL_SLEEPER_EMPTY);
                break;
            case 5:
                seat.setNonClickableDrawables(SeatIconResources.GENERAL_HORIZONTAL_SLEEPER_EMPTY);
                break;
            default:
                seat.setNonClickableDrawables(SeatIconResources.GENERAL_SEATER_EMPTY);
                break;
        }
    }

    private void applyHorizontalSleeperDrawables(BusSeatingModelV2.BusSeat seat) {
        // An available seat gets a selected and a not-selected drawable and joins availableSeats;
        // a booked seat gets a single non-clickable drawable chosen by its ladies flag.
        if (seat.available) {
            if (seat.ladiesSeat) {
                seat.setSelectedDrawable(SeatIconResources.LADIES_HORIZONTAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.LADIES_HORIZONTAL_SLEEPER_EMPTY);

            } else {
                seat.setSelectedDrawable(SeatIconResources.GENERAL_HORIZONTAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.GENERAL_HORIZONTAL_SLEEPER_EMPTY);
            }

            availableSeats.add(seat);

        } else {
            if (seat.ladiesSeat) {
                seat.setNonClickableDrawables(SeatIconResources.LADIES_HORIZONTAL_SLEEPER_BOOKED);
            } else {
                seat.setNonClickableDrawables(SeatIconResources.HORIZONTAL_SLEEPER_BOOKED);
            }
        }
    }

    private void applyVerticalSleeperDrawables(BusSeatingModelV2.BusSeat seat) {
        // Uses the same available-versus-booked split as the horizontal helper, with vertical
        // sleeper icons.
        if (seat.available) {
            if (seat.ladiesSeat) {
                seat.setSelectedDrawable(SeatIconResources.LADIES_VERTICAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.LADIES_VERTICAL_SLEEPER_EMPTY);

            } else {
                seat.setSelectedDrawable(SeatIconResources.GENERAL_VERTICAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.GENERAL_VERTICAL_SLEEPER_EMPTY);
            }

            availableSeats.add(seat);

        } else {
            if (seat.ladiesSeat) {
                seat.setNonClickableDrawables(SeatIconResources.LADIES_VERTICAL_SLEEPER_BOOKED);
            } else {
                seat.setNonClickableDrawables(SeatIconResources.VERTICAL_SLEEPER_BOOKED);
            }
        }
    }

    private void applySeaterDrawables(BusSeatingModelV2.BusSeat seat) {
        // Uses the same split again with seater icons; these seats are also the only ones
        // markLastRow flags.
        if (seat.available) {
            if (seat.ladiesSeat) {
                seat.setSelectedDrawable(SeatIconResources.LADIES_SEATER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.LADIES_SEATER_EMPTY);

            } else {
                seat.setSelectedDrawable(SeatIconResources.GENERAL_SEATER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.GENERAL_SEATER_EMPTY);
            }

            availableSeats.add(seat);

        } else {
            if (seat.ladiesSeat) {
                seat.setNonClickableDrawables(SeatIconResources.LADIES_SEATER_BOOKED);
            } else {
                seat.setNonClickableDrawables(SeatIconResources.SEATER_BOOKED);
            }
        }
    }

    private String calculateTotalPrice() {
        double values = 0;

        // Sums the fares of the current selection with the same "##" half-even rounding as
        // getSeatingConfig: 349.5 + 350.0 = 699.5 gives 700.
        if (selectedSeats != null) {
            for (Map.Entry<String, BusSeatingModelV2.BusSeat> entry : selectedSeats.entrySet()) {
                values += entry.getValue().baseFare;
            }
        }

        return new DecimalFormat("##").format(values);
    }

    private String buildSeatNamesString() {
        StringBuilder stringBuilder = new StringBuilder();

        if (selectedSeats != null) {
            for (Map.Entry<String, BusSeatingModelV2.BusSeat> entry : selectedSeats.entrySet()) {

                // Resets seatCount to 1 at the first name and counts up from there; an empty
                // selection leaves seatCount unchanged.
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(entry.getKey());
                    seatCount = 1;

                } else {
                    seatCount++;
                    stringBuilder.append(", ");
                    stringBuilder.append(entry.getKey());
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Selects up to maxSeatLimit of the given seats that are free and not yet selected.
     */
    @Override
    public void selectSeatsOfCount(List<BusSeatingModelV2.BusSeat> selectedSeats, int maxSeatLimit) {
        // The parameter hides the selectedSeats field; the seats are walked in list order and a
        // limit of zero or less selects nothing.
        if (selectedSeats == null) {
            return;
        }
        int count = 0;
        for (BusSeatingModelV2.BusSeat seat : selectedSeats) {
            if (count >= maxSeatLimit) {
                break;
            }
            // Null, unavailable and already-selected seats are skipped; each remaining seat goes
            // through toggleSeat under its name, so the six-seat cap and view updates still apply.
            if (seat != null && seat.available && !seat.isSelected) {
                toggleSeat(seat.name, seat);
                count++;
            }
        }
    }

    /**
     * Before continuing, the summary bar is brought up to date with the chosen seats.
     */
    @Override
    public void onContinue() {
        // Nothing happens without a view or when no seat is chosen; the count passed here is the
        // map size, not seatCount.
        if (getView() != null && !isNoSeatSelected()) {
            getView().updateSelectionSummary(buildSeatNamesString(), calculateTotalPrice(), selectedSeats.size());
        }
    }
}
