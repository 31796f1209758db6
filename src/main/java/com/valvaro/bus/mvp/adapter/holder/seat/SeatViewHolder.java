/*
 * Binds one seat cell of the seating grid: it hands the seat to its image, picks bottom padding
 * from the seat's view type and subscribes to two streams. The adapter's subject feeds
 * SeatStateAction, which writes the shared enabled flag. Throttled clicks on the cell feed
 * SeatClickAction. Both subscriptions live in the adapter's composite subscription, which
 * therefore owns their disposal, and errors from either stream are only logged.
 */
package com.valvaro.bus.mvp.adapter.holder.seat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.adapter.SeatAdapter;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;
import com.valvaro.bus.view.BusSeatingImage;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SeatViewHolder extends RecyclerView.ViewHolder {

    private static final String LOG_TAG = SeatViewHolder.class.getSimpleName();

    /**
     * Package-visible so that the action classes can reach the adapter's flags, listener, context
     * and berth id, and the seat image.
     */
    SeatAdapter seatContext;
    BusSeatingImage seatImage;

    private View rootView;

    /**
     * Kept so that the next bind can remove them from the adapter's composite subscription.
     */
    private Subscription seatStateSubscription;
    private Subscription seatClickSubscription;

    private static final int SIDE_PADDING_DP = 5;
    private static final int TOP_PADDING_DP = 5;
    private static final int BOTTOM_PADDING_DP = 15;
    private static final int LARGE_BOTTOM_PADDING_DP = 30;

    public SeatViewHolder(View itemView, SeatAdapter seatAdapter) {
        super(itemView);
        rootView = itemView;
        this.seatImage = (BusSeatingImage) itemView.findViewById(AppResources.IdRes.tz_bus_seat);
        this.seatContext = seatAdapter;
    }

    public void bindSeat(BusSeatingModel.BusSeat seat) {
        // A null seat leaves the holder as it was and makes no new subscriptions.
        if (seat != null) {
            seatImage.setSeat(seat);
            // View types 1 and 4 get 30dp of bottom padding and types 0, 2, 3 and 5 get 15dp. Any
            // other type keeps the padding the recycled view already had, and top padding is 0 in
            // both cases.
            switch (seat.adapterViewType) {
                case 0:
                case 2:
                case 3:
                case 5:
                    seatImage.setPadding(AppUtils.dpToPxSystem(SIDE_PADDING_DP), 0, AppUtils.dpToPxSystem(SIDE_PADDING_DP), AppUtils.dpToPxSystem(BOTTOM_PADDING_DP));
                    break;

                case 1:
                case 4:
                    seatImage.setPadding(AppUtils.dpToPxSystem(SIDE_PADDING_DP), 0, AppUtils.dpToPxSystem(SIDE_PADDING_DP), AppUtils.dpToPxSystem(LARGE_BOTTOM_PADDING_DP));
                    break;

                default:
                    break;
            }

            // Each bind replaces this holder's earlier subscriptions in the adapter's holder,
            // so a rebound holder listens only once.
            subscribeSeatState();
            subscribeSeatClicks();
        }
    }

    private void subscribeSeatState() {
        if (seatStateSubscription != null) {
            // Removing a subscription from a CompositeSubscription also unsubscribes it.
            seatContext.mCompositeSubscription.remove(seatStateSubscription);
            seatStateSubscription = null;
        }
        // Without a subject no state subscription is made, so enabled keeps its current value.
        if (seatContext.mBusSubject != null) {
            seatStateSubscription = seatContext.mBusSubject.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(SeatStateAction.create(this), SeatStateErrorAction.instance());
            seatContext.mCompositeSubscription.add(seatStateSubscription);
        }
    }

    static void logSeatStateError(Throwable throwable) {
        Logger.logError(LOG_TAG, throwable);
    }

    private void subscribeSeatClicks() {
        if (seatClickSubscription != null) {
            seatContext.mCompositeSubscription.remove(seatClickSubscription);
        }
        // throttleFirst passes the first click and drops the rest for 100 ms. For example, taps at
        // 0, 60 and 150 ms deliver the first and the third.
        seatClickSubscription = ViewObservables.throttledClicks(rootView).throttleFirst(
                100L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SeatClickAction.create(this), SeatClickErrorAction.instance());
        seatContext.mCompositeSubscription.add(seatClickSubscription);
    }

    static void logSeatClickError(Throwable throwable) {
        Logger.logError(LOG_TAG, throwable);
    }

}
