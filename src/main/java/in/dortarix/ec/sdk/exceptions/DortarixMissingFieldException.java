package in.dortarix.ec.sdk.exceptions;

import java.util.Collection;

/**
 * Thrown when a payment request lacks fields that the API requires. Unchecked, since
 * AbstractPayment.startPayment throws it without declaring it.
 */
public class DortarixMissingFieldException extends RuntimeException {

    public DortarixMissingFieldException(String missingField) {
        super("Missing field(s): " + missingField);
    }

    public DortarixMissingFieldException(Collection<String> missingFields) {
        super("Missing field(s): " + missingFields);
    }
}
