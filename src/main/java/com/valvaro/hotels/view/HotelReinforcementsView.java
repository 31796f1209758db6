/*
 * Shows up to four reinforcement slots, each an optional icon and a colored title, and stays
 * hidden until bind gets data with at least one non-null slot. bind then shows the view and fills
 * slots 2 to 5 through bindSlot. bindSlot hides any slot without a title, loads the icon URL with
 * Glide and applies the text color. Slot 5 is drawn right-aligned without its icon only when slot
 * 2 has a title.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.hotels.R;
import com.valvaro.hotels.mvp.model.HotelReinforcement;
import com.valvaro.hotels.mvp.model.HotelReinforcementItem;

import in.garmefen.DebugLog;

public class HotelReinforcementsView extends LinearLayout {

    /**
     * The log tag comes from the runtime class, so a subclass logs under its own name.
     */
    private final String tag = getClass().getSimpleName();

    public HotelReinforcementsView(Context context) {
        super(context);
        init(context);
    }

    public HotelReinforcementsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotelReinforcementsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tz_layout_hotel_reinforcement,
                this, true);
        // Starts hidden so nothing shows before bind receives data.
        ViewUtils.setVisibility(this, View.GONE);
    }

    public void bind(HotelReinforcement reinforcement) {
        if (hasContent(reinforcement)) {
            ViewUtils.setVisibility(this, View.VISIBLE);
            // Every slot is rebound on each call, so a slot shown for earlier data is hidden again
            // when the new data lacks its title.
            bindSlot(reinforcement.slot2, R.id.ll_slot_2, false);
            bindSlot(reinforcement.slot3, R.id.ll_slot_3, false);
            bindSlot(reinforcement.slot4, R.id.ll_slot_4, false);
            // With no slot 2 title, slot 5 shows its icon like the other slots.
            bindSlot(reinforcement.slot5, R.id.ll_slot_5, hasSlot2Title(reinforcement));
        } else {
            ViewUtils.setVisibility(this, View.GONE);
        }
    }

    /**
     * Checks whether the reinforcements has at least one non-null slot
     * @param reinforcement data to check
     * @return true if reinforcements has at least one non-null slot, false otherwise
     */
    private boolean hasContent(HotelReinforcement reinforcement) {
        return StringUtils.isNotNull(reinforcement) &&
                (StringUtils.isNotNull(reinforcement.slot2) ||
                        StringUtils.isNotNull(reinforcement.slot3) ||
                        StringUtils.isNotNull(reinforcement.slot4) ||
                        StringUtils.isNotNull(reinforcement.slot5));
    }

    private void bindSlot(@Nullable HotelReinforcementItem data, @IdRes int slotId, boolean alignRight) {
        // Each slot container is found inside this view by id and must contain the icon and title
        // ids read below.
        LinearLayout slotContainer = (LinearLayout) findViewById(slotId);

        // A slot with null data or a blank title is hidden entirely, even if it has an icon URL.
        if (!StringUtils.isNotNull(data) || StringUtils.isBlank(data.title)) {
            ViewUtils.setVisibility(slotContainer, View.GONE);
            return;
        }

        ViewUtils.setVisibility(slotContainer, View.VISIBLE);

        ImageView icon = (ImageView) slotContainer.findViewById(R.id.iv_reinforcement);
        TextView title = (TextView) slotContainer.findViewById(R.id.tv_reinforcement_title);

        // Extra code to manage alignment
        if (alignRight) {
            ViewUtils.setVisibility(icon, View.GONE);
            title.setGravity(Gravity.END);
            // setTextAlignment exists only from API 17, so older devices rely on the gravity
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                title.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        } else {
            ViewUtils.setVisibility(icon, View.VISIBLE);
            // Glide loads the icon URL into the slot's ImageView.
            Glide.with(getContext()).load(data.iconUrl).into(icon);
        }

        ViewUtils.setText(title, data.title);

        // Set text and icon color.
        if (!StringUtils.isBlank(data.textColor)) {
            try {
                int color = Color.parseColor(data.textColor);
                icon.setColorFilter(color);
                title.setTextColor(color);
            } catch (Exception e) {
                DebugLog.logTagged(tag, e);
            }
        }
    }

    /**
     * Checks whether slot 2 is present and has a non-empty title.
     * @param reinforcement data to check
     * @return true if slot 2 has a non-empty title, false otherwise
     */
    private boolean hasSlot2Title(HotelReinforcement reinforcement) {
        return StringUtils.isNotNull(reinforcement) && StringUtils.isNotNull(reinforcement.slot2) &&
                !StringUtils.isBlank(reinforcement.slot2.title);
    }


}
