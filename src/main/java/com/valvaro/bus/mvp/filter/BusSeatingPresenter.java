/*
 * Turns a fetched bus seat layout into a form the view can draw, and tracks the rider's seat
 * choices. fetchData pulls the layout from the service and passes it through transformSeating. For
 * each berth that has seats, transformSeating sizes the sections, classifies each seat by length,
 * width and marker flag into an adapter view type, assigns drawables and last-row flags, and
 * gathers available seats into selectedSeatList to decide onlyLadiesSeatLeft. Taps and long
 * presses toggle entries in the insertion-ordered selectedSeats map, which is capped at six, and
 * refresh the view's proceed state and summary. loadSeating later copies that map into a checkout
 * request and asks the view to show boarding points.
 */
package com.valvaro.bus.mvp.filter;

import android.support.annotation.VisibleForTesting;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.bus.constants.seat.AdapterViewType;
import com.valvaro.bus.constants.seat.SeatIconResources;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.contract.SeatingContract;
import com.valvaro.bus.mvp.data.BusSeatingService;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;
import com.valvaro.bus.mvp.model.seat.BusSeatingRequest;
import com.valvaro.bus.mvp.model.seat.TripIdList;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The view can be absent, so the tap and message handlers check getView for null before using it.
 */
public class BusSeatingPresenter extends SeatingContract.SeatingPresenter {

    private static final String TAG = BusSeatingPresenter.class.getSimpleName();
    /**
     * Berth codes are stamped onto each seat's berth field by selectSeatsAt and read back by
     * getBerthCodes.
     */
    public static final char LOWER_BERTH = 'L';

    private static final char UPPER_BERTH = 'U';
    /**
     * Codes returned by getGenderCodes: F for a ladies seat, M for any other seat.
     */
    private static final char FEMALE_CODE = 'F';
    private static final char MALE_CODE = 'M';

    /**
     * Flags passed to the view's setSeatState when a tap adds or removes a seat.
     */
    private static final String SELECTED_FLAG = "1";
    private static final String DESELECTED_FLAG = "0";
    /**
     * Cap on selectedSeats: isSeatLimitReached tests for exactly this size, and loadSeating
     * refuses any larger map.
     */
    private static final int MAX_SEATS = 6;
    /**
     * Column count given to empty left, right or middle sections, so they still take a share of
     * the berth width.
     */
    private static final int ONE = 1;

    private final SchedulerProvider schedulerProvider;
    /**
     * Used for the layout fetch and, on a column mismatch, for the tripId sent to reserveSeats.
     */
    private BusSeatingRequest request;

    /**
     * Set to a fresh empty model at the start of each transform, and replaced by the processed
     * model only when the transform completes.
     */
    public BusSeatingModel seatingModel;
    /**
     * Keyed by the key the view passes on a tap; the LinkedHashMap keeps insertion order, so
     * summaries, checkout seats and the code lists follow the order seats were picked.
     */
    public Map<String, BusSeatingModel.BusSeat> selectedSeats;
    /**
     * Filled during the transform and read only by isOnlyLadiesSeatLeft.
     */
    public List<BusSeatingModel.BusSeat> selectedSeatList;
    private BusSeatingService seatingService;
    /**
     * Written only by getBoardingPoint as it walks the map, then passed to updateSummary.
     */
    private int selectedCount;

    public BusSeatingPresenter(BusSeatingService service, BusSeatingRequest request,
                               SchedulerProvider schedulerProvider) {
        this.seatingService = service;
        this.request = request;
        this.schedulerProvider = schedulerProvider;
        selectedSeats = new LinkedHashMap<>();
        selectedSeatList = new LinkedList<>();
    }

    /**
     * Delegates to showErrors, which falls back to the superclass handler when the view or the
     * response is missing.
     */
    @Override
    public void onError(BusSeatingModel o) {
        showErrors(o);
    }

