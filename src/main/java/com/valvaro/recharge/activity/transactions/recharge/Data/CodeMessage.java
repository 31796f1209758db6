/*
 * Immutable pair of an integer code and a message string, fixed at construction and exposed only
 * through two getters.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

public class CodeMessage {

    private final int code;
    private final String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
