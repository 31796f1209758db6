/*
 * Draws one bus deck as seat views placed by absolute margins inside a FrameLayout. onCreate
 * unwraps the seat list and max-seat model, then derives the deck width from the screen width and
 * a square seat size from the highest seat row. onCreateView sets matching side margins, shows the
 * ladies-only hint and adds one BusSeatView per seat, plus a driver seat on the lower berth. Seat
 * rows run right to left across the screen and seat columns run downward. setSeats refreshes the
 * existing views in place by list index.
 */
package com.valvaro.bus.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.R;
import com.valvaro.bus.constants.seat.BerthLabels;
import com.valvaro.bus.mvp.contract.BusDismissListener;
import com.valvaro.bus.mvp.contract.BusSeatSelectionListenerV2;
import com.valvaro.bus.mvp.model.seat.BusMaxSeatModel;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;
import com.valvaro.bus.mvp.view.BusSeatView;
import com.valvaro.bus.view.BusYellowHelpTextView;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import org.parceler.Parcels;

public class BusSeatingFragmentV2 extends BaseFragment {
    private static final String MAX_SEAT_MODEL_KEY = "bus_max_seat_model";

    private static final String SEAT_LIST_KEY = "bus_seat";

    private static final String LOG_TAG = BusSeatingFragmentV2.class.getSimpleName();

    private FrameLayout deckLayout;

    private List<BusSeatingModelV2.BusSeat> seats;

    private BusSeatSelectionListenerV2 clickListener;

    /**
     * Screen width in pixels minus both side margins. Every seat position is measured back from
     * its right edge.
     */
    private int deckWidth;

    /**
     * One more than the highest seat row, and never below 2. It divides deckWidth into seat cells.
     */
    private int deckRows;

    /**
     * Side of each square seat cell in pixels, e.g. deckWidth 840 and deckRows 4 give 210.
     */
    private float seatSize;

    private float density;

    private boolean lowerBerth;

    private PublishSubject<Boolean> maxSeatSubject;

    private BusMaxSeatModel maxSeatModel;

    private List<BusSeatView> seatViews;

    private BusDismissListener errorListener;

    private BusYellowHelpTextView helperText;

    /**
     * Compared with screen density: at 2 or more the wide margin is used, below it the narrow one.
     * bindViews and computeDeckWidth must choose alike so the seats fit inside the margins.
     */
    private static final float WIDE_DECK_RATIO = 2;

    private static final int MIN_MARGIN_DP = 10;

    private static final int WIDE_MARGIN_DP = 40;

    public static BusSeatingFragmentV2 newInstance(List<BusSeatingModelV2.BusSeat> seatList, BusMaxSeatModel maxSeatModel, boolean onlyLadies, @BerthLabels String berth) {
        Bundle args = new Bundle();
        args.putParcelable(SEAT_LIST_KEY, Parcels.wrap(seatList));
        args.putParcelable(MAX_SEAT_MODEL_KEY, Parcels.wrap(maxSeatModel));
        args.putBoolean("bus_seating_only_ladies_seat_left_key", onlyLadies);
        args.putString("bus_seating_berth_key", berth);
        BusSeatingFragmentV2 seatingFragment = new BusSeatingFragmentV2();
        seatingFragment.setArguments(args);
        return seatingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seats = Parcels.unwrap(getArguments().getParcelable(SEAT_LIST_KEY));
        maxSeatModel = Parcels.unwrap(getArguments().getParcelable(MAX_SEAT_MODEL_KEY));
        // This order is required: density picks the margin inside computeDeckWidth, and countRows
        // reads seats, which must already be unwrapped.
        density = readDensity();
        deckRows = countRows();
        deckWidth = computeDeckWidth();
        seatSize = ((float) deckWidth) / deckRows;

        // Both listeners are optional. If the activity implements neither, seats get a null click
        // listener and errors dismiss nothing.
        if (getActivity() instanceof BusSeatSelectionListenerV2) {
            clickListener = (BusSeatSelectionListenerV2) getActivity();
        }

        if (getActivity() instanceof BusDismissListener) {
            errorListener = (BusDismissListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_seat_selection_v2, container, false);
        bindViews(view);
        applyArguments();
        return view;
    }

    private void applyArguments() {
        try {
            boolean onlyLadiesSeatLeft = getArguments().getBoolean("bus_seating_only_ladies_seat_left_key", false);

            if (onlyLadiesSeatLeft) {
                helperText.setVisibility(View.VISIBLE);
                helperText.setHelperText(getResources().getString(R.string.tz_bus_seating_only_ladies_seat_left));
            } else {
                helperText.setVisibility(View.GONE);
            }

            // A missing berth key defaults to lower berth, compared ignoring case. The flag is
            // only ever set to true here, so any other value leaves it false.
            String berthType = getArguments().getString("bus_seating_berth_key", "Lower Berth");

            if (berthType.equalsIgnoreCase("Lower Berth")) {
                lowerBerth = true;
            }

            addSeatViews();

        } catch (Exception e) {
            Logger.logException(LOG_TAG, e);
            if (errorListener != null) {
                errorListener.onDismiss();
            }
        }
    }

    private void bindViews(View rootView) {
        deckLayout = (FrameLayout) rootView.findViewById(R.id.deck_layout);
        helperText = (BusYellowHelpTextView) rootView.findViewById(R.id.yellow_helper_text);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) deckLayout.getLayoutParams();

        if (density >= WIDE_DECK_RATIO) {
            layoutParams.setMargins(AppUtils.dpToPxSystem(WIDE_MARGIN_DP), 0, AppUtils.dpToPxSystem(WIDE_MARGIN_DP), 0);
        } else {
            layoutParams.setMargins(AppUtils.dpToPxSystem(MIN_MARGIN_DP), 0, AppUtils.dpToPxSystem(MIN_MARGIN_DP), 0);
        }
    }

