/*
 * Turns a parsed NotificationInfo into the NotificationData model used to post a notification.
 * toNotificationData copies identifiers, timing, intent and flags. It delegates to two
 * switch-based builders that choose a collapsed and an expanded layout from the info's type codes,
 * falling back to plainer layouts when the content a layout needs is missing. The segment bundle
 * is built last from both results, so it records the layouts actually chosen rather than the
 * requested codes.
 */
package com.zalreto.utilities.notificationFramework;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.collapse.CollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.CountCollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.EmojiCollapseNotificationData2;
import com.zalreto.utilities.notificationFramework.data.collapse.NativeCollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.SimpleCollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.SubContentCollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.TitleCollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.collapse.TitleWithCTACollapseNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.EmojiExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.ExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.FlashExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.ImageCtaExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.ImageExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.ImageTextExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.SubContentExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.SubContentImageExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.SummaryExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.TextAndCtaExpandedNotificationData;
import com.zalreto.utilities.notificationFramework.data.expanded.TextExpandedNotificationData;

/**
 * Converts a {@link NotificationInfo} into {@link NotificationData}.
 */
public class NotificationDataMapper {
    /**
     * Keys of the segment bundle. The values stored under the last two are the types of the built
     * layouts.
     */
    private static final String KEY_NOTIFICATION_ID = "notification_id";
    private static final String KEY_CAMPAIGN_ID = "campaign_id";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_COLLAPSE_TYPE = "collapse_type";
    private static final String KEY_EXPANDED_TYPE = "expanded_type";


    /**
     * Runs as one pass over the info. The collapsed and expanded data must be assigned before
     * buildSegmentBundle, which reads their types back from notificationData.
     */
    public static NotificationData toNotificationData(NotificationInfo notificationInfo) {
        NotificationData notificationData = new NotificationData();
        notificationData.uniqueId = notificationInfo.getUniqueId();
        notificationData.notificationId = notificationInfo.getNotificationId();
        notificationData.categoryId = notificationInfo.getCategoryId();
        notificationData.campaignId = notificationInfo.getCampaignId();
        notificationData.time = notificationInfo.getTime();
        notificationData.intent = notificationInfo.getIntentAction();
        notificationData.actionType = notificationInfo.getActionType();
        notificationData.collapseNotificationData = buildCollapseData(notificationInfo);
        notificationData.expandedNotificationData = buildExpandedData(notificationInfo);
        notificationData.segmentBundle = buildSegmentBundle(notificationInfo, notificationData);
        notificationData.expiryTime = notificationInfo.getExpiryTime();
        notificationData.stickyType = notificationInfo.getStickyType();
        notificationData.isSticky = notificationInfo.isSticky();
        notificationData.isDefaultSound = notificationInfo.isDefaultSound();
        notificationData.analyticExtra = notificationInfo.getExtraAnalytic();
        notificationData.notificationCenterData = notificationInfo.getNotificationCenterData();
        notificationData.isSilent = notificationInfo.isSilent();
        return notificationData;
    }

