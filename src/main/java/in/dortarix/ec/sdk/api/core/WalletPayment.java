package in.dortarix.ec.sdk.api.core;

import android.support.annotation.NonNull;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;

/**
 * Use this class for paying with a wallet.
 */
public class WalletPayment extends AbstractPayment {
    private String[] requiredKeys = new String[] {
            "payment_method"
    };

    public WalletPayment() {
        super();
        apiRequestFields.put("payment_method_type", PaymentInstrument.WALLET.getPaymentInstrument());
    }

    /**
     * @param wallet the API's code of the wallet, sent as payment_method
     */
    public WalletPayment setWallet(@NonNull String wallet) {
        apiRequestFields.put("payment_method", wallet);
        return this;
    }

    @Override
    public void validate() throws DortarixMissingFieldException {
        super.validate(requiredKeys);
    }
}
