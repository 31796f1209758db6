/*
 * Expanded notification data that adds an EmojiIcon array to the shared fields and always passes
 * type 6 to its parent. Its Builder creates the instance, sets the array, and then lets populate
 * copy the common fields.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import com.zalreto.utilities.notificationFramework.data.EmojiIcon;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EmojiExpandedNotificationData extends ExpandedNotificationData {
    @NonNull
    EmojiIcon[] emojiIcon;

    @ParcelConstructor
    public EmojiExpandedNotificationData() {
        super(6);
    }

    @NonNull
    public EmojiIcon[] getEmojiIcon() {
        return emojiIcon;
    }

    public static class Builder extends ExpandedNotificationData.Builder {
        @NonNull
        private EmojiIcon[] emojiIcon;

        /**
         * The array reference is stored as given, so later changes to the caller's array show up
         * in the built data.
         */
        public EmojiExpandedNotificationData.Builder setEmojiIcon(@NonNull EmojiIcon[] emojiIcon) {
            this.emojiIcon = emojiIcon;
            return this;
        }

        @Override
        public ExpandedNotificationData build() {
            EmojiExpandedNotificationData data = new EmojiExpandedNotificationData();
            data.emojiIcon = emojiIcon;
            // populate returns the same object it was given, so the result is still an
            // EmojiExpandedNotificationData.
            return populate(data);
        }
    }
}
