package com.valvaro.bus.mvp.view;

/**
 * Opens the cancellation policy dialog of the held BusJourneyDetailsView on each emission.
 */
final class JourneyDetailsSelectAction implements rx.functions.Action1 {

    private final BusJourneyDetailsView view;

    private JourneyDetailsSelectAction(BusJourneyDetailsView view) {this.view = view;}

    public static rx.functions.Action1 create(BusJourneyDetailsView view) {
        return new JourneyDetailsSelectAction(view);
    }

    @Override
    public void call(Object aVoid) {
        view.showPolicyDialog();
    }
}
