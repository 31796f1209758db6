/*
 * Maps the booking-animation states emitted by the presenter to fragment actions on the main
 * thread. State 1 asks the presenter for the booked-cab event and posts it only when one exists.
 * State -1 starts the fragment's abort path, and any other value does nothing.
 */
package com.valvaro.cabs.v2.fragment;

import com.zalreto.utilities.Logger;
import com.valvaro.cabs.events.model.EventPayload;
import rx.functions.Action1;

final class StateChangeAction implements Action1 {
    private final BaseCabsDetailsPaymentFragment fragment;

    private StateChangeAction(BaseCabsDetailsPaymentFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseCabsDetailsPaymentFragment fragment) {
        return new StateChangeAction(fragment);
    }


    @Override
    public void call(Object o) {
        switch ((Integer) o) {
            case 1:
                EventPayload event = fragment.getPresenter().getBookedCabEvent();
                Logger.log(BaseCabsDetailsPaymentFragment.TAG, "animation completed " + event);
                if (event != null)
                    fragment.getPresenter().postBookingEvent(event);
                break;
            case -1:
                Logger.log(BaseCabsDetailsPaymentFragment.TAG, " -> state cancelled received");
                fragment.onAnimationCancelled();
            default:
                break;
        }
    }
}
