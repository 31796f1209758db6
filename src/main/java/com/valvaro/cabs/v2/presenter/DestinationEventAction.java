/*
 * Bridges cab-details events from the bus into the presenter by pushing each event's location into
 * destinationSubject, from which it reaches onDestinationChanged.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

import rx.functions.Action1;

final class DestinationEventAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private DestinationEventAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new DestinationEventAction(presenter);
    }

    @Override
    public void call(Object o) {
        UserLocationEvent event = (UserLocationEvent) o;
        // Events that arrive before subscribeDestinationChanges creates the subject are dropped.
        if (StringUtils.isNotNull(presenter.destinationSubject)) {
            presenter.destinationSubject.onNext(event.location);
        }
    }
}
