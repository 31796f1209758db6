/*
 * Renders one berth of a bus seat map as up to four RecyclerView sections (left, right, middle,
 * bottom), each backed by a SeatAdapter. newInstance packs a berth model, a berth type and a
 * ladies-only flag into the arguments, and onCreate unwraps the berth into the lower or upper
 * field according to that type. onCreateView inflates the layout, casts the activity to the
 * selection host and binds the views. It then draws whichever berth is set and adjusts section
 * weights, the steering view and the helper text. Every adapter shares the host, the max-seat
 * subject and one CompositeSubscription, which onDestroyView disposes.
 */
package com.valvaro.bus.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.constants.seat.BerthLabels;
import com.valvaro.bus.mvp.adapter.SeatAdapter;
import com.valvaro.bus.mvp.contract.BusSeatSelectionListener;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;
import com.valvaro.bus.view.BusYellowHelpTextView;

import java.util.List;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import org.parceler.Parcels;

public class BusSeatingFragment extends BaseFragment {
    private static final String LOG_TAG = BusSeatingFragment.class.getSimpleName();

    /**
     * Created anew in each onCreateView and handed to every SeatAdapter, so all adapter
     * subscriptions end together when onDestroyView disposes it.
     */
    private CompositeSubscription subscriptions;

    /**
     * Taken from getActivity() in onCreate. It serves both as the Android context for layout
     * managers and adapters and, once cast, as the selection host.
     */
    private Context context;

    private NestedScrollView scrollView;

    private RecyclerView leftRecycler;

    private RecyclerView rightRecycler;

    private RecyclerView middleRecycler;

    private RecyclerView bottomRecycler;

    private View steeringView;

    private BusYellowHelpTextView helperText;

    private View leftView;

    private View middleView;

    private View rightView;

    private boolean onlyLadiesSeatLeft;

    private BusSeatSelectionListener host;

    private String berthType;

    /**
     * At most one of upperBerth and lowerBerth is non-null after readBerthArguments. Which one is
     * set decides what is drawn and whether the steering view shows.
     */
    private BusSeatingModel.UpperBerth upperBerth;

    private BusSeatingModel.LowerBerth lowerBerth;

    /**
     * Each adapter receives the reference held when it is built, so this must be set before
     * onCreateView for the seats to get it.
     */
    private PublishSubject<Boolean> maxSeatSubject;

    public BusSeatingFragment() {
    }

    /**
     * berthType is matched against the exact strings "Lower Berth" and "Upper Berth" when read
     * back, so other values render no seats.
     */
    public static BusSeatingFragment newInstance(BusSeatingModel.SeatBerth berth, @BerthLabels String berthType, boolean onlyLadiesLeft) {
        Bundle args = new Bundle();
        args.putParcelable("bus_seating_berth_data_key", Parcels.wrap(berth));
        args.putString("bus_seating_berth_key", berthType);
        args.putBoolean("bus_seating_only_ladies_seat_left_key", onlyLadiesLeft);
        BusSeatingFragment seatingFragment = new BusSeatingFragment();
        seatingFragment.setArguments(args);
        return seatingFragment;
    }

    public void setMaxSeatSubject(PublishSubject<Boolean> maxSeatSubject) {
        this.maxSeatSubject = maxSeatSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getActivity();

        readBerthArguments();
    }

