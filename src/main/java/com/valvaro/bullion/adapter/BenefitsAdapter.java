/*
 * Shows a fixed list of buy-page benefits, one inflated row each, bound through BenefitViewHolder.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.BenefitViewHolder;
import com.valvaro.bullion.model.BullionBuyLandingModel;

import java.util.ArrayList;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes to it show only after the
     * adapter is notified.
     */
    private final ArrayList<BullionBuyLandingModel.Benefit> benefits;

    public BenefitsAdapter(ArrayList<BullionBuyLandingModel.Benefit> benefits) {
        this.benefits = benefits;
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_bullion_buy_benefits_item_view, parent, false);

        return new BenefitViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        holder.bind(benefits.get(position));
    }

    @Override
    public int getItemCount() {
        // There are zero rows when isEmptyList reports the list empty; otherwise one row per
        // benefit.
        return StringUtils.isEmptyList(benefits) ? 0 : benefits.size();
    }
}
