/*
 * Base class for filter-screen view holders that also provides a shared helper for sending a deal
 * click event.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.analytics.ClickEvents;

public abstract class DealFilterBaseHolder<T> extends RecyclerView.ViewHolder {

    public DealFilterBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data, int position);

    /**
     * Arguments shift one slot in the event: screen becomes content, content becomes desc1, desc1
     * becomes desc2 and desc2 becomes desc3. The event's own screen is always the fixed
     * filter-screen name.
     */
    protected void trackEvent(@StringRes int eventDesc, String screen, String content, String desc1, String desc2) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("deal")
                .setEventDescFromResource(eventDesc)
                .setScreen("screen_deal_filter")
                .setContent(screen)
                .setDesc1(content)
                .setDesc2(desc1)
                .setDesc3(desc2);
        ClickEvents.sendBasicClick(builder);
    }
}
