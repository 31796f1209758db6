package com.zalreto.utilities.Glide;

import android.content.Context;

/**
 * Rounded corners under the name used by some image loads; see RoundedCornersTransformation.
 */
public class QuickTagMessageAction extends RoundedCornersTransformation {

    public QuickTagMessageAction(Context context, int radius, int margin) {
        super(context, radius, margin);
    }
}
