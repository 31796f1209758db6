/*
 * A booking row extended with a fixed title, a tinted chevron and a view-all area whose throttled
 * taps emit true to the upcoming tap subject. Row taps still go through the parent's deep-link
 * wiring. bind reuses the parent's rendering, then hides the section divider.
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
import com.valvaro.outstationv2.models.OutstationV2ListItem;

import java.util.ArrayList;

public class UpcomingBookingHolder extends BookingListItemHolder {

    private static final String LOG_TAG = UpcomingBookingHolder.class.getSimpleName();

    public UpcomingBookingHolder(View itemView, rx.subjects.PublishSubject<String> deepLinkCallback, rx.subjects.PublishSubject<Boolean> upcomingTapActionCallback) {
        // Passes an empty list, so the parent's divider check sees no items and hides the divider;
        // bind hides it again afterwards.
        super(itemView, deepLinkCallback, new ArrayList<>());
        // This two-argument bindViews is separate from the parent's private one. It runs after the
        // parent constructor has already found the row views.
        bindViews(itemView, upcomingTapActionCallback);
    }

    private void bindViews(View itemView, rx.subjects.PublishSubject<Boolean> upcomingTapActionCallback) {
        ((TextView) itemView.findViewById(R.id.tz_tv_title)).setText(itemView.getContext().getString(R.string.tz_upcoming_booking_title));
        ImageView chevronView = (ImageView) itemView.findViewById(R.id.tz_iv_chevron);
        // Tinted once here, since bind never changes the chevron's image.
        AppUtils.applyColorFilter(chevronView.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, chevronView.getContext()));
        ViewObservables.throttledClicks(itemView.findViewById(R.id.tz_view_all_booking_layout)).subscribe(UpcomingBookingClickAction.create(upcomingTapActionCallback), UpcomingBookingErrorAction.getInstance());
    }

    @Override
    public void bind(OutstationV2ListItem item, int position) {
        super.bind(item, position);
        ViewUtils.hide(sectionDivider);
    }

    static void logClickError(Throwable error) {
        Logger.log(LOG_TAG, error);
    }
}
