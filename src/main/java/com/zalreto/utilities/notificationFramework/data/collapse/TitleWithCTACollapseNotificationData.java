/*
 * A collapse notification variant carrying an array of call-to-action buttons and an array of
 * emoji icons, marked for Parceler so its wrapper class can move it through an Android Parcel. Its
 * builder collects both arrays, places them on a new instance and returns what the inherited
 * applyTo gives back.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TitleWithCTACollapseNotificationData extends CollapseNotificationData {
    CallToAction[] callToActions;
    EmojiIcon[] emojiIcon;

    public EmojiIcon[] getEmojiIcon() {
        return emojiIcon;
    }

    @ParcelConstructor
    public TitleWithCTACollapseNotificationData() {
        super(7);
    }

    public CallToAction[] getCallToActions() {
        return callToActions;
    }
    public static class TitleWithCTACollapseNotificationDataBuilder extends Builder{
        private CallToAction[] callToActions;
        private EmojiIcon[] emojiIcon;

        public void setCallToActions(CallToAction[] callToActions) {
            this.callToActions = callToActions;
        }

        public void setEmojiIcon(EmojiIcon[] emojiIcon){ this.emojiIcon = emojiIcon;}

        @Override
        public CollapseNotificationData build() {
            TitleWithCTACollapseNotificationData data = new TitleWithCTACollapseNotificationData();
            // Both arrays are assigned by reference, so later changes to the caller's arrays show
            // in the built object.
            data.callToActions = this.callToActions;
            data.emojiIcon = this.emojiIcon;
            return this.applyTo(data);
        }
    }
}
