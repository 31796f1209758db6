package com.zalreto.utilities.Glide;

import android.content.Context;

/**
 * Rounded corners under the name used by some image loads; see RoundedCornersTransformation.
 */
public class ImageTransformation extends RoundedCornersTransformation {

    public ImageTransformation(Context context, int radius, int margin) {
        super(context, radius, margin);
    }
}
