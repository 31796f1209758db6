package com.valvaro.bus.mvp.view;

/**
 * Forwards each emission to BusJourneyDetailsView.onJourneyDetailsClicked as Void.
 */
final class JourneyDetailsAction implements i.d.c_2 {

    private final BusJourneyDetailsView view;

    private JourneyDetailsAction(BusJourneyDetailsView view) {this.view = view;}

    public static i.d.c_2 create(BusJourneyDetailsView view) {
        return new JourneyDetailsAction(view);
    }

    @Override
    public void call(Object aVoid) {
        BusJourneyDetailsView.onJourneyDetailsClicked(view, (Void) aVoid);
    }
}
