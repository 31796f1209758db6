/*
 * Shows one bus seat as an inflated seat image and turns taps on it into selection changes or
 * toast messages. bindSeat stores the shared max-seat model and sizes the image.
 * setMaxSeatSelectedSubject supplies a subject whose values update that model's flag. On a click,
 * and only when a listener was set, the view first subscribes to that subject and then picks one
 * of three outcomes: toggle and report an available seat, warn that the seat limit is reached, or
 * warn once about a booked seat. bindSeat must run before any click, since the click handling
 * reads maxSeatModel.
 */
package com.valvaro.bus.mvp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.mvp.contract.BusSeatSelectionListenerV2;
import com.valvaro.bus.mvp.model.seat.BusMaxSeatModel;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;
import com.valvaro.bus.view.BusSeatingImageV2;

public class BusSeatView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = BusSeatView.class.getSimpleName();

    /**
     * This flag backs the overridden isSelected and setSelected; the click logic ignores it and
     * reads the seat image's own selection state instead.
     */
    private boolean selected = false;

    private BusSeatSelectionListenerV2 clickListener;

    private BusSeatingImageV2 seatImage;

    /**
     * The model is shared with whatever passed it to bindSeat; its isMaxSeatSelected flag decides
     * whether an unselected seat may be picked.
     */
    BusMaxSeatModel maxSeatModel;

    private Context context;

    /**
     * This stays null until setMaxSeatSelectedSubject is called; until then clicks use the flag as
     * it already stands on the model.
     */
    private rx.subjects.PublishSubject<Boolean> maxSeatSubject;

    public BusSeatView(Context context) {
        this(context, null);
    }

    public BusSeatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusSeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated into this view as its parent, and only the seat image is kept;
        // every other method assumes it is non-null.
        seatImage = (BusSeatingImageV2) inflate(context, AppResources.LayoutRes.tz_seat_v2_viewholder_view, this).findViewById(AppResources.IdRes.tz_bus_seat);
        setOnClickListener(this);
    }

    public void setClickListener(BusSeatSelectionListenerV2 clickListener) {
        this.clickListener = clickListener;
    }

    public void bindSeat(BusSeatingModelV2.BusSeat seat, BusMaxSeatModel maxSeatModel, int scale) {
        this.maxSeatModel = maxSeatModel;
        seatImage.setSeat(seat);
        // The size is the seat's grid dimensions times the scale, so width 2, length 1 and scale
        // 40 give 80 by 40.
        seatImage.setSize(seat.width * scale, seat.length * scale);
    }

    public void updateSeat(BusSeatingModelV2.BusSeat seat) {
        seatImage.bindSeat(seat);
    }

    /**
     * The driver seat is drawn as a square of the given side with the steering icon instead of
     * seat data.
     */
    public void setDriverSeat(int seatDimension) {
        seatImage.setSize(seatDimension, seatDimension);
        seatImage.showSteeringIcon();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap does nothing, not even a toast.
        if (clickListener != null) {
            subscribeMaxSeat();
            handleSeatClick();
        }
    }

    // Keeps the shared max-seat flag in sync with the subject
    private void subscribeMaxSeat() {
        if (maxSeatSubject != null) {
            maxSeatSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                          .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                          .subscribe(aBoolean -> {
                                  maxSeatModel.isMaxSeatSelected = aBoolean;
                              },
                                    BusSeatView::logError);
        }
    }

    static void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    private void handleSeatClick() {
        // An available seat may always be deselected, but may be newly selected only while the
        // limit flag is false; the listener then gets the seat's name and the seat.
        if (seatImage.getSeat().available && (seatImage.isSelected() || !maxSeatModel.isMaxSeatSelected)) {
            seatImage.toggleSelected();
            seatImage.refresh();
            clickListener.onSeatSelected(seatImage.getSeat().name, seatImage.getSeat());
        }
        else if (seatImage.getSeat().available && maxSeatModel.isMaxSeatSelected) {
            // This is reached only for an available, unselected seat while the limit is reached.
            ZalretoApplication.getInstance()
                             .showToastMessage(context.getString(AppResources.StringRes.tz_bus_seating_max_seat_toast));
        }
        else if (!seatImage.getSeat().available && !BusPrefs.isSeatClickedToastShown()) {
            // The preference is marked before the toast so that later taps on booked seats skip
            // this message.
            BusPrefs.markSeatClickedToast();
            ZalretoApplication.getInstance()
                             .showToastMessage(context.getString(AppResources.StringRes.tz_bus_seating_booked_seat_toast));
        }
    }

    public void setMaxSeatSelectedSubject(rx.subjects.PublishSubject<Boolean> maxSeatSelectedSubject) {
        maxSeatSubject = maxSeatSelectedSubject;
    }
}
