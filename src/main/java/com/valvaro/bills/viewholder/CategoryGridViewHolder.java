/*
 * Holds a nested RecyclerView for the category grid. setupGrid attaches the layout manager and
 * adapter that the caller supplies, and the grid shows no items until an adapter is set.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.bills.R;
import com.valvaro.bills.adapters.BillerCategoryAdapter;

public class CategoryGridViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private RecyclerView grid;

    public CategoryGridViewHolder(View view, Context context) {
        super(view);
        grid = (RecyclerView) view.findViewById(R.id.grid_landing_billpayment);
        this.context = context;
    }

    public void setupGrid(BillerCategoryAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
    }
}
