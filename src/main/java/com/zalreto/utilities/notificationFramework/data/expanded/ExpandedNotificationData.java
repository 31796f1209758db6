/*
 * Holds the fields shared by expanded notifications: type, title, content, an optional icon, time
 * and priority, each exposed through a getter. The fields are package-private, so the Parcelable
 * wrappers in this package set them directly. Each subclass's Builder.build creates its own
 * instance, sets its extra fields and calls populate to copy the shared ones.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ExpandedNotificationData {
    int type;
    @NonNull
    String title;
    @NonNull
    String content;
    @Nullable NotificationIcon notificationIcon;
    long time;
    int priority;

    @ParcelConstructor
    public ExpandedNotificationData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getContent() {
        return content;
    }

    @Nullable
    public NotificationIcon getNotificationIcon() {
        return notificationIcon;
    }

    public long getTime() {
        return time;
    }

    public int getPriority() {
        return priority;
    }

    // Each subclass of ExpandedNotificationData defines its own Builder.
    public abstract static class Builder {
        @NonNull
        private String title;
        @NonNull
        private String content;
        @NonNull
        private NotificationIcon notificationIcon;
        private long time;
        private int priority;

        public Builder setTitle(@NonNull String title) {
            // The stored title is whatever AppUtils.replaceEmojiPlaceholders returns for the
            // input, not the raw string.
            this.title = AppUtils.replaceEmojiPlaceholders(title);
            return this;
        }

        public Builder setContent(@NonNull String content) {
            // Like the title, the content is stored after AppUtils.replaceEmojiPlaceholders
            // processes it.
            this.content = AppUtils.replaceEmojiPlaceholders(content);
            return this;
        }

        public Builder setNotificationIcon(@NonNull NotificationIcon notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        protected ExpandedNotificationData populate(ExpandedNotificationData data) {
            data.title = title;
            data.content = content;
            data.notificationIcon = notificationIcon;
            data.time = time;
            data.priority = priority;
            return data;
        }

        /**
         * Subclasses implement this by creating their own instance and passing it through
         * populate.
         */
        public abstract ExpandedNotificationData build();
    }
}
