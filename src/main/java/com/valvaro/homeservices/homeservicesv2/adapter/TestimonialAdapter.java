package com.valvaro.homeservices.homeservicesv2.adapter;

import com.valvaro.deals_v2.adapter.DealsAdapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.zalreto.widget.CircularImageView;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.model.TestimonialModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the testimonials list; the item list is owned here and replaced wholesale by
 * setItems.
 */
public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimonialViewHolder> {

    private static final String TAG = DealsAdapter.class.getSimpleName();

    private Context       context;
    private List<TestimonialModel> testimonials = new ArrayList<>();

    public TestimonialAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets items to the testimonials list.
     *
     */
    public void setItems(List<TestimonialModel> data) {

        // Clearing first makes this a full replacement, so stale testimonials never remain after a
        // new set arrives.
        testimonials.clear();

        testimonials.addAll(data);

        // A full refresh is needed because the old and new lists are not diffed.
        notifyDataSetChanged();
    }

    /**
     * Creates ViewHolder for testimonial item.
     *
     * @param parent   parent for testimonial ui
     * @param viewType the type of testimonial view
     * @return return viewholder for created view
     */
    @Override
    public TestimonialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(AppResources.LayoutResources.tz_home_services_v2_testimonials_list_item, parent, false);
        return new TestimonialViewHolder(view);
    }

    /**
     * Clears the testimonials.
     */
    public void clearTestimonials() {
        // The list is never null here since it is initialised at declaration. The adapter is
        // notified so the view drops the cleared rows.
        if (testimonials != null && testimonials.size() > 0) {
            testimonials.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Binds the testimonial info to the view holder.
     *
     * @param holder   TestimonialViewHolder object
     * @param position position value for the holder
     */
    @Override
    public void onBindViewHolder(TestimonialViewHolder holder, int position) {
        // Recycled holders keep earlier state, so every branch below must set or hide each view it
        // touches.
        TestimonialModel testimonialModel = testimonials.get(position);


        String customerImage = HomeServicesUtils.getImageUrlForDensity(testimonialModel.customerImage);
        ImageLoader.load(holder.customerImageView.getContext(), customerImage, holder.customerImageView, AppResources.DrawableResources.tz_deals_default_img);
        ViewUtils.setTextOrVisibility(holder.customerNameView, testimonialModel.customerName, View.GONE);
        ViewUtils.setTextOrVisibility(holder.reviewPlatformView, testimonialModel.reviewPlatform, View.GONE);
        ViewUtils.setTextOrVisibility(holder.reviewDescriptionView, testimonialModel.reviewDescription, View.GONE);

        // The professional section is shown only when a professional name is present; otherwise
        // the whole section is hidden and its text is cleared.
        if (!StringUtils.isBlank(testimonialModel.professionalName)) {
            ViewUtils.show(holder.professionalSectionSeparator, holder.professionalUiContainer);
            ViewUtils.setTextOrVisibility(holder.professionalHiredTitleView, testimonialModel.professionalHiredTitle, View.GONE);

            String prof_image = HomeServicesUtils.getImageUrlForDensity(testimonialModel.professionalPic);
            // The image view is hidden when no density-specific URL resolves, so a recycled holder
            // never shows a previous professional's picture.
            if (!StringUtils.isBlank(prof_image)) {
                ViewUtils.show(holder.professionalImageView);
                ImageLoader.load(holder.professionalImageView.getContext(), prof_image, holder.professionalImageView, AppResources.DrawableResources.tz_deals_default_img);
            } else {
                ViewUtils.hide(holder.professionalImageView);
            }

            // Set the professional rating if exists
            if (!StringUtils.isBlank(testimonialModel.professionalRating)) {
                ViewUtils.show(holder.ratingContainer);
                holder.professionalRatingView.setText(testimonialModel.professionalRating);
                // The 45dp end margin leaves room for the rating shown beside the name; a recycled
                // row without a rating resets it to 0.
                holder.professionalNameView.setLayoutParams(withEndMargin(holder.professionalNameView, 45));

            } else {
                ViewUtils.hide(holder.ratingContainer);
                // The rating text is cleared as well as hidden so a recycled holder carries no old
                // value.
                holder.professionalRatingView.setText("");
                holder.professionalNameView.setLayoutParams(withEndMargin(holder.professionalNameView, 0));
            }

            // Professional name is always present
            holder.professionalNameView.setText(testimonialModel.professionalName);
        } else {
            holder.professionalNameView.setText("");
            ViewUtils.hide(holder.professionalSectionSeparator, holder.professionalHiredTitleView, holder.professionalUiContainer);
        }
    }

    // Sets the end margin of the view in terms of dp
    private RelativeLayout.LayoutParams withEndMargin(View view, int marginInDP) {
        // The name view's parent must be a RelativeLayout, or this cast throws ClassCastException.
        // The same params object is changed in place and then reassigned so the layout pass picks
        // up the new margin.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Only the end margin is set; left, top and bottom are forced to 0. For example, 45dp at
        // density 2.0 gives 90px.
        params.setMargins(0, 0, AppUtils.dpToPxSystem(marginInDP), 0);
        return params;
    }

    /**
     * Gives the count of testimonials.
     *
     * @return returns testimonials size
     */
    @Override
    public int getItemCount() {
        return testimonials.size();
    }

    /**
     * ViewHolder class for the testimonial item.
     */
    class TestimonialViewHolder extends RecyclerView.ViewHolder {

        CircularImageView customerImageView;  // Profile image of the customer
        TextView          customerNameView;      // Name of the customer
        TextView          reviewPlatformView;  // Platform of the review

        TextView reviewDescriptionView;
        // Professional Sections Views

        View     professionalSectionSeparator;
        TextView professionalHiredTitleView; // Title saying the customer was hired by the professional
        View     professionalUiContainer;    // Holds the UI for hired professional info
        CircularImageView professionalImageView;      // Profile pic of the professional
        TextView          professionalNameView;      // Name of the professional

        View              ratingContainer;   // Holds UI for the rating
        TextView          professionalRatingView;    // Professional rating text

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        TestimonialViewHolder(View view) {

            super(view);
            customerImageView = (CircularImageView) view.findViewById(AppResources.IdResources.tz_customer_image);
            professionalImageView = (CircularImageView) view.findViewById(AppResources.IdResources.tz_professional_pic);
            customerNameView = (TextView) view.findViewById(AppResources.IdResources.tz_customer_name);
            reviewPlatformView = (TextView) view.findViewById(AppResources.IdResources.tz_review_platform);
            reviewDescriptionView = (TextView) view.findViewById(AppResources.IdResources.tz_review_description);
            professionalHiredTitleView = (TextView) view.findViewById(AppResources.IdResources.tz_professional_hired_title);
            professionalNameView = (TextView) view.findViewById(AppResources.IdResources.tz_professional_name);
            professionalRatingView = (TextView) view.findViewById(AppResources.IdResources.tz_professional_rating);
            professionalUiContainer = view.findViewById(AppResources.IdResources.tz_professional_ui_container);
            ratingContainer = view.findViewById(AppResources.IdResources.tz_rating_container);
            professionalSectionSeparator = view.findViewById(AppResources.IdResources.tz_professional_section_separator);
        }
    }
}
