/*
 * Seat cell for BusSeatingModelV2 seats, with two ways to bind. setSeat stores the seat and
 * redraws its background and name. bindSeat stores the seat and only updates the image alpha.
 * Neither path changes the cell's visibility. toggleSelected flips the model flag without
 * redrawing, setSize resizes the cell through its existing layout params, and showSteeringIcon
 * puts an icon over the seat image.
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
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

public class BusSeatingImageV2 extends RelativeLayout {
    private RelativeLayout contentView;
    private ImageView seatImage;
    private TextView seatNameView;
    private Context context;

    private static final boolean ENABLED = true;
    private static final boolean DISABLED = false;

    private BusSeatingModelV2.BusSeat seat;

    public BusSeatingImageV2(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BusSeatingImageV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BusSeatingImageV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // LayoutInflater.from gives the same inflater as the system-service lookup; attaching to
        // this makes contentView this view itself.
        contentView = (RelativeLayout) LayoutInflater.from(context).inflate(AppResources.LayoutRes.tz_bus_generic_seating_view, this, true);
        seatImage = (ImageView) contentView.findViewById(AppResources.IdRes.tz_image);
        seatNameView = (TextView) contentView.findViewById(AppResources.IdRes.tz_seat_name);
    }

    public void setSeat(BusSeatingModelV2.BusSeat seat) {
        this.seat = seat;
        refresh();
    }

    public void refresh() {
        if (seat.isSelected) {
            seatImage.setBackgroundDrawable(ContextCompat.getDrawable(context, seat.selectedDrawable));
        } else {
            seatImage.setBackgroundDrawable(ContextCompat.getDrawable(context, seat.notSelectedDrawable));
        }
        updateSeatName();
    }

    /**
     * Replaces the bound seat but leaves the background and name as they were, so a caller that
     * needs both calls setSeat (or refresh) as well.
     */
    public void bindSeat(BusSeatingModelV2.BusSeat seat) {
        this.seat = seat;
        updateAlpha();
    }

    private void updateAlpha() {
        // A true flag dims the seat image to 50% opacity; false restores it to full opacity.
        if (seat.setAlpha) {
            seatImage.setAlpha(0.5f);
        } else {
            seatImage.setAlpha(1.0f);
        }
    }

    private void updateSeatName() {
        LayoutParams layoutParams = (LayoutParams) seatNameView.getLayoutParams();
        // Any seat larger than 1 by 1 centres its name vertically. The added rule stays on the
        // params afterwards, even for a 1 by 1 seat bound later.
        if (seat.length != 1 || seat.width != 1) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        seatNameView.setLayoutParams(layoutParams);
        ViewUtils.setTextOrVisibility(seatNameView, seat.name, View.GONE);
    }

    /**
     * Flips only the model flag; call refresh to redraw the matching drawable.
     */
    public void toggleSelected() {
        if (seat.isSelected) {
            seat.isSelected = DISABLED;
        } else {
            seat.isSelected = ENABLED;
        }
    }

    public BusSeatingModelV2.BusSeat getSeat() {
        return seat;
    }

    /**
     * Returns the bound seat's flag rather than the View's own selected state.
     */
    @Override
    public boolean isSelected() {
        return seat.isSelected;
    }

    /**
     * Sizes are in pixels, and getLayoutParams must already be non-null, for example after the
     * view has been added to a parent. requestLayout makes the new size take effect.
     */
    public void setSize(int width, int height) {
        getLayoutParams().width = width;
        getLayoutParams().height = height;
        requestLayout();
    }

    public void showSteeringIcon() {
        // Set as the image source while the seat state is the background, so the icon draws on top
        // of the seat drawable.
        seatImage.setImageDrawable(ContextCompat.getDrawable(context, AppResources.BusDrawableIds.tz_bus_steering_icon));
    }
}
