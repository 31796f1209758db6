/*
 * Shows product images in a ViewPager with a page indicator. bind builds a new
 * ProductImagePagerAdapter from the URL list and attaches it. refreshPager then hooks up the
 * indicator and sets visibility from the adapter's page count.
 */
package com.valvaro.bullion.holder;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.StringUtils;
import com.zalreto.view.CustomPageIndicator;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.ProductImagePagerAdapter;

import java.util.ArrayList;

public class ProductImagesViewHolder extends RecyclerView.ViewHolder {

    private PagerAdapter adapter;
    private final ViewPager pager;
    private final CustomPageIndicator pageIndicator;

    public ProductImagesViewHolder(View v) {
        super(v);
        pager = (ViewPager) v.findViewById(R.id.vp_product_images);
        pageIndicator = (CustomPageIndicator) v.findViewById(R.id.page_indicator);
    }

    public void bind(ArrayList<String> imageUrls) {
        // When StringUtils.isEmptyList flags the list, bind returns before any adapter is set,
        // leaving the pager as it was.
        if (StringUtils.isEmptyList(imageUrls)) {
            return;
        }
        adapter = new ProductImagePagerAdapter(itemView.getContext(), imageUrls);
        pager.setAdapter(adapter);
        refreshPager();
    }

    private void refreshPager() {
        adapter.notifyDataSetChanged();
        pageIndicator.setViewPager(pager);
        pageIndicator.setVisibility(View.VISIBLE);
        // The indicator was made visible above and is hidden again by count. Zero pages hides both
        // the indicator and the pager, one page hides only the indicator, and three pages leave
        // both visible.
        int count = adapter.getCount();
        if (count <= 1) {
            if (count == 0) {
                pageIndicator.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
            } else if (count == 1) {
                pageIndicator.setVisibility(View.GONE);
            }
        }
    }
}
