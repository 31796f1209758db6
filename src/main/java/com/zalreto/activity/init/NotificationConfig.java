/*
 * Gson model of one entry in the config's "track_config" list, describing a notification by id,
 * type, delay, title, description, deep link and picture URLs. The number fields are boxed, so
 * keys absent from the JSON leave them null rather than zero.
 */
package com.zalreto.activity.init;

import com.google.gson.annotations.SerializedName;

import modularity.core.Feed;

public class NotificationConfig {
    @SerializedName("notification_id")
    public Integer id;
    @SerializedName("notification_type")
    public Integer type;
    @SerializedName("notification_delay")
    public Integer delay;
    @SerializedName("notification_title")
    public String title;
    @SerializedName("notification_description")
    public String description;
    @SerializedName("notification_deeplink_url")
    public String deeplinkUrl;
    @SerializedName("notification_pic_urls")
    public Feed.ImageUrl picUrls;

    /**
     * Gson still fills this from "notification_pic_url", but it is private with no accessor, so
     * nothing outside this class reads it.
     */
    @Deprecated
    @SerializedName("notification_pic_url")
    private String picUrl;
}