    /**
     * The map step runs transformSeating on every emitted model, so subscribers get the processed
     * layout, or null if the transform threw.
     */
    @Override
    public Observable<BusSeatingModel> fetchData() {
        return seatingService.fetchSeatingModel(request)
                .compose(NetworkModule.<BusSeatingModel>errorTransformer())
                .map(new Func1<BusSeatingModel, BusSeatingModel>() {
                    @Override
                    public BusSeatingModel call(BusSeatingModel busSeatingModel) {
                        return transformSeating(busSeatingModel);
                    }
                });
    }

    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public BusSeatingModel transformSeating(BusSeatingModel seatingModel) {
        try {
            // Reset before processing so that a failure leaves an empty model in the field rather
            // than the previous layout.
            this.seatingModel = new BusSeatingModel();
            selectedSeatList.clear();

            if (seatingModel != null && seatingModel.data != null) {
                // A berth with no seats in any section is skipped entirely, and its has flags and
                // widths stay as received.
                boolean lower = hasSeats(seatingModel.data.lowerBerth);
                if (lower) {
                    selectBerthAt(seatingModel.data.lowerBerth, LOWER_BERTH);
                }

                boolean upper = hasSeats(seatingModel.data.upperBerth);
                if (upper) {
                    selectBerthAt(seatingModel.data.upperBerth, UPPER_BERTH);
                }

                // Computed only after both berths are processed, because the list then holds the
                // available seats of both decks.
                seatingModel.data.onlyLadiesSeatLeft = isOnlyLadiesSeatLeft();
            }
            this.seatingModel = seatingModel;
        } catch (Exception e) {
            // Any exception from a berth ends up here, including the column-count error thrown by
            // selectSeatsAt; the local is nulled so the caller gets null, while this.seatingModel
            // stays the empty model set above.
            seatingService.getSession().logErrorWithTag(TAG, "seat layout failed", e);
            seatingModel = null;
        }

        return seatingModel;
    }

    /**
     * True only when the list is non-empty and every seat in it is a ladies seat; the first
     * general seat returns false at once. Example: ladies, ladies gives true; ladies, general
     * gives false; an empty list gives false.
     */
    private boolean isOnlyLadiesSeatLeft() {
        boolean ladiesSeatLeft = false;
        if (!StringUtils.isEmptyList(selectedSeatList)) {
            for (int i = 0; i < selectedSeatList.size(); i++) {
                BusSeatingModel.BusSeat seat = selectedSeatList.get(i);
                if (seat.ladiesSeat) {
                    ladiesSeatLeft = true;
                } else {
                    return false;
                }
            }
        }

        return ladiesSeatLeft;
    }