    public void setSeats(List<BusSeatingModelV2.BusSeat> seats) {
        this.seats = seats;
        updateSeatViews();
    }

    private void addSeatViews() {
        // Clears earlier seats so a rebuild does not stack duplicates. seatViews is filled in the
        // same order as seats for later index-based updates.
        deckLayout.removeAllViews();
        seatViews = new ArrayList<>();

        for (BusSeatingModelV2.BusSeat seat : seats) {
            BusSeatView seatView = new BusSeatView(getActivity());
            seatView.setClickListener(clickListener);
            // maxSeatSubject is read at this moment, so it must be set before onCreateView to
            // reach the seat views.
            seatView.setMaxSeatSelectedSubject(maxSeatSubject);
            seatView.bindSeat(seat, maxSeatModel, (int) seatSize);
            seatViews.add(seatView);
            FrameLayout.LayoutParams params = createSeatLayoutParams(seat);
            deckLayout.addView(seatView, params);
        }

        if (lowerBerth) {
            addDriverSeat();
        }
    }

    /**
     * Only valid after addSeatViews has run. It assumes the new list is in the same order and has
     * at least as many entries as seatViews; extra seats are ignored.
     */
    private void updateSeatViews() {
        for (int i = 0; i < seatViews.size(); i++) {
            seatViews.get(i).updateSeat(seats.get(i));
        }
    }

    private void addDriverSeat() {
        BusSeatView seatView = new BusSeatView(getActivity());
        seatView.setDriverSeat((int) seatSize);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Places the driver seat in the top slot of seat row 0. With deckWidth 840 and seatSize
        // 210 it sits at left 630, top 0.
        params.leftMargin = deckWidth - (int) seatSize;
        params.topMargin = 0;
        deckLayout.addView(seatView, params);
    }

    private FrameLayout.LayoutParams createSeatLayoutParams(BusSeatingModelV2.BusSeat seat) {
        // This changes seat.row on the model itself only while the position is computed.
        int originalRow = seat.row;
        shiftWideSeat(seat);
        // seat rows run from the right edge of the deck, seat columns downwards
        int column = seat.row + 1;
        seat.row = originalRow;
        int row = seat.column + 1;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The top offset is column + 1 cells, which leaves the first band free for the driver
        // seat. For example, row 0, column 0 with seatSize 210 and deckWidth 840 lands at left
        // 630, top 210.
        params.leftMargin = deckWidth - (int) (column * seatSize);
        params.topMargin = (int) seatSize * row;
        return params;
    }

    /**
     * A seat of width 2 is placed one row further left unless it is already in row deckRows - 1.
     * For example, row 1 is placed as row 2, at left 840 - 3 × 210 = 210.
     */
    private void shiftWideSeat(BusSeatingModelV2.BusSeat seat) {
        //move wide seat to the next row
        if (seat.width == 2) {
            if (seat.row < deckRows - 1) {
                seat.row = seat.row + 1;
            }
        }
    }

    /**
     * Starting at 1 makes the result at least 2, even for an empty list or seats only in row 0.
     * Rows 0 to 3 give 4.
     */
    private int countRows() {
        int rows = 1;

        for (BusSeatingModelV2.BusSeat seat : seats) {
            rows = seat.row > rows ? seat.row : rows;
        }
        return rows + 1;
    }

    private int computeDeckWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int margin = density >= WIDE_DECK_RATIO ? WIDE_MARGIN_DP : MIN_MARGIN_DP;
        // Both side margins are subtracted, hence margin * 2.
        return displayMetrics.widthPixels - AppUtils.dpToPxSystem(margin * 2);
    }

    private float readDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public void setMaxSeatSubject(PublishSubject<Boolean> maxSeatSubject) {
        this.maxSeatSubject = maxSeatSubject;
    }

    @Override
    public void onResume() {
        // Restores the argument list on every resume, replacing any list passed through setSeats.
        // The existing seat views are not touched here.
        seats = Parcels.unwrap(getArguments().getParcelable(SEAT_LIST_KEY));
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Drops the seat views along with the view hierarchy. addSeatViews builds them again on
        // the next onCreateView.
        deckLayout.removeAllViews();
        super.onDestroyView();
    }
}
