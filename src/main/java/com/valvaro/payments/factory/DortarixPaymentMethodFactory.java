/*
 * Picks the dortarix payment method class for a payment mode string: NET_BANKING gives net
 * banking, CC_DC gives cards and dortarix_wallet gives wallets. Matching is exact and
 * case-sensitive. Any other mode returns null, and a null mode throws NullPointerException from
 * the string switch.
 */
package com.valvaro.payments.factory;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.factory.PaymentMethodFactory;
import com.valvaro.payments.dortarix.CardPaymentMethod;
import com.valvaro.payments.dortarix.DortarixPaymentMethod;
import com.valvaro.payments.dortarix.NetBankingPaymentMethod;
import com.valvaro.payments.dortarix.WalletPaymentMethod;

public class DortarixPaymentMethodFactory extends PaymentMethodFactory {
    @Override
    public BasePaymentMethod createMethod(Context context, PaymentInitData paymentData, PaymentProcessor processor) {
        DortarixPaymentMethod paymentMethod = null;
        switch (paymentData.getPaymentMode()) {
            case "NET_BANKING":
                paymentMethod = new NetBankingPaymentMethod(context, processor);
                break;

            case "CC_DC":
                paymentMethod = new CardPaymentMethod(context, processor);
                break;

            case "dortarix_wallet":
                paymentMethod = new WalletPaymentMethod(context, processor);
                break;
        }
        return paymentMethod;
    }
}
