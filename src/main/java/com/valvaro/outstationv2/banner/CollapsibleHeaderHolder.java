/*
 * Renders a collapsible section header: the section's viewData as title text, plus a chevron whose
 * direction follows the collapsed flag. Row clicks are wired once in the constructor to
 * CollapsibleHeaderClickAction, which reads currentItem. Clicks therefore report nothing until
 * bind has run.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleHeaderCallbackModel;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;

public class CollapsibleHeaderHolder extends BaseHolder<OutstationV2CollapsibleSection> {

    private static final String LOG_TAG = CollapsibleHeaderHolder.class.getSimpleName();
    private TextView titleView;
    private ImageView chevronView;

    /**
     * Package-visible for the click action; null until the first bind.
     */
    OutstationV2CollapsibleSection currentItem;

    public CollapsibleHeaderHolder(View itemView, rx.subjects.PublishSubject<OutstationV2CollapsibleHeaderCallbackModel> collapseCallback) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tz_tv_title);
        this.chevronView = (ImageView) itemView.findViewById(R.id.tz_iv_chevron);
        ViewObservables.throttledClicks(itemView).subscribe(CollapsibleHeaderClickAction.create(this, collapseCallback), CollapsibleHeaderErrorAction.getInstance());
    }

    @Override
    public void bind(OutstationV2CollapsibleSection item, int position) {
        this.currentItem = item;
        // String.valueOf turns a null viewData into the text "null" rather than failing.
        String prop = String.valueOf(this.currentItem.viewData);
        ViewUtils.setText(this.titleView, prop);
        if (this.currentItem.collapsed) {
            this.chevronView.setImageResource(R.drawable.tz_arrow_down);
        } else {
            this.chevronView.setImageResource(R.drawable.tz_arrow_up);
        }
        // Tints with the theme's colorPrimary on every bind, after the image resource is set, so
        // the filter acts on the drawable now shown.
        AppUtils.applyColorFilter(this.chevronView.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, this.chevronView.getContext()));
    }

    static void logError(Throwable error) {
        Logger.log(LOG_TAG, error);
    }
}
