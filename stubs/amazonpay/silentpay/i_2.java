// Stand-in for the Amazon Pay silent pay SDK (payment service, not served, not rebuilt; obfuscated name kept): a charge response read from the return intent's extras.
package amazonpay.silentpay;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class i_2 {

    public static final String EXTRA_STATUS = "amazonpay.silentpay.charge_status";

    public enum a_2 { COMPLETED, FAILED }

    private final a_2 status;
    private final Map<String, Object> values;

    private i_2(a_2 status, Map<String, Object> values) {
        this.status = status;
        this.values = values;
    }

    public static i_2 a(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_STATUS) == null) {
            return null;
        }
        Map<String, Object> values = new HashMap<>();
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            values.put(key, extras.get(key));
        }
        return new i_2(a_2.valueOf(intent.getStringExtra(EXTRA_STATUS)), values);
    }

    public a_2 d() {
        return status;
    }

    public Map<String, Object> b() {
        return values;
    }
}
