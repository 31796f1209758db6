/*
 * Collapse notification data that always passes the type value 8 to CollapseNotificationData; its
 * Builder creates a fresh instance and returns whatever applyTo makes of it.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import org.parceler.ParcelConstructor;

public class EmojiCollapseNotificationData2 extends CollapseNotificationData {

    @ParcelConstructor
    public EmojiCollapseNotificationData2() {
        super(8);
    }

    public static class Builder extends CollapseNotificationData.Builder {

        @Override
        public CollapseNotificationData build() {
            return applyTo(new EmojiCollapseNotificationData2());
        }
    }
}
