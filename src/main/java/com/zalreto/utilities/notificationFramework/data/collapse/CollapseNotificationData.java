package com.zalreto.utilities.notificationFramework.data.collapse;

import android.support.annotation.o;
import android.support.annotation.t;
import android.support.annotation.z;

import com.zalreto.AppUtils;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Parceler copies these package-private fields directly. Each subclass's $$Parcelable writes and
 * reads them in its own fixed order.
 */
@Parcel(parcelsIndex = false)
public class CollapseNotificationData {

    @o
    int smallIcon;
    @z
    NotificationIcon notificationIcon;
    @z
    String title;
    @z
    String content;
    @z
    long time;
    @z
    boolean isDefaultSound;
    /**
     * Set only through the constructor. Each subclass passes a fixed value: Simple 1, Emoji 3,
     * Native 4.
     */
    int type;

    @z
    public boolean isDefaultSound() {
        return isDefaultSound;
    }

    /**
     * Parceler rebuilds instances through this constructor, so type must be passed in here rather
     * than set later.
     */
    @ParcelConstructor
    public CollapseNotificationData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    @z
    public NotificationIcon getNotificationIcon() {
        return notificationIcon;
    }

    @z
    public String getTitle() {
        return title;
    }

    @z
    public String getContent() {
        return content;
    }

    @z
    public long getTime() {
        return time;
    }

    /**
     * Holds the shared fields until a subclass's build() creates the concrete instance and copies
     * them in with applyTo.
     */
    public static abstract class Builder {

        protected @o int smallIcon;
        protected @z NotificationIcon notificationIcon;
        protected @z String title;
        protected @z String content;
        protected @z long time;
        protected @z boolean isDefaultSound;
        protected int type;

        public Builder setSmallIcon(@o int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }
        
        public Builder setNotificationIcon(@z NotificationIcon notificationIcon){
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setTitle(@z String title) {
            // Emoji placeholders are replaced when the value is set, so the stored title is
            // already converted.
            this.title = AppUtils.replaceEmojiPlaceholders(title);
            return this;
        }

        public Builder setContent(@z String content) {
            this.content = AppUtils.replaceEmojiPlaceholders(content);
            return this;
        }

        public Builder setTime(@t(a = 1L) long time) {
            this.time = time;
            return this;
        }

        public Builder setDefaultSound(@z boolean isDefaultSound) {
            this.isDefaultSound = isDefaultSound;
            return this;
        }

        /**
         * Copies every shared field except type, which the subclass constructor has already set.
         * Returns the same instance so build() can return it directly.
         */
        protected CollapseNotificationData applyTo(CollapseNotificationData collapseNotificationData) {
            collapseNotificationData.smallIcon = smallIcon;
            collapseNotificationData.notificationIcon = notificationIcon;
            collapseNotificationData.title = title;
            collapseNotificationData.content = content;
            collapseNotificationData.time = time;
            collapseNotificationData.isDefaultSound = isDefaultSound;
            return collapseNotificationData;
        }

        public abstract CollapseNotificationData build();

    }

}
