/*
 * Shows feed preferences as rows with a name, a description and an icon reflecting a 0/1 state.
 * Tapping a row flips the state on the preference object itself. It then logs a click event,
 * rebinds that row and emits the preference on the given PublishSubject. The list is kept by
 * reference, so the caller's list and its objects see each toggle.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.view.TextView;
import com.valvaro.cricket.AppResources;

import java.util.List;

import modularity.core.FeedPreference;

public class FeedPreferenceAdapter extends RecyclerView.Adapter<FeedPreferenceAdapter.FeedPreferenceViewHolder> {

    private Context context;
    private List<FeedPreference> feedPreferences;
    /**
     * Receives every tapped preference; onClick calls onNext without a null check, so this must be
     * non-null.
     */
    private rx.subjects.PublishSubject<FeedPreference> listener;

    public FeedPreferenceAdapter(Context context, List<FeedPreference> feedPreferences, rx.subjects.PublishSubject<FeedPreference> listener) {
        this.context = context;
        this.feedPreferences = feedPreferences;
        this.listener = listener;
    }

    class FeedPreferenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private TextView descriptionView;
        private ImageView stateView;

        public FeedPreferenceViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(AppResources.Id.sub_category_name);
            this.descriptionView = (TextView) itemView.findViewById(AppResources.Id.sub_category_description);
            this.stateView = (ImageView) itemView.findViewById(AppResources.Id.sub_category_state);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The position is NO_POSITION while the row is detached or awaiting a layout update;
            // the tap is dropped then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            FeedPreference preference = feedPreferences.get(position);

            // Only 0 and 1 flip. Any other state stays as it is but is still tracked, rebound and
            // emitted.
            if (preference.state == 1)
                preference.state = 0;
            else if (preference.state == 0)
                preference.state = 1;

            trackPreferenceToggle(preference.id, preference.state);

            feedPreferences.set(position, preference);

            // Rebinding makes onBindViewHolder swap the icon to match the new state.
            notifyItemChanged(position);

            // Emitted after the list object is updated, so subscribers reading the list see the
            // new state.
            listener.onNext(preference);
        }

        private void trackPreferenceToggle(int id, int state) {
            // Content carries the new state and desc2 the preference id. For example, switching id
            // 7 on sends content "1" and desc2 "7".
            EventBuilder builder = new EventBuilder(ZalretoApplication.getInstanceContext());

            builder.setEventCategory("cricket")
                    .setContent(String.valueOf(state))
                    .setEventDescFromResource(AppResources.Strings.tz_cricket_team_preference_screen_action)
                    .setDesc1(String.valueOf("ftue"))
                    .setDesc2(String.valueOf(id));

            ClickEvents.sendBasicClick(builder);
        }
    }

    @Override
    public FeedPreferenceAdapter.FeedPreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(AppResources.Layout2.tz_ipl_ftue_item, parent,
                false);
        return new FeedPreferenceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedPreferenceViewHolder holder, int position) {
        FeedPreference feedPreference = feedPreferences.get(position);

        ViewUtils.setTextOrVisibility(holder.nameView, feedPreference.name, View.GONE);
        ViewUtils.setTextOrVisibility(holder.descriptionView, feedPreference.description, View.GONE);

        // State 1 shows the check icon; 0 or any other value shows the inactive icon.
        if (feedPreference.state == 1) {
            holder.stateView.setImageResource(AppResources.Drawables.tz_pref_check);
        } else {
            holder.stateView.setImageResource(AppResources.Drawables.tz_pref_inactive);
        }
    }

    @Override
    public int getItemCount() {

        // Reports 0 rows when isEmptyList says the list is empty; otherwise the row count is the
        // list's size.
        return StringUtils.isEmptyList(feedPreferences) ? 0 : feedPreferences.size();

    }
}
