/*
 * Shows the choices of one combo set as RecyclerView rows with image, veg marker, title,
 * description and a radio button. Each radio button's checked state comes from the item's own
 * isItemSelected field. Tapping the radio button or anywhere on the row emits the item and its
 * current adapter position on selectionRelay. The caller is left to change the selection data and
 * rebind. Images are loaded through ViewUtils with a light gray placeholder.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantDetailsData;

import java.util.List;

public class ComboSetItemAdapter extends RecyclerView.Adapter<ComboSetItemAdapter.ComboSetItemViewHolder> {


    private final List<FoodRestaurantDetailsData.FoodItem> items;
    private LayoutInflater inflater;
    public int selectedPosition = 0;
    public rx.subjects.PublishSubject<Pair<FoodRestaurantDetailsData.FoodItem, Integer>> selectionRelay;


    public ComboSetItemAdapter(Context context, List<FoodRestaurantDetailsData.FoodItem> items,
                           rx.subjects.PublishSubject<Pair<FoodRestaurantDetailsData.FoodItem, Integer>> selectionRelay) {

        this.inflater = LayoutInflater.from(context);
        this.items = items;

        this.selectionRelay = selectionRelay;
    }


    @Override
    public ComboSetItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ComboSetItemViewHolder holder, int pos) {
        bindItem(holder, pos);
    }

    @Override
    public int getItemCount() {
        // A null or empty list is treated as zero rows.
        return !StringUtils.isEmptyList(this.items) ? this.items.size() : 0;
    }

    public ComboSetItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final View v = this.inflater.inflate(R.layout.tz_food_customize_comboset_individual_item, parent, false);
        return new ComboSetItemViewHolder(v);
    }

    public void bindItem(ComboSetItemViewHolder holder, int position) {
        bindItemView(holder, this.items.get(position));
    }

    private void bindItemView(ComboSetItemViewHolder holder, FoodRestaurantDetailsData.FoodItem item) {
        // Takes the context from the bound view, since the adapter itself keeps only the inflater.
        Context context = holder.titleView.getContext();
        holder.titleView.setText(item.title);

        // Any non-null isItemSelected value checks the button, whatever that value holds; only
        // null leaves it unchecked.
        holder.radioButton.setChecked(StringUtils.isNotNull(item.isItemSelected));

        // Both branches set visibility, so a recycled row never shows a description or image left
        // over from another item.
        if (!StringUtils.isBlank(item.description)) {
            ViewUtils.show(holder.subtitleView);
            holder.subtitleView.setText(item.description);
        } else {
            ViewUtils.hide(holder.subtitleView);
        }

        if (!StringUtils.isBlank(item.imageUrl)) {
            ViewUtils.show(holder.itemImage);
            ViewUtils.loadImageSafely(context, holder.itemImage, item.imageUrl, R.color.gray_light);

        } else {
            ViewUtils.hide(holder.itemImage);
        }


        // isVeg 1 shows the veg icon and 0 the non-veg icon. Any other value, such as 2, or null
        // hides the icon. Visibility is reset here on every bind, so a hidden icon comes back on a
        // later row.
        if (StringUtils.isNotNull(item.isVeg)) {
            ViewUtils.setVisibility(holder.vegIcon, View.VISIBLE);
            if (item.isVeg == 1) {
                holder.vegIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_veg_icon));
            } else if (item.isVeg == 0) {
                holder.vegIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tz_non_veg_icon));
            } else {
                // Hidden here; visibility is set again above on every bind of a recycled holder.
                ViewUtils.setVisibility(holder.vegIcon, View.GONE);
            }
        } else {
            ViewUtils.setVisibility(holder.vegIcon, View.GONE);
        }

        // The position is read with getAdapterPosition at click time, not at bind time, so it
        // reflects where the row is now.
        ViewObservables.throttledClicks(holder.radioButton)
                .subscribe(ignored -> notifySelection(item, holder.getAdapterPosition()));

        // A tap anywhere on the row gives the same result as tapping the radio button.
        ViewObservables
                .throttledClicks(holder.itemView)
                .subscribe(v -> notifySelection(item, holder.getAdapterPosition()));


    }

    private void notifySelection(FoodRestaurantDetailsData.FoodItem item, int position) {

        this.selectionRelay.onNext(Pair.create(item, position));
    }

    class ComboSetItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemImage;
        private ImageView vegIcon;

        private TextView titleView;
        private TextView subtitleView;

        private RadioButton radioButton;
        /**
         * Holds the same root view that was passed to the ViewHolder constructor; row-wide clicks
         * are observed on this view.
         */
        private View itemView;

        ComboSetItemViewHolder(View itemView) {
            super(itemView);
            itemImage = (ImageView) itemView.findViewById(R.id.food_item_iv);
            vegIcon = (ImageView) itemView.findViewById(R.id.food_item_veg_icon);

            titleView = (TextView) itemView.findViewById(R.id.food_item_title);
            subtitleView = (TextView) itemView.findViewById(R.id.food_item_subtitle);

            radioButton = (RadioButton) itemView.findViewById(R.id.food_comboset_radiobtn);
            this.itemView = itemView;
        }
    }

}