    /**
     * Order matters: toggleBerth gives empty sections one column, selectBerth sums the left,
     * middle and right columns into totalColumns, and deselectBerth divides each section's columns
     * by that total. Example: left 2 columns, an empty middle and right 2 columns give a total of
     * 5 and widths 0.4, 0.2 and 0.4. The bottom section is left out of the total and gets no
     * width. Exceptions from selectSeatsAt are not caught here.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void selectBerthAt(BusSeatingModel.SeatBerth seatBerth, char berthCode) throws Exception {
        toggleBerth(seatBerth);
        selectBerth(seatBerth);
        deselectBerth(seatBerth);

        BusSeatingModel.SeatAlignment left = seatBerth.left;
        // Only a section with a positive column count and at least one seat is laid out and
        // flagged; other sections keep their has flags as received.
        if (left != null && left.columns > 0 && !StringUtils.isEmptyList(seatBerth.left.busSeats)) {
            selectSeatsAt(seatBerth.left.busSeats, false, left.columns, berthCode);
            seatBerth.hasLeft = true;
        }

        BusSeatingModel.SeatAlignment middle = seatBerth.middle;
        if (middle != null && middle.columns > 0 && !StringUtils.isEmptyList(seatBerth.middle.busSeats)) {
            selectSeatsAt(seatBerth.middle.busSeats, false, middle.columns, berthCode);
            seatBerth.hasMiddle = true;
        }

        BusSeatingModel.SeatAlignment right = seatBerth.right;
        if (right != null && right.columns > 0 && !StringUtils.isEmptyList(seatBerth.right.busSeats)) {
            selectSeatsAt(seatBerth.right.busSeats, false, right.columns, berthCode);
            seatBerth.hasRight = true;
        }

        BusSeatingModel.SeatAlignment bottom = seatBerth.bottom;
        if (bottom != null && bottom.columns > 0 && !StringUtils.isEmptyList(seatBerth.bottom.busSeats)) {
            // The bottom section alone passes true, so each of its seats starts marked as last
            // row.
            selectSeatsAt(seatBerth.bottom.busSeats, true, bottom.columns, berthCode);
            seatBerth.hasBottom = true;
        }
    }

    /**
     * Changes only sections that exist and have no seats; sections with seats keep their column
     * count, and bottom is never touched.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void toggleBerth(BusSeatingModel.SeatBerth seatBerth) {
        if (seatBerth.left != null && StringUtils.isEmptyList(seatBerth.left.busSeats)) {
            seatBerth.left.columns = ONE;
        }

        if (seatBerth.right != null && StringUtils.isEmptyList(seatBerth.right.busSeats)) {
            seatBerth.right.columns = ONE;
        }

        if (seatBerth.middle != null && StringUtils.isEmptyList(seatBerth.middle.busSeats)) {
            seatBerth.middle.columns = ONE;
        }
    }

    /**
     * Relies on selectBerth having set totalColumns first; each width is that section's share of
     * the left, middle and right columns combined.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void deselectBerth(BusSeatingModel.SeatBerth seatBerth) {
        if (seatBerth.left != null) {
            seatBerth.left.alignmentWidth = (float) seatBerth.left.columns /
                    (float) seatBerth.totalColumns;
        }

        if (seatBerth.middle != null) {
            seatBerth.middle.alignmentWidth = (float) seatBerth.middle.columns /
                    (float) seatBerth.totalColumns;
        }

        if (seatBerth.right != null) {
            seatBerth.right.alignmentWidth = (float) seatBerth.right.columns /
                    (float) seatBerth.totalColumns;
        }
    }

    /**
     * saveCheckout runs before the limit check, so the checkout request receives the seats and
     * fare even when the view is told the limit was passed. With six or fewer seats, the view gets
     * the trip request for boarding points and a summary of the seat count and the rounded fare
     * total.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void loadSeating(BusCheckOutRequest checkoutRequest) {
        if (getView() != null && selectedSeats != null) {

            saveCheckout(checkoutRequest);

            if (selectedSeats.size() <= MAX_SEATS) {

                BusCityPointRequest request = buildCityPointRequest(checkoutRequest);
                getView().showBoardingPoints(request, checkoutRequest);
                getView().showSeatSummary(selectedSeats.size(), getDroppingPoint());
            } else {
                getView().showSeatLimitReached();
            }
        }
    }

    /**
     * Replaces any seats already on the request with one entry per selected seat, in pick order,
     * passing null as the third Seat argument. It stores the formatted fare total from
     * getDroppingPoint as totalPrice.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void saveCheckout(BusCheckOutRequest checkoutRequest) {
        checkoutRequest.seats = new ArrayList<>();
        for (Map.Entry<String, BusSeatingModel.BusSeat> seatEntry : selectedSeats.entrySet()) {
            BusSeatingModel.BusSeat busSeat = seatEntry.getValue();
            checkoutRequest.seats.add(new BusCheckOutRequest.Seat(busSeat.name, busSeat.ladiesSeat,
                    null, busSeat.baseFare));
        }
        checkoutRequest.totalPrice = getDroppingPoint();
    }

    /**
     * Long.parseLong throws NumberFormatException when tripId is not a whole number; the + ""
     * concatenation turns source and destination into strings, giving "null" for a null reference.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public BusCityPointRequest buildCityPointRequest(BusCheckOutRequest checkOutRequest) {
        BusCityPointRequest cityRequest = new BusCityPointRequest();
        cityRequest.data = new BusCityPointRequest.TripData(Long.parseLong(checkOutRequest.tripId),
                checkOutRequest.source + "", checkOutRequest.destination + "", checkOutRequest.doj,
                checkOutRequest.ota);
        return cityRequest;
    }

    /**
     * Walks back from the end of the list for as many seats as there are columns, setting
     * isLastRow to the inverse of each seat's marker flag. Example: five seats and two columns
     * touch indexes 4 and 3. If columns exceeds the list size, get(-1) throws, and the exception
     * is logged here rather than passed on.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void selectSeats(List<BusSeatingModel.BusSeat> seats, int columns) {
        try {
            // The trailing seats of the section form the last row; markers are not part of it
            int last = seats.size() - 1;
            for (int i = 0; i < columns; i++) {
                BusSeatingModel.BusSeat seat = seats.get(last);
                if (!seat.marker) {
                    seat.isLastRow = true;
                } else {
                    seat.isLastRow = false;
                }

                last--;
            }
        } catch (Exception e) {
            seatingService.getSession().logErrorWithTag(TAG, "seat layout failed", e);
        }

    }

    /**
     * Only ever sets isLastRow to true; passing false leaves the flag as it was, and selectSeats
     * later decides the trailing seats either way.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void setSeatSelected(BusSeatingModel.BusSeat busSeat, boolean select) {
        if (select) {
            busSeat.isLastRow = true;
        }
    }

    /**
     * Null sections and sections with a non-positive column count add nothing; bottom is never
     * counted.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void selectBerth(BusSeatingModel.SeatBerth berth) {
        int total = 0;
        if (berth.left != null && berth.left.columns > 0) {
            total += berth.left.columns;
        }

        if (berth.middle != null && berth.middle.columns > 0) {
            total += berth.middle.columns;
        }

        if (berth.right != null && berth.right.columns > 0) {
            total += berth.right.columns;
        }

        berth.totalColumns = total;
    }

    /**
     * Skips null entries. For each seat it stamps the berth code, applies the bottom-row flag and
     * takes the view type from calculateSeatIndex. That type chooses the drawables: 0 goes to
     * unlockSeat, 1 to deselectSeat, 2 to selectSeat, and 3, 4 and 5 to selectSeatWithType. After
     * the loop, selectSeats sets the trailing row flags, overriding those set by setSeatSelected.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void selectSeatsAt(List<BusSeatingModel.BusSeat> seats, boolean isLast, int columns, char berth)
            throws Exception {

        for (int index = 0; index < seats.size(); index++) {
            BusSeatingModel.BusSeat seat = seats.get(index);
            if (seat != null) {
                seat.berth = berth;
                setSeatSelected(seat, isLast);

                @AdapterViewType int type = calculateSeatIndex(seat.length, seat.width, seat.marker);
                switch (type) {

                    case 0:
                        seat.adapterViewType = 0;
                        unlockSeat(seat);
                        break;

                    case 4:
                    case 5:
                        seat.adapterViewType = type;
                        selectSeatWithType(seat, type);
                        break;

                    case 1:
                        seat.adapterViewType = 1;
                        deselectSeat(seat);
                        break;

                    case 2:
                        seat.adapterViewType = 2;
                        selectSeat(seat);
                        break;

                    // Only type 3 reaches this branch, since calculateSeatIndex returns just 0 to
                    // 5; selectSeatWithType then gives the seat the seater empty drawable.
                    default:
                        seat.adapterViewType = 3;
                        selectSeatWithType(seat, type);
                        break;

                }

                // Types 2 and 5 are the length 1, width 2 shapes and span two grid columns; every
                // other type spans one.
                switch (seat.adapterViewType) {
                    case 2:
                    case 5:
                        seat.columnSpan = 2;
                        break;

                    default:
                        seat.columnSpan = 1;
                        break;

                }

                // A two-column seat in a one-column section cannot be laid out. The view shows an
                // error, a reserveSeats call for this trip is subscribed without waiting for its
                // result, and the thrown exception stops the section and aborts the whole
                // transform, which then returns null.
                if (seat.columnSpan > columns) {
                    getView().showError("Incorrect column count");
                    TripIdList tripIdList = new TripIdList();
                    tripIdList.tripIds =
                            Arrays.asList(request.tripId);
                    ObservableSchedulers.applyMainThreadSchedulers(seatingService.reserveSeats(tripIdList))
                            .subscribe(new Action1<Integer>() {
                                           @Override
                                           public void call(Integer integer) {
                                               onReserveSuccess(integer);
                                           }
                                       }, new Action1<Throwable>() {
                                           @Override
                                           public void call(Throwable throwable) {
                                               onReserveError(throwable);
                                           }
                                       }
                            );
                    // Thrown after the reserve call has been subscribed, so that call goes out
                    // even though the layout fails.
                    throw new Exception("Incorrect column count");
                }
            }

        }

        selectSeats(seats, columns);
    }

    /**
     * Error callback of the reserve call; it only logs.
     */
    static void onReserveError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Success callback of the reserve call; the status code is ignored.
     */
    static void onReserveSuccess(Integer statusCode) {
        /* Do nothing */
    }

