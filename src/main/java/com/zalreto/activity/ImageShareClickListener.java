/*
 * Turns a view click into a call to ImageViewActivity.shareClicked, passing along the clicked
 * view. create wraps the activity that receives these calls.
 */
package com.zalreto.activity;

import android.view.View;

final class ImageShareClickListener implements View.OnClickListener {
    private final ImageViewActivity activity;

    private ImageShareClickListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImageViewActivity callback) {
        return new ImageShareClickListener(callback);
    }

    @Override
    public void onClick(View view) {
        activity.shareClicked(view);
    }

}
