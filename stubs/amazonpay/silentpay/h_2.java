// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): a charge status response read from a result bundle.
package amazonpay.silentpay;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class h_2 {

    public static final String KEY_STATUS = "status";

    public enum a_2 { PENDING, COMPLETED, FAILED }

    private final a_2 status;
    private final Map<String, Object> values;

    private h_2(a_2 status, Map<String, Object> values) {
        this.status = status;
        this.values = values;
    }

    public static h_2 a(Bundle bundle) {
        if (bundle == null || bundle.getString(KEY_STATUS) == null) {
            return null;
        }
        Map<String, Object> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            values.put(key, bundle.get(key));
        }
        return new h_2(a_2.valueOf(bundle.getString(KEY_STATUS)), values);
    }

    public a_2 g() {
        return status;
    }

    public Map<String, Object> b() {
        return values;
    }
}
