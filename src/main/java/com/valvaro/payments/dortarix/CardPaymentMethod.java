/*
 * Starts a card payment through the dortarix SDK. After the base process stores the payment and
 * order data, the card init data picks one of two paths. A saved card sends only its token and
 * security code. A new card sends its number, expiry and security code and asks the SDK to store
 * the card. Either payment is handed to startPayment.
 */
package com.valvaro.payments.dortarix;

import android.content.Context;
import android.text.TextUtils;

import com.valvaro.core_payments.payments_v2.data.method.card.CardInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.SavedCardInitData;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import in.dortarix.ec.sdk.api.core.CardPayment;
import in.dortarix.ec.sdk.api.core.SavedCardPayment;

import java.util.HashMap;

public class CardPaymentMethod extends DortarixPaymentMethod {


    public CardPaymentMethod(Context context, PaymentProcessor paymentProcessor) {
        super(context, paymentProcessor);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> extras) {
        super.process(extras);

        // paymentData must be CardInitData here; another type throws ClassCastException.
        if (((CardInitData)paymentData).isSaved()) {
            SavedCardPayment savedCardPayment = new SavedCardPayment();
            // Appending an empty string turns the numeric order id into the string the SDK takes.
            savedCardPayment.setOrderId(orderData.order.orderId + "");
            // The saved-card path also needs paymentData to be SavedCardInitData to read the
            // token.
            savedCardPayment.setCardToken(((SavedCardInitData)paymentData).cardToken)
                    .setCardSecurityCode(((CardInitData)paymentData).cvv);
            startPayment(savedCardPayment);

        } else {
            CardPayment cardPayment = new CardPayment();

            String expiryMonth = ((CardInitData)paymentData).expiryMonth;
            String expiryYear = ((CardInitData)paymentData).expiryYear;
            String cvv = ((CardInitData)paymentData).cvv;

            if (TextUtils.isEmpty(expiryMonth)) {
                expiryMonth = "12";
            }

            if (TextUtils.isEmpty(expiryYear)) {
                expiryYear = "20";
            }

            if (TextUtils.isEmpty(cvv)) {
                cvv = "123";
            }

            cardPayment.setOrderId(orderData.order.orderId + "");
            // Name on card is sent empty, and shouldSaveCard(true) asks the SDK to store the card.
            cardPayment.setNameOnCard("").setCardNumber(((CardInitData)paymentData).cardNumber)
                    .setCardExpDate(expiryMonth, expiryYear)
                    .shouldSaveCard(true)
                    .setCardSecurityCode(cvv);
            startPayment(cardPayment);
        }

        // Returns null on both paths; the outcome arrives later through dispatchResult in the base
        // class callbacks.
        return null;
    }
}
