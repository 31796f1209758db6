/*
 * Wraps a TextAndCtaExpandedNotificationData so it can travel in an Android Parcel, writing and
 * reading its fields by hand. writeToParcel and the Parcel constructor must mirror each other
 * exactly: every value is written and read in the same order. Each nullable object is preceded by
 * an int marker, -1 for null and 1 for present. Helper methods handle the call-to-action entries,
 * their intent actions and the notification icon in turn. CREATOR lets the platform rebuild the
 * wrapper, and getParcel hands back the wrapped object.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.IntentActionAccessors;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.CallToActionFactory;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class TextAndCtaExpandedNotificationData$$Parcelable implements Parcelable, ParcelWrapper<TextAndCtaExpandedNotificationData> {

    /**
     * The wrapped object. It may be null, in which case it is encoded as null rather than
     * rejected.
     */
    private TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData;

    public TextAndCtaExpandedNotificationData$$Parcelable(TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData) {
        this.textAndCtaExpandedNotificationData = textAndCtaExpandedNotificationData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A leading -1 marks a null wrapped object, and nothing else is written after it. The
        // reader checks this marker first.
        if (textAndCtaExpandedNotificationData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTextAndCtaExpandedNotificationData(textAndCtaExpandedNotificationData, parcel, flags);
        }
    }

    private void writeTextAndCtaExpandedNotificationData(TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData, Parcel parcel, int flags) {
        // The array is encoded as its length, or as -1 when it is null. An empty array writes 0
        // and no entries, and the reader turns that back into an empty array rather than null.
        if (textAndCtaExpandedNotificationData.callToActions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(textAndCtaExpandedNotificationData.callToActions.length);
            // Each entry gets its own -1/1 marker, so null slots inside the array survive the
            // round trip. For example, a two-entry array whose second slot is null writes 2, then
            // 1, then the first entry's fields, then -1.
            for (CallToAction callToAction : textAndCtaExpandedNotificationData.callToActions) {
                if (callToAction == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCallToAction(callToAction, parcel, flags);
                }
            }
        }
        // The shared fields follow in the order time, type, title, icon, priority, content.
        // readTextAndCtaExpandedNotificationData must read them in exactly this order.
        parcel.writeLong(textAndCtaExpandedNotificationData.time);
        parcel.writeInt(textAndCtaExpandedNotificationData.type);
        parcel.writeString(textAndCtaExpandedNotificationData.title);
        if (textAndCtaExpandedNotificationData.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNotificationIcon(textAndCtaExpandedNotificationData.notificationIcon, parcel, flags);
        }
        parcel.writeInt(textAndCtaExpandedNotificationData.priority);
        parcel.writeString(textAndCtaExpandedNotificationData.content);
    }

    /**
     * The field order iconId, actionType, intentAction, drawableId, cancelNotification, iconUrl,
     * text must match readCallToAction.
     */
    private void writeCallToAction(CallToAction callToAction, Parcel parcel, int flags) {
        parcel.writeInt(callToAction.iconId);
        parcel.writeInt(callToAction.actionType);
        if (callToAction.intentAction == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeIntentAction(callToAction.intentAction, parcel, flags);
        }
        parcel.writeInt(callToAction.drawableId);
        // The boolean is stored as the int 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(callToAction.cancelNotification ? 1 : 0);
        parcel.writeString(callToAction.iconUrl);
        parcel.writeString(callToAction.text);
    }

    /**
     * Works only through IntentActionAccessors, not fields. It writes the component type, then the
     * custom-action marker, then the deeplink, then the Intent through the platform's
     * writeParcelable.
     */
    private void writeIntentAction(IntentAction intentAction, Parcel parcel, int flags) {
        parcel.writeInt(IntentActionAccessors.getComponentType(intentAction));
        if (IntentActionAccessors.getCustomAction(intentAction) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomIntentAction(IntentActionAccessors.getCustomAction(intentAction), parcel, flags);
        }
        parcel.writeString(IntentActionAccessors.getDeeplink(intentAction));
        parcel.writeParcelable(IntentActionAccessors.getIntent(intentAction), flags);
    }

    /**
     * Writes no fields, so a custom action is recorded only by the presence marker before it.
     * readCustomIntentAction mirrors this by returning a fresh empty instance.
     */
    private void writeCustomIntentAction(IntentAction.CustomIntentAction customIntentAction, Parcel parcel, int flags) {
    }

    /**
     * Writes the drawable icon, the icon URL, then the overflow icon. readNotificationIcon reads
     * the same three values in the same order.
     */
    private void writeNotificationIcon(NotificationIcon notificationIcon, Parcel parcel, int flags) {
        parcel.writeInt(NotificationIconAccessor.getDrawableIcon(notificationIcon));
        parcel.writeString(NotificationIconAccessor.getIconUrl(notificationIcon));
        parcel.writeInt(NotificationIconAccessor.getOverflowIcon(notificationIcon));
    }

    /**
     * Returning 0 declares that the content holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the wrapper from a
     * Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Creator<TextAndCtaExpandedNotificationData$$Parcelable> {
        @Override
        public TextAndCtaExpandedNotificationData$$Parcelable createFromParcel(Parcel parcel) {
            return new TextAndCtaExpandedNotificationData$$Parcelable(parcel);
        }

        @Override
        public TextAndCtaExpandedNotificationData$$Parcelable[] newArray(int size) {
            return new TextAndCtaExpandedNotificationData$$Parcelable[size];
        }
    }

    /**
     * Reads the leading marker that writeToParcel wrote. A value of -1 leaves the wrapped object
     * null, and any other value leads to reading the fields.
     */
    public TextAndCtaExpandedNotificationData$$Parcelable(Parcel parcel) {
        textAndCtaExpandedNotificationData = parcel.readInt() == -1 ? null : readTextAndCtaExpandedNotificationData(parcel);
    }

    private TextAndCtaExpandedNotificationData readTextAndCtaExpandedNotificationData(Parcel parcel) {
        TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData = new TextAndCtaExpandedNotificationData();
        CallToAction[] callToActions;
        // A negative length means the writer saw a null array. A length of zero yields an empty
        // array.
        int length = parcel.readInt();
        if (length < 0) {
            callToActions = null;
        } else {
            callToActions = new CallToAction[length];
            for (int i = 0; i < length; i++) {
                // Each slot's marker decides between null and a freshly read entry.
                callToActions[i] = parcel.readInt() == -1 ? null : readCallToAction(parcel);
            }
        }
        textAndCtaExpandedNotificationData.callToActions = callToActions;
        textAndCtaExpandedNotificationData.time = parcel.readLong();
        textAndCtaExpandedNotificationData.type = parcel.readInt();
        textAndCtaExpandedNotificationData.title = parcel.readString();
        // A marker of -1 means there is no icon. Otherwise the three icon values follow.
        textAndCtaExpandedNotificationData.notificationIcon = parcel.readInt() == -1 ? null : readNotificationIcon(parcel);
        textAndCtaExpandedNotificationData.priority = parcel.readInt();
        textAndCtaExpandedNotificationData.content = parcel.readString();
        return textAndCtaExpandedNotificationData;
    }

    private CallToAction readCallToAction(Parcel parcel) {
        // Each entry comes from CallToActionFactory, and its fields are then set directly in the
        // order writeCallToAction used.
        CallToAction callToAction = CallToActionFactory.createCallToAction();
        callToAction.iconId = parcel.readInt();
        callToAction.actionType = parcel.readInt();
        callToAction.intentAction = parcel.readInt() == -1 ? null : readIntentAction(parcel);
        callToAction.drawableId = parcel.readInt();
        // Any value other than 1 reads as false.
        callToAction.cancelNotification = parcel.readInt() == 1;
        callToAction.iconUrl = parcel.readString();
        callToAction.text = parcel.readString();
        return callToAction;
    }

    private IntentAction readIntentAction(Parcel parcel) {
        // The IntentAction is created and filled only through IntentActionAccessors, mirroring
        // writeIntentAction step by step.
        IntentAction intentAction = IntentActionAccessors.newIntentAction();
        IntentActionAccessors.setComponentType(intentAction, parcel.readInt());
        IntentActionAccessors.setCustomAction(intentAction, parcel.readInt() == -1 ? null : readCustomIntentAction(parcel));
        IntentActionAccessors.setDeeplink(intentAction, parcel.readString());
        // The wrapper's own class loader is used to resolve the class of the stored Intent.
        IntentActionAccessors.setIntent(intentAction, (Intent) parcel.readParcelable(TextAndCtaExpandedNotificationData$$Parcelable.class.getClassLoader()));
        return intentAction;
    }

    /**
     * Consumes nothing from the parcel, matching writeCustomIntentAction, which writes nothing.
     */
    private IntentAction.CustomIntentAction readCustomIntentAction(Parcel parcel) {
        return new IntentAction.CustomIntentAction();
    }

    private NotificationIcon readNotificationIcon(Parcel parcel) {
        NotificationIcon notificationIcon = NotificationIconAccessor.createNotificationIcon();
        NotificationIconAccessor.setDrawableIcon(notificationIcon, parcel.readInt());
        NotificationIconAccessor.setIconUrl(notificationIcon, parcel.readString());
        NotificationIconAccessor.setOverflowIcon(notificationIcon, parcel.readInt());
        return notificationIcon;
    }

    /**
     * Returns the wrapped object as stored. This is null when null was wrapped or when the read
     * marker was -1.
     */
    @Override
    public TextAndCtaExpandedNotificationData getParcel() {
        return textAndCtaExpandedNotificationData;
    }

}
