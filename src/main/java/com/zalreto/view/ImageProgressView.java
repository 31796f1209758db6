/*
 * Shows a remote image that downloads only after a tap, with a tap hint before and a progress bar
 * and percentage during the download. initViews inflates the layout and wraps the ImageView in an
 * ImageProgressTarget, which owns the progress views and sets imageLoaded. setUrl has to run
 * before showProgress or a tap, because loadImage reads imageUrl. onTouchEvent uses
 * progressShowing and imageLoaded to choose one of three paths: start the load, cancel it back to
 * the hint, or ignore the tap once a real image is in place.
 */
package com.zalreto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalreto.R;
import com.zalreto.utilities.Glide.ProgressTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class ImageProgressView extends FrameLayout {

    private ImageView imageView;
    private TextView tapHintText;
    private ImageView handTapIcon;
    private TextView percentageText;
    private String imageUrl;
    private RelativeLayout imageContainer;
    private ImageView closeIcon;
    private boolean progressShowing;
    private boolean imageLoaded;

    private ProgressTarget<String, Bitmap> imageTarget;

    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public ImageProgressView(Context context) {
        super(context);
        initViews();
    }

    public ImageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root puts the layout's views directly under this FrameLayout, so
        // the lookups below search that tree.
        View rootView = inflate(getContext(), R.layout.tz_view_image_progress, this);
        imageContainer = (RelativeLayout) rootView.findViewById(R.id.rl_image);
        tapHintText = (TextView) rootView.findViewById(R.id.text_tap);
        percentageText = (TextView) rootView.findViewById(R.id.text_percentage);
        // Only the target keeps the bar; the cancel path in onTouchEvent finds it again by id.
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        handTapIcon = (ImageView) rootView.findViewById(R.id.hand_tap);
        closeIcon = (ImageView) rootView.findViewById(R.id.close_icon);
        imageTarget =
                new ImageProgressTarget<Bitmap>(new BitmapImageViewTarget(imageView), progressBar, imageView,
                        percentageText, closeIcon);
        tapHintText.setVisibility(VISIBLE);
        handTapIcon.setVisibility(VISIBLE);
        percentageText.setVisibility(GONE);
        closeIcon.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        progressShowing = false;
        imageLoaded = false;
    }

    public void setUrl(String url) {
        imageUrl = url;
    }

    private void loadImage() {
        // The target gets the same URL as its model before the request is handed to it.
        imageTarget.setModel(imageUrl);
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .asBitmap()
                .placeholder(R.color.gray_light)
                .into(imageTarget);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions fall through to return true. Consuming ACTION_DOWN is what makes Android
        // deliver the later ACTION_UP to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // taps only toggle loading while no real image is shown yet
            if (!imageLoaded && (imageView.getDrawable() == null
                    || imageView.getDrawable().getClass() == ColorDrawable.class)) {
                // A tap while the progress is up cancels. Glide.clear drops the request on
                // imageTarget, and the views go back to the state initViews set, with a dark
                // background.
                if (progressShowing) {
                    Glide.clear(imageTarget);
                    imageContainer.setBackgroundColor(getResources().
                            getColor(R.color.gray_dark));
                    handTapIcon.setVisibility(VISIBLE);
                    tapHintText.setVisibility(VISIBLE);
                    percentageText.setVisibility(GONE);
                    closeIcon.setVisibility(GONE);
                    findViewById(R.id.progress).setVisibility(GONE);
                    progressShowing = false;
                } else {
                    showProgress();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Can be called directly to start loading without a tap. It swaps the hint for the percentage
     * and close icon, then starts the Glide request.
     */
    public void showProgress() {
        handTapIcon.setVisibility(GONE);
        tapHintText.setVisibility(GONE);
        percentageText.setVisibility(VISIBLE);
        closeIcon.setVisibility(VISIBLE);
        loadImage();
        progressShowing = true;
    }

    public void setImageRatio(int width, int height) {
        // Integer division truncates. 1300 by 300 gives 4 and FIT_CENTER, while 1000 by 300 gives
        // 3 and CENTER_INSIDE; a height of zero throws ArithmeticException.
        int ratio = (int) (width / height);
        if (ratio > 3)
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        else
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ratioHeight = height;
        ratioWidth = width;
    }

    /**
     * Glide target that mirrors load progress into this view's bar and percentage text. As an
     * inner class it also writes the outer imageLoaded and imageContainer.
     */
    private class ImageProgressTarget<T> extends ProgressTarget<String, T> {
        private final ProgressBar progressBar;
        private final ImageView imageLevelView;
        private final TextView percentText;
        private final ImageView closeIconView;

        public ImageProgressTarget(Target<T> target, ProgressBar progressBar, ImageView imageView, TextView percentageText, ImageView closeIconView) {
            super(target);
            this.progressBar = progressBar;
            this.imageLevelView = imageView;
            this.percentText = percentageText;
            this.closeIconView = closeIconView;
        }

        @Override
        public float getMaxLevel() {
            return 1;
        }

        @Override
        protected void onLoadStarted() {
            // The bar is indeterminate until a byte count arrives, with the text reset to 0% and
            // the image level to 0.
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(VISIBLE);
            percentText.setText("0%");
            imageLevelView.setImageLevel(0);
        }


        @Override
        protected void onProgress(long bytesRead, long totalBytes) {
            progressBar.setIndeterminate(false);
            // Multiplying by 100 before dividing keeps the fraction in long arithmetic: 512 of
            // 2048 bytes gives 51200 / 2048 = 25, shown as 25%.
            progressBar.setProgress((int) (100 * bytesRead / totalBytes));
            percentText.setText((int) (100 * bytesRead / totalBytes) + "%");
        }

        @Override
        protected void onLoadComplete() {
            // Setting imageLoaded here is what makes onTouchEvent stop reacting to taps. The bar
            // goes back to indeterminate until onLoadFinished hides it.
            progressBar.setIndeterminate(true);
            percentText.setVisibility(GONE);
            imageLoaded = true;

        }

        @Override
        protected void onLoadFinished() {
            // LayoutParams resolves to FrameLayout.LayoutParams through this class's superclass.
            // The container takes full width and the height of its content.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            imageContainer.setLayoutParams(params);
            imageContainer.setBackgroundColor(getResources().
                    getColor(R.color.transparent));
            progressBar.setVisibility(GONE);
            percentText.setVisibility(GONE);
            closeIconView.setVisibility(GONE);
        }
    }
}
