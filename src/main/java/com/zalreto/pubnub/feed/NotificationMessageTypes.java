package com.zalreto.pubnub.feed;

import com.zalreto.utilities.MultiTypeBuilder;
import com.zalreto.utilities.notificationFramework.NotificationCodes;

/**
 * Maps the "category" of a feed push or a notification history entry to its message class, by the
 * category numbers that the feed cards share (FeedTypeRegistry, FeedMenuDialog); a category with no
 * class here reads as null.
 */
public final class NotificationMessageTypes {

    private NotificationMessageTypes() {
    }

    public static MultiTypeBuilder<NotificationMessage> categories() {
        return MultiTypeBuilder.of(NotificationMessage.class, "category")
                .registerSubtype(PnrNotificationMessage.class, String.valueOf(NotificationCodes.CODE_0))
                .registerSubtype(NewsNotificationMessage.class, String.valueOf(NotificationCodes.CODE_1))
                .registerSubtype(MovieNotificationMessage.class, String.valueOf(NotificationCodes.CODE_2))
                .registerSubtype(FlightNotificationMessage.class, String.valueOf(NotificationCodes.CODE_3))
                .registerSubtype(DealOfDayNotificationMessage.class, String.valueOf(NotificationCodes.CODE_4))
                .registerSubtype(DndNotificationMessage.class, String.valueOf(NotificationCodes.CODE_6))
                .registerSubtype(MovieReminderNotificationMessage.class, String.valueOf(NotificationCodes.CODE_7))
                .registerSubtype(CabNotificationMessage.class, String.valueOf(NotificationCodes.CODE_8))
                .registerSubtype(DealNotificationMessage.class, String.valueOf(NotificationCodes.CODE_11))
                .registerSubtype(CricketNotificationMessage.class, String.valueOf(NotificationCodes.CODE_12))
                .registerSubtype(FootballNotificationMessage.class, String.valueOf(NotificationCodes.CODE_13))
                .registerSubtype(RateUsNotificationMessage.class, String.valueOf(NotificationCodes.CODE_15))
                .registerSubtype(ReferralNotificationMessage.class, String.valueOf(NotificationCodes.CODE_17))
                .registerSubtype(MediaNotificationMessage.class, String.valueOf(NotificationCodes.CODE_19))
                .registerSubtype(HoroscopeNotificationMessage.class, String.valueOf(NotificationCodes.CODE_20))
                .registerSubtype(AutoNotificationMessage.class, String.valueOf(NotificationCodes.CODE_21))
                .registerSubtype(DataBalanceNotificationMessage.class, String.valueOf(NotificationCodes.CODE_23))
                .registerSubtype(HotDealsNotificationMessage.class, String.valueOf(NotificationCodes.CODE_25))
                .registerSubtype(BillPaymentNotificationMessage.class, String.valueOf(NotificationCodes.CODE_28));
    }
}
