package com.zalreto.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Coupons: a code applied on the wallet's add-money screen; a refused code shows why, an accepted one its offer. */
@RunWith(RobolectricTestRunner.class)
public class CouponApplyTest {

    @Test
    public void aRefusedCodeShowsTheReasonAndAnAcceptedCodeShowsItsOffer() throws Exception {
        Screens.signIn();
        BackendApplication.answer("topup/landing", "{\"topupLimit\":10000,\"denominations\":[100,500]}");
        BackendApplication.answer("topup/validate", "{\"isValid\":true,\"amount\":500,\"convenienceFee\":0}");
        BackendApplication.answer("promotions/valvaro_wallet/coupons", "{\"count\":0,\"isGarmefenCompt\":1,\"data\":[]}");
        BackendApplication.answer("promotions/coupon/applicable", "{\"offer_applicable\":false,"
                + "\"offer_not_applicable_reason\":\"This coupon has expired\"}");

        // The wallet's add-money screen, as its add-money button opens it; then its coupons row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddValvaroCashActivity.class);
        intent.putExtra("landing_source", "wallet_center");
        AddValvaroCashActivity activity = Robolectric.buildActivity(AddValvaroCashActivity.class, intent).setup().get();
        Screens.waitFor(() -> BackendApplication.requests.stream().anyMatch(r -> r.contains("topup/landing")) ? true : null);
        Screens.waitFor(() -> activity.findViewById(R.id.open_coupons_layout));
        ((EditText) activity.findViewById(R.id.added_cash_input_et)).setText("500");
        View row = activity.findViewById(R.id.open_coupons_layout); // below the amount, scrolled to
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Screens.assertOnScreen(row);
        row.performClick();

        DialogFragment coupons = Screens.waitFor(() -> (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("coupons_listing_fragment"));
        EditText code = Screens.waitFor(() -> coupons.getView() == null ? null
                : (EditText) coupons.getView().findViewById(R.id.coupon_valvaro_edittext));
        code.setText("OLD10");
        Screens.waitFor(() -> coupons.getView().findViewById(R.id.coupon_valvaro_apply).isEnabled() ? true : null);
        coupons.getView().findViewById(R.id.coupon_valvaro_apply).performClick();

        DialogFragment refused = Screens.waitFor(() -> (DialogFragment) coupons.getChildFragmentManager()
                .findFragmentByTag("coupons_error_dialog"));
        Screens.waitFor(refused::getView);
        assertTrue(texts(refused.getView()).toString(), texts(refused.getView()).contains("This coupon has expired"));
        refused.dismiss();

        BackendApplication.answer("promotions/coupon/applicable", "{\"offer_applicable\":true,\"msg\":\"Rs 50 cashback on Rs 500\"}");
        code.setText("CASH50");
        // Apply taps within a second of the last one are dropped; tap until the app takes one.
        Screens.waitFor(() -> {
            if (BackendApplication.requests.stream().filter(r -> r.contains("coupon/applicable")).count() == 2) {
                return true;
            }
            coupons.getView().findViewById(R.id.coupon_valvaro_apply).performClick();
            return null;
        });
        TextView offer = (TextView) activity.findViewById(R.id.desc_applied_coupon);
        Screens.waitFor(() -> "Rs 50 cashback on Rs 500".equals(offer.getText().toString()) ? true : null);
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.coupon_applied_layout).getVisibility());
        String sent = lastBody("coupon/applicable");
        assertTrue(sent, sent.contains("\"couponCode\":\"CASH50\"") && sent.contains("\"price\":500"));
    }

    private static String lastBody(String pathPart) throws InterruptedException {
        String body = null;
        RecordedRequest request;
        while ((request = BackendApplication.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            if (request.getPath().contains(pathPart)) {
                body = request.getBody().readUtf8();
            }
        }
        return body;
    }

    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
