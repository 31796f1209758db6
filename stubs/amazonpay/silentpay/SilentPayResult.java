// Stand-in for the Amazon Pay silent pay SDK's authorization result (payment service, not served): read from an intent's extras.
package amazonpay.silentpay;

import android.content.Intent;

public class SilentPayResult {

    public enum Status { SUCCESS, CANCELED }

    private final Status status;

    private SilentPayResult(Status status) {
        this.status = status;
    }

    public static SilentPayResult fromIntent(Intent intent) {
        a_2 result = a_2.a(intent);
        return result == null ? null : new SilentPayResult(Status.valueOf(result.a().name()));
    }

    public Status getStatus() {
        return status;
    }
}
