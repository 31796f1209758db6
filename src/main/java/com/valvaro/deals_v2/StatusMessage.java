/*
 * Pairs an integer status code with its text message, both public.
 */
package com.valvaro.deals_v2;

public class StatusMessage {

    public int code;
    public String message;

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
