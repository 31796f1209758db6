/*
 * Single entry point for showing feed notifications. show looks at the runtime type of the payload
 * and hands it to NotificationDisplayer for basic data, or to NotificationFeed for image data.
 * NotificationData2 is the shared mutable payload base. Its constructor fills a request code and
 * two app-name texts. Its notification id comes from the clock when the object is created.
 */
package com.zalreto.utilities.notifications.feed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.utilities.AppUtils;

import java.util.List;

import modularity.core.Feed;

/**
 * Purpose of this class is to abstract out the creation/display
 * of different kind of notifications, so that the kick-off for
 * creation/display can just happen from this class.
 */
public class FeedNotificationManager{

    private FeedNotificationManager(){}

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FeedNotificationManager instance ;
    public static FeedNotificationManager getInstance(){
        if(instance==null){
            instance = new FeedNotificationManager();
        }

        return instance;
    }

    /**
     * Returns the displayer's result for the two known types and false for any other type, which
     * is not shown.
     */
    public <T extends NotificationData2> boolean show(T t) {
        boolean result = false;
        if(t instanceof NotificationDisplayer.BasicNotificationData) {
            result=NotificationDisplayer.show((NotificationDisplayer.BasicNotificationData)t);
        }else if(t instanceof NotificationFeed.ImageNotificationData){
            result=NotificationFeed.showNotification((NotificationFeed.ImageNotificationData) t);
        }
        return result;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call return the same PendingIntent to
     * LandingActivity.
     */
    private static PendingIntent createLandingPendingIntent(){

        Context context = ZalretoApplication.getInstanceContext();
        Intent i = new Intent(context, LandingActivity.class);
        return PendingIntent.getActivity(context, 0 /* request code */,
                i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Public mutable fields that a caller fills in before passing the object to show; each
     * displayer reads only the fields it needs.
     */
    public static class NotificationData2 {
        public String appName;
        public String defaultText;

        public String title;
        public String bigTitle;
        public String message;

        public String imageUrl;
        public String largeImageUrl;


        public PendingIntent contentIntent;
        public String contentText;
        public String expandedText;


        public String summary;
        public String ticker;


        public int largeIconRes;

        public int smallIconRes;
        public int iconRes;

        public List<Feed.CallToAction2> feedItems;

        public int priorityLevel;
        public boolean showBadge;
        public String actionLabel;
        public String footer;
        public String group;
        public String category;

        public int categoryId;
        public int actionType;
        public String deeplink;
        public long timestamp;
        public int requestCode;


        public int flags;
        public String subText;
        public String landingUrl;
        public boolean ongoing;
        public boolean autoCancel;
        public String channelId;

        public String deeplinkUrl;
        public String actionUrl;
        public String dismissUrl;
        public int billId;
        public boolean silent ;
        public String sound ;
        public float ratio ;
        public int importance;

        /**
         * Taken from the clock when the object is built, so two payloads created in the same
         * millisecond share an id, and the later post replaces the earlier one.
         */
        public int notificationId = (int) System.currentTimeMillis();
        public boolean dismissable = true;

        /**
         * Protected, so outside this package instances come from subclasses. appName and
         * defaultText are both set from the same string resource.
         */
        protected NotificationData2(){
            requestCode = AppUtils.getProviderId();
            Context context = ZalretoApplication.getInstanceContext();
            appName = context.getString(R.string.tz_zalreto);
            defaultText = context.getString(R.string.tz_zalreto);
        }
    }

    /**
     * Payload of the custom-layout notifications built by NotificationFeed: the category picks the
     * layout, and the remaining fields fill its views.
     */
    public static class NotificationData extends NotificationData2 {
        public int articleId;
        public int smallIcon;
        public String content;
        public long time;
        public int layoutType;
        public boolean sticky;
        public int headsUp;
        public String topImageUrl;
        public String authorName;
        public String storyCount;
        public List<Feed.CallToAction> ctaList;
        /**
         * -1 is the default when no bill is attached.
         */
        public int billIdValue = -1;

        public String movieName;
        public String movieInfo;
        public float rating;

        public int emojiId;
        public String emojiUrl;
        public String teamAName;
        public String teamBName;
        public String teamAScore;
        public String teamBScore;
        public int matchStatus;
        public String description;
        public boolean noInternet;
        public boolean showCta;

        public String dataCardText;
        public int balanceLevel;
        public String balance;
        public String expiryLabel;
        public String talktime;
        public String talktimeLabel;
    }

}
