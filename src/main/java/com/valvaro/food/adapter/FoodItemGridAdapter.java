package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.valvaro.food.data.ParentFoodItem;
import com.zalreto.utilities.Logger;

import rx.subjects.PublishSubject;

/**
 * The recommended items of a cart row, shown as a grid. Rows bind as in RecommendationAdapter; a
 * tap goes to itemsSubject, the adapter's own subject until setSelectionSubject replaces it.
 */
public class FoodItemGridAdapter extends RecommendationAdapter {

    public PublishSubject<Pair<Integer, ParentFoodItem>> itemsSubject = PublishSubject.create();

    public FoodItemGridAdapter(Context context, FoodCartAdapter listener) {
        super(context, listener);
        super.setSelectionSubject(itemsSubject);
    }

    @Override
    public void setSelectionSubject(PublishSubject<Pair<Integer, ParentFoodItem>> selectionSubject) {
        itemsSubject = selectionSubject;
        super.setSelectionSubject(selectionSubject);
    }

    /** Logs the failures of the grid's tap streams under the adapter's name. */
    static final class FoodItemErrorLogger {
        private static final String TAG = FoodItemGridAdapter.class.getSimpleName();

        private FoodItemErrorLogger() {
        }

        static void logSimilarError(Throwable throwable) {
            Logger.error(TAG, throwable);
        }

        static void logRecommendationError(Throwable throwable) {
            Logger.error(TAG, throwable);
        }
    }
}
