package in.dortarix.ec.sdk.netutils;

import java.util.List;
import java.util.Map;

/**
 * Status code, body and headers of one HTTP response from the payment API.
 */
public class DortarixHttpResponse {
    public final int responseCode;
    public final String responsePayload;
    public final Map<String, List<String>> headers;

    public DortarixHttpResponse(int responseCode, String responsePayload, Map<String, List<String>> headers) {
        this.responseCode = responseCode;
        this.responsePayload = responsePayload;
        this.headers = headers;
    }
}
