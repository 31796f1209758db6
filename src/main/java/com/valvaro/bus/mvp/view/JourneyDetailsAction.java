package com.valvaro.bus.mvp.view;

/**
 * Forwards each emission to BusJourneyDetailsView.onJourneyDetailsClicked as Void.
 */
final class JourneyDetailsAction implements rx.functions.Action1 {

    private final BusJourneyDetailsView view;

    private JourneyDetailsAction(BusJourneyDetailsView view) {this.view = view;}

    public static rx.functions.Action1 create(BusJourneyDetailsView view) {
        return new JourneyDetailsAction(view);
    }

    @Override
    public void call(Object aVoid) {
        BusJourneyDetailsView.onJourneyDetailsClicked(view, (Void) aVoid);
    }
}
