/*
 * Draws a five-star rating from a row of star frames inflated from a layout, each frame holding a
 * full star and a half-star overlay. initStars collects the frames by id in order; setRating then
 * colours whole stars, shows at most one half star and greys the rest.
 */
package com.library.zomato.ordering.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;

import java.util.ArrayList;
import java.util.List;

public class ZRatingBar extends LinearLayout {

    public ZRatingBar(Context context) {
        super(context);
        initStars();
    }

    public ZRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    public ZRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStars();
    }

    FrameLayout star1;
    FrameLayout star2;
    FrameLayout star3;
    FrameLayout star4;
    FrameLayout star5;

    /**
     * Number of stars the loop in setRating walks; setRating's local starCount shadows it, which
     * is why the loop reads this.starCount.
     */
    private final int starCount = 5;
    List<FrameLayout> stars;

    private void initStars() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.ordering_ui_layout_rating_bar_new, this);

        star1 = (FrameLayout) findViewById(R.id.star1);
        star2 = (FrameLayout) findViewById(R.id.star2);
        star3 = (FrameLayout) findViewById(R.id.star3);
        star4 = (FrameLayout) findViewById(R.id.star4);
        star5 = (FrameLayout) findViewById(R.id.star5);

        stars=new ArrayList<FrameLayout>();

        stars.add(star1);
        stars.add(star2);
        stars.add(star3);
        stars.add(star4);
        stars.add(star5);
    }

    public void setRating(float rating, boolean highlighted) {


        // Ratings below 0.5 or above 5.0 return at once and leave the stars as the last valid call
        // set them.
        if (rating < 0.5 || rating > 5.0)
            return;


        int starCount = (int) Math.floor(rating);
        // For 3.7: starCount is 3 and the fraction 0.7 gives a half star, so stars 0 to 2 are
        // yellow when highlighted and dark grey otherwise, star 3 is mid grey with its half
        // overlay visible, and star 4 is mid grey. For 5.0 the fraction is 0 and no half star is
        // shown.
        boolean hasHalfStar = (rating - starCount) >= 0.5 && (starCount + 1) <= 5;

        int greyColor = getResources().getColor(R.color.color_mid_grey);
        int grey2Color=getResources().getColor(R.color.o2_rating_color_dark_grey);
        int color = getResources().getColor(R.color.o2_rating_color_yellow);

        for (int i = 0; i < this.starCount; i++) {

            if (i < stars.size()) {
                FrameLayout frameStar = (FrameLayout) stars.get(i);
                if (frameStar != null) {

                    // each star holds a full-star view and a half-star overlay
                    final TextView baseStar = (TextView) frameStar.getChildAt(0);
                    final TextView half = (TextView) frameStar.getChildAt(1);

                    if (starCount > i) {
                        // Visibility is only set when it differs, avoiding a needless change on
                        // repeated calls.
                        if (half.getVisibility() != View.GONE)
                            half.setVisibility(View.GONE);
                        baseStar.setTextColor(highlighted?color:grey2Color);
                    } else {
                        baseStar.setTextColor(greyColor);
                        if (hasHalfStar && starCount == i) {
                            if (half.getVisibility() != View.VISIBLE)
                                half.setVisibility(View.VISIBLE);
                            half.setTextColor(highlighted?color:grey2Color);
                        } else {
                            if (half.getVisibility() != View.GONE)
                                half.setVisibility(View.GONE);

                        }

                    }
                }
            }

        }
    }
}
