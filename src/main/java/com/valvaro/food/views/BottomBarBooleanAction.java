package com.valvaro.food.views;

import rx.functions.Action1;

/**
 * Forwards each emission to onCartChanged for one view; the item must be a Boolean or the cast
 * throws.
 */
final class BottomBarBooleanAction implements Action1 {

    private final FoodAnimatedBottomBarView bottomBarView;

    private BottomBarBooleanAction(final FoodAnimatedBottomBarView bottomBarView) {
        this.bottomBarView = bottomBarView;
    }

    public static Action1 create(final FoodAnimatedBottomBarView bottomBarView) {
        return new BottomBarBooleanAction(bottomBarView);
    }

    @Override
    public void call(final Object changed) {
        FoodAnimatedBottomBarView.onCartChanged(bottomBarView, (Boolean) changed);
    }
}
