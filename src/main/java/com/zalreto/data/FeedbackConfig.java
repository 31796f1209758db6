/*
 * Holds a single flag, read from showFeedback, that says whether to show feedback.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackConfig implements Serializable {

    @SerializedName("showFeedback")
    public boolean showFeedback;
}