    /**
     * Picks a builder subclass by collapse type and gives it only the type-specific fields. It
     * then sets the fields that all collapsed layouts share and builds once.
     */
    private static CollapseNotificationData buildCollapseData(NotificationInfo notificationInfo) {
        // Declared without a value; every switch branch, including default, assigns it.
        CollapseNotificationData.Builder builder;

        switch (notificationInfo.getCollapseType()) {
            case 1: // Simple collapsed layout
                builder = new SimpleCollapseNotificationData.Builder();
                break;
            // Without sub content this falls back to the simple layout; only non-empty sub content
            // selects the title layout.
            case 2: // title collapse layout
                if (TextUtils.isEmpty(notificationInfo.getSubContent())) {
                    builder = new SimpleCollapseNotificationData.Builder();
                } else {
                    TitleCollapseNotificationData.TitleCollapseNotificationDataBuilder titleBuilder = new TitleCollapseNotificationData.TitleCollapseNotificationDataBuilder();
                    titleBuilder.setSubContent(notificationInfo.getSubContent());
                    builder = titleBuilder;
                }
                break;
            case 3: // Emoji layout
                // Both a null and a zero-length emoji array fall back to the simple layout.
                if (notificationInfo.getEmojiIcons() == null || notificationInfo.getEmojiIcons().length == 0) {
                    builder = new SimpleCollapseNotificationData.Builder();
                } else {
                    EmojiCollapseNotificationData.Builder emojiBuilder = new EmojiCollapseNotificationData.Builder();
                    emojiBuilder.setEmojiIcon(notificationInfo.getEmojiIcons());
                    builder = emojiBuilder;
                }
                break;
            // Follows the same sub-content rule as type 2 but builds the sub-content layout
            // instead of the title one.
            case 5:
                if (TextUtils.isEmpty(notificationInfo.getSubContent())) {
                    builder = new SimpleCollapseNotificationData.Builder();
                } else {
                    SubContentCollapseNotificationData.SubContentCollapseNotificationDataBuilder subBuilder = new SubContentCollapseNotificationData.SubContentCollapseNotificationDataBuilder();
                    subBuilder.setSubContent(notificationInfo.getSubContent());
                    builder = subBuilder;
                }
                break;
            case 6:
                // The count layout takes its number from the info's progress value.
                CountCollapseNotificationData.CountCollapseNotificationDataBuilder countBuilder = new CountCollapseNotificationData.CountCollapseNotificationDataBuilder();
                countBuilder.setCount(notificationInfo.getProgress());
                builder = countBuilder;
                break;
            case 7:
                // No fallback here: call-to-actions and emoji icons are passed through as they
                // are, even when null.
                TitleWithCTACollapseNotificationData.TitleWithCTACollapseNotificationDataBuilder titleWithCTABuilder = new TitleWithCTACollapseNotificationData.TitleWithCTACollapseNotificationDataBuilder();
                titleWithCTABuilder.setCallToActions(notificationInfo.getCallToActions());
                titleWithCTABuilder.setEmojiIcon(notificationInfo.getEmojiIcons());
                builder = titleWithCTABuilder;
                break;
            case 8:
                // This layout gets no type-specific fields and relies only on the common ones set
                // below.
                EmojiCollapseNotificationData2.Builder emojiBuilder2 = new EmojiCollapseNotificationData2.Builder();
                builder = emojiBuilder2;
                break;
            // Any code other than 1, 2, 3, 5, 6, 7 and 8, including 4, selects the native layout,
            // so a collapsed layout always gets a builder.
            default: // Native style layout
                builder = new NativeCollapseNotificationData.Builder();
        }
        // These shared setters run on whichever builder was chosen, so each subclass needs to
        // handle only its own extras.
        builder.setSmallIcon(notificationInfo.getSmallIcon())
                .setNotificationIcon(notificationInfo.getCollapsedNotificationIcon())
                .setTitle(notificationInfo.getTitle())
                .setContent(notificationInfo.getContent())
                .setTime(notificationInfo.getTime())
                .setDefaultSound(notificationInfo.isDefaultSound());
        return builder.build();
    }

