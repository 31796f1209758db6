/*
 * Shows a text rating in a frame that gets a translucent white foreground when there is no rating.
 * setTripAdvisorRating writes the text, using N/A for null, and passes the result on to
 * setAvailable. setAvailable can also be called alone to fade or clear the overlay without
 * touching the text.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;

public class HotelTripAdvisorRatingView extends FrameLayout {
    Context context;
    private LayoutInflater inflater;
    private TextView ratingText;
    private FrameLayout ratingLayout;

    public HotelTripAdvisorRatingView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HotelTripAdvisorRatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HotelTripAdvisorRatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Runs in every constructor before any setter can be called, because both setters use the
     * views found here.
     */
    private void initViews() {
        inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.tz_hotel_tripadvisor_rating, this, true);
        ratingLayout = (FrameLayout) findViewById(R.id.layout_tripadvisor_rating);
        ratingText = (TextView) findViewById(R.id.tv_tripadvisor_rating);
    }

    public void setTripAdvisorRating(String rating) {
        // Only null counts as missing; an empty string is shown as it is and marked available.
        if (rating == null) {
            ViewUtils.setText(ratingText, "N/A");
            setAvailable(false);
        } else {
            ViewUtils.setText(ratingText, rating);
            setAvailable(true);
        }
    }

    public void setAvailable(boolean isAvailable) {
        if (isAvailable) {
            // Clearing the foreground removes an overlay left by an earlier unavailable call.
            ratingLayout.setForeground(null);
        } else {
            ratingLayout.setForeground(new ColorDrawable(ContextCompat.getColor(context,
                    R.color.white_80_percent_transparent)));
        }
    }
}
