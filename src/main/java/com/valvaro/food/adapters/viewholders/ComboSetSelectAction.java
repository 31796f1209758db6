/*
 * Forwards a combo set choice from the nested list to the cart data as a pair made of the holder's
 * adapter position and the chosen item's id.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;

import com.valvaro.food.data.FoodRestaurantDetailsData;

final class ComboSetSelectAction implements rx.functions.Action1 {

        private final ComboParentViewHolder holder;

        private ComboSetSelectAction(ComboParentViewHolder holder) {
            this.holder = holder;
        }

        public static rx.functions.Action1 create(ComboParentViewHolder holder) {
            return new ComboSetSelectAction(holder);
        }

        @Override
        public void call(Object v) {
            // The cast throws ClassCastException if the relay emits anything other than a
            // FoodItem.
            FoodRestaurantDetailsData.FoodItem foodItem = (FoodRestaurantDetailsData.FoodItem) v;
            // The cart reads its row list at this position, so a detached holder's choice is ignored.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // For a holder at position 3, the pair sent is (3, foodItem.itemId).
            holder.callback.cartData.observeComboSetSelection().onNext(Pair.create(position, foodItem.itemId));
        }

    }
