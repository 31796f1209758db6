package modularity.web;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;

/**
 * Lets a web page send a click event; the page passes the event in the same JSON form as a
 * menu's segment_event.
 */
public class AnalyticsBridge {

    @JavascriptInterface
    public void trackEvent(String segmentEventJson) {
        try {
            track(new Gson().fromJson(segmentEventJson, WebFeedConfig.SegmentEvent.class));
        } catch (RuntimeException e) {
            Logger.log(e);
        }
    }

    static void track(WebFeedConfig.SegmentEvent segmentEvent) {
        if (segmentEvent == null) {
            return;
        }
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory(segmentEvent.eventCategory)
                .setScreen(segmentEvent.screenId)
                .setContent(segmentEvent.contentId)
                .setEventDesc(segmentEvent.eventDescription)
                .setDesc1(segmentEvent.description1)
                .setDesc2(segmentEvent.description2)
                .setDesc3(segmentEvent.description3);
        ClickEvents.sendBasicClick(builder);
    }
}
