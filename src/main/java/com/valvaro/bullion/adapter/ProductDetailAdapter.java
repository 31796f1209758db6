/*
 * Shows a product's detail entries, one inflated row per entry, filled by ProductDetailViewHolder.
 */
package com.valvaro.bullion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.holder.ProductDetailViewHolder;
import com.valvaro.bullion.model.BullionProductDetailModel.ProductDetail;

import java.util.List;

public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailViewHolder> {
    /**
     * Held by reference and never changed here; the caller owns updates.
     */
    private final List<ProductDetail> details;

    public ProductDetailAdapter(List<ProductDetail> details) {
        this.details = details;
    }

    @Override
    public ProductDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_bullion_product_detail_item_view, parent, false);

        return new ProductDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductDetailViewHolder holder, int position) {
        // Binding passes only the entry; the holder gets no click stream or position.
        holder.bind(details.get(position));
    }

    @Override
    public int getItemCount() {
        // There are zero rows when isEmptyList reports the list empty; otherwise one row per
        // entry.
        return StringUtils.isEmptyList(details) ? 0 : details.size();
    }

}
