/*
 * RecyclerView adapter for the biller category grid. With showAll false it shows at most eight
 * tiles, and when there are more than eight categories the eighth tile becomes a synthetic More
 * tile carrying a fixed deeplink. With showAll true every category gets its own tile. Taps go out
 * through the categoryClicks subject handed to each BillerCategoryViewHolder.
 */
package com.valvaro.bills.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerCategory;
import com.valvaro.bills.viewholder.BillerCategoryViewHolder;

import java.util.List;

public class BillerCategoryAdapter extends RecyclerView.Adapter<BillerCategoryViewHolder> {

    private static final String TAG = BillerCategoryAdapter.class.getSimpleName();

    private List<BillerCategory> categories;
    private Context context;
    private rx.subjects.PublishSubject<android.support.v4.util.Pair<String, String>> categoryClicks;

    private boolean showAll;

    public BillerCategoryAdapter(List<BillerCategory> categories, Context context, rx.subjects.PublishSubject<android.support.v4.util.Pair<String, String>> categoryClicks,  boolean showAll) {

        this.categories = categories;
        this.context = context;
        this.categoryClicks = categoryClicks;
        this.showAll = showAll;
    }

    @Override
    public BillerCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View categoryGrid = LayoutInflater.from(context).inflate(R.layout.tz_item_grid_landing_billpayment, parent, false);
        // Replaces the layout params so each tile fills its cell's width and wraps its height.
        categoryGrid.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BillerCategoryViewHolder(categoryGrid, context, categoryClicks);
    }

    @Override
    public void onBindViewHolder(BillerCategoryViewHolder holder, int position) {
        // With more than 8 categories the last visible tile opens the full list
        if (categories.size() > 8 && position == 7 && !showAll) {
            // The More tile is built anew on each bind and never added to categories. Example:
            // with 12 categories and showAll false, positions 0 to 6 show the first seven
            // categories, position 7 shows More, and the eighth to twelfth categories appear only
            // in the full list.
            BillerCategory category = new BillerCategory();
            category.isMoreItem = true;
            category.deeplink = "garmefen://garmefen/bill/biller/-1/";

            category.categoryName = "More";
            holder.bind(category);
        } else {
            holder.bind(categories.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 categories give 5 tiles; 12 give 8, or 12 when showAll is true; a null or
        // empty list gives 0.
        return (StringUtils.isEmptyList(categories)) ? 0 : showAll ? categories.size() : Math.min(categories.size(), 8);
    }
}
