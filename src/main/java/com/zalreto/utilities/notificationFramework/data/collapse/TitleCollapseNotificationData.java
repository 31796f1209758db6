/*
 * A collapse notification variant with a sub-content string, marked for Parceler so its wrapper
 * class can move it through an Android Parcel; the nested builder copies the string into a new
 * instance and returns the result of the inherited applyTo.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TitleCollapseNotificationData extends CollapseNotificationData {
    String subContent;

    public String getSubContent() {
        return subContent;
    }

    @ParcelConstructor
    public TitleCollapseNotificationData() {
        super(2);
    }

    public static class TitleCollapseNotificationDataBuilder extends Builder{
        private String subContent;

        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        @Override
        public CollapseNotificationData build() {
            TitleCollapseNotificationData data = new TitleCollapseNotificationData();
            data.subContent = this.subContent;
            return this.applyTo(data);
        }
    }
}
