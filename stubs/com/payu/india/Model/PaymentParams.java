// Stand-in for the PayU India SDK's PaymentParams (SDK not served): the form fields of one payment, by their obfuscated setters.
package com.payu.india.Model;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentParams {

    private final Map<String, String> fields = new LinkedHashMap<>();

    private void put(String name, String value) {
        fields.put(name, value == null ? "" : value);
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public String get(String name) {
        return fields.get(name);
    }

    public void b(String key) { put("key", key); }
    public void c(String txnId) { put("txnid", txnId); }
    public void d(String amount) { put("amount", amount); }
    public void e(String productInfo) { put("productinfo", productInfo); }
    public void f(String firstName) { put("firstname", firstName); }
    public void g(String email) { put("email", email); }
    public void h(String successUrl) { put("surl", successUrl); }
    public void i(String failureUrl) { put("furl", failureUrl); }
    public void j(String hash) { put("hash", hash); }
    public void l(String lastName) { put("lastname", lastName); }
    public void t(String udf1) { put("udf1", udf1); }
    public void u(String udf2) { put("udf2", udf2); }
    public void v(String udf3) { put("udf3", udf3); }
    public void w(String udf4) { put("udf4", udf4); }
    public void x(String phone) { put("phone", phone); }
    public void M(String userCredentials) { put("user_credentials", userCredentials); }
    public void N(String cardNumber) { put("ccnum", cardNumber); }
    public void O(String cvv) { put("ccvv", cvv); }
    public void P(String expiryMonth) { put("ccexpmon", expiryMonth); }
    public void Q(String expiryYear) { put("ccexpyr", expiryYear); }
    public void R(String nameOnCard) { put("ccname", nameOnCard); }
    public void T(String cardToken) { put("store_card_token", cardToken); }
    public void V(String bankCode) { put("bankcode", bankCode); }
    public void X(String merchantHash) { put("card_merchant_param", merchantHash); }
    public void a(int storeCard) { put("store_card", String.valueOf(storeCard)); }
    public void b(int oneClickCheckout) { put("one_click_checkout", String.valueOf(oneClickCheckout)); }
}
