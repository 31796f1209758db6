/*
 * Carries an ImageCtaExpandedNotificationData through an Android Parcel. It writes the image, the
 * call-to-action array, the share text and URL, then the inherited fields, and reads them back in
 * that same order. The write path goes down into the NotificationImage (including a Bitmap written
 * as a Parcelable), into each CallToAction and its optional IntentAction, and into the
 * NotificationIcon. Each private read method undoes one write method. The stream holds no field
 * names, so any change on one side must be made on the other at the same position, or every later
 * value is read from the wrong place.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationImage;

import org.parceler.ParcelWrapper;

// Parcel format: a leading -1 marks a null object or array, otherwise 1 or the array length follows.
public class ImageCtaExpandedNotificationData$$Parcelable

        implements Parcelable, ParcelWrapper<ImageCtaExpandedNotificationData> {

    /**
     * The wrapped object. It may be null, which is written as a single -1 with nothing after it.
     */
    private ImageCtaExpandedNotificationData imageCtaExpandedNotificationData$$0;

    /**
     * Android finds this field by the name CREATOR, so it must keep that name and stay public
     * static final.
     */
    public static final Creator CREATOR = new Creator();

    /**
     * A -1 marker gives a null wrapped object; any other value (writeToParcel writes 1) means the
     * full object follows.
     */
    public ImageCtaExpandedNotificationData$$Parcelable(Parcel parcel) {
        this.imageCtaExpandedNotificationData$$0 = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_expanded_ImageCtaExpandedNotificationData(parcel);
    }

    /**
     * Keeps the given reference and serializes nothing until writeToParcel runs.
     */
    public ImageCtaExpandedNotificationData$$Parcelable(ImageCtaExpandedNotificationData data) {
        this.imageCtaExpandedNotificationData$$0 = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.imageCtaExpandedNotificationData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_utilities_notificationFramework_data_expanded_ImageCtaExpandedNotificationData(this.imageCtaExpandedNotificationData$$0, parcel, flags);
        }
    }

    /**
     * Read order: image marker and image, call-to-action array, share text, share URL, time, type,
     * title, icon marker and icon, priority, content. This must match the write method exactly.
     */
    private ImageCtaExpandedNotificationData readcom_zalreto_utilities_notificationFramework_data_expanded_ImageCtaExpandedNotificationData(Parcel parcel) {
        ImageCtaExpandedNotificationData data = new ImageCtaExpandedNotificationData();
        data.notificationImage = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_NotificationImage(parcel);

        int length = parcel.readInt();
        CallToAction[] actions;
        // Any negative length means a null array; a length of 0 gives an empty array that is not
        // null.
        if (length < 0) {
            actions = null;
        } else {
            actions = new CallToAction[length];

            for (int index = 0; index < length; ++index) {
                // Each slot has its own marker. For example, 1, 1, then one action's fields gives
                // a one-element array, while 1, -1 gives a one-element array holding null.
                actions[index] = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_CallToAction(parcel);
            }
        }

        data.callToActions = actions;
        // Both values are strings, so if one side swapped their order no error would occur; the
        // two values would silently trade places.
        data.shareText = parcel.readString();
        data.shareUrl = parcel.readString();
        // time is read as a long. Using any int read here would shift everything after it.
        data.time = parcel.readLong();
        data.type = parcel.readInt();
        data.title = parcel.readString();
        data.notificationIcon = parcel.readInt() == -1 ? null : this.readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(parcel);
        data.priority = parcel.readInt();
        data.content = parcel.readString();
        return data;
    }

    /**
     * The image is created with its constructor directly and filled through the accessor class, in
     * the order url, bitmap, drawable id.
     */
    private NotificationImage readcom_zalreto_utilities_notificationFramework_data_NotificationImage(Parcel parcel) {
        NotificationImage image = new NotificationImage();
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setImageUrl(image, parcel.readString());
        // readParcelable uses this class's loader to resolve the Bitmap class. A Bitmap written as
        // null reads back as null.
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setBitmap(image, (Bitmap) parcel.readParcelable(ImageCtaExpandedNotificationData$$Parcelable.class.getClassLoader()));
        com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.setDrawableId(image, parcel.readInt());
        return image;
    }

    private CallToAction readcom_zalreto_utilities_notificationFramework_data_CallToAction(Parcel parcel) {
        CallToAction action = com.zalreto.utilities.notificationFramework.data.CallToActionFactory.createCallToAction();
        action.iconId = parcel.readInt();
        action.actionType = parcel.readInt();
        action.intentAction = parcel.readInt() == -1 ? null : this.readcom_zalreto_activity_deeplink_IntentAction(parcel);
        action.drawableId = parcel.readInt();
        // Only exactly 1 reads back as true; the writer emits 1 or 0.
        action.cancelNotification = parcel.readInt() == 1 ? true : false;
        action.iconUrl = parcel.readString();
        action.text = parcel.readString();
        return action;
    }

    /**
     * Reads the component type, a custom action marker, the deeplink string and the Intent, in the
     * order the IntentAction write method wrote them.
     */
    private IntentAction readcom_zalreto_activity_deeplink_IntentAction(Parcel parcel) {
        IntentAction action = com.zalreto.activity.deeplink.IntentActionAccessors.newIntentAction();
        com.zalreto.activity.deeplink.IntentActionAccessors.setComponentType(action, parcel.readInt());
        com.zalreto.activity.deeplink.IntentActionAccessors.setCustomAction(action, parcel.readInt() == -1 ? null : this.readcom_zalreto_activity_deeplink_IntentAction$CustomIntentAction(parcel));
        com.zalreto.activity.deeplink.IntentActionAccessors.setDeeplink(action, parcel.readString());
        com.zalreto.activity.deeplink.IntentActionAccessors.setIntent(action, (Intent) parcel.readParcelable(ImageCtaExpandedNotificationData$$Parcelable.class.getClassLoader()));
        return action;
    }

    private IntentAction.CustomIntentAction readcom_zalreto_activity_deeplink_IntentAction$CustomIntentAction(Parcel parcel) {
        IntentAction.CustomIntentAction customAction = new IntentAction.CustomIntentAction();
        return customAction;
    }

    /**
     * Field order is drawable icon int, icon url string, overflow icon int.
     */
    private NotificationIcon readcom_zalreto_utilities_notificationFramework_data_NotificationIcon(Parcel parcel) {
        NotificationIcon icon = com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.createNotificationIcon();
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setDrawableIcon(icon, parcel.readInt());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setIconUrl(icon, parcel.readString());
        com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor.setOverflowIcon(icon, parcel.readInt());
        return icon;
    }

    /**
     * Writes in the order the read method consumes: image, actions, share text, share URL, then
     * the inherited fields.
     */
    private void writecom_zalreto_utilities_notificationFramework_data_expanded_ImageCtaExpandedNotificationData(ImageCtaExpandedNotificationData data, Parcel parcel, int flags) {
        if (data.notificationImage == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_utilities_notificationFramework_data_NotificationImage(data.notificationImage, parcel, flags);
        }

        if (data.callToActions == null) {
            parcel.writeInt(-1);
        } else {
            // The length also serves as the non-null marker, which is why null is written as -1
            // rather than 0.
            parcel.writeInt(data.callToActions.length);

            // Each entry is preceded by 1, or written as just -1 when the slot is null.
            for (CallToAction action : data.callToActions) {
                if (action == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writecom_zalreto_utilities_notificationFramework_data_CallToAction(action, parcel, flags);
                }
            }
        }

        parcel.writeString(data.shareText);
        parcel.writeString(data.shareUrl);
        parcel.writeLong(data.time);
        parcel.writeInt(data.type);
        parcel.writeString(data.title);
        if (data.notificationIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_utilities_notificationFramework_data_NotificationIcon( data.notificationIcon, parcel, flags);
        }

        parcel.writeInt(data.priority);
        parcel.writeString(data.content);
    }

    private void writecom_zalreto_utilities_notificationFramework_data_NotificationImage(NotificationImage image, Parcel parcel, int flags) {
        parcel.writeString(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getImageUrl(image));
        // A null Bitmap is accepted: writeParcelable records null and the reader gets null back.
        parcel.writeParcelable(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getBitmap(image), flags);
        parcel.writeInt(com.zalreto.utilities.notificationFramework.data.NotificationImageAccessors.getDrawableId(image));
    }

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
        // Booleans are written as 1 or 0 to match the reader's test for 1.
        parcel.writeInt(action.cancelNotification ? 1 : 0);
        parcel.writeString(action.iconUrl);
        parcel.writeString(action.text);
    }

    private void writecom_zalreto_activity_deeplink_IntentAction(IntentAction action, Parcel parcel, int flags) {
        parcel.writeInt(com.zalreto.activity.deeplink.IntentActionAccessors.getComponentType(action));
        if (com.zalreto.activity.deeplink.IntentActionAccessors.getCustomAction(action) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_zalreto_activity_deeplink_IntentAction$CustomIntentAction( com.zalreto.activity.deeplink.IntentActionAccessors.getCustomAction(action), parcel, flags);
        }

        parcel.writeString(com.zalreto.activity.deeplink.IntentActionAccessors.getDeeplink(action));
        // The Intent goes in as a Parcelable, with its class name first, so the reader can rebuild
        // it.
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
    public ImageCtaExpandedNotificationData getParcel() {
        // Returns the wrapped object, which is null when a -1 marker was read or null was wrapped.
        return this.imageCtaExpandedNotificationData$$0;
    }

    /**
     * Implements the raw Parcelable.Creator interface by passing each call to the typed fromParcel
     * and newWrapperArray.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            // The returned array is typed as the wrapper class, so callers can cast it to that
            // array type.
            return newWrapperArray(size);
        }

        public ImageCtaExpandedNotificationData$$Parcelable fromParcel(Parcel parcel) {
            return new ImageCtaExpandedNotificationData$$Parcelable(parcel);
        }

        public ImageCtaExpandedNotificationData$$Parcelable[] newWrapperArray(int size) {
            return new ImageCtaExpandedNotificationData$$Parcelable[size];
        }
    }
}
