/*
 * Response-type strings; AuthFlowFactory maps TOKEN and CODE to its two flows.
 */
package com.zalreto.authentication.support;

public class ResponseTypes {

    public static final String ACCESS_TOKEN = "access_token";
    public static final String CODE = "code";
    public static final String TOKEN = "token";


}