    /**
     * Marker seats get only a non-clickable empty icon, chosen by shape: 4 is a vertical sleeper,
     * 5 is a horizontal sleeper, and any other type is a seater.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void selectSeatWithType(BusSeatingModel.BusSeat seat, @AdapterViewType int type) {
        switch (type) {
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


    /**
     * Used for type 2 seats, which are length 1 and width 2. Available seats get selected and
     * unselected horizontal sleeper drawables, ladies or general. Booked seats get a non-clickable
     * booked drawable.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void selectSeat(BusSeatingModel.BusSeat seat) {
        if (seat.available) {
            if (seat.ladiesSeat) {
                seat.setSelectedDrawable(SeatIconResources.LADIES_HORIZONTAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.LADIES_HORIZONTAL_SLEEPER_EMPTY);
            } else {
                seat.setSelectedDrawable(SeatIconResources.GENERAL_HORIZONTAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.GENERAL_HORIZONTAL_SLEEPER_EMPTY);
            }
            // Only available seats are added, so selectedSeatList holds bookable seats rather than
            // the user's choices. The list is cleared at the start of each transform, so seats
            // from an earlier layout do not remain.
            selectedSeatList.add(seat);
        } else {
            if (seat.ladiesSeat) {
                seat.setNonClickableDrawables(SeatIconResources.LADIES_HORIZONTAL_SLEEPER_BOOKED);
            } else {
                seat.setNonClickableDrawables(SeatIconResources.HORIZONTAL_SLEEPER_BOOKED);
            }
        }
    }

    /**
     * Same pattern for type 1 seats, the non-marker shapes that are neither 1 by 1 nor 1 by 2,
     * using vertical sleeper drawables; available seats are also added to selectedSeatList.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void deselectSeat(BusSeatingModel.BusSeat seat) {
        if (seat.available) {
            if (seat.ladiesSeat) {
                seat.setSelectedDrawable(SeatIconResources.LADIES_VERTICAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.LADIES_VERTICAL_SLEEPER_EMPTY);
            } else {
                seat.setSelectedDrawable(SeatIconResources.GENERAL_VERTICAL_SLEEPER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.GENERAL_VERTICAL_SLEEPER_EMPTY);
            }
            selectedSeatList.add(seat);
        } else {
            if (seat.ladiesSeat) {
                seat.setNonClickableDrawables(SeatIconResources.LADIES_VERTICAL_SLEEPER_BOOKED);
            } else {
                seat.setNonClickableDrawables(SeatIconResources.VERTICAL_SLEEPER_BOOKED);
            }
        }
    }

    /**
     * Same pattern for type 0 seats, which are 1 by 1, using seater drawables; available seats are
     * also added to selectedSeatList.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void unlockSeat(BusSeatingModel.BusSeat seat) {
        if (seat.available) {
            if (seat.ladiesSeat) {
                seat.setSelectedDrawable(SeatIconResources.LADIES_SEATER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.LADIES_SEATER_EMPTY);
            } else {
                seat.setSelectedDrawable(SeatIconResources.GENERAL_SEATER_SELECTED);
                seat.setNotSelectedDrawable(SeatIconResources.GENERAL_SEATER_EMPTY);
            }
            selectedSeatList.add(seat);
        } else {
            if (seat.ladiesSeat) {
                seat.setNonClickableDrawables(SeatIconResources.LADIES_SEATER_BOOKED);
            } else {
                seat.setNonClickableDrawables(SeatIconResources.SEATER_BOOKED);
            }
        }
    }

    /**
     * Maps a seat's length, width and marker flag to its adapter view type.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @AdapterViewType
    public int calculateSeatIndex(final int length, final int width, final boolean marker) {
        // The -1 start is always overwritten, because each branch ends in an else. Example: a
        // non-marker seat of length 1 and width 2 gives 2; a marker of length 2 and width 1 falls
        // to the last branch and gives 4.
        int type = -1;

        if (marker) {
            if (length == 1 && width == 1) {
                type = 3;
            } else if (length == 1 && width == 2) {
                type = 5;
            } else {
                type = 4;
            }
        } else {
            if (length == 1 && width == 1) {
                type = 0;
            } else if (length == 1 && width == 2) {
                type = 2;
            } else {
                type = 1;
            }
        }

        return type;
    }

    /**
     * Called right after a seat is added; shows string resource 2 only for a 1 by 1 seat flagged
     * as last row.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void markSeatBooked(BusSeatingModel.BusSeat seat) {
        if (getView() != null && seat != null) {
            if (seat.isLastRow && seat.adapterViewType == 0) {
                getView().showToast(getView().getStringRes(2));
            }
        }
    }

    /**
     * Shows string resource 3 when the newly added seat is a ladies seat.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void highlightSeat(BusSeatingModel.BusSeat seat) {
        if (getView() != null && seat != null) {
            if (seat.ladiesSeat) {
                getView().showToast(getView().getStringRes(3));
            }
        }
    }

    /**
     * Acts only at exactly six selected seats, when it shows string resource 4.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void proceed() {
        if (getView() != null) {
            if (isSeatLimitReached()) {
                getView().showToast(getView().getStringRes(4));
            }
        }
    }

    /**
     * Uses equality, so a map that has grown past six through setSelectedSeats does not count as
     * at the limit.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public boolean isSeatLimitReached() {
        return selectedSeats.size() == MAX_SEATS;
    }

    /**
     * True when nothing is selected; onSeatLongPressed uses it to clear the summary after the last
     * removal.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public boolean isSeatSelectionEnabled() {
        return selectedSeats == null || selectedSeats.size() == 0;
    }


    /**
     * A tap and a long press run the same toggle.
     */
    @Override
    public void onSeatTapped(String key, BusSeatingModel.BusSeat seat, int selectionFlag) {
        onSeatLongPressed(key, seat, selectionFlag);
    }

