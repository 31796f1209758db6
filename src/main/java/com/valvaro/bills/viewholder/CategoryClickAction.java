/*
 * Handles a throttled click on a category tile and ignores categories with an empty categoryName.
 * Otherwise, a tile whose hasShownNew flag was set during bind has its icon hidden and is passed
 * to BillPaymentHelper.markCategoryShown. The (deeplink, categoryName) pair is then published on
 * the holder's clickCallback.
 */
package com.valvaro.bills.viewholder;

import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.valvaro.bills.BillPaymentHelper;
import com.valvaro.bills.data.BillerCategory;

import rx.functions.Action1;

final class CategoryClickAction implements Action1<Object> {
    private final BillerCategoryViewHolder owner;
    private final BillerCategory category;

    private CategoryClickAction(BillerCategoryViewHolder owner, BillerCategory category) {
        this.owner = owner;
        this.category = category;
    }

    public static Action1<Object> create(BillerCategoryViewHolder owner, BillerCategory category) {
        return new CategoryClickAction(owner, category);
    }

    @Override
    public void call(Object o) {
        Void aVoid = (Void) o;
        if (!TextUtils.isEmpty(category.categoryName)) {
            if (category.hasShownNew == 1) {
                // INVISIBLE keeps the icon's space in the tile layout, unlike the GONE that bind
                // uses.
                owner.newIcon.setVisibility(View.INVISIBLE);
                BillPaymentHelper.markCategoryShown(owner.context, category, 1);
            }
            owner.clickCallback.onNext(Pair.create(category.deeplink, category.categoryName));
        }
    }
}
