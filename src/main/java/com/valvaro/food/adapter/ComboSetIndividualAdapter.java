/*
 * Renders, inside one combo row, each item chosen in the combo's sets. Each row shows the item's
 * title, a customize button when the item allows customization, and its customization summary when
 * that text is not blank. A tap on the customize button sends the item and its row position
 * through customizeRelay. Positions count only chosen items, so the group adapter must map them
 * back to a combo-set index.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantDetailsData;

import java.util.List;

public class ComboSetIndividualAdapter extends BaseAdapter {

    private final Context context;
    private final List<FoodRestaurantDetailsData.FoodItem> items;
    /**
     * Supplied by the group adapter; a new subject is made for each group row bind.
     */
    rx.subjects.PublishSubject<Pair<FoodRestaurantDetailsData.FoodItem, Integer>> customizeRelay;


    ComboSetIndividualAdapter(Context context, List<FoodRestaurantDetailsData.FoodItem> items,
                           rx.subjects.PublishSubject<Pair<FoodRestaurantDetailsData.FoodItem, Integer>> customizeRelay) {
        super();

        this.context = context;
        this.items = items;
        this.customizeRelay = customizeRelay;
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
        // Every position reports the same value, so all rows share one view type for reuse.
        return android.R.attr.type;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        IndividualItemViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(this.context)
                    .inflate(R.layout.tz_food_comboset_individual_item_layout, parent, false);

            holder = new IndividualItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (IndividualItemViewHolder) view.getTag();
        }

        final FoodRestaurantDetailsData.FoodItem item = this.items.get(position);

        holder.titleView.setText(item.title);

        // The summary is hidden first so a reused view cannot keep text from an earlier item. It
        // is shown again only when this item has a non-blank summary.
        ViewUtils.hide(holder.customizationView);
        if(item.isCustomizationNull()) {
            ViewUtils.hide(holder.customizeButton);
        } else {
            ViewUtils.show(holder.customizeButton);
            // The position captured here counts only chosen items, not every combo set; for
            // example, row 1 may belong to set index 2.
            ViewObservables
                    .throttledClicks((View) holder.customizeButton)
                    .subscribe(ignored -> {
                        this.customizeRelay.onNext(Pair.create(item, position));
                    });

            String customizations = item.getCustomizationString();
            if(!StringUtils.isBlank(customizations)) {
                ViewUtils.show(holder.customizationView);
                holder.customizationView.setText(customizations);
            }
        }

        return view;
    }



    protected class IndividualItemViewHolder {

        private TextView titleView;
        private TextView customizeButton;
        private TextView customizationView;

        public IndividualItemViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.food_combo_individual_title_tv);
            this.customizeButton = (TextView) view.findViewById(R.id.food_combo_individual_customize_btn);
            this.customizationView = (TextView) view.findViewById(R.id.food_combo_individual_customization_tv);
        }
    }
}