    /**
     * Toggles the seat under key. A removal disables proceed unless the map is still at the limit,
     * and clears the summary once the map is empty. An add is refused at six seats, where it only
     * enables proceed. Otherwise the seat is added, its toasts are shown, and proceed is enabled
     * if this pick reached six. Example: with five seats, a sixth add enables proceed; a seventh
     * attempt adds nothing.
     */
    @Override
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void onSeatLongPressed(String key, BusSeatingModel.BusSeat seat, int selectionFlag) {
        if (getView() != null) {
            if (selectedSeats.containsKey(key)) {
                selectedSeats.remove(key);
                if (!isSeatLimitReached()) {
                    getView().setProceedEnabled(false);
                }

                if (isSeatSelectionEnabled()) {
                    getView().updateSummary(null, null, 0);
                }
                getView().setSeatState(seat, DESELECTED_FLAG);
            } else {
                if (isSeatLimitReached()) {
                    getView().setProceedEnabled(true);
                } else {
                    getView().setProceedEnabled(false);
                    selectedSeats.put(key, seat);
                    highlightSeat(seat);
                    markSeatBooked(seat);

                    getView().setSeatState(seat, SELECTED_FLAG);

                    if (isSeatLimitReached()) {
                        getView().setProceedEnabled(true);
                    }
                }
            }

            // Java evaluates arguments left to right, so getBoardingPoint runs before
            // selectedCount is read, and the count passed matches the joined keys.
            if (selectedSeats.size() > 0) {
                getView().updateSummary(getBoardingPoint(), getDroppingPoint(), selectedCount);
            }
        }
    }

