/*
 * Shows a review count beside a horizontal progress bar and a quality label, inflating its own
 * layout into itself. setRatingData fills both texts and sets the bar's maximum to maxReviews. It
 * then moves the bar to the count, either directly or through an animator that reaches setProgress
 * by reflection.
 */
package com.valvaro.hotels.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvaro.hotels.R;

public class HotelLinearRatingView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView reviewCountView;
    private TextView qualityView;
    private Context context;

    public HotelLinearRatingView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HotelLinearRatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HotelLinearRatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(this.context).inflate(R.layout.tz_hotel_linear_rating_view, this, true);

        progressBar = (ProgressBar) findViewById(R.id.hotel_rating_review_bar);
        reviewCountView = (TextView) findViewById(R.id.tv_hotel_rating_review_count);
        qualityView = (TextView) findViewById(R.id.tv_hotel_rating_review_quality);
    }

    /**
     * Kept from shrinking because ObjectAnimator finds this setter at run time through the
     * property name "progress".
     */
    @Keep
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    private void animateProgress(int progress, long duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "progress", progress);
        objectAnimator.setDuration(duration);
        // Each animation waits one second before the bar starts moving.
        objectAnimator.setStartDelay(1000);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public void setRatingData(String reviewCount, int maxReviews, String qualityIndication, boolean animate) {

        float progress;

        // An empty or null count shows as 0 and gives zero progress.
        if (TextUtils.isEmpty(reviewCount)) reviewCount = "0";

        reviewCountView.setText(String.valueOf(reviewCount));
        qualityView.setText(qualityIndication);

        // A percentage of the maximum, used only to choose the animation length: 30 of 50 gives
        // 60, so it runs 600 ms; 10 of 50 gives 20 and 300 ms.
        progress = Float.valueOf(reviewCount) / maxReviews;
        progress *= 100;

        this.progressBar.setMax(maxReviews);

        if (animate) {
            long duration = 300;
            if (progress >= 50)
                duration = 600;

            // The bar's max is maxReviews, so the raw count, not the percentage, is the target
            // value.
            animateProgress(Integer.valueOf(reviewCount), duration);

        } else {
            setProgress(Integer.valueOf(reviewCount));
        }
    }
}
