package com.zalreto.coupons;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.core_payments.wallets.activities.WalletActivity;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.utilities.ValvaroCashManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coupons: the wallet's coupons, loaded for the wallet's category and listed by section. */
@RunWith(RobolectricTestRunner.class)
public class CouponsListingTest {

    @Test
    public void walletCouponsAreListedFromTheBackend() {
        Screens.signIn();
        GarmeFenCash cash = new GarmeFenCash();
        cash.showValvaroCashAddition = true;
        ValvaroCashManager.setConfig(cash);
        BackendApplication.answer("promotions/valvaro_wallet/coupons", "{\"count\":1,\"data\":[{\"title\":\"Wallet offers\","
                + "\"data\":[{\"coupon_id\":\"C1\",\"coupon_code\":\"CASH50\",\"description\":\"Rs 50 back on adding Rs 500\"}]}]}");

        // The wallet, as its link opens it; then its coupons text.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/wallet_center").getIntent()).setup().get();
        wallet.findViewById(R.id.tv_coupons_text).performClick();

        CouponsListingFragment coupons = Screens.waitFor(() -> (CouponsListingFragment) wallet.getSupportFragmentManager()
                .findFragmentByTag("coupons_listing_fragment"));
        RecyclerView list = Screens.waitFor(() -> coupons.getView() == null ? null
                : (RecyclerView) coupons.getView().findViewById(R.id.recycler_view_coupons));
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2 ? true : null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).toString(), texts(list).contains("Wallet offers"));
        assertNull(list.getChildAt(0).findViewById(R.id.radio_coupon));
        assertTrue(texts(list).toString(), texts(list).contains("Rs 50 back on adding Rs 500"));
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(text -> text.endsWith("CASH50")));
        assertTrue(BackendApplication.requests.contains("POST /checkout/v5/promotions/valvaro_wallet/coupons"));
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
