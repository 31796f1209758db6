/*
 * Maps an integer style type to a new presentation object. createStyleBuilder returns the builder
 * for the collapsed view, and createContentBuilder returns the renderer for the expanded view.
 * NotificationDispatcher calls the first with the collapse data's type, and calls the second, with
 * the expanded data's type, only when expanded data exists. The two tables are numbered
 * independently, and each sends unknown numbers to a default instead of failing.
 */
package com.zalreto.utilities.notificationFramework;

import android.support.annotation.NonNull;

import com.zalreto.utilities.notificationFramework.presentation.collapse.BaseCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.EmojiCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.NativeCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.SimpleCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.SubContentCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.TitleCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.TitleOnlyCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.TitleWithCtaCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.presentation.collapse.ToggleCollapseNotificationBuilder;
import com.zalreto.utilities.notificationFramework.render.EmojiExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.ExpandedNotificationRenderer;
import com.zalreto.utilities.notificationFramework.render.FlashExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.ImageCtaExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.ImageExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.SubContentExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.SubContentImageExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.TextAndCtaExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.TextExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.TitleExpandedRenderer;
import com.zalreto.utilities.notificationFramework.render.TitleImageExpandedRenderer;

public class NotificationStyleFactory {

    /**
     * 1 to 3 use the NotificationTypeDef constants and 4 to 8 are bare literals; each call creates
     * a new builder with no caching.
     */
    @NonNull
    public static BaseCollapseNotificationBuilder createStyleBuilder(@NotificationTypeDef int notificationStyle) {
        switch (notificationStyle) {
            case NotificationTypeDef.TYPE_ONE:
                return new SimpleCollapseNotificationBuilder();
            case NotificationTypeDef.TYPE_TWO:
                return new TitleCollapseNotificationBuilder();
            case NotificationTypeDef.TYPE_THREE:
                return new EmojiCollapseNotificationBuilder();
            case 4:
                return new NativeCollapseNotificationBuilder();
            case 5:
                return new SubContentCollapseNotificationBuilder();
            case 6:
                return new ToggleCollapseNotificationBuilder();
            case 7:
                return new TitleWithCtaCollapseNotificationBuilder();
            case 8:
                return new TitleOnlyCollapseNotificationBuilder();
            // Any other number, such as 0, 9 or -1, gets the same title builder as TYPE_TWO.
            default:
                return new TitleCollapseNotificationBuilder();
        }
    }

    /**
     * Numbered separately from the collapsed table: 4 here gives SubContentExpandedRenderer, while
     * 4 there gives NativeCollapseNotificationBuilder, and this table runs up to 10.
     */
    @NonNull
    public static ExpandedNotificationRenderer createContentBuilder(int notificationStyle) {
        switch (notificationStyle) {
            case 1:
                return new ImageExpandedRenderer();
            case 2:
                return new TextExpandedRenderer();
            case 3:
                return new TextAndCtaExpandedRenderer();
            case 4:
                return new SubContentExpandedRenderer();
            case 5:
                return new SubContentImageExpandedRenderer();
            case 6:
                return new EmojiExpandedRenderer();
            case 7:
                return new ImageCtaExpandedRenderer();
            case 8:
                return new FlashExpandedRenderer();
            case 9:
                return new TitleImageExpandedRenderer();
            case 10:
                return new TitleExpandedRenderer();
            // Unmatched numbers, such as -2 or 11, get the image renderer, the same as 1.
            default:
                return new ImageExpandedRenderer();
        }
    }
}
