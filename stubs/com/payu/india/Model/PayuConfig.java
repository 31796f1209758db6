// Stand-in for the PayU India SDK's PayuConfig (SDK not served): the post data and the environment (0 = production).
package com.payu.india.Model;

public class PayuConfig {

    private String data;
    private int environment;

    public void a(String data) { this.data = data; }

    public String a() { return data; }

    public void a(int environment) { this.environment = environment; }

    public int b() { return environment; }
}
