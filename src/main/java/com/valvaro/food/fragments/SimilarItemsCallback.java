/*
 * Action1 holding one similar-items bottom sheet that passes each emitted parent food item, with
 * that sheet, to the static onSimilarItemSelected method.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.ParentFoodItem;
import rx.functions.Action1;

final class SimilarItemsCallback implements Action1 {
    private final FoodSimilarItemsBottomSheet sheet;

    private SimilarItemsCallback(FoodSimilarItemsBottomSheet sheet) {
        this.sheet = sheet;
    }

    public static Action1 create(FoodSimilarItemsBottomSheet sheet) {
        return new SimilarItemsCallback(sheet);
    }

    @Override
    public void call(Object obj) {
        FoodSimilarItemsBottomSheet.onSimilarItemSelected(this.sheet, (ParentFoodItem) obj);
    }
}
