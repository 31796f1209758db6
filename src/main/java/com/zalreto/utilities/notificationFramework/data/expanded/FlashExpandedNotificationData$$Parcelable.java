/*
 * Wraps a FlashExpandedNotificationData so it can travel through an Android Parcel. writeToParcel
 * walks from the data object down to its emoji icons, its call-to-action entries (each with an
 * optional IntentAction) and its notification icon, writing every field in a fixed order. The
 * private read methods undo the write methods one step at a time, in that same order. The stream
 * carries no field names, so both sides must stay in lockstep: adding, removing or reordering a
 * field on one side without the other shifts every later read. Android rebuilds the wrapper
 * through the static Creator.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;

import org.parceler.ParcelWrapper;

// Parcel format: a leading -1 marks a null object or array, otherwise 1 or the array length follows.
public class FlashExpandedNotificationData$$Parcelable

        implements Parcelable, ParcelWrapper<FlashExpandedNotificationData> {

    /**
     * The wrapped object. It may be null, which is written as a single -1 with nothing after it.
     */
    private FlashExpandedNotificationData flashExpandedNotificationData$$0;

    /**
     * Android finds this field by the name CREATOR to rebuild wrappers from a parcel, so it must
     * keep that name and stay public static final.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * Reads the presence marker first. A value of -1 gives a null wrapped object; any other value
     * (writeToParcel writes 1) means the full object follows.
     */
    public FlashExpandedNotificationData$$Parcelable(Parcel parcel) {
        this.flashExpandedNotificationData$$0 = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_expanded_FlashExpandedNotificationData(parcel);
    }

    /**
     * Stores the given reference as is. Nothing is serialized until writeToParcel runs, so changes
     * made to the object before then are included.
     */
    public FlashExpandedNotificationData$$Parcelable(FlashExpandedNotificationData data) {
        this.flashExpandedNotificationData$$0 = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.flashExpandedNotificationData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_utilities_notificationFramework_data_expanded_FlashExpandedNotificationData(this.flashExpandedNotificationData$$0, parcel, flags);
        }
    }

    /**
     * Rebuilds the object in the exact order the matching write method used: emoji array,
     * call-to-action array, time, type, title, notification icon, priority, content. Fields this
     * class does not declare, such as time and title, are assigned directly, so they must stay
     * visible from this package.
     */
    private FlashExpandedNotificationData readcom_zalreto_utilities_notificationFramework_data_expanded_FlashExpandedNotificationData(Parcel parcel) {
        FlashExpandedNotificationData data = new FlashExpandedNotificationData();
        int length = parcel.readInt();
        EmojiIcon[] icons;
        // Any negative length is treated as a null array, although only -1 is ever written. A
        // length of 0 gives an empty array that is not null.
        if (length < 0) {
            icons = null;
        } else {
            icons = new EmojiIcon[length];

            for (int index = 0; index < length; ++index) {
                // Each element has its own marker. For example, the ints 2, 1, then one icon's
                // fields, then -1 give a two-element array whose second slot is null.
                icons[index] = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_EmojiIcon(parcel);
            }
        }

        data.emojiIcon = icons;

        length = parcel.readInt();
        CallToAction[] actions;
        if (length < 0) {
            actions = null;
        } else {
            actions = new CallToAction[length];

            for (int index = 0; index < length; ++index) {
                // Same element layout as the emoji loop: a -1 marker means a null slot, anything
                // else means a full CallToAction follows.
                actions[index] = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_CallToAction(parcel);
            }
        }

        data.callToActions = actions;

        // time is the only long in this layout; reading it with readInt would misalign every value
        // after it.
        data.time = parcel.readLong();
        data.type = parcel.readInt();
        data.title = parcel.readString();
        // The notification icon is optional, so it is guarded by its own -1 marker.
        data.notificationIcon = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(parcel);
        data.priority = parcel.readInt();
        data.content = parcel.readString();
        return data;
    }

    /**
     * Creates and fills the icon through the accessor class instead of assigning fields directly.
     * The read order (icon id, drawable id, url) must match the EmojiIcon write method.
     */
    private EmojiIcon readcom_zalreto_utilities_notificationFramework_data_EmojiIcon(Parcel parcel) {
        EmojiIcon icon = com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor.createEmojiIcon();
        com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor.setIconId(icon, parcel.readInt());
        com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor.setDrawableId(icon, parcel.readInt());
        com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor.setUrl(icon, parcel.readString());
        return icon;
    }

    private CallToAction readcom_zalreto_utilities_notificationFramework_data_CallToAction(Parcel parcel) {
        CallToAction action = com.zalreto.utilities.notificationFramework.data.CallToActionFactory.createCallToAction();
        action.iconId = parcel.readInt();
        action.actionType = parcel.readInt();
        // The nested IntentAction is optional and has its own marker, so its fields sit between
        // actionType and drawableId in the stream.
        action.intentAction = parcel.readInt() == -1 ? null : this.readcom_zalreto_activity_deeplink_IntentAction(parcel);
        action.drawableId = parcel.readInt();
        // Booleans travel as ints. The writer emits 1 for true and 0 for false, and only exactly 1
        // reads back as true.
        action.cancelNotification = parcel.readInt() == 1 ? true : false;
        action.iconUrl = parcel.readString();
        action.text = parcel.readString();
        return action;
    }

    /**
     * Reads the component type, then a marker for the custom action, then the deeplink string,
     * then the Intent, mirroring the IntentAction write method.
     */
    private IntentAction readcom_zalreto_activity_deeplink_IntentAction(Parcel parcel) {
        IntentAction action = com.zalreto.activity.deeplink.IntentActionAccessors.newIntentAction();
        com.zalreto.activity.deeplink.IntentActionAccessors.setComponentType(action, parcel.readInt());
        com.zalreto.activity.deeplink.IntentActionAccessors.setCustomAction(action, parcel.readInt() == -1 ? null : this.readcom_zalreto_activity_deeplink_IntentAction$CustomIntentAction(parcel));
        com.zalreto.activity.deeplink.IntentActionAccessors.setDeeplink(action, parcel.readString());
        // Uses this class's class loader so readParcelable can resolve the Intent class. If the
        // writer passed a null Intent, this reads back as null.
        com.zalreto.activity.deeplink.IntentActionAccessors.setIntent(action, (Intent) parcel.readParcelable(FlashExpandedNotificationData$$Parcelable.class.getClassLoader()));
        return action;
    }

    private IntentAction.CustomIntentAction readcom_zalreto_activity_deeplink_IntentAction$CustomIntentAction(Parcel parcel) {
        IntentAction.CustomIntentAction customAction = new IntentAction.CustomIntentAction();
        return customAction;
    }

    /**
     * Field order is drawable icon int, icon url string, overflow icon int, matching the
     * NotificationIcon write method.
     */
    private NotificationIcon readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(Parcel parcel) {
        NotificationIcon icon = com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.createNotificationIcon();
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setDrawableIcon(icon, parcel.readInt());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setIconUrl(icon, parcel.readString());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setOverflowIcon(icon, parcel.readInt());
        return icon;
    }

    /**
     * Writes fields in the order the read method consumes them. The local length is shared by both
     * array loops.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_expanded_FlashExpandedNotificationData(FlashExpandedNotificationData data, Parcel parcel, int flags) {
        int length;
        if (data.emojiIcon == null) {
            parcel.writeInt(-1);
        } else {
            // An array's length also serves as its non-null marker. A null array is therefore
            // written as -1, because 0 already means an empty array.
            parcel.writeInt(data.emojiIcon.length);

            int index;
            EmojiIcon[] icons;
            EmojiIcon icon;
            for (icons = data.emojiIcon, length = icons.length, index = 0; index < length; ++index) {
                icon = icons[index];
                if (icon == null) {
                    // A null element takes up only its -1 marker, with no fields after it.
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writecom_zalreto_utilities_notificationFramework_data_EmojiIcon(icon, parcel, flags);
                }
            }
        }

        if (data.callToActions == null) {
            parcel.writeInt(-1);
        } else {
            // Written even when 0, so the reader can tell an empty array from a null one.
            parcel.writeInt(data.callToActions.length);

            int index;
            CallToAction action;
            CallToAction[] actions;
            for (actions = data.callToActions, length = actions.length, index = 0; index < length; ++index) {
                action = actions[index];
                if (action == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writecom_zalreto_utilities_notificationFramework_data_CallToAction(action, parcel, flags);
                }
            }
        }

        // These fields follow the two arrays and must keep this sequence: time, type, title, icon
        // marker and icon, priority, content.
        parcel.writeLong(data.time);
        parcel.writeInt(data.type);
        parcel.writeString(data.title);
        if (data.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(data.notificationIcon, parcel, flags);
        }

        parcel.writeInt(data.priority);
        parcel.writeString(data.content);
    }

    private void writecom_zalreto_utilities_notificationFramework_data_EmojiIcon(EmojiIcon icon, Parcel parcel, int flags) {
        parcel.writeInt(com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor.getIconId(icon));
        parcel.writeInt(com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor.getDrawableId(icon));
        parcel.writeString(com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor.getUrl(icon));
    }

    /**
     * Writes the CallToAction fields in the order its read method expects, with the IntentAction
     * inserted after actionType.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_CallToAction(CallToAction action, Parcel parcel, int flags) {
        parcel.writeInt(action.iconId);
        parcel.writeInt(action.actionType);
        if (action.intentAction == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_activity_deeplink_IntentAction(action.intentAction, parcel, flags);
        }

        parcel.writeInt(action.drawableId);
        // Written as 1 or 0; the reader only tests for 1.
        parcel.writeInt(action.cancelNotification ? 1 : 0);
        parcel.writeString(action.iconUrl);
        parcel.writeString(action.text);
    }

    /**
     * Writes the component type, the custom action marker, the deeplink and the Intent, in the
     * order the IntentAction read method expects.
     */
    private void writecom_zalreto_activity_deeplink_IntentAction(IntentAction action, Parcel parcel, int flags) {
        parcel.writeInt(com.zalreto.activity.deeplink.IntentActionAccessors.getComponentType(action));
        if (com.zalreto.activity.deeplink.IntentActionAccessors.getCustomAction(action) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_activity_deeplink_IntentAction$CustomIntentAction(com.zalreto.activity.deeplink.IntentActionAccessors.getCustomAction(action), parcel, flags);
        }

        parcel.writeString( com.zalreto.activity.deeplink.IntentActionAccessors.getDeeplink(action));
        // writeParcelable records the Intent's class name before its contents, which lets
        // readParcelable rebuild it on the other side using a class loader.
        parcel.writeParcelable(com.zalreto.activity.deeplink.IntentActionAccessors.getIntent(action), flags);
    }

    private void writecom_zalreto_activity_deeplink_IntentAction$CustomIntentAction(IntentAction.CustomIntentAction customAction, Parcel parcel, int flags) {
    }

    private void writecom_zalreto_utilities_notificationFramework_data_NotificationIcon(NotificationIcon icon, Parcel parcel, int flags) {
        parcel.writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getDrawableIcon(icon));
        parcel.writeString(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getIconUrl(icon));
        parcel.writeInt(com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.getOverflowIcon(icon));
    }

    @Override
    public int describeContents() {
        // Reports no special content flags for this parcelable.
        return 0;
    }

    @Override
    public FlashExpandedNotificationData getParcel() {
        // Returns the wrapped object. This is null when the wrapper was read from a -1 marker or
        // was built around null.
        return this.flashExpandedNotificationData$$0;
    }

    /**
     * Implements the raw Parcelable.Creator interface by passing each call to the typed methods
     * fromParcel and newWrapperArray.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            // The array's runtime type is the wrapper class, so callers can cast the Object[]
            // result to an array of FlashExpandedNotificationData$$Parcelable.
            return newWrapperArray(size);
        }

        public FlashExpandedNotificationData$$Parcelable fromParcel(Parcel parcel) {
            return new FlashExpandedNotificationData$$Parcelable(parcel);
        }

        public FlashExpandedNotificationData$$Parcelable[] newWrapperArray(int size) {
            return new FlashExpandedNotificationData$$Parcelable[size];
        }
    }
}
