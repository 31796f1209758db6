/*
 * Shows a flat list of PreferenceItem rows: items with a null parentId become category headers
 * with a switch, all others become sub-category rows with a state icon. Toggling a row changes its
 * status locally first, redraws the list, and sends the new status through updatePreference; if
 * the request fails, the change is undone and the list redrawn. The categoryEnabled field is
 * shared by all rows. It is written when a header is bound or toggled and read by sub-category
 * clicks and icons, so it reflects the header bound or toggled most recently.
 */
package com.valvaro.newfeed.preference;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.TintUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.data.PreferenceItem;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PreferenceAdapter2 extends RecyclerView.Adapter<PreferenceAdapter2.PreferenceViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step.
     */
    private static final int TYPE_SUB_CATEGORY = 1;
    private static final int TYPE_HEADER = 2;

    private final List<PreferenceItem> items = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Whether sub-category rows may be toggled and are drawn as active; taken from the last header
     * bound, changed by its switch, and flipped back on a failed header update.
     */
    private boolean categoryEnabled;

    public PreferenceAdapter2(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown until setItems is called again.
     */
    public void setItems(List<PreferenceItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any viewType other than the two constants.
        PreferenceViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_SUB_CATEGORY:
                view = inflater.inflate(R2.LayoutIds.tz_preference_sub_category_item, parent, false);
                holder = new SubCategoryViewHolder(view);
                break;
            case TYPE_HEADER:
                view = inflater.inflate(R2.LayoutIds.tz_preference_category_header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder, int position) {

        final PreferenceItem item = items.get(position);

        // Same null-parentId test as getItemViewType, so the cast matches the holder created for
        // this position.
        if (item.parentId == null) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.titleText.setText(item.displayName);
            viewHolder.switchView.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked so that restoring the state of a
            // recycled switch does not fire a toggle and a server update.
            viewHolder.switchView.setOnCheckedChangeListener(null);
            viewHolder.switchView.setChecked(item.status == 1);
            // Sub-category rows bound after this header read this value in updateIcon and in their
            // click handler.
            categoryEnabled = item.status == 1;
            viewHolder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The local state changes before the request is sent, and the redraw greys or
                    // re-enables the sub-category rows at once; onError reverses this if the call
                    // fails.
                    categoryEnabled = isChecked;
                    item.status = isChecked ? 1 : 0;
                    updatePreference(item);
                    notifyDataSetChanged();
                }
            });
        } else {
            final SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;
            ViewUtils.setTextOrVisibility(viewHolder.nameText, item.displayName, View.GONE);
            viewHolder.updateIcon(item);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sub categories can only be toggled while the category itself is on
                    if (categoryEnabled) {

                        // Flips between 1 and 0; any status other than 1 becomes 1.
                        item.status = item.status == 1 ? 0 : 1;
                        updatePreference(item);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).parentId == null ? TYPE_HEADER : TYPE_SUB_CATEGORY;
    }

    /**
     * Sends the item's categoryId and current status to the feed API on the io scheduler and
     * handles the result on the main thread. Only a failure changes anything.
     */
    public void updatePreference(final PreferenceItem item) {

        FeedApplication.getInstance().component().feedApi().updateSmsPreference(item.categoryId, item.status)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onNext(Void aLong) {

            }

            @Override
            public void onError(Throwable e) {

                // Revert the local change when the update fails
                if (item.status == 1) {
                    item.status = 0;
                } else {
                    item.status = 1;
                }
                if (item.parentId == null) {
                    if (categoryEnabled) {
                        categoryEnabled = false;
                    } else {
                        categoryEnabled = true;
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    public class HeaderViewHolder extends PreferenceViewHolder {

        public final android.widget.TextView titleText;
        public SwitchCompat switchView;

        public HeaderViewHolder(View v) {

            super(v);
            titleText = (android.widget.TextView) v.findViewById(R2.ViewIds.header_pref_text);
            switchView = (SwitchCompat) v.findViewById(R2.ViewIds.pref_category_switch);
        }
    }


    public class SubCategoryViewHolder extends PreferenceViewHolder {

        /**
         * Sub-category view references, looked up once per inflated row and reused when the row is
         * rebound.
         */
        private TextView nameText;
        private ImageView stateIcon;

        public SubCategoryViewHolder(View v) {

            super(v);
            nameText = (TextView) v.findViewById(R2.ViewIds.sub_category_name);
            stateIcon = (ImageView) v.findViewById(R2.ViewIds.sub_category_state);
            // The tint is applied once per inflated row, so every icon drawn in this ImageView
            // uses the theme's primary colour.
            TintUtils.setTint(stateIcon, com.zalreto.utilities.AppUtils.getThemeAttributeValue(R2.color.colorPrimary, stateIcon.getContext()));
        }

        /**
         * Three cases: category off gives the uncheck icon for status 1 or the inactive icon
         * otherwise, with grey text; category on with status 1 gives the check icon; category on
         * with any other status gives the inactive icon; both on cases use normal text colour.
         */
        private void updateIcon(PreferenceItem item) {

            if (!categoryEnabled) {

                if (item.status == 1) {
                    stateIcon.setImageResource(R2.IconIds.tz_pref_uncheck);
                } else {
                    stateIcon.setImageResource(R2.IconIds.tz_pref_inactive);
                }
                nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.gray_medium));
            } else if (item.status == 1) {
                stateIcon.setImageResource(R2.IconIds.tz_pref_check);
                nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.text_color));
            } else {
                stateIcon.setImageResource(R2.IconIds.tz_pref_inactive);
                nameText.setTextColor(itemView.getResources().getColor(R2.ColorIds.text_color));
            }
        }
    }

    /**
     * Common holder type, so onCreateViewHolder can return either header or sub-category holders
     * through one adapter type.
     */
    public class PreferenceViewHolder extends RecyclerView.ViewHolder {

        public PreferenceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
