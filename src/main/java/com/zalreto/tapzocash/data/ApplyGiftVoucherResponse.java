/*
 * Result of applying a gift voucher: a numeric type, plus a title and a message for display.
 */
package com.zalreto.tapzocash.data;

import com.google.gson.annotations.SerializedName;

public class ApplyGiftVoucherResponse {

    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @Override
    public String toString() {
        return "ApplyGiftVoucherResponse{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Named values for type: 0 success, 1 pending, 2 failed, 9 already applied. The values 3 to 8
     * have no name in this interface.
     */
    public interface VoucherResultCode {
        int success = 0;
        int pending = 1;
        int failed = 2;
        int alreadyApplied = 9;
    }
}
