package com.valvaro.food.adapters.viewholders;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;

import com.valvaro.food.data.ParentFoodItem;

/**
 * Emits a false-plus-item pair to the order source to remove one unit of the combo item.
 */
final class DecrementClickAction implements rx.functions.Action1 {

        private final ComboParentViewHolder holder;

        private DecrementClickAction(ComboParentViewHolder holder) {
            this.holder = holder;
        }

        public static rx.functions.Action1 create(ComboParentViewHolder holder) {
            return new DecrementClickAction(holder);
        }

        @Override
        public void call(Object v) {
            // The item is read at click time by adapter position; the click is ignored if the holder
            // is detached and the position is invalid.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            holder.callback.cartData.observeParentItemState().onNext(new Pair<>(false, (ParentFoodItem) holder.callback.items.get(position)));
        }

    }
