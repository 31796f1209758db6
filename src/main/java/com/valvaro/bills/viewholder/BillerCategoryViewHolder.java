/*
 * Shows one tile of the bill-category grid and turns its clicks into (deeplink, categoryName)
 * pairs on clickCallback. bind either draws the fixed "more" tile or fills the name, label and
 * logo from the category. It shows the new icon when the category is flagged new and the entry
 * returned by BillPaymentHelper.findCategory has not been shown yet. CategoryClickAction later
 * hides that icon and hands the category to BillPaymentHelper.markCategoryShown.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.ImageUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.bills.BillPaymentHelper;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerCategory;

import rx.subjects.PublishSubject;

public class BillerCategoryViewHolder extends RecyclerView.ViewHolder {
    Context context;
    /**
     * Receives the (deeplink, categoryName) pairs published by CategoryClickAction.
     */
    PublishSubject<Pair<String, String>> clickCallback;
    private RelativeLayout container;
    private ImageView logo;
    private TextView title;
    /**
     * Package-private so CategoryClickAction can hide it on click.
     */
    ImageView newIcon;
    private TextView newBadge;

    public BillerCategoryViewHolder(View view, Context context, PublishSubject<Pair<String, String>> callback) {
        super(view);
        container = (RelativeLayout) view.findViewById(R.id.item_layout_grid_billpayment);
        logo = (ImageView) view.findViewById(R.id.logo_category_landing_billpayment);
        title = (TextView) view.findViewById(R.id.text_category_landing_billpayment);
        newBadge = (TextView) view.findViewById(R.id.new_biller_landing_billpayment);
        newIcon = (ImageView) view.findViewById(R.id.tz_biller_category_new_icon);
        this.context = context;
        this.clickCallback = callback;
    }

    public void bind(BillerCategory category) {
        BillerCategory cachedCategory;
        if (category.isMoreItem) {
            title.setText(R.string.tz_landing_item_more);
            logo.setImageResource(R.drawable.tz_bill_payments_more_icon);
        } else {
            cachedCategory = BillPaymentHelper.findCategory(context, category);
            ViewUtils.setTextOrVisibility(title, category.displayName, View.GONE);
            ViewUtils.setTextOrVisibility(newBadge, category.categoryLabel, View.GONE);
            ImageUtils.loadImageOrPlaceholder(logo, context, R.color.header_background, category.logo);
            // The icon shows only when the category has newCategory 1 and the looked-up entry has
            // hasShownNew 0. The bound category's hasShownNew is then set to 1, which tells
            // CategoryClickAction to clear the icon and mark the category on click.
            if (category.newCategory == 1 && cachedCategory.hasShownNew == 0) {
                category.hasShownNew = 1;
                newIcon.setVisibility(View.VISIBLE);
            } else {
                newIcon.setVisibility(View.GONE);
            }
        }
        // The "more" tile is subscribed as well, but CategoryClickAction publishes nothing for a
        // category whose categoryName is empty.
        ViewObservables.throttledClicks(container).subscribe(CategoryClickAction.create(this, category));
    }
}
