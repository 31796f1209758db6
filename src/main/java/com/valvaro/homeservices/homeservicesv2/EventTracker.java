/*
 * Turns AnalyticsEvent objects into click events with the category "HS" and passes them to the
 * ClickHandler given at construction. buildEvent copies each non-blank field onto a new builder.
 * track sends the result, and does nothing when no handler was given.
 */
package com.valvaro.homeservices.homeservicesv2;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.ClickHandler;

public class EventTracker {
    public static final String FLAG_ON = "1";
    public static final String FLAG_OFF = "0";
    private ClickHandler analytics;
    
    public EventTracker(ClickHandler analytics) {
        this.analytics = analytics;
    }

    public ClickHandler.ClickEventBuilder buildEvent(AnalyticsEvent event) {
        ClickHandler.ClickEventBuilder clickEvent = new ClickHandler.ClickEventBuilder();
        // A null event still yields a builder, but with no category and no fields set.
        if (event != null) {
            clickEvent.setEventCategory("HS");
            // Blank fields are skipped, so the builder keeps whatever default it has for them.
            if(!StringUtils.isBlank(event.eventDesc))
                clickEvent.setEventDesc(event.eventDesc);
            if (!StringUtils.isBlank(event.screen))
                clickEvent.setScreen(event.screen);
            if (!StringUtils.isBlank(event.content))
                clickEvent.setContent(event.content);
            if (!StringUtils.isBlank(event.desc1))
                clickEvent.setDesc1(event.desc1);
            if (!StringUtils.isBlank(event.desc2))
                clickEvent.setDesc2(event.desc2);
            if (!StringUtils.isBlank(event.desc3))
                clickEvent.setDesc3(event.desc3);
            if (!StringUtils.isBlank(event.testEvent))
                clickEvent.setTestEvent(event.testEvent);
        }
        return clickEvent;
    }

    public void track(AnalyticsEvent event) {
        // A null handler makes tracking a silent no-op, and buildEvent is not called.
        if (analytics != null)
            analytics.onBasicClick(buildEvent(event));
    }

}
