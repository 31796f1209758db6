package com.valvaro.bus.mvp.view;

/**
 * Forwards each emission to BusJourneyDetailsView.onJourneyDetailsSelected as Void.
 */
final class JourneyDetailsSelectAction implements i.d.c_2 {

    private final BusJourneyDetailsView view;

    private JourneyDetailsSelectAction(BusJourneyDetailsView view) {this.view = view;}

    public static i.d.c_2 create(BusJourneyDetailsView view) {
        return new JourneyDetailsSelectAction(view);
    }

    @Override
    public void call(Object aVoid) {
        BusJourneyDetailsView.onJourneyDetailsSelected(view, (Void) aVoid);
    }
}
