/*
 * Validates the selected payment with the server as one step of the processor chain. execute reads
 * the init data from the shared map and builds a request of device, gateway and mode fields. The
 * response is observed on the main thread and routed to ValidateSuccessAction or
 * ValidateErrorAction, which publish the resulting status back through this processor.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;

public final class PaymentMethodProcessor extends PaymentProcessor {

    private PaymentInitData paymentInitData;

    public PaymentMethodProcessor(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        paymentInitData = (PaymentInitData) sharedData.get("payment_init_data");

        validatePayment(paymentInitData);

        Logger.log((Object) ("PaymentMethodProcessor " + paymentInitData.orderId));
    }

    public void validatePayment(PaymentInitData paymentInitData) {
        HashMap<String, String> pgInputs = new HashMap<>();
        // The device id comes from the stored "registration_id" preference of the application
        // singleton.
        pgInputs.put("deviceId", ZalretoApplication.getInstance().getStringValueForKeyFromPreferences("registration_id"));
        pgInputs.put("platform", "android");
        pgInputs.put("paymentType", "VALIDATE");
        pgInputs.put("paymentGatewayId", paymentInitData.gid);
        pgInputs.put("mid", paymentInitData.mid);
        pgInputs.put("gatewayMerchantHash", paymentInitData.gatewayMerchantHash);
        pgInputs.put("mcgId", paymentInitData.mcgid);

        // paymentMode, and for net banking also bankId, are sent only when a mode is set; a
        // NetBankingInitData without a mode sends no bankId.
        if (paymentInitData.getPaymentMode() != null) {
            pgInputs.put("paymentMode", paymentInitData.getPaymentMode());
            if (paymentInitData instanceof NetBankingInitData) {
                pgInputs.put("bankId", Integer.toString(((NetBankingInitData) paymentInitData).bankId));
            }
        }

        // The subscription is kept in this processor's CompositeSubscription; the request runs on
        // an IO thread and its callbacks on the main thread.
        subscriptions.add(paymentComponent.initiatePayment(pgInputs, paymentInitData.orderId)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ValidateSuccessAction.create(this, paymentInitData), ValidateErrorAction.create(this, paymentInitData)));
    }
}
