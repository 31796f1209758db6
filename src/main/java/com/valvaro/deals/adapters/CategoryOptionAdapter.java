/*
 * Shows a list of option labels in a RecyclerView, inflating one row per string, and reacts to
 * taps by comparing the tapped label with two string resources. A match with the category label
 * sends an analytics click and opens CategoryPreferenceActivity. A match with the store label only
 * sends an analytics click, and any other label does nothing. Each view holder registers itself as
 * its row's click listener and reads the shared options list through the outer adapter.
 */
package com.valvaro.deals.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.deals.activities.CategoryPreferenceActivity;
import deals.config.R;

import java.util.List;

public class CategoryOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Labels in display order; they are also what onClick compares, so a label's text decides its
     * tap action. A null list yields zero rows, so no row is ever bound.
     */
    private List<String> options;

    public CategoryOptionAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = inflater.inflate(R.layout.tz_row_option_list, parent, false);
        return new OptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        holder.optionText.setText(options.get(position));
    }

    @Override
    public int getItemCount() {
        return (null == options ? 0 : options.size());
    }

    private class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView optionText;

        public OptionViewHolder(View optionView) {
            super(optionView);
            optionView.setOnClickListener(this);
            optionText = (TextView) optionView.findViewById(R.id.tv_option);
        }

        @Override
        public void onClick(View view) {


            // getLayoutPosition gives the row's current position in the layout, and the label
            // there is compared with the resource text for the current configuration. Example: if
            // the category resource resolves to the same text as options entry 2, tapping row 2
            // sends the event and opens the category preference screen.
            if (!TextUtils.isEmpty(options.get(getLayoutPosition())) && options.get(getLayoutPosition()).equals(context.getResources().getString(R.string.tz_profile_deal_preference_category))) {
                // send analytics event for deal category preference
                trackEvent(R.string.tz_deal_category_preference_showmore);
                // launch new screen for deal preference
                Intent categoryIntent = new Intent(context, CategoryPreferenceActivity.class);
                context.startActivity(categoryIntent);
            } else if (!TextUtils.isEmpty(options.get(getLayoutPosition())) && options.get(getLayoutPosition()).equals(context.getResources().getString(R.string.tz_profile_deal_preference_store))) {
                // send analytics event for store preference
                trackEvent(R.string.tz_deal_brand_preference_showmore);
            }
        }

        /**
         * Builds a click event in category deal for the edit-preferences screen, with its
         * description taken from the given string resource, and sends it as a basic click. It uses
         * the application instance context, not the row's context.
         */
        private void trackEvent(int resId) {
            final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setEventCategory("deal")
                    .setEventDescFromResource(resId)
                    .setScreen("screen_edit_deal_preferences");
            ClickEvents.sendBasicClick(builder);
        }
    }
}
