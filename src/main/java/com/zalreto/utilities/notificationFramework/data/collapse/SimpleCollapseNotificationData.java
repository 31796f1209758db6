/*
 * Collapse data of type 1 that adds no fields. Its Builder creates an instance and fills the
 * shared fields through applyTo.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SimpleCollapseNotificationData extends CollapseNotificationData {

    @ParcelConstructor
    public SimpleCollapseNotificationData(){
        super(1);
    }

    public static class Builder extends CollapseNotificationData.Builder {

        /**
         * The type of 1 from the constructor survives, because applyTo does not copy Builder.type.
         */
        @Override
        public CollapseNotificationData build() {
            SimpleCollapseNotificationData simpleCollapseNotificationData = new SimpleCollapseNotificationData();
            return applyTo(simpleCollapseNotificationData);
        }

    }

}
