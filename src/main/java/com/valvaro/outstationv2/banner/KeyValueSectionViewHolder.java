/*
 * Shows a section as a single key/value pair: the title goes into the key view and the help text
 * into the value view. Both are drawn in the chat message text color and the app's bold typeface.
 * Unlike the other section holders, it keeps no list and no collapse state.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.ColorRes;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBaseSectionData;

public class KeyValueSectionViewHolder extends BaseSectionViewHolder<OutstationV2TripDetailsBaseSectionData> {

    private TextView titleView;
    private TextView helpTextView;
    private Context context;
    private View rootView;

    public KeyValueSectionViewHolder(Context context, View itemView) {
        super(context, itemView);

        this.context = context;
        rootView = itemView;

        initViews(rootView);
    }

    /**
     * Reuses the tv_key and tv_value ids, so the title and help text fill the key and value slots
     * of the layout.
     */
    private void initViews(View itemView) {

        titleView = (TextView) itemView.findViewById(AppResources.Id.tv_key);
        helpTextView = (TextView) itemView.findViewById(AppResources.Id.tv_value);
    }

    @Override
    public void bind(OutstationV2TripDetailsBaseSectionData data, int position) {
        ViewUtils.setText(titleView, data.title);
        // Color and typeface are applied again on every bind rather than once in the constructor.
        titleView.setTextColor(context.getResources().getColor(ColorRes.chat_message_text_color));
        titleView.setTypeface(ZalretoApplication.boldTypeface);
        ViewUtils.setText(helpTextView, data.helptext);
        helpTextView.setTextColor(context.getResources().getColor(ColorRes.chat_message_text_color));
        helpTextView.setTypeface(ZalretoApplication.boldTypeface);
    }
}
