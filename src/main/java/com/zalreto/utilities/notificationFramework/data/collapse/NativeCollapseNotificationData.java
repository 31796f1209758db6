/*
 * Collapse data of type 4 with no fields of its own. Its Builder creates an instance and fills it
 * through the inherited applyTo.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class NativeCollapseNotificationData extends CollapseNotificationData {

    @ParcelConstructor
    public NativeCollapseNotificationData(){
        super(4);
    }

    public static class Builder extends CollapseNotificationData.Builder{

        /**
         * applyTo copies the shared Builder fields onto the new instance. The type of 4 set by the
         * constructor is kept.
         */
        @Override
        public CollapseNotificationData build() {
            NativeCollapseNotificationData nativeCollapseNotificationData = new NativeCollapseNotificationData();
            return applyTo(nativeCollapseNotificationData);
        }

    }

}
