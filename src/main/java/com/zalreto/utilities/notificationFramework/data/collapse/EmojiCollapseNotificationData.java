/*
 * Adds an array of EmojiIcon to the collapse data and fixes type at 3. Its Builder stores the
 * array and sets it on a new instance before applyTo copies the shared fields.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import com.zalreto.utilities.notificationFramework.data.EmojiIcon;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EmojiCollapseNotificationData extends CollapseNotificationData {

    EmojiIcon[] emojiIcon;

    public EmojiIcon[] getEmojiIcon(){ return emojiIcon; }

    @ParcelConstructor
    public EmojiCollapseNotificationData(){ super(3); }

    public static class Builder extends CollapseNotificationData.Builder{

        private EmojiIcon[] emojiIcon;

        /**
         * Returns void, so unlike the inherited setters it cannot be chained. The array is kept by
         * reference, and later changes to it show in built objects.
         */
        public void setEmojiIcon(EmojiIcon[] emojiIcon){ this.emojiIcon = emojiIcon; }

        @Override
        public CollapseNotificationData build() {
            EmojiCollapseNotificationData emojiCollapseNotificationData = new EmojiCollapseNotificationData();
            emojiCollapseNotificationData.emojiIcon = emojiIcon;
            return applyTo(emojiCollapseNotificationData);
        }
    }


}
