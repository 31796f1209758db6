/*
 * Handles one throttled click on a wallet category row. It ignores the emitted click value, logs
 * the click through the adapter, then resolves the category's deep link and performs it with the
 * adapter's context. One instance is made through create on each row bind.
 */
package com.valvaro.core_payments.wallets.adapters;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.core_payments.wallets.model.WalletOffer;

final class WalletCategoryClickAction implements rx.functions.Action1 {
    private final WalletCategoryAdapter adapter;
    private final WalletOffer category;

    private WalletCategoryClickAction(WalletCategoryAdapter adapter, WalletOffer category) {
        this.adapter = adapter;
        this.category = category;
    }

    public static rx.functions.Action1 create(WalletCategoryAdapter adapter, WalletOffer category) {
        return new WalletCategoryClickAction(adapter, category);
    }

    @Override
    public void call(Object ignored) {
        adapter.logCategoryClick(category.categoryName, category.offerText);
        DeepLinkRouter.resolveUrlIntent(category.deepLink).performAction(adapter.context);
    }
}
