package in.dortarix.ec.sdk.exceptions;

/**
 * Thrown by a payment's validate() when a field holds a value the API would reject.
 */
public class DortarixInvalidFieldException extends RuntimeException {

    public DortarixInvalidFieldException(String message) {
        super(message);
    }
}
