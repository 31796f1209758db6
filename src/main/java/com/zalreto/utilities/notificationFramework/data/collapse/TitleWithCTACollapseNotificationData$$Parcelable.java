/*
 * Serializes a TitleWithCTACollapseNotificationData, with its emoji icons, call-to-action buttons
 * and nested intent actions, into an Android Parcel and rebuilds it, acting as the Parceler
 * wrapper for that class. writeToParcel writes a presence marker and then runs
 * writeTitleWithCTACollapseNotificationData, which calls a write helper for each nested type; the
 * Parcel constructor calls the matching read helpers in the same order. Arrays go out as a length,
 * or -1 for null, followed by a marker per element, and nested objects go out as a 1 or -1 marker
 * followed by their fields. Each read helper must consume exactly what its write helper produced.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.IntentActionAccessors;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.data.CallToActionFactory;
import com.zalreto.utilities.notificationFramework.data.EmojiIcon;
import com.zalreto.utilities.notificationFramework.data.EmojiIconAccessor;
import com.zalreto.utilities.notificationFramework.data.NotificationIcon;
import com.zalreto.utilities.notificationFramework.data.NotificationIconAccessor;

import org.parceler.ParcelWrapper;

public class TitleWithCTACollapseNotificationData$$Parcelable
    implements Parcelable, ParcelWrapper<TitleWithCTACollapseNotificationData>
{

        /**
         * Android looks up this public static field by name to recreate the wrapper.
         */
        public static final ParcelCreator CREATOR = new ParcelCreator();

        private TitleWithCTACollapseNotificationData titleWithCTACollapseNotificationData;

        public TitleWithCTACollapseNotificationData$$Parcelable(Parcel parcel)
        {
            // -1 means the wrapped object was null; otherwise the full field sequence follows.
            if (parcel.readInt() == -1)
            {
                titleWithCTACollapseNotificationData = null;
            } else
            {
                titleWithCTACollapseNotificationData = readTitleWithCTACollapseNotificationData(parcel);
            }
        }

        /**
         * Holds the given object for writeToParcel; no copy is taken.
         */
        public TitleWithCTACollapseNotificationData$$Parcelable(TitleWithCTACollapseNotificationData data)
        {
            titleWithCTACollapseNotificationData = data;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public TitleWithCTACollapseNotificationData getParcel()
        {
            return titleWithCTACollapseNotificationData;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            if (titleWithCTACollapseNotificationData == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                writeTitleWithCTACollapseNotificationData(titleWithCTACollapseNotificationData, parcel, i);
            }
        }

        /**
         * Reads the emoji array, the call-to-action array, sound flag, smallIcon, time, type, icon
         * marker and icon, title, content, mirroring writeTitleWithCTACollapseNotificationData
         * step for step.
         */
        private TitleWithCTACollapseNotificationData readTitleWithCTACollapseNotificationData(Parcel parcel)
        {
            TitleWithCTACollapseNotificationData data = new TitleWithCTACollapseNotificationData();
            // Example: an array [icon, null] arrives as 2, then 1 and the icon's three fields,
            // then -1, giving a length-2 array with a null second slot; an empty array arrives as
            // 0 and comes back empty, not null.
            int emojiCount = parcel.readInt();
            Object emojiIcons[];
            // a negative length marks a null array
            if (emojiCount < 0)
            {
                emojiIcons = null;
            } else
            {
                emojiIcons = new EmojiIcon[emojiCount];
                for (int j = 0; j < emojiCount; j++)
                {
                    if (parcel.readInt() == -1)
                    {
                        emojiIcons[j] = null;
                    } else
                    {
                        emojiIcons[j] = readEmojiIcon(parcel);
                    }
                }
            }

            // The array was created as EmojiIcon[], so the cast succeeds, and a null reference
            // stays null.
            data.emojiIcon = ((EmojiIcon []) (emojiIcons));
            // Same length-then-markers layout as the emoji array, with each present element read
            // by readCallToAction.
            int actionCount = parcel.readInt();
            Object callToActions[];
            if (actionCount < 0)
            {
                callToActions = null;
            } else
            {
                callToActions = new CallToAction[actionCount];
                for (int l = 0; l < actionCount; l++)
                {
                    if (parcel.readInt() == -1)
                    {
                        callToActions[l] = null;
                    } else
                    {
                        callToActions[l] = readCallToAction(parcel);
                    }
                }
            }

            data.callToActions = ((CallToAction []) (callToActions));
            boolean isDefaultSound;
            // Only 1 counts as true.
            if (parcel.readInt() == 1)
            {
                isDefaultSound = true;
            } else
            {
                isDefaultSound = false;
            }
            data.isDefaultSound = isDefaultSound;
            data.smallIcon = parcel.readInt();
            data.time = parcel.readLong();
            // Assigned after construction, so the rebuilt object holds the type the sender wrote.
            data.type = parcel.readInt();
            if (parcel.readInt() == -1)
            {
                data.notificationIcon = null;
            } else
            {
                data.notificationIcon = readNotificationIcon(parcel);
            }
            data.title = parcel.readString();
            data.content = parcel.readString();
            return data;
        }

        /**
         * Reads icon id, drawable id and URL in the order writeEmojiIcon writes them.
         */
        private EmojiIcon readEmojiIcon(Parcel parcel)
        {
            EmojiIcon emojiIcon = EmojiIconAccessor.createEmojiIcon();
            EmojiIconAccessor.setIconId(emojiIcon, parcel.readInt());
            EmojiIconAccessor.setDrawableId(emojiIcon, parcel.readInt());
            EmojiIconAccessor.setUrl(emojiIcon, parcel.readString());
            return emojiIcon;
        }

        /**
         * Layout: icon id, action type, intent action marker and body, drawable id, cancel flag,
         * icon URL, text; the order must match writeCallToAction.
         */
        private CallToAction readCallToAction(Parcel parcel)
        {
            boolean cancelNotification = false;
            CallToAction callToAction = CallToActionFactory.createCallToAction();

            callToAction.iconId = parcel.readInt();
            callToAction.actionType = parcel.readInt();
            if (parcel.readInt() == -1)
            {
                callToAction.intentAction = null;
            } else
            {
                callToAction.intentAction = readIntentAction(parcel);
            }
            callToAction.drawableId = parcel.readInt();

            // Only 1 sets the flag; any other value leaves the default false.
            if (parcel.readInt() == 1)
            {
                cancelNotification = true;
            }
            callToAction.cancelNotification = cancelNotification;
            callToAction.iconUrl = parcel.readString();
            callToAction.text = parcel.readString();
            return callToAction;
        }

        /**
         * Reads component type, custom action marker and body, deeplink string, then the Intent,
         * matching writeIntentAction.
         */
        private IntentAction readIntentAction(Parcel parcel)
        {
            IntentAction intentAction = IntentActionAccessors.newIntentAction();
            IntentActionAccessors.setComponentType(intentAction, parcel.readInt());
            if (parcel.readInt() == -1)
            {
                IntentActionAccessors.setCustomAction(intentAction, (IntentAction.CustomIntentAction) null);
            } else
            {
                IntentActionAccessors.setCustomAction(intentAction, readCustomIntentAction(parcel));
            }
            IntentActionAccessors.setDeeplink(intentAction, parcel.readString());
            // readParcelable resolves the stored class through this wrapper's class loader before
            // rebuilding the Intent.
            IntentActionAccessors.setIntent(intentAction,
                    (Intent)parcel.readParcelable(TitleWithCTACollapseNotificationData$$Parcelable.class.getClassLoader()));
            return intentAction;
        }

        /**
         * Consumes nothing, because writeCustomIntentAction writes nothing; reading even one value
         * here would shift the deeplink and Intent that follow. The result is a freshly
         * constructed instance.
         */
        private IntentAction.CustomIntentAction readCustomIntentAction(Parcel parcel)
        {
            IntentAction.CustomIntentAction customIntentAction = new IntentAction.CustomIntentAction();
            return customIntentAction;
        }

        /**
         * Drawable id, URL, overflow id, in writeNotificationIcon's order.
         */
        private NotificationIcon readNotificationIcon(Parcel parcel)
        {
            NotificationIcon icon = NotificationIconAccessor.createNotificationIcon();
            NotificationIconAccessor.setDrawableIcon(icon, parcel.readInt());
            NotificationIconAccessor.setIconUrl(icon, parcel.readString());
            NotificationIconAccessor.setOverflowIcon(icon, parcel.readInt());
            return icon;
        }

        /**
         * The shared fields follow in the same order as in the title and sub-content wrappers,
         * with the two arrays in place of the leading subContent string.
         */
        private void writeTitleWithCTACollapseNotificationData(TitleWithCTACollapseNotificationData data, Parcel parcel, int i)
        {
            // 1 serves both as the present marker and as the true value for the sound flag.
            int j = 1;
            int l;
            if (data.emojiIcon == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The length goes first so the reader can size its array before reading elements.
                parcel.writeInt(data.emojiIcon.length);
                EmojiIcon emojiIcons[] = data.emojiIcon;
                int emojiCount = emojiIcons.length;
                for (int emojiIndex = 0; emojiIndex < emojiCount; emojiIndex++)
                {
                    EmojiIcon emojiIcon = emojiIcons[emojiIndex];
                    // A null slot is written as -1 with no fields, keeping the slot's position.
                    if (emojiIcon == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(j);
                        writeEmojiIcon(emojiIcon, parcel, i);
                    }
                }

            }
            if (data.callToActions == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // Same layout as the emoji array: length, then one marker per element and the
                // fields of each present one.
                parcel.writeInt(data.callToActions.length);
                CallToAction callToActions[] = data.callToActions;
                int actionCount = callToActions.length;
                for (int actionIndex = 0; actionIndex < actionCount; actionIndex++)
                {
                    CallToAction callToAction = callToActions[actionIndex];
                    if (callToAction == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(j);
                        writeCallToAction(callToAction, parcel, i);
                    }
                }

            }
            // The sound flag goes out as 1 or 0.
            if (data.isDefaultSound)
            {
                l = j;
            } else
            {
                l = 0;
            }
            parcel.writeInt(l);
            parcel.writeInt(data.smallIcon);
            parcel.writeLong(data.time);
            parcel.writeInt(data.type);
            if (data.notificationIcon == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(j);
                writeNotificationIcon(data.notificationIcon, parcel, i);
            }
            parcel.writeString(data.title);
            parcel.writeString(data.content);
        }

        private void writeEmojiIcon(EmojiIcon emojiIcon, Parcel parcel, int i)
        {
            parcel.writeInt(EmojiIconAccessor.getIconId(emojiIcon));
            parcel.writeInt(EmojiIconAccessor.getDrawableId(emojiIcon));
            parcel.writeString(EmojiIconAccessor.getUrl(emojiIcon));
        }

        /**
         * The cancel flag is turned into a byte and then into an int 1 or 0 before writing; only
         * the int form reaches the parcel.
         */
        private void writeCallToAction(CallToAction callToAction, Parcel parcel, int i)
        {
            byte cancelFlag;
            int j;
            if (callToAction.cancelNotification)
            {
                cancelFlag = 1;
            } else
            {
                cancelFlag = 0;
            }
            parcel.writeInt(callToAction.iconId);
            parcel.writeInt(callToAction.actionType);
            // The 1 or -1 marker lets readCallToAction restore a null intent action without
            // reading its fields.
            if (callToAction.intentAction == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                writeIntentAction(callToAction.intentAction, parcel, i);
            }
            parcel.writeInt(callToAction.drawableId);
            if (cancelFlag != 0)
            {
                j = 1;
            } else
            {
                j = 0;
            }
            parcel.writeInt(j);
            parcel.writeString(callToAction.iconUrl);
            parcel.writeString(callToAction.text);
        }

        /**
         * Writes component type, custom action marker and body, deeplink, then the Intent with
         * writeParcelable, which records its class so readIntentAction can rebuild it.
         */
        private void writeIntentAction(IntentAction intentAction, Parcel parcel, int i)
        {
            parcel.writeInt(IntentActionAccessors.getComponentType(intentAction));
            if (IntentActionAccessors.getCustomAction(intentAction) == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                writeCustomIntentAction(IntentActionAccessors.getCustomAction(intentAction), parcel, i);
            }
            parcel.writeString(IntentActionAccessors.getDeeplink(intentAction));
            parcel.writeParcelable(IntentActionAccessors.getIntent(intentAction), i);
        }

        /**
         * Writes nothing; readCustomIntentAction relies on that and reads nothing back.
         */
        private void writeCustomIntentAction(IntentAction.CustomIntentAction customIntentAction, Parcel parcel, int i)
        {
        }

        /**
         * Drawable id, URL, overflow id, the order readNotificationIcon expects.
         */
        private void writeNotificationIcon(NotificationIcon icon, Parcel parcel, int i)
        {
            parcel.writeInt(NotificationIconAccessor.getDrawableIcon(icon));
            parcel.writeString(NotificationIconAccessor.getIconUrl(icon));
            parcel.writeInt(NotificationIconAccessor.getOverflowIcon(icon));
        }

        /**
         * createFromParcel goes through fromParcel to the Parcel constructor; newArray gives a
         * typed wrapper array of the given size, all slots null.
         */
        public static final class ParcelCreator implements Parcelable.Creator
        {
            @Override
            public Object createFromParcel(Parcel parcel)
            {
                return fromParcel(parcel);
            }

            @Override
            public Object[] newArray(int i)
            {
                return newTypedArray(i);
            }

            public TitleWithCTACollapseNotificationData$$Parcelable fromParcel(Parcel parcel)
            {
                return new TitleWithCTACollapseNotificationData$$Parcelable(parcel);
            }

            public TitleWithCTACollapseNotificationData$$Parcelable[] newTypedArray(int i)
            {
                return new TitleWithCTACollapseNotificationData$$Parcelable[i];
            }
        }

}
