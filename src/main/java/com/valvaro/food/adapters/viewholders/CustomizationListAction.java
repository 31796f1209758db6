/*
 * Receives the list of cart entries loaded for one item id and pushes it unchanged into the
 * adapter's cartData food-item stream; the raw List cast throws if anything else arrives.
 */
package com.valvaro.food.adapters.viewholders;

import java.util.List;

final class CustomizationListAction implements rx.functions.Action1 {

        private final CustomizableItemViewHolder holder;

        private CustomizationListAction(CustomizableItemViewHolder holder) {
            this.holder = holder;
        }

        public static rx.functions.Action1 create(CustomizableItemViewHolder holder) {
            return new CustomizationListAction(holder);
        }

        @Override
        public void call(Object v) {
            holder.cartAdapter.cartData.observeFoodItems().onNext((List) v);
        }

    }
