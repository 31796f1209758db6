package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * {@link Action1} to handle refresh clicks on the order status card. It triggers a status
 * refresh through the owner's presenter and tracks the click.
 */
final class RefreshClickAction implements Action1 {

    /**
     * The parent {@link OrderStatusViewHolder}
     */
    private final OrderStatusViewHolder owner;

    /**
     * Creates a refresh click handler.
     * @param owner The {@link OrderStatusViewHolder} that owns it
     * @return a new instance of {@link Action1}
     */
    public static Action1 create(OrderStatusViewHolder owner) {
        return new RefreshClickAction(owner);
    }

    /**
     * Private constructor
     * @param owner The {@link OrderStatusViewHolder} that owns it
     */
    private RefreshClickAction(OrderStatusViewHolder owner) {
        this.owner = owner;
    }

    /**
     * Each throttled click on the refresh view asks the owner's presenter status bar to refresh,
     * passing true, and then records a "refresh_click" event.
     */
    @Override
    public void call(Object aVoid) {
        owner.presenter.orderStatusRefreshStream.onNext(true);
        owner.trackEvent( "refresh_click" );
    }
}
