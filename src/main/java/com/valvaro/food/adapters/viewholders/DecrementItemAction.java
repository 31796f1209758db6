package com.valvaro.food.adapters.viewholders;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;

import com.valvaro.food.data.ParentFoodItem;

/**
 * Emits a false-plus-item pair to the cart's items stream to remove one unit.
 */
final class DecrementItemAction implements rx.functions.Action1 {

        private final CustomizableItemViewHolder holder;

        private DecrementItemAction(CustomizableItemViewHolder holder) {
            this.holder = holder;
        }

        public static rx.functions.Action1 create(CustomizableItemViewHolder holder) {
            return new DecrementItemAction(holder);
        }

        @Override
        public void call(Object v) {
            // The item is read by adapter position at click time; the click is ignored if the holder
            // is detached and the position is invalid.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            holder.cartAdapter.cartData.observeSelectedParentItem().onNext(new Pair<>(false, (ParentFoodItem) holder.cartAdapter.items.get(position)));
        }

    }
