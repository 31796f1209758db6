package com.valvaro.food.views;

import rx.functions.Action1;

/**
 * Adapter that forwards each emitted item to FoodAnimatedBottomBarView.onCloseClick as a Void,
 * bound to one view.
 */
final class BottomBarCompleteAction implements Action1 {

    private final FoodAnimatedBottomBarView bottomBarView;

    private BottomBarCompleteAction(final FoodAnimatedBottomBarView bottomBarView) {
        this.bottomBarView = bottomBarView;
    }

    public static Action1 create(final FoodAnimatedBottomBarView bottomBarView) {
        return new BottomBarCompleteAction(bottomBarView);
    }

    @Override
    public void call(final Object o) {
        FoodAnimatedBottomBarView.onCloseClick(bottomBarView, (Void) o);
    }
}