    /**
     * Joins the selected keys with ", " in pick order, and counts them into selectedCount as a
     * side effect. Example: keys A1 then B2 give "A1, B2" and a count of 2. An empty or null map
     * returns an empty string and leaves selectedCount as it was.
     */
    @Override
    public String getBoardingPoint() {
        StringBuilder key = new StringBuilder();
        if (selectedSeats != null) {
            for (Map.Entry<String, BusSeatingModel.BusSeat> listEntry : selectedSeats.entrySet()) {
                if (key.length() == 0) {
                    selectedCount = 1;
                    key.append(listEntry.getKey());
                } else {
                    selectedCount = selectedCount + 1;
                    key.append(", ").append(listEntry.getKey());
                }
            }
        }
        return key.toString();
    }

    /**
     * Sums the base fares and formats the total with the pattern "##", which shows no fraction
     * digits and rounds half-even. Example: 450.5 plus 300.0 gives 750.5, formatted as "750"; a
     * total of 751.5 would give "752".
     */
    @Override
    public String getDroppingPoint() {
        double baseFare = 0d;
        if (selectedSeats != null) {
            for (Map.Entry<String, BusSeatingModel.BusSeat> listEntry : selectedSeats.entrySet()) {
                baseFare += listEntry.getValue().baseFare;
            }
        }
        return new DecimalFormat("##").format(baseFare);
    }