    /**
     * Follows the same pattern for the expanded layout, except that the result may be null.
     * Unknown types, and type 8 without call-to-actions, leave no builder.
     */
    private static ExpandedNotificationData buildExpandedData(NotificationInfo notificationInfo) {
        // Starts as null, so types without a branch, or whose branch assigns nothing, leave it
        // unset.
        ExpandedNotificationData.Builder builder = null;
        switch (notificationInfo.getExpandedType()) {
            // Type 1 is text-only unless NotificationUtils.hasImage accepts the image, in which
            // case the image layout carries it.
            case 1:
                boolean imageTypeLayout = NotificationUtils.hasImage(notificationInfo.getNotificationImage());
                if (!imageTypeLayout) {
                    builder = new TextExpandedNotificationData.TextBuilder();
                } else {
                    ImageExpandedNotificationData.ImageExpandedNotificationDataBuilder imageBuilder = new ImageExpandedNotificationData.ImageExpandedNotificationDataBuilder();
                    imageBuilder.setNotificationImage(notificationInfo.getNotificationImage());
                    builder = imageBuilder;
                }
                break;
            // Type 2 always uses the text layout, whatever other content the info holds.
            case 2:
                builder = new TextExpandedNotificationData.TextBuilder();
                break;
            // A null or empty call-to-action array falls back to plain text.
            case 3:
                if (notificationInfo.getCallToActions() == null || notificationInfo.getCallToActions().length == 0) {
                    builder = new TextExpandedNotificationData.TextBuilder();
                } else {
                    TextAndCtaExpandedNotificationData.TextAndCtaBuilder textAndCtaBuilder = new TextAndCtaExpandedNotificationData.TextAndCtaBuilder();
                    textAndCtaBuilder.setCallToActions(notificationInfo.getCallToActions());
                    builder = textAndCtaBuilder;
                }
                break;
            // Keeps the text layout when sub content is empty or null, and otherwise adds the sub
            // content.
            case 4:
                if (TextUtils.isEmpty(notificationInfo.getSubContent())) {
                    builder = new TextExpandedNotificationData.TextBuilder();
                } else {
                    SubContentExpandedNotificationData.SubContentExpandedNotificationDataBuilder subContentBuilder = new SubContentExpandedNotificationData.SubContentExpandedNotificationDataBuilder();
                    subContentBuilder.setSubContent(notificationInfo.getSubContent());
                    builder = subContentBuilder;
                }
                break;
            // Checks only for an image. With one, the image-and-sub-content layout gets both
            // fields, even if the sub content is empty.
            case 5:
                imageTypeLayout = NotificationUtils.hasImage(notificationInfo.getNotificationImage());
                if (!imageTypeLayout) {
                    builder = new TextExpandedNotificationData.TextBuilder();
                } else {
                    SubContentImageExpandedNotificationData.SubContentImageExpandedNotificationDataBuilder imageSubBuilder = new SubContentImageExpandedNotificationData.SubContentImageExpandedNotificationDataBuilder();
                    imageSubBuilder.setNotificationImage(notificationInfo.getNotificationImage());
                    imageSubBuilder.setSubContent(notificationInfo.getSubContent());
                    builder = imageSubBuilder;
                }
                break;
            case 6: // Emoji layout
                // Only a null emoji array falls back to text. A zero-length array still selects
                // the emoji layout, unlike collapse type 3.
                if (notificationInfo.getEmojiIcons() == null) {
                    builder = new TextExpandedNotificationData.TextBuilder();
                } else {
                    EmojiExpandedNotificationData.Builder emojiBuilder = new EmojiExpandedNotificationData.Builder();
                    emojiBuilder.setEmojiIcon(notificationInfo.getEmojiIcons());
                    builder = emojiBuilder;
                }
                break;
            case 7:
                // The image branch is taken when there is an image or no share URL, so no image
                // with an empty share URL still gives an image layout. Within that branch, a null
                // call-to-action array selects the plain image layout, and any non-null array,
                // even an empty one, selects the image-with-CTA layout. Only no image plus a share
                // URL gives the text-and-CTA layout.
                imageTypeLayout = NotificationUtils.hasImage(notificationInfo.getNotificationImage());
                if (imageTypeLayout || TextUtils.isEmpty(notificationInfo.getShareUrl())) {
                    if (notificationInfo.getCallToActions() == null) {
                        ImageExpandedNotificationData.ImageExpandedNotificationDataBuilder imageBuilder = new ImageExpandedNotificationData.ImageExpandedNotificationDataBuilder();
                        imageBuilder.setNotificationImage(notificationInfo.getNotificationImage());
                        builder = imageBuilder;
                    } else {
                        ImageCtaExpandedNotificationData.Builder imgCtaBuilder = new ImageCtaExpandedNotificationData.Builder();
                        imgCtaBuilder.setNotificationImage(notificationInfo.getNotificationImage());
                        imgCtaBuilder.setCallToActions(notificationInfo.getCallToActions());
                        builder = imgCtaBuilder;
                    }
                } else {
                    TextAndCtaExpandedNotificationData.TextAndCtaBuilder textAndCtaBuilder = new TextAndCtaExpandedNotificationData.TextAndCtaBuilder();
                    textAndCtaBuilder.setCallToActions(notificationInfo.getCallToActions());
                    builder = textAndCtaBuilder;
                }
                break;
            case 8:
                // With no call-to-actions the builder stays null, so this notification gets no
                // expanded data.
                if (notificationInfo.getCallToActions() != null && notificationInfo.getCallToActions().length != 0) {
                    FlashExpandedNotificationData.Builder viewPagerBuilder = new FlashExpandedNotificationData.Builder();
                    viewPagerBuilder.setCallToActions(notificationInfo.getCallToActions());
                    viewPagerBuilder.setEmojiIcon(notificationInfo.getEmojiIcons());
                    builder = viewPagerBuilder;
                }
                break;
            case 9:
                imageTypeLayout = NotificationUtils.hasImage(notificationInfo.getNotificationImage());
                // Without an image, the sub content becomes a summary. With an image, it becomes
                // the text beside the image.
                if(!imageTypeLayout) {
                    SummaryExpandedNotificationData.Builder summaryExpandedNotificationDataBuilder = new SummaryExpandedNotificationData.Builder();
                    summaryExpandedNotificationDataBuilder.setSummary(notificationInfo.getSubContent());
                    builder = summaryExpandedNotificationDataBuilder;
                } else {
                    ImageTextExpandedNotificationData.Builder imageTextBuilder = new ImageTextExpandedNotificationData.Builder();
                    imageTextBuilder.setImage(notificationInfo.getNotificationImage());
                    imageTextBuilder.setText(notificationInfo.getSubContent());
                    builder = imageTextBuilder;
                }
                break;
            // Unknown expanded types produce no builder, so expandedNotificationData ends up null.
            default:
                builder = null;
        }

        ExpandedNotificationData data;
        // A null builder yields null data rather than an exception, so buildSegmentBundle and
        // other readers must allow for it.
        if (builder == null) {
            data = null;
        } else {
            // The expanded icon falls back to the collapsed icon when the info has none.
            NotificationIcon largeIcon = notificationInfo.getExpandedNotificationIcon() == null ?
                    notificationInfo.getCollapsedNotificationIcon() : notificationInfo.getExpandedNotificationIcon();
            // Priority is set only on expanded data; the collapsed builder never receives it.
            builder.setTitle(notificationInfo.getTitle())
                    .setContent(notificationInfo.getContent())
                    .setNotificationIcon(largeIcon)
                    .setPriority(notificationInfo.getPriority())
                    .setTime(notificationInfo.getTime());
            data = builder.build();
        }
        return data;
    }

    /**
     * Bundles the identifiers and the chosen layout types. Collapse data is read without a null
     * check, while missing expanded data is recorded as -2.
     */
    private static Bundle buildSegmentBundle(NotificationInfo notificationInfo, NotificationData notificationData) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NOTIFICATION_ID, notificationInfo.getNotificationId());
        bundle.putString(KEY_CAMPAIGN_ID, notificationInfo.getCampaignId());
        bundle.putInt(KEY_CATEGORY_ID, notificationInfo.getCategoryId());
        // For example, collapse type 2 with empty sub content stores the type reported by the
        // simple layout data here, not the requested 2.
        bundle.putInt(KEY_COLLAPSE_TYPE, notificationData.collapseNotificationData.getType());
        bundle.putInt(KEY_EXPANDED_TYPE, notificationData.expandedNotificationData == null ? -2 : notificationData.expandedNotificationData.getType());
        return bundle;
    }
}
