// Stand-in for the PayU India SDK's post-params builder (SDK not served, obfuscated name kept): joins the form fields into post data.
package com.payu.india.d;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class b_2 {

    private final PaymentParams params;
    private final String paymentMode;

    public b_2(PaymentParams params, String paymentMode) {
        this.params = params;
        this.paymentMode = paymentMode;
    }

    public PostData c() {
        for (String required : new String[]{"key", "txnid", "amount", "hash"}) {
            String value = params.get(required);
            if (value == null || value.length() == 0) {
                return new PostData(5, "Mandatory param " + required + " is missing");
            }
        }
        StringBuilder data = new StringBuilder("pg=").append(paymentMode);
        try {
            for (Map.Entry<String, String> field : params.getFields().entrySet()) {
                data.append('&').append(field.getKey()).append('=')
                        .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            return new PostData(5, e.getMessage());
        }
        return new PostData(0, data.toString());
    }
}
