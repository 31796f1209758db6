/*
 * Holds two grant-type strings: authorization code and refresh token.
 */
package com.zalreto.authentication.support;

public class GrantTypes {

    public static final String AUTHORIZATION_CODE = "authorization_code";
    public static final String REFRESH_TOKEN = "refresh_token";

}
