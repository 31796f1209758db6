/*
 * Shows a numeric rating as text inside a circular rating indicator whose color depends on the
 * rating band. The XML constructors inflate the layout and then read a font size and a maximum
 * from styled attributes. Every constructor that reaches that point passes the maximum to the
 * circle. setRating parses the string, clamps it between zero and maxValue, picks a color and
 * hands the value to the circle.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalreto.view.CircularRatingView;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;

public class TripAdvisorCircularRatingView extends FrameLayout {

    /**
     * Fallback text size in pixels, because setFontSize applies the value with COMPLEX_UNIT_PX.
     */
    private static final int DEFAULT_FONT_SIZE = 15;

    private CircularRatingView ratingCircle;

    private int defaultMaxValue = 5;

    private TextView ratingText;
    /**
     * Every constructor sets this, from the XML attribute when given or else from defaultMaxValue.
     * setMaxValueAllowed can change it later.
     */
    private int maxValue;
    private Context context;

    public TripAdvisorCircularRatingView(@NonNull Context context) {
        super(context);
        this.context = context;
        // The views must exist before the circle's maximum can be set.
        initViews();
        maxValue = defaultMaxValue;
        ratingCircle.setMaxValueAllowed(maxValue);
    }

    public TripAdvisorCircularRatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes are obtained before inflation but applied only after it, since setFontSize
        // and the circle need the inflated views.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .TripAdvisorCircularRatingView, 0, 0);

        initViews();

        // If reading fails before maxValue is assigned, it stays 0 and the circle keeps its own
        // maximum; recycle still runs, so the TypedArray is returned either way.
        try {
            int textSize = a.getDimensionPixelSize(R.styleable
                    .TripAdvisorCircularRatingView_fontSize, DEFAULT_FONT_SIZE);

            setFontSize(textSize);

            maxValue = a.getInteger(R.styleable
                    .TripAdvisorCircularRatingView_maxValue, defaultMaxValue);
            ratingCircle.setMaxValueAllowed(maxValue);

        } catch (Exception e) {
            Log.e(TripAdvisorCircularRatingView.class.getSimpleName(), "Error while inflating " +
                    "TripAdvisorCircularRatingView", e);
        } finally {
            a.recycle();
        }
    }

    public TripAdvisorCircularRatingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes
    int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Same steps as the two-argument constructor, except that the theme attribute defStyleAttr
        // supplies defaults for values the XML leaves out.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .TripAdvisorCircularRatingView, defStyleAttr, 0);

        initViews();

        try {
            int textSize = a.getDimensionPixelSize(R.styleable
                    .TripAdvisorCircularRatingView_fontSize, DEFAULT_FONT_SIZE);

            setFontSize(textSize);

            maxValue = a.getInteger(R.styleable
                    .TripAdvisorCircularRatingView_maxValue, defaultMaxValue);
            ratingCircle.setMaxValueAllowed(maxValue);

        } catch (Exception e) {
            Log.e(TripAdvisorCircularRatingView.class.getSimpleName(), "Error while inflating " +
                    "TripAdvisorCircularRatingView", e);
        } finally {
            a.recycle();
        }
    }

    private void initViews() {
        LayoutInflater.from(this.context).inflate(R.layout
                .tz_hotel_tripadvisor_circular_rating_view, this, true);
        ratingText = (TextView) findViewById(R.id.tripadvisor_rating_view_text);
        ratingCircle = (CircularRatingView) findViewById(R.id.tripadvisor_rating_view_circle);
    }

    public void setRating(String tripRating) {
        // Empty or null input counts as 0, which falls in the red band.
        if (TextUtils.isEmpty(tripRating))
            tripRating = "0";

        float rating = Float.parseFloat(tripRating);

        // Clamps into [0, maxValue]: with the default maximum of 5, "6.2" becomes 5.0 and "-1"
        // becomes 0.0, and that clamped value is the text shown.
        if (rating < 0)
            rating = 0;
        else if (rating > maxValue)
            rating = maxValue;

        ratingText.setText(String.valueOf(rating));

        // Color bands: 4 and up is green, 3 to under 4 light green, 2 to under 3 orange, and below
        // 2 red; for example, 3.5 gets light green.
        if (rating >= 4) {
            ratingCircle.setPrimaryPaintColor(getResources().getColor(R.color.food_rating_green));
        } else if ((rating >= 3) && (rating < 4)) {
            ratingCircle.setPrimaryPaintColor(getResources().getColor(R.color.food_rating_light_green));
        } else if ((rating >= 2) && (rating < 3)) {
            ratingCircle.setPrimaryPaintColor(getResources().getColor(R.color.food_rating_orange));
        } else {
            ratingCircle.setPrimaryPaintColor(getResources().getColor(R.color.food_rating_red));
        }

        // The circle receives the same clamped value that the text shows.
        ratingCircle.setRating(rating, 1000, true);

    }

    public void setFontSize(int fontSize) {
        ratingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    public int getMaxValueAllowed() {
        return  maxValue;
    }

    /**
     * Zero resets the maximum to the default of 5. Only maxValue changes here and the circle's own
     * maximum is not updated, so only setRating's clamp follows the new value.
     */
    public void setMaxValueAllowed(int value) {

        if (value == 0) {
            this.maxValue = defaultMaxValue;
        } else {
            this.maxValue = value;
        }
    }
}
