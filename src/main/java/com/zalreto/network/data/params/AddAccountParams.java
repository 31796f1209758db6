package com.zalreto.network.data.params;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a connected account: the message to show in the add-account popup, if
 * any.
 */
public class AddAccountParams {

    @SerializedName("message")
    public String message;
}
