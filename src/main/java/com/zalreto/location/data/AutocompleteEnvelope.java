/*
 * Holds an AutocompleteResponse under the JSON key "body", beside an integer "up" status.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

public class AutocompleteEnvelope {

    @SerializedName("body")
    public AutocompleteResponse body;

    @SerializedName("up")
    public int upStatus;

}
