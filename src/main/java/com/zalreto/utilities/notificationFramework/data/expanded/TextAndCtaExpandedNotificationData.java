/*
 * Expanded notification data that holds an array of call-to-action entries on top of the shared
 * fields. It is created through TextAndCtaBuilder and marked for Parceler. Its wrapper in this
 * package writes and reads the array together with the other fields.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import com.zalreto.utilities.notificationFramework.data.CallToAction;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TextAndCtaExpandedNotificationData extends ExpandedNotificationData {

    @NonNull
    CallToAction[] callToActions;

    /**
     * Passes the fixed code 3 to the superclass constructor. The Parcelable wrapper calls this
     * constructor before it fills in the fields.
     */
    @ParcelConstructor
    public TextAndCtaExpandedNotificationData() {
        super(3);
    }

    @NonNull
    public CallToAction[] getCallToActions() {
        return callToActions;
    }

    public static class TextAndCtaBuilder extends Builder {

        private CallToAction[] callToActions;

        /**
         * Stores the caller's array reference as is, so later changes to that array show up in the
         * built data.
         */
        public TextAndCtaBuilder setCallToActions(@NonNull CallToAction[] callToActions) {
            this.callToActions = callToActions;
            return this;
        }

        @Override
        public ExpandedNotificationData build() {
            TextAndCtaExpandedNotificationData data = new TextAndCtaExpandedNotificationData();
            data.callToActions = callToActions;
            return populate(data);
        }

    }

}
