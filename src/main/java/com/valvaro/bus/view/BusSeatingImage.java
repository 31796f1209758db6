/*
 * One seat cell of a seat map, drawn from a shared BusSeatingModel.BusSeat. setSeat stores the
 * seat and calls refresh, which picks the selected or unselected background and then updates the
 * name and visibility. toggleSelected only flips the model's flag, so a caller must call refresh
 * afterwards to redraw it. The seat is held by reference, so toggling also changes the object the
 * caller passed in. Every seat-reading method needs setSeat to have been called first, because
 * seat starts out null.
 */
package com.valvaro.bus.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;

public class BusSeatingImage extends RelativeLayout {
    private RelativeLayout contentView;
    private ImageView seatImage;
    private TextView seatNameView;
    private Context context;

    /**
     * Named constants that toggleSelected writes into the seat's flag.
     */
    private static final boolean ENABLED = true;
    private static final boolean DISABLED = false;

    private BusSeatingModel.BusSeat seat;

    public BusSeatingImage(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BusSeatingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BusSeatingImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void initViews() {
        contentView = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(AppResources.LayoutRes.tz_bus_generic_seating_view, this, true);
        // Looked up on this view, which holds the inflated layout because it was attached as the
        // root.
        seatImage = (ImageView) findViewById(AppResources.IdRes.tz_image);
        seatNameView = (TextView) findViewById(AppResources.IdRes.tz_seat_name);
    }

    public void setSeat(BusSeatingModel.BusSeat seat) {
        this.seat = seat;
        refresh();
    }

    public void refresh() {
        // The state is shown as a background drawable, so any image source set on seatImage would
        // still draw on top of it.
        if (seat.isSelected) {
            seatImage.setBackgroundDrawable(ContextCompat.getDrawable(context, seat.selectedDrawable));
        } else {
            seatImage.setBackgroundDrawable(ContextCompat.getDrawable(context, seat.notSelectedDrawable));
        }
        updateSeatName();
        updateVisibility();
    }

    private void updateSeatName() {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) seatNameView.getLayoutParams();
        // Seats spanning more than one unit in either direction get a vertically centred name, for
        // example length 2 and width 1. The rule is added to the existing params and never
        // removed, so it stays on this view for any later seat.
        if (seat.length != 1 || seat.width != 1) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        seatNameView.setLayoutParams(layoutParams);
        ViewUtils.setTextOrVisibility(seatNameView, seat.name, View.GONE);
    }

    private void updateVisibility() {
        // Marker seats use INVISIBLE rather than GONE, so they still take up their place in the
        // layout.
        if (seat.marker) {
            contentView.setVisibility(View.INVISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the model; the drawable stays the same until refresh runs.
     */
    public void toggleSelected() {
        if (seat.isSelected) {
            seat.isSelected = DISABLED;
        } else {
            seat.isSelected = ENABLED;
        }
    }

    public BusSeatingModel.BusSeat getSeat() {
        return seat;
    }

    /**
     * Reports the model's flag instead of the View's own selected state, so this view's selected
     * state follows the bound seat.
     */
    @Override
    public boolean isSelected() {
        return seat.isSelected;
    }
}
