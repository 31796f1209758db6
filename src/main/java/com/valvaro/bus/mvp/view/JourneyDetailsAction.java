package com.valvaro.bus.mvp.view;

/**
 * Opens the cancellation policy dialog of the held BusJourneyDetailsView on each emission.
 */
final class JourneyDetailsAction implements rx.functions.Action1 {

    private final BusJourneyDetailsView view;

    private JourneyDetailsAction(BusJourneyDetailsView view) {this.view = view;}

    public static rx.functions.Action1 create(BusJourneyDetailsView view) {
        return new JourneyDetailsAction(view);
    }

    @Override
    public void call(Object aVoid) {
        view.showPolicyDialog();
    }
}
