package com.valvaro.bus.mvp.view;

/**
 * Forwards each emission to BusJourneyDetailsView.onJourneyDetailsSelected as Void.
 */
final class JourneyDetailsSelectAction implements rx.functions.Action1 {

    private final BusJourneyDetailsView view;

    private JourneyDetailsSelectAction(BusJourneyDetailsView view) {this.view = view;}

    public static rx.functions.Action1 create(BusJourneyDetailsView view) {
        return new JourneyDetailsSelectAction(view);
    }

    @Override
    public void call(Object aVoid) {
        BusJourneyDetailsView.onJourneyDetailsSelected(view, (Void) aVoid);
    }
}
