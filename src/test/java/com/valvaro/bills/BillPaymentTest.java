package com.valvaro.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaro.bills.activity.BillPaymentAddBillActivity;
import com.valvaro.bills.activity.BillPaymentLandingActivity;
import com.valvaro.bills.activity.BillPaymentOrderUpdateActivity;
import com.valvaro.bills.activity.BillPaymentReviewActivity;
import com.valvaro.bills.activity.BillPaymentSuccessActivity;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.rx.eventbus.EventKeys;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Bills: pick a biller and fetch its bill, pay a bill (validate, then payment), and the saved bills and reminders. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    static final String BILL = "{\"billDetails\":{\"headerText\":\"Electricity bill\",\"id\":\"42\"},"
            + "\"billPaymentOrderData\":{\"order\":{\"orderId\":77,\"txnId\":\"t77\",\"amountDetails\":{\"totalAmount\":640.0,\"fees\":{\"convenienceFee\":0.0}},"
            + "\"paymentDetails\":{\"payableAmount\":640.0},\"items\":[{\"quantity\":1,\"price\":{\"amount\":640.0}}]}}}";
    static final String LANDING = "{\"categories\":[{\"id\":\"1\",\"displayName\":\"Electricity\",\"categoryName\":\"electricity\","
            + "\"deeplink\":\"garmefen://garmefen/bill_payment/add/9\"}],\"bills\":[{\"billType\":\"UBD\",\"billerName\":\"City Power\","
            + "\"amount\":\"640\",\"billId\":\"42\",\"colour\":\"#E65100\",\"category\":\"Electricity\",\"dueStatus\":\"Due in 3 days\"}]}";
    static final String BILLER = "{\"companyId\":\"9\",\"shortName\":\"City Power\",\"ctaText\":\"Get bill\",\"requestAuthenticators\":["
            + "{\"id\":\"a1\",\"attributeText\":\"Consumer number\",\"regex\":\"\\\\d{10}\",\"validationMessage\":\"Enter 10 digits\","
            + "\"billerAttributeDefinition\":{\"isMultiValued\":0,\"datatype\":\"STRING\",\"attributeName\":\"consumer_number\"}}]}";

    @Test
    public void billIsValidatedAndHandedToPayment() {
        Screens.signIn();
        BackendApplication.answer("/billpayments/v5/bills/pay", BILL);
        BackendApplication.answer("/checkout/v4/order/validate/77", "{\"status\":true}");
        BackendApplication.answer("/checkout/v4/configurations", "[]");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bill_payment/details/42")).getIntent();
        assertEquals(BillPaymentReviewActivity.class.getName(), intent.getComponent().getClassName());
        BillPaymentReviewActivity review = Robolectric.buildActivity(BillPaymentReviewActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).contains("₹640.0") ? true : null);

        review.findViewById(R.id.proceedButton).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(review).getNextStartedActivity());
        assertTrue(BackendApplication.requests.contains("GET /checkout/v4/order/validate/77"));
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(77L, payment.getLongExtra("order_id", 0));
        assertEquals("bill_payment", payment.getStringExtra("categoryType"));
    }

    @Test
    public void savedBillsAndRemindersAreListedAndOpen() {
        Screens.signIn();
        BackendApplication.answer("/billpayments/v4/bills", LANDING);
        BackendApplication.answer("/billpayments/v5/bills/pay", BILL);
        BillPaymentLandingActivity landing = openLanding();
        assertTrue(Screens.visibleTexts(landing).contains("Due in 3 days"));

        ((View) withText(landing.getWindow().getDecorView(), "City Power").getParent()).performClick();
        Intent review = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(BillPaymentReviewActivity.class.getName(), review.getComponent().getClassName());
        BillPaymentDetails details = (BillPaymentDetails) review.getBundleExtra("bill_order_data").getSerializable("bill_order_data");
        assertEquals(77, details.billPaymentOrderData.order.orderId);
        assertTrue(Screens.visibleTexts(landing).contains("Bill payment"));
    }

    @Test
    public void billerIsPickedAndItsBillFetched() {
        Screens.signIn();
        BackendApplication.answer("/billpayments/v4/billers/9/details", BILLER);
        BackendApplication.answer("/billpayments/v4/bills/fetch", "{\"billDetails\":{\"id\":\"42\",\"billAmount\":\"640\"}}");
        BackendApplication.answer("/billpayments/v4/bills", LANDING);
        BackendApplication.answer("/billpayments/v5/bills/pay", BILL);
        BillPaymentLandingActivity landing = openLanding();
        View tile = (View) withText(landing.getWindow().getDecorView(), "Electricity").getParent();
        tile.findViewById(R.id.item_layout_grid_billpayment).performClick();
        Intent addBill = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(BillPaymentAddBillActivity.class.getName(), addBill.getComponent().getClassName());
        assertEquals("9", addBill.getStringExtra("company_id"));

        BillPaymentAddBillActivity form = Robolectric.buildActivity(BillPaymentAddBillActivity.class, addBill).setup().get();
        EditText number = Screens.waitFor(() -> (EditText) form.findViewById(R.id.edit_text));
        // The form's load-failure text stays hidden beside the loaded form.
        assertFalse(form.findViewById(R.id.no_internet_text).isShown());
        number.setText("1234567890");
        form.findViewById(R.id.cta_btn).performClick();
        Intent review = Screens.waitFor(() -> shadowOf(form).getNextStartedActivity());
        assertTrue(BackendApplication.requests.contains("POST /billpayments/v4/bills/fetch"));
        assertEquals(BillPaymentReviewActivity.class.getName(), review.getComponent().getClassName());
        BillPaymentDetails details = (BillPaymentDetails) review.getBundleExtra("bill_order_data").getSerializable("bill_order_data");
        assertEquals(77, details.billPaymentOrderData.order.orderId);
    }

    @Test
    public void aPaidBillWaitsOnItsSuccessScreenAndOpensItsOrderUpdate() {
        Screens.signIn();
        BackendApplication.answer("/checkout/v4/transactions/status/detail/77", "{\"order\":{\"orderId\":77,\"transactionId\":\"t77\","
                + "\"orderStatus\":\"COMPLETED\",\"pricing\":{},\"orderAttributes\":[]}}");
        OrderDataBean paid = GsonProvider.getInstance().getGson().fromJson("{\"order\":{\"orderId\":77,\"transactionId\":\"t77\","
                + "\"company\":{\"companyName\":\"City Power\"},\"pricing\":{\"refundedAmount\":640.0,\"paidOnlineAmount\":640.0},"
                + "\"orderAttributes\":[{\"attributeValue\":\"1234567890\",\"orderAttributeDefinition\":{\"attributeName\":\"Biller Account Id\"}}]}}",
                OrderDataBean.class);
        BillPaymentSuccessActivity success = Robolectric.buildActivity(BillPaymentSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillPaymentSuccessActivity.class).putExtra("order_data", paid)).setup().get();
        assertTrue(Screens.visibleTexts(success).containsAll(Arrays.asList("Bill Payment", "City Power", "1234567890")));

        // The order's status comes as a push message, which the app posts on its event bus.
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.behaviorFlashApiMessage, GsonProvider.getInstance().getGson()
                .fromJson("{\"mobileId\":\"m77\",\"data\":{\"content_type\":\"ORDER\",\"order_type\":\"UTILITY\",\"order_id\":77}}", FlashApiMessage.class));
        Intent next = Screens.waitFor(() -> shadowOf(success).getNextStartedActivity());
        BillPaymentOrderUpdateActivity update = Robolectric.buildActivity(BillPaymentOrderUpdateActivity.class, next).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(update).contains("#t77") ? true : null);
        assertTrue(Screens.visibleTexts(update).contains("Bill Payment"));
    }

    @Test
    public void anotherBillerPickedOnTheFormGetsItsOwnEmptyFields() {
        Screens.signIn();
        String biller = BILLER.replace("\"requestAuthenticators\"", "\"billerSubCategory\":\"elec\",\"requestAuthenticators\"");
        BackendApplication.answer("/billers/9/details", biller);
        BackendApplication.answer("/billers/10/details", biller.replace("9\",\"shortName\":\"City", "10\",\"shortName\":\"Metro"));
        BackendApplication.answer("/billers/subcategory/elec", "{\"visibleBillers\":[{\"companyId\":\"9\",\"shortName\":\"City Power\"},"
                + "{\"companyId\":\"10\",\"shortName\":\"Metro Power\"}]}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bill_payment/add/9")).getIntent();
        BillPaymentAddBillActivity form = Robolectric.buildActivity(BillPaymentAddBillActivity.class, intent).setup().get();
        Screens.waitFor(() -> (EditText) form.findViewById(R.id.edit_text)).setText("1234567890");

        // The header's biller name opens the biller list; another biller there reloads the form with its own fields.
        rowOf(withText(form.getWindow().getDecorView(), "City Power")).performClick();
        ((View) Screens.waitFor(() -> inDialog("Metro Power")).getParent()).performClick();
        Screens.waitFor(() -> withText(form.getWindow().getDecorView(), "Metro Power"));
        assertEquals("", ((EditText) form.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void aValuePickedInAMultiValuedFieldsPickerShowsInTheField() {
        Screens.signIn();
        BackendApplication.answer("/billers/9/details", BILLER.replace("}}]}", "}},{\"id\":\"a2\",\"attributeText\":\"Zone\","
                + "\"billerAttributeDefinition\":{\"isMultiValued\":1,\"datatype\":\"STRING\",\"attributeName\":\"zone\",\"billerAttributeMultiValues\":["
                + "{\"attributeValue\":\"N\",\"attributeDisplayValue\":\"North\"},{\"attributeValue\":\"S\",\"attributeDisplayValue\":\"South\"}]}}]}"));
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bill_payment/add/9")).getIntent();
        BillPaymentAddBillActivity form = Robolectric.buildActivity(BillPaymentAddBillActivity.class, intent).setup().get();

        // The zone field opens its picker; the second value picked there shows in the field.
        rowOf(Screens.waitFor(() -> form.findViewById(R.id.multi_value_text))).performClick();
        ((View) Screens.waitFor(() -> inDialog("South")).getParent()).performClick();
        Screens.waitFor(() -> withText(form.getWindow().getDecorView(), "South"));
    }

    @Test
    public void anOrderWithoutAttributesShowsItsBillerAndAmount() {
        Screens.signIn();
        BackendApplication.answer("/checkout/v4/transactions/status/detail/78", "{\"order\":{\"orderId\":78,\"transactionId\":\"t78\","
                + "\"orderStatus\":\"COMPLETED\",\"company\":{\"companyName\":\"City Power\"},\"pricing\":{\"finalAmount\":640.0}}}");
        BillPaymentOrderUpdateActivity update = Robolectric.buildActivity(BillPaymentOrderUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillPaymentOrderUpdateActivity.class).putExtra("order_id", 78L)).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(update).contains("City Power") ? true : null);
        assertTrue(Screens.visibleTexts(update).contains("\u20b9640"));
    }

    @Test
    public void theRefundRowOfAFailedRetryablePaymentOpensOnlyTheRefundScreen() {
        Screens.signIn();
        BackendApplication.answer("/checkout/v4/transactions/status/detail/79", "{\"order\":{\"orderId\":79,\"transactionId\":\"t79\","
                + "\"orderStatus\":\"FAILED\",\"company\":{\"companyName\":\"City Power\"},\"pricing\":{\"finalAmount\":640.0,"
                + "\"paidOnlineAmount\":640.0,\"refundedAmount\":640.0}},\"keyValues\":[{\"key\":\"isRetry\",\"value\":\"true\"}]}");
        BillPaymentOrderUpdateActivity update = Robolectric.buildActivity(BillPaymentOrderUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillPaymentOrderUpdateActivity.class).putExtra("order_id", 79L)).setup().get();
        View refundRow = Screens.waitFor(() -> update.findViewById(R.id.refund_to_bank).isShown() ? update.findViewById(R.id.refund_to_bank) : null);
        refundRow.performClick();
        assertEquals(AuditActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void aCategoryWhoseLinkHasTwoPartsOpensIt() {
        Screens.signIn();
        BackendApplication.answer("/billpayments/v4/bills", LANDING.replace("bill_payment/add/9", "recharge/dth"));
        BillPaymentLandingActivity landing = openLanding();
        View tile = (View) withText(landing.getWindow().getDecorView(), "Electricity").getParent();
        tile.findViewById(R.id.item_layout_grid_billpayment).performClick();
        Intent next = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals("dth", next.getStringExtra("deepLinkType"));
    }

    @Test
    public void theFeeLabelsInfoIconOpensTheFeeDialog() {
        BillPaymentReviewActivity review = openReviewWithAFee(1);
        // Layout one: the total opens the breakdown with the fee.
        review.findViewById(R.id.total_bill_parent_variation_1).performClick();
        tapTheFeeLabelThenItsIcon(review, R.id.tv_convenience_fee_variation_1);
    }

    @Test
    public void theFeeLabelsInfoIconOpensTheFeeDialogInLayoutThree() {
        tapTheFeeLabelThenItsIcon(openReviewWithAFee(3), R.id.tv_convenience_fee_variation_3);
    }

    /** A bill with a Rs 12 fee from biller 9, shown in the given layout type. */
    private static BillPaymentReviewActivity openReviewWithAFee(int layoutType) {
        Screens.signIn();
        BackendApplication.answer("/billpayments/v5/bills/pay", BILL.replace("{\"billDetails\"", "{\"billPaymentLayoutType\":" + layoutType + ",\"billDetails\"")
                .replace("\"convenienceFee\":0.0", "\"convenienceFee\":12.0").replace("\"txnId\"", "\"biller\":{\"companyId\":9},\"txnId\""));
        BackendApplication.answer("/billers/9/fee", "{\"title\":\"Processing fee\",\"content\":\"Rs 12 for paying by card\"}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bill_payment/details/B-55x")).getIntent();
        BillPaymentReviewActivity review = Robolectric.buildActivity(BillPaymentReviewActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).contains("₹12.0") ? true : null);
        return review;
    }

    /** A tap on the label's text does nothing; a tap on its right-hand info icon opens the fee dialog with the biller's fee. */
    private static void tapTheFeeLabelThenItsIcon(BillPaymentReviewActivity review, int labelId) {
        TextView label = review.findViewById(labelId);
        // The label is below the window's first screen, as on a phone: scrolled to.
        ShadowLooper.idleMainLooper();
        label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
        Screens.assertOnScreen(label);
        tap(label, label.getWidth() / 2f);
        assertNull(review.getSupportFragmentManager().findFragmentByTag("convenience_fee_dialog"));
        tap(label, label.getWidth() - label.getCompoundDrawables()[2].getBounds().width() / 2f);
        Screens.waitFor(() -> inDialog("Rs 12 for paying by card"));
        assertTrue(BackendApplication.requests.contains("GET /billpayments/v4/billers/9/fee"));
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
        }
    }

    private static BillPaymentLandingActivity openLanding() {
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bill_payment")).getIntent();
        assertEquals(BillPaymentLandingActivity.class.getName(), intent.getComponent().getClassName());
        BillPaymentLandingActivity landing = Robolectric.buildActivity(BillPaymentLandingActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(landing).contains("City Power") ? true : null);
        return landing;
    }

    private static View inDialog(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
