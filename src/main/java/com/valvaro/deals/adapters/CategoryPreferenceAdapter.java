/*
 * Lists category preferences, each row showing a name and a check or inactive image for its
 * boolean value. Tapping the image goes through ToggleClickListener, which flips the image at once
 * and asks the deal repository to update the preference. ToggleSuccessAction then calls
 * togglePreference to flip the stored value and send an analytics event. ToggleErrorAction instead
 * calls onToggleError, which shows a toast and redraws the image from the unchanged value. The
 * preferences list is the state both paths read and write.
 */
package com.valvaro.deals.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.UserCategoryPreferences;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;
import deals.config.R;

import java.util.ArrayList;

public class CategoryPreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Static, so one inflater is shared by every instance, and each constructor call replaces it
     * with the inflater of the latest context.
     */
    private static LayoutInflater inflater = null;
    Context context;
    /**
     * Repository taken from the application component. ToggleClickListener reads this field,
     * context and preferences directly, so they stay package-private.
     */
    DealRepository service;
    ArrayList<UserCategoryPreferences> preferences = new ArrayList<>();


    public CategoryPreferenceAdapter(Context context, ArrayList<UserCategoryPreferences> preferences) {
        this.context = context;
        this.preferences = preferences;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        service = DealsApplication.getInstance().component().dealRepository();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = inflater.inflate(R.layout.tz_category_preference_item, parent, false);
        return new CategoryViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Draws the image from the stored value on every bind, so a recycled holder does not keep
        // the previous row's image.
        if (preferences.get(position).value) {
            viewHolder.checkImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_pref_check));
        } else {
            viewHolder.checkImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_pref_inactive));
        }
        // A new listener per bind captures this position and holder; the request callbacks later
        // use them to update this row.
        viewHolder.checkImage.setOnClickListener(new ToggleClickListener(this, position, viewHolder));
        viewHolder.title.setText(preferences.get(position).name);
    }

    /**
     * Runs after the update request succeeds, and result is not read. The stored value flips only
     * here, so until success the list keeps the old value. Example: value false, the tap shows the
     * check at once, success sets value true and redraws the check.
     */
    void togglePreference(Object result, int position, CategoryViewHolder viewHolder) {
        preferences.get(position).value = !preferences.get(position).value;
        if (preferences.get(position).value) {
            viewHolder.checkImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_pref_check));
        } else {
            viewHolder.checkImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_pref_inactive));
        }

        trackPreferenceChange(preferences.get(position).name, preferences.get(position).value);
    }

    private void trackPreferenceChange(String categoryName, Boolean value) {
        final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("deal")
                .setEventDescFromResource(R.string.tz_deal_category_preference_changed)
                .setScreen("screen_deal_category_preferences")
                .setDesc1(value.toString())
                .setDesc2(categoryName);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The stored value was not flipped, so redrawing from it restores the image shown before the
     * tap. Example: value true, the tap showed inactive, the failure redraws the check.
     */
    void onToggleError(Throwable e, int position, CategoryViewHolder viewHolder) {
        ZalretoApplication.getInstance().showToast(context.getString(R.string.tz_unable_to_update_deal_preference));
        if (preferences.get(position).value) {
            viewHolder.checkImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_pref_check));
        } else {
            viewHolder.checkImage.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_pref_inactive));
        }
        viewHolder.checkImage.setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return (null == preferences ? 0 : preferences.size());
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView checkImage;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.store_pref_title);
            checkImage = (ImageView) itemView.findViewById(R.id.store_prefcheck_img);
        }

    }

}
