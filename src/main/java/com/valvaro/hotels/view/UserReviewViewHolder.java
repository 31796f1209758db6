/*
 * Fills a user review card's title, subtitle, expandable description, tag and rating from a review
 * model, and lets the caller toggle the description between expanded and collapsed. The
 * constructor looks up the views once. The rating display is handed to
 * HotelRequestHelper.bindRating along with the stored context.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.ExpandableTextView;
import com.zalreto.view.TextView;
import com.valvaro.hotels.ResourceIds.Ids;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;
import com.valvaro.hotels.helpers.HotelRequestHelper;

public class UserReviewViewHolder {
    private Context context;
    private TextView titleView;
    private TextView subtitleView;
    private ExpandableTextView descriptionView;
    private TextView ratingView;
    private TextView tagView;

    public UserReviewViewHolder(Context baseContext,
                                View contentView) {
        this.context = baseContext;
        titleView = (TextView) contentView.findViewById(Ids.tv_user_review_title);
        subtitleView = (TextView) contentView.findViewById(Ids.tv_user_review_subtitle);
        descriptionView = (ExpandableTextView) contentView.findViewById(Ids.tv_user_review_desc);
        ratingView = (TextView) contentView.findViewById(Ids.tv_user_review_rating);
        tagView = (TextView) contentView.findViewById(Ids.tv_user_review_tag);
    }

    public void bind(HotelUserReviewsData.UserReviews userReview) {
        ViewUtils.setTextOrVisibility(titleView, userReview.title, View.GONE);
        ViewUtils.setTextOrVisibility(subtitleView, userReview.subtitle, View.GONE);
        ViewUtils.setTextOrVisibility(descriptionView, userReview.review, View.GONE);
        ViewUtils.setTextOrVisibility(tagView, userReview.tag, View.GONE);
        HotelRequestHelper.bindRating(context, userReview.userRating, ratingView);
    }

    /**
     * Flips the current state: an expanded view collapses and a collapsed one expands, so two
     * calls in a row restore the starting state.
     */
    private void toggleExpansion(ExpandableTextView textView) {
        if (textView.isExpanded()) {
            textView.collapse();
        } else {
            textView.expand();
        }
    }

    /**
     * The holder sets no click listener of its own, so the caller decides when the description
     * toggles.
     */
    public void toggleDescription() {
        this.toggleExpansion(this.descriptionView);
    }
}
