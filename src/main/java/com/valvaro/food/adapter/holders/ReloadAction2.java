package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

/**
 * Action that forwards clicks to its owning {@link RestaurantViewHolder4}.
 */
final class ReloadAction2 implements Action1 {

    /**
     * The owning {@link RestaurantViewHolder4}
     */
    private final RestaurantViewHolder4 owner;

    /**
     * Creates a new action for the given owner.
     * @param owner The owning {@link RestaurantViewHolder4}
     */
    public static Action1 create(final RestaurantViewHolder4 owner) {
        // A new instance per owner is needed because it holds a reference to the owner.
        return new ReloadAction2(owner);
    }

    /**
     * Private constructor
     * @param owner The owning {@link RestaurantViewHolder4}
     */
    private ReloadAction2(final RestaurantViewHolder4 owner) {
        this.owner = owner;
    }

    /**
     * Holds only the owner, so each holder needs its own instance. The cast requires a Void
     * emission.
     */
    @Override
    public void call(Object aVoid) {
        RestaurantViewHolder4.onReload( owner, (Void) aVoid );
    }
}
