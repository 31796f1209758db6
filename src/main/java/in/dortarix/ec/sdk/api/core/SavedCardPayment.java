package in.dortarix.ec.sdk.api.core;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import in.dortarix.ec.sdk.api.PaymentInstrument;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;

/**
 * Use this class for paying with a card that is saved under a card token.
 */
public class SavedCardPayment extends AbstractPayment {
    private String[] requiredKeys = new String[] {
            "card_token",
            "card_security_code"
    };

    public SavedCardPayment() {
        super();
        apiRequestFields.put("payment_method_type", PaymentInstrument.SAVED_CARD.getPaymentInstrument());
    }

    public SavedCardPayment setCardToken(@NonNull String cardToken) {
        apiRequestFields.put("card_token", cardToken);
        return this;
    }

    public SavedCardPayment setCardSecurityCode(@Size(min = 3L, max = 4L) @NonNull String cardSecurityCode) {
        apiRequestFields.put("card_security_code", cardSecurityCode);
        return this;
    }

    @Override
    public void validate() throws DortarixMissingFieldException {
        super.validate(requiredKeys);
    }
}
