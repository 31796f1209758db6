/*
 * A collapse notification variant that adds a sub-content string, marked for the Parceler library
 * so its wrapper class can copy it in and out of an Android Parcel. Its builder stores the string,
 * puts it into a new instance and returns the result of the inherited applyTo.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SubContentCollapseNotificationData extends CollapseNotificationData {
    String subContent;

    public String getSubContent() {
        return subContent;
    }

    @ParcelConstructor
    public SubContentCollapseNotificationData() {
        super(5);
    }

    public static class SubContentCollapseNotificationDataBuilder extends Builder{
        private String subContent;

        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        @Override
        public CollapseNotificationData build() {
            SubContentCollapseNotificationData data = new SubContentCollapseNotificationData();
            data.subContent = this.subContent;
            return this.applyTo(data);
        }
    }
}
