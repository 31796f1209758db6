package com.valvaro.core_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.valvaro.payu.browser.CBActivity;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;

/** Paying through the gateway: a saved card by its token and CVV, a new card by its number, a bank picked from the net banking list. */
@RunWith(RobolectricTestRunner.class)
public class PayThroughGatewayTest {

    /** The order as the backend validates it for a gateway: its PayU hash and customer. */
    static final String VALIDATED_FOR_GATEWAY = "{\"externalOrderId\":\"E77\",\"checksum\":[{\"name\":\"paymentHash\",\"value\":\"H77\"}],"
            + "\"order\":{\"id\":77,\"orderId\":77,\"orderNumber\":\"N77\",\"description\":\"Order 77\",\"customer\":{\"id\":5}}}";

    /** The payment options: net banking alone; and the bank list, one popular bank and one other. */
    static final String NET_BANKING = "{\"pricing\":500,\"recommended\":[],\"others\":[{\"displayName\":\"Net banking\","
            + "\"paymentType\":\"NET_BANKING\",\"netBankingStatus\":1,\"gid\":\"100\",\"mid\":\"M1\",\"mcgId\":\"MC1\"}]}";
    static final String BANKS = "{\"netBankDTOs\":[{\"bankId\":\"4\",\"gatewayIdentifier\":\"HDFB\","
            + "\"isPopular\":1,\"name\":\"HDFC Bank\",\"upStatus\":1},"
            + "{\"bankId\":\"9\",\"gatewayIdentifier\":\"KTKB\",\"name\":\"Karnataka Bank\",\"upStatus\":1}]}";

    @Test
    public void aSavedCardAsksForItsCvvAndHandsItsTokenToTheGateway() throws Exception {
        BackendApplication.answer("payment/modes/77", "{\"pricing\":500,\"others\":[],\"recommended\":[{\"displayName\":\"HDFC card 4111\","
                + "\"paymentType\":\"CC_DC\",\"isSaved\":1,\"netBankingStatus\":1,\"gid\":\"100\",\"mid\":\"M1\","
                + "\"cardNo\":\"4111XXXXXXXX1111\",\"cardToken\":\"tok1\",\"expiryMonth\":12,\"expiryYear\":2030}]}");
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", VALIDATED_FOR_GATEWAY);
        PayUBaseActivity page = PayByMethodTest.openPaymentPage();

        // A long press offers to delete the card: the question and Yes/No only, not the CVV dialog's views.
        PayByMethodTest.row(page, R.id.recommended_list, 0).performLongClick();
        Dialog delete = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        assertEquals(page.getString(R.string.tz_delete_card_validation), ((TextView) delete.findViewById(R.id.tv_signup_title)).getText().toString());
        assertNull(delete.findViewById(R.id.pay_now_button));
        delete.findViewById(R.id.tv_signup_edit).performClick();

        PayByMethodTest.row(page, R.id.recommended_list, 0).performClick();
        Dialog cvv = Screens.waitFor(() -> ShadowDialog.getLatestDialog() != delete ? ShadowDialog.getLatestDialog() : null);
        assertNull(cvv.findViewById(R.id.deal_error_state));
        assertEquals("4111XXXXXXXX1111", ((TextView) cvv.findViewById(R.id.card_number_label)).getText().toString());
        ((EditText) cvv.findViewById(R.id.cvv_text)).setText("123");
        Screens.waitFor(() -> cvv.findViewById(R.id.pay_now_button).isEnabled() ? true : null);
        cvv.findViewById(R.id.pay_now_button).performClick();

        // The card goes to the gateway's browser by its token, with the CVV; never by its number.
        Intent gateway = PayByMethodTest.started(page, CBActivity.class);
        String post = ((CustomBrowserConfig) gateway.getSerializableExtra("cb_config")).getPayuPostData();
        assertTrue(post, post.startsWith("pg=CC") && post.contains("store_card_token=tok1") && post.contains("ccvv=123")
                && post.contains("hash=H77") && !post.contains("ccnum"));
        assertTrue(PayByMethodTest.body("order/77/payment_mode").contains("\"paymentType\":\"CC_DC\""));
        assertTrue(PayByMethodTest.body("order/77/payment/initiate").contains("\"paymentGatewayId\":\"100\""));
    }

