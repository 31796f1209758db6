/*
 * Lists user reviews in a classic adapter, recycling rows through a UserReviewViewHolder stored as
 * each view's tag. getView binds the review at a position to its holder. recycleView lets a caller
 * toggle the description of the review shown in a given row view.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;
import com.valvaro.hotels.view.UserReviewViewHolder;

import java.util.List;

public class HotelUserReviewsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HotelUserReviewsData.UserReviews> reviews;

    public HotelUserReviewsAdapter(Context context, List<HotelUserReviewsData.UserReviews> reviews) {
        this.context = context;
        this.reviews = reviews;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(reviews) ? 0 : reviews.size();
    }

    public HotelUserReviewsData.UserReviews getReview(int position) {
        // No bounds check, so position must be below getCount.
        return reviews.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getReview(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserReviewViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_view_hotel_user_review, parent, false);
            holder = new UserReviewViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserReviewViewHolder) convertView.getTag();
        }

        HotelUserReviewsData.UserReviews review = reviews.get(position);
        holder.bind(review);

        return convertView;
    }

    /**
     * Works on views this adapter created. A view whose tag is null is ignored, while a view with
     * a tag of another type would fail the cast.
     */
    public void recycleView(View convertView) {
        UserReviewViewHolder holder = (UserReviewViewHolder) convertView.getTag();
        if (holder != null) {
            holder.toggleDescription();
        }
    }
}