    private void readBerthArguments() {

        berthType = getArguments().getString("bus_seating_berth_key");
        onlyLadiesSeatLeft = getArguments().getBoolean("bus_seating_only_ladies_seat_left_key");

        // With a blank type neither berth is unwrapped and both fields stay null, so
        // applyBerthVisibility draws no section.
        if (StringUtils.isBlank(berthType)) {
            onDestroy();
        } else {
            // The String switch is case-sensitive. Any other value falls into the empty default
            // and likewise leaves both berths null.
            switch (berthType) {
                case "Lower Berth":
                    // The same data key holds either kind of berth. The type string alone decides
                    // which field receives it, and the other field is cleared.
                    lowerBerth = Parcels.unwrap(getArguments().getParcelable("bus_seating_berth_data_key"));
                    upperBerth = null;
                    break;

                case "Upper Berth":
                    upperBerth = Parcels.unwrap(getArguments().getParcelable("bus_seating_berth_data_key"));
                    lowerBerth = null;
                    break;

                default:
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_bus_seating_fragment, container, false);

        // Order matters here. The host and subscriptions must exist before rendering, because
        // every SeatAdapter receives both, and the views must be bound before their visibility and
        // weights are set.
        initSubscriptionsAndHost();
        bindViews(view);
        applyBerthVisibility();

        return view;
    }

    private void initSubscriptionsAndHost() {
        subscriptions = new CompositeSubscription();
        // Throws ClassCastException if the activity does not implement BusSeatSelectionListener,
        // and this cast sits outside any try block.
        host = (BusSeatSelectionListener) context;
    }

    private void bindViews(View rootView) {
        scrollView = (NestedScrollView) rootView.findViewById(R.id.nested_scroll_view);
        leftRecycler = (RecyclerView) rootView.findViewById(R.id.tz_left_recycler_view);
        rightRecycler = (RecyclerView) rootView.findViewById(R.id.tz_right_recycler_view);
        middleRecycler = (RecyclerView) rootView.findViewById(R.id.tz_middle_recycler_view);
        bottomRecycler = (RecyclerView) rootView.findViewById(R.id.tz_bottom_recycler_view);
        steeringView = rootView.findViewById(R.id.tz_bus_steering);
        helperText = (BusYellowHelpTextView) rootView.findViewById(R.id.yellow_helper_text);

        leftView = rootView.findViewById(R.id.tz_left_view);
        middleView = rootView.findViewById(R.id.tz_middle_view);
        rightView = rootView.findViewById(R.id.tz_right_view);

        // Nested scrolling is switched off on every seat list, here and in setupRecyclerViews, so
        // the outer NestedScrollView alone scrolls the deck.
        leftRecycler.setNestedScrollingEnabled(false);

        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        // Item animators are removed so seat updates redraw in place without the default change
        // animation.
        leftRecycler.setItemAnimator(null);
        rightRecycler.setNestedScrollingEnabled(false);
        rightRecycler.setItemAnimator(null);
        middleRecycler.setNestedScrollingEnabled(false);
        middleRecycler.setItemAnimator(null);
        bottomRecycler.setNestedScrollingEnabled(false);
        bottomRecycler.setItemAnimator(null);

        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void applyBerthVisibility() {

        // Any exception while rendering is only logged. A failure part way leaves earlier sections
        // drawn and later ones at their layout defaults.
        try {
            if (!StringUtils.isNull(lowerBerth)) {
                renderBerth(lowerBerth);
                steeringView.setVisibility(View.VISIBLE);
            }

            // Because readBerthArguments keeps only one berth, the steering view is visible for
            // the lower berth. For the upper berth it is INVISIBLE, so it still takes its space.
            if (!StringUtils.isNull(upperBerth)) {
                renderBerth(upperBerth);
                steeringView.setVisibility(View.INVISIBLE);
            }

            if (onlyLadiesSeatLeft) {
                helperText.setVisibility(View.VISIBLE);
                helperText.setHelperText(getResources().getString(R.string.tz_bus_seating_only_ladies_seat_left));
            } else {
                helperText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(LOG_TAG, e);
        }
    }

    /**
     * Each section is drawn only when its has-flag is set, and absent left or right sections
     * collapse with GONE. An absent middle still keeps a weight through setMiddleWeight, so
     * berth.middle must be non-null even when hasMiddle is false.
     */
    private void renderBerth(BusSeatingModel.SeatBerth berth) {

        if (berth.hasLeft) {
            setupGridRecycler(leftRecycler, berth.left.busSeats, berth.left.rows, berth.left.columns);
            setViewWeight(berth.left.alignmentWidth, leftView);
        } else {
            leftView.setVisibility(View.GONE);
        }

        if (berth.hasRight) {
            setupGridRecycler(rightRecycler, berth.right.busSeats, berth.right.rows, berth.right.columns);
            setViewWeight(berth.right.alignmentWidth, rightView);
        } else {
            rightView.setVisibility(View.GONE);
        }

        if (berth.hasMiddle) {
            setupGridRecycler(middleRecycler, berth.middle.busSeats, berth.middle.rows, berth.middle.columns);
            setViewWeight(berth.middle.alignmentWidth, middleView);
        } else {
            setMiddleWeight(berth.middle.alignmentWidth);
        }

        if (berth.hasBottom) {
            // The bottom section is one horizontal list rather than a grid.
            setupLinearRecycler(bottomRecycler, berth.bottom.busSeats, berth.bottom.rows, berth.bottom.columns);
        } else {
            bottomRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * columns becomes the grid span count. An empty or null seat list hides the recycler with
     * INVISIBLE, so its weighted section keeps its space.
     */
    private void setupGridRecycler(RecyclerView recyclerView, List<BusSeatingModel.BusSeat> seats, final int rows, int columns) {
        if (!StringUtils.isEmptyList(seats)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columns);
            final SeatAdapter seatAdapter = new SeatAdapter(context, host, maxSeatSubject, seats, rows, subscriptions);
            setSpanSizeLookup(gridLayoutManager, seatAdapter);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(seatAdapter);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the grid case, empty input collapses this list with GONE, and non-empty input makes
     * it visible again explicitly.
     */
    private void setupLinearRecycler(RecyclerView recyclerView, List<BusSeatingModel.BusSeat> seats, final int rows, int columns) {
        if (!StringUtils.isEmptyList(seats)) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new SeatAdapter(context, host, maxSeatSubject, seats, rows, subscriptions));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires the section view to sit in a LinearLayout. alignmentWidth is applied as
     * the raw layout weight.
     */
    private void setViewWeight(float value, View view) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
        param.weight = value;
        view.setLayoutParams(param);
        view.requestLayout();
    }

    /**
     * Keeps a gap between the sides when there is no middle section: the recycler is hidden, but
     * its container keeps a weight. Values under 0.15 become 0.1, so 0.05 and 0.12 both give 0.1,
     * while 0.15 or 0.3 are kept.
     */
    private void setMiddleWeight(float value) {
        middleRecycler.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) middleView.getLayoutParams();

        if (value < 0.15f) {
            param.weight = 0.1f;
        } else {
            param.weight = value;
        }

        middleView.setLayoutParams(param);
        middleView.requestLayout();
    }

    /**
     * Each grid position spans as many columns as that seat's columnSpan. With 4 columns, a span-2
     * seat followed by two span-1 seats fills one row. A span larger than the column count makes
     * GridLayoutManager throw.
     */
    public void setSpanSizeLookup(GridLayoutManager gridLayoutManager, final SeatAdapter adapter) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSeat(position).columnSpan;
            }
        });
    }
}
