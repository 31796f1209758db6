// Stand-in for the PayU India SDK's PostData (SDK not served): a status code and the built post data or an error text.
package com.payu.india.Model;

public class PostData {

    private final int code;
    private final String result;

    public PostData(int code, String result) {
        this.code = code;
        this.result = result;
    }

    /** 0 when the post data was built. */
    public int c() {
        return code;
    }

    public String b() {
        return result;
    }
}
