/*
 * Bottom bar for seat selection that shows a seat label, the selected seat labels and the total
 * fare, and exposes taps on a proceed button. Each constructor stores the context before calling
 * inflateLayout, which attaches the layout to this view and then calls bindViews to look up the
 * child views. updateSummary and getButtonClickObservable rely on that lookup having run, so they
 * are only usable on a fully constructed view.
 */
package com.valvaro.bus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;

import rx.Observable;

public class BusSeatSelectionBottomBar extends RelativeLayout {
    private RelativeLayout contentView;
    private TextView seatsLabel;
    private TextView selectedSeatsView;
    private TextView totalFareView;
    private Button proceedButton;
    /**
     * Kept for inflation and for building the currency symbol in updateSummary.
     */
    private Context context;

    public BusSeatSelectionBottomBar(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public BusSeatSelectionBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public BusSeatSelectionBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        // With attachToRoot true, inflate returns the root passed in, so contentView is this view
        // itself, and the cast holds because this class is a RelativeLayout.
        contentView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(AppResources.LayoutRes.tz_bus_seat_selection_bottom_bar_view, this, true);
        bindViews();
    }

    private void bindViews() {
        seatsLabel = (TextView) contentView.findViewById(AppResources.IdRes.tz_seats_label);
        selectedSeatsView = (TextView) contentView.findViewById(AppResources.IdRes.tz_selected_seats);
        totalFareView = (TextView) contentView.findViewById(AppResources.IdRes.tz_total_fare_value);
        proceedButton = (Button) contentView.findViewById(AppResources.IdRes.tz_bus_proceed);
    }

    public void updateSummary(String totalSeatLabels, String totalFare, int selectedSeats) {
        // Only counts above one take the plural label: 2 gives the multiple-seat text, while 1 and
        // 0 both give the single-seat text.
        if (selectedSeats > 1) {
            ViewUtils.setText(seatsLabel, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_bus_multiple_seat_selection_bottom_bar_label));
        } else {
            ViewUtils.setText(seatsLabel, ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_bus_single_seat_selection_bottom_bar_label));
        }
        // INVISIBLE, unlike GONE, keeps the field's space in the layout when ViewUtils hides it,
        // so the bar's layout does not shift.
        ViewUtils.setTextOrVisibility(selectedSeatsView, totalSeatLabels, View.INVISIBLE);
        // The fare string is appended directly after the rupee symbol, so a totalFare of "450" is
        // shown as the symbol followed by 450.
        ViewUtils.setTextOrVisibility(totalFareView, StringUtils.getRupeeSymbol(context) + totalFare, View.INVISIBLE);
    }

    /**
     * Subscribers receive proceed taps through ViewObservables' throttled click stream, so rapid
     * repeated taps are not each delivered.
     */
    public Observable<Void> getButtonClickObservable() {
        return ViewObservables.throttledClicks(proceedButton);
    }
}