    /**
     * Replaces the map outright; the toggle, limit and code-list methods read it without a null
     * check, so they need a non-null map.
     */
    public void setSelectedSeats(Map<String, BusSeatingModel.BusSeat> selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    /**
     * Returns null rather than an Observable, so no cached layout is offered here.
     */
    @Override
    public Observable<BusSeatingModel> fetchCachedData() {
        return null;
    }

    /**
     * Returns null rather than an Observable; nothing is saved.
     */
    @Override
    public Observable<Boolean> saveData(BusSeatingModel serviceResponse) {
        return null;
    }

    /**
     * Casts without checking, so an argument that is not a BusSeatingModel throws
     * ClassCastException; null passes the cast and counts as invalid.
     */
    public boolean isResponseInvalid(Object response) {
        return isEmpty((BusSeatingModel) response);
    }

    /**
     * A model counts as empty when it is missing, has no data, or is flagged as an error.
     */
    public boolean isEmpty(BusSeatingModel model) {
        return model == null || model.data == null || model.errorFlag;
    }

    /**
     * A flagged error with non-blank text shows that text. Otherwise, a missing data block shows
     * string resource 1, and any other case shows a null message. Without a view or a response,
     * handling passes to the superclass with null.
     */
    protected void showErrors(BusSeatingModel errorReponse) {
        if (getView() != null && errorReponse != null) {
            if (errorReponse.errorFlag && !StringUtils.isBlank(errorReponse.errorMsg)) {
                getView().showMessage(errorReponse.errorMsg);
            } else {
                if (errorReponse.data == null) {
                    getView().showMessage(getView().getStringRes(1));
                } else {
                    getView().showMessage(null);
                }
            }
        } else {
            super.onError(null);
        }
    }

    /**
     * && binds tighter than ||, so the result is true when the berth exists and at least one of
     * its four sections, bottom included, is non-null with a non-empty seat list.
     */
    public boolean hasSeats(BusSeatingModel.SeatBerth berth) {
        return !StringUtils.isNull(berth) &&
                (!StringUtils.isNull(berth.left) && !StringUtils.isEmptyList(berth.left.busSeats) ||
                        !StringUtils.isNull(berth.right) && !StringUtils.isEmptyList(berth.right.busSeats) ||
                        !StringUtils.isNull(berth.middle) && !StringUtils.isEmptyList(berth.middle.busSeats) ||
                        !StringUtils.isNull(berth.bottom) && !StringUtils.isEmptyList(berth.bottom.busSeats));
    }

    /**
     * One code per selected seat, in pick order.
     */
    public List<Character> getGenderCodes() {
        List<Character> genders = new ArrayList<>(selectedSeats.size());
        for (Map.Entry<String, BusSeatingModel.BusSeat> listEntry : selectedSeats.entrySet()) {
            genders.add(listEntry.getValue().ladiesSeat ? FEMALE_CODE : MALE_CODE);
        }
        return genders;
    }

    /**
     * Reflects the berth each seat was laid out in by selectSeatsAt, in pick order.
     */
    public List<Character> getBerthCodes() {
        List<Character> berth = new ArrayList<>(selectedSeats.size());
        for (Map.Entry<String, BusSeatingModel.BusSeat> listEntry : selectedSeats.entrySet()) {
            berth.add(listEntry.getValue().berth);
        }

        return berth;
    }

    /**
     * Fares in pick order, matching the order of getGenderCodes and getBerthCodes.
     */
    public List<Double> getBaseFares() {
        List<Double> baseFares = new ArrayList<>(selectedSeats.size());
        for (Map.Entry<String, BusSeatingModel.BusSeat> listEntry : selectedSeats.entrySet()) {
            baseFares.add(listEntry.getValue().baseFare);
        }
        return baseFares;
    }
}
