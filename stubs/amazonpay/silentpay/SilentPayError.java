// Stand-in for the Amazon Pay silent pay SDK's error (payment service, not served): read from an intent's extras.
package amazonpay.silentpay;

import android.content.Intent;

public class SilentPayError {

    private final c_2.a_2 type;

    private SilentPayError(c_2.a_2 type) {
        this.type = type;
    }

    public static SilentPayError fromIntent(Intent intent) {
        c_2 error = c_2.a(intent);
        return error == null ? null : new SilentPayError(error.a());
    }

    public c_2.a_2 getType() {
        return type;
    }
}
