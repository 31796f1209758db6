/*
 * Holds the shared data of a collapsed notification: icons, title, content, time, a default-sound
 * flag and a type code. Fields are package-private, so the Parcelable wrappers in this package
 * read and write them directly. Concrete subclasses fix type through this constructor. Their
 * Builders fill a new instance through applyTo.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CollapseNotificationData {

    /**
     * The annotations are lint hints only; nothing here checks values at runtime, so unset fields
     * keep Java defaults (0, false, null).
     */
    @DrawableRes
    int smallIcon;
    @NonNull
    NotificationIcon notificationIcon;
    @NonNull
    String title;
    @NonNull
    String content;
    @NonNull
    long time;
    @NonNull
    boolean isDefaultSound;
    /**
     * Set only by the constructor; the subclasses here pass 1 (simple), 3 (emoji) and 4 (native).
     */
    int type;

    @NonNull
    public boolean isDefaultSound() {
        return isDefaultSound;
    }

    /**
     * Parceler calls this constructor when it rebuilds an instance; the wrapper reads type first
     * so it can supply it here.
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

    @NonNull
    public NotificationIcon getNotificationIcon() {
        return notificationIcon;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getContent() {
        return content;
    }

    @NonNull
    public long getTime() {
        return time;
    }

    /**
     * Each subclass implements build by creating its own concrete type and passing it to applyTo,
     * so the shared setters work for every kind.
     */
    public static abstract class Builder {

        protected @DrawableRes int smallIcon;
        protected @NonNull NotificationIcon notificationIcon;
        protected @NonNull String title;
        protected @NonNull String content;
        protected @NonNull long time;
        protected @NonNull boolean isDefaultSound;
        protected int type;

        public Builder setSmallIcon(@DrawableRes int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }
        
        public Builder setNotificationIcon(@NonNull NotificationIcon notificationIcon){
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setTitle(@NonNull String title) {
            // The title is stored after AppUtils.replaceEmojiPlaceholders, so getTitle returns the
            // processed text, not the raw argument.
            this.title = AppUtils.replaceEmojiPlaceholders(title);
            return this;
        }

        public Builder setContent(@NonNull String content) {
            this.content = AppUtils.replaceEmojiPlaceholders(content);
            return this;
        }

        public Builder setTime(@IntRange(from = 1L) long time) {
            this.time = time;
            return this;
        }

        public Builder setDefaultSound(@NonNull boolean isDefaultSound) {
            this.isDefaultSound = isDefaultSound;
            return this;
        }

        /**
         * Copies the six shared fields onto the target and returns it. Builder.type is not copied,
         * so the target keeps the type its constructor set. The icon is assigned by reference.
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
