// Stand-in for the PayU custom browser's Bank (SDK not served): keeps the magic retry data of a payment.
package com.payu.custombrowser;

import java.util.HashMap;
import java.util.Map;

public class Bank {

    private final Map<String, String> magicRetry = new HashMap<>();

    public void setMagicRetry(Map<String, String> data) {
        magicRetry.clear();
        if (data != null) {
            magicRetry.putAll(data);
        }
    }

    public Map<String, String> getMagicRetry() {
        return magicRetry;
    }
}
