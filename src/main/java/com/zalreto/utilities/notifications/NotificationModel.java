/*
 * Carries one incoming notification's data to the factory and builders. Its type picks the
 * builder, and the texts, deep link, image address and campaign id feed what is shown. Most fields
 * are private with plain getters and setters. title, body and campaignId are public fields that
 * GeofenceNotificationBuilder reads directly, and content is public as well. No setter checks its
 * value.
 */
package com.zalreto.utilities.notifications;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class NotificationModel {

	/**
	 * Must be set before NotificationFactory.createBuilder is called, since that method switches
	 * on it.
	 */
	private NotificationType type;

    /**
     * The geofence builder shows the headline as the header text, and the subtitle as the sub text
     * and the expanded title.
     */
    private String headline;
    public String title;
	private String subtitle;
	public String body;

    private int category;
	private Bitmap image;
	private int priority;
	private boolean autoCancel;
	private boolean ongoing;

	private HashMap<Integer,Integer> intMap;
	private HashMap<Integer,List<String>> listMap;

	/**
	 * The geofence builder sends this as the content of its trigger analytics event.
	 */
	public int campaignId;

	private int maxShows;
	private long timestamp;
	private Serializable extras;
	/**
	 * The geofence builder posts nothing when this is null or empty. Otherwise the value is parsed
	 * and resolved by the deep link router into the tap intent.
	 */
	private String deepLink;
	private String imageUrl;
    private String channel;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Starts as an empty string, unlike the other text fields here, which start null.
	 */
	public String content = "";

	public boolean getAutoCancel() {
		return autoCancel;
	}

	public void setAutoCancel(boolean autoCancel) {
		this.autoCancel = autoCancel;
	}

	public boolean getOngoing() {
		return ongoing;
	}

	public void setOngoing(boolean ongoing) {
		this.ongoing = ongoing;
	}

	public HashMap<Integer, Integer> getIntMap() {
		return intMap;
	}

	public void setIntMap(HashMap<Integer, Integer> intMap) {
		this.intMap = intMap;
	}

	public HashMap<Integer, List<String>> getListMap() {
		return listMap;
	}

	public void setListMap(HashMap<Integer, List<String>> listMap) {
		this.listMap = listMap;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * NotificationFactory has builders for six of these types; CHAT and PNR_STATUS have none.
     */
    public enum NotificationType {
		SIMPLE_NOTIFICATION, CHAT, SIGNUP_REMINDER, ORDER_STATUS,
		PNR_STATUS, SIGNUP_NOTIFICATIONS, DEEPLINK_NOTIFICATION, GEOFENCE_NOTIFICATION
	}

	public NotificationType getType() {
		return type;
	}

	public void setType(NotificationType type) {
		this.type = type;
	}

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

	public int getMaxShows() {
		return maxShows;
	}

	public void setMaxShows(int maxShows) {
		this.maxShows = maxShows;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public Serializable getExtras() {
		return extras;
	}

	public void setExtras(Serializable extras) {
		this.extras = extras;
	}

	public String getDeepLink() {
		return deepLink;
	}

	public void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
