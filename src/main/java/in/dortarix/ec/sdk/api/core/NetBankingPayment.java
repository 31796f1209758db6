package in.dortarix.ec.sdk.api.core;

import android.support.annotation.NonNull;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;

/**
 * Use this class for paying through a bank's netbanking page.
 */
public class NetBankingPayment extends AbstractPayment {
    private String[] requiredKeys = new String[] {
            "payment_method"
    };

    public NetBankingPayment() {
        super();
        apiRequestFields.put("payment_method_type", PaymentInstrument.NB.getPaymentInstrument());
    }

    /**
     * @param bankCode the API's code of the bank, sent as payment_method
     */
    public NetBankingPayment setBank(@NonNull String bankCode) {
        apiRequestFields.put("payment_method", bankCode);
        return this;
    }

    @Override
    public void validate() throws DortarixMissingFieldException {
        super.validate(requiredKeys);
    }
}