    @Test
    public void netBankingListsTheBanksAndHandsThePickedBankToTheGateway() throws Exception {
        BackendApplication.answer("payment/modes/77", NET_BANKING);
        BackendApplication.answer("payment/netbanking", BANKS);
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", VALIDATED_FOR_GATEWAY);
        PayUBaseActivity page = PayByMethodTest.openPaymentPage();

        PayByMethodTest.row(page, R.id.others_list, 0).performClick();
        RecyclerView banks = Screens.waitFor(() -> (RecyclerView) page.findViewById(R.id.bank_recyclerview));
        View karnataka = Screens.waitFor(() -> {
            banks.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            banks.layout(0, 0, 1000, 3000);
            for (int i = 0; i < banks.getChildCount(); i++) {
                TextView name = (TextView) banks.getChildAt(i).findViewById(R.id.bank_name_textview);
                if (name != null && "Karnataka Bank".equals(name.getText().toString())) {
                    return banks.getChildAt(i);
                }
            }
            return null;
        });
        assertTrue(BackendApplication.requests.contains("GET /payments/v4/payment/netbanking?mcgId=MC1"));
        assertNull(karnataka.findViewById(R.id.progressBar1));
        karnataka.performClick();

        Intent gateway = PayByMethodTest.started(page, CBActivity.class);
        String post = ((CustomBrowserConfig) gateway.getSerializableExtra("cb_config")).getPayuPostData();
        assertTrue(post, post.startsWith("pg=NB") && post.contains("bankcode=KTKB") && post.contains("amount=500.0"));
        assertTrue(PayByMethodTest.body("order/77/payment_mode").contains("\"paymentType\":\"NET_BANKING\""));
        assertTrue(PayByMethodTest.body("order/77/payment/initiate").contains("\"bankId\":\"9\""));
    }

    @Test
    public void aBankListThatFailedIsFetchedAgainByTheRetryButton() {
        BackendApplication.answer("payment/modes/77", NET_BANKING);
        BackendApplication.answer("payment/netbanking", new MockResponse().setResponseCode(500));
        PayUBaseActivity page = PayByMethodTest.openPaymentPage();
        PayByMethodTest.row(page, R.id.others_list, 0).performClick();

        // The error row comes under the banks that the page shows before the list answers: scroll to it.
        RecyclerView banks = Screens.waitFor(() -> (RecyclerView) page.findViewById(R.id.bank_recyclerview));
        View retry = Screens.waitFor(() -> {
            banks.scrollToPosition(banks.getAdapter().getItemCount() - 1);
            return banks.findViewById(R.id.retry_button);
        });
        Screens.assertOnScreen(retry);
        BackendApplication.answer("payment/netbanking", BANKS);
        retry.performClick();
        Screens.waitFor(() -> Screens.visibleTexts(page).contains("Karnataka Bank") ? true : null);
    }

    @Test
    public void aNewCardIsCheckedThenHandedToTheGatewayByItsNumber() throws Exception {
        BackendApplication.answer("payment/modes/77", "{\"pricing\":500,\"recommended\":[],\"others\":[{\"displayName\":\"Credit / Debit card\","
                + "\"paymentType\":\"CC_DC\",\"isSaved\":0,\"netBankingStatus\":1,\"gid\":\"100\",\"mid\":\"M1\",\"mcgId\":\"MC1\"}]}");
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", VALIDATED_FOR_GATEWAY);
        PayUBaseActivity page = PayByMethodTest.openPaymentPage();

        PayByMethodTest.row(page, R.id.others_list, 0).performClick();
        EditText number = Screens.waitFor(() -> (EditText) page.findViewById(R.id.edit_text_card_number));
        ((EditText) page.findViewById(R.id.edit_text_expiry_month)).setText("12/30");
        ((EditText) page.findViewById(R.id.edit_text_card_cvv)).setText("123");
        // A number that fails the card check is refused on the spot.
        number.setText("4111 1111 1111 1112");
        page.findViewById(R.id.button_card_make_payment).performClick();
        assertEquals(page.getString(R.string.cc_dc_card_number_error), String.valueOf(number.getError()));

        number.setText("4111 1111 1111 1111");
        page.findViewById(R.id.button_card_make_payment).performClick();
        Intent gateway = PayByMethodTest.started(page, CBActivity.class);
        String post = ((CustomBrowserConfig) gateway.getSerializableExtra("cb_config")).getPayuPostData();
        assertTrue(post, post.startsWith("pg=CC") && post.contains("ccnum=4111111111111111") && post.contains("ccvv=123")
                && post.contains("ccexpmon=12") && post.contains("ccexpyr=2030") && post.contains("hash=H77") && post.contains("amount=500.0"));
        assertTrue(PayByMethodTest.body("order/77/payment_mode").contains("\"paymentType\":\"CC_DC\""));
        String initiate = PayByMethodTest.body("order/77/payment/initiate");
        assertTrue(initiate, initiate.contains("\"mcgId\":\"MC1\"") && initiate.contains("\"paymentGatewayId\":\"100\""));
    }
}
