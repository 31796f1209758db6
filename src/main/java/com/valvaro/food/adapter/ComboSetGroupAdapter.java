/*
 * Lists combo food items on the cart screen, one row per combo. Each row has a nested list of the
 * items currently chosen in its combo sets and an edit button. Each bind builds a
 * ComboSetIndividualAdapter for the nested list and a fresh subject for its customize events.
 * Those events are mapped back to a combo-set index and open a customize dialog for that single
 * item. Both the edit dialog and the customize dialog store the changed combo in the FoodCart
 * singleton first and then emit it on selectionRelay. The context must be a FoodCartActivity,
 * because both dialogs are shown with its support fragment manager.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.linearlistview.LinearListView;
import com.valvaro.food.R;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.fragments.FoodCustomizeComboSetParentFragment;
import com.valvaro.food.fragments.FoodRestaurantCustomizeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComboSetGroupAdapter extends BaseAdapter {

    private final List<FoodRestaurantDetailsData.FoodItem> items;
    /**
     * Emits the whole combo item after an edit or customization has already been written to the
     * cart.
     */
    public rx.subjects.PublishSubject<FoodRestaurantDetailsData.FoodItem> selectionRelay;
    final Context context;

    public ComboSetGroupAdapter(Context context, List<FoodRestaurantDetailsData.FoodItem> items,
                           rx.subjects.PublishSubject<FoodRestaurantDetailsData.FoodItem> selectionRelay) {
        super();

        this.context = context;
        this.items = items;
        this.selectionRelay = selectionRelay;
    }


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public FoodRestaurantDetailsData.FoodItem getItem(int position) {
        return getItemAt(position);
    }

    public FoodRestaurantDetailsData.FoodItem getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same value, so all rows are treated as one view type and can
        // reuse each other's views.
        return android.R.attr.type;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ComboSetViewHolder holder;

        // A new row view is inflated only when there is none to reuse. The holder is kept in the
        // view's tag so a reused view skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(this.context)
                    .inflate(R.layout.tz_food_comboset_group_item_layout, parent, false);

            holder = new ComboSetViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ComboSetViewHolder) view.getTag();
        }

        final FoodRestaurantDetailsData.FoodItem item = this.items.get(position);

        // Collects the chosen item of each combo set, skipping sets with nothing chosen. Because
        // Observable.from on a list runs synchronously with no scheduler, the list is filled
        // before the check below.
        List<FoodRestaurantDetailsData.FoodItem> comboItems = new ArrayList<>();

        // For example, sets [A chosen, B none, C chosen] give comboItems [A's item, C's item].
        // Their positions 0 and 1 no longer match set indexes 0 and 2.
        rx.Observable.from(item.comboSets)
                .map(comboSet -> comboSet.getSelectedItemOfSet())
                .filter(foodItem -> StringUtils.isNotNull(foodItem))
                .doOnNext(foodItem -> comboItems.add(foodItem))
                .toList()
                .subscribe();

        if (!StringUtils.isEmptyList(comboItems)) {
            ViewUtils.show(holder.comboSetListView);

            // A new subject is created on every bind, and only the nested adapter built here emits
            // into it.
            rx.subjects.PublishSubject<Pair<FoodRestaurantDetailsData.FoodItem, Integer>> customizeRelay = rx.subjects.PublishSubject.create();

            ComboSetIndividualAdapter adapter = new ComboSetIndividualAdapter(this.context, comboItems, customizeRelay);

            holder.comboSetListView.setAdapter(adapter);

            // The position sent by the inner adapter is mapped back to its combo set index, and item
            // is passed as the parent combo.
            customizeRelay.subscribe(pair -> this.showCustomizeItemFragment(pair.first, comboSetIndexOf(item, pair.second), item));

        } else {
            ViewUtils.hide(holder.comboSetListView);
        }

        // The edit button opens the whole-combo dialog for this row's item. Its result replaces
        // the item in the cart and is then relayed.
        ViewObservables
                .throttledClicks((View) holder.editButton)
                .subscribe(ignored -> {
                    FoodCustomizeComboSetParentFragment fragment = FoodCustomizeComboSetParentFragment.newInstance(item);

                    FragmentManager fm = ((FoodCartActivity)this.context).getSupportFragmentManager();
                    fragment.show(fm, "Edit Combo Sets");

                    fragment.resultSubject.subscribe(updatedItem -> {

                        // The cart is updated before the relay emits, so subscribers see the
                        // stored version.
                        FoodCart.getInstance().updateItem(updatedItem);
                        ComboSetGroupAdapter.this.selectionRelay.onNext(updatedItem);
                    });
                });


        return view;
    }



    /**
     * Maps a row position of the shown (non-empty) sets back to its index in comboItem.comboSets.
     */
    private int comboSetIndexOf(FoodRestaurantDetailsData.FoodItem comboItem, int filteredPos) {
        // Counts only the sets that have a chosen item. With sets [A chosen, B none, C chosen],
        // filteredPos 1 skips B and returns index 2. When no set matches, it returns the size,
        // which showCustomizeItemFragment treats as out of range and ignores.
        int seen = 0;
        for (int i = 0; i < comboItem.comboSets.size(); i++) {
            if (StringUtils.isNotNull(comboItem.comboSets.get(i).getSelectedItemOfSet())) {
                if (seen == filteredPos) {
                    return i;
                }
                seen++;
            }
        }
        return comboItem.comboSets.size();
    }

    final void showCustomizeItemFragment(FoodRestaurantDetailsData.FoodItem item, int comboItemPos, FoodRestaurantDetailsData.FoodItem comboItem) {
        // The dialog is given a one-element list, and only the first item of its result is read.
        FoodRestaurantCustomizeFragment fragment = FoodRestaurantCustomizeFragment.newInstance(Collections.singletonList(item));
        FragmentManager fm = ((FoodCartActivity)this.context).getSupportFragmentManager();

        fragment.show(fm, "Customize Individual Item Fragment");
        fragment.itemsSubject.subscribe(items -> {
            boolean isExists = false;

            FoodRestaurantDetailsData.FoodItem modifiedItem = items.get(0);
            // Rejects the size value that comboSetIndexOf returns when no set matched.
            if (comboItemPos < comboItem.comboSets.size()) {

                FoodRestaurantDetailsData.FoodItem.ComboSet comboSet = comboItem.comboSets.get(comboItemPos);

                // Replace the customized item inside its combo set, then publish the updated combo
                List<FoodRestaurantDetailsData.FoodItem> foodItems = comboSet.foodItems;
                int i = 0;
                // Finds the customized item in its set by uniqueIndentifierId. After the break, i
                // holds the index of the match.
                for (i = 0; i < foodItems.size(); i++) {
                    if (foodItems.get(i).uniqueIndentifierId.equals(item.uniqueIndentifierId)) {
                        isExists = true;
                        break;
                    }
                }

                // If no item in the set matches, the combo is left unchanged and nothing is
                // emitted.
                if (isExists) {
                    // The set's list is changed in place, so comboItem itself already holds the
                    // new item before it is stored in the cart and relayed.
                    comboSet.foodItems.set(i, modifiedItem);
                    FoodCart.getInstance().updateItem(comboItem);
                    ComboSetGroupAdapter.this.selectionRelay.onNext(comboItem);
                }
            }
        });
    }



    protected class ComboSetViewHolder {

        private LinearListView comboSetListView;

        private TextView editButton;

        public ComboSetViewHolder(View view) {
            this.comboSetListView = (LinearListView) view.findViewById(R.id.food_combo_set_individual_linearlistview);
            this.editButton = (TextView) view.findViewById(R.id.food_edit_combo_tv);
        }
    }

}
