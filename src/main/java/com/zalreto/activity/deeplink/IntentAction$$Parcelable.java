/*
 * Moves an IntentAction through an Android Parcel. writeToParcel emits a presence marker, -1 for
 * null and 1 otherwise. For a present action it then writes the component type, a second marker
 * for the custom action, the deeplink string and the Intent, and the Parcel constructor reads them
 * back in the same order. Reader and writer must stay in step, because adding, removing or
 * reordering a field on one side shifts every later read. CREATOR is what the platform calls to
 * rebuild the wrapper.
 */
package com.zalreto.activity.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// Parcelable wrapper around an IntentAction.
public class IntentAction$$Parcelable implements Parcelable, ParcelWrapper<IntentAction> {
    private IntentAction intentAction;
    public static final IntentActionParcelableCreator CREATOR = new IntentActionParcelableCreator();

    public IntentAction$$Parcelable(Parcel parcel) {
        // Any value other than -1 is taken as a present action.
        this.intentAction = parcel.readInt() == -1 ? null : readIntentAction(parcel);
    }

    private IntentAction readIntentAction(Parcel parcel) {
        IntentAction action = new IntentAction();
        action.componentType = parcel.readInt();
        // No custom-action fields are stored, so a present marker yields a new base
        // CustomIntentAction, and nothing beyond the marker is carried across.
        action.intentAction = parcel.readInt() == -1 ? null : readIntentAction$CustomIntentAction(parcel);
        action.deeplink = parcel.readString();
        // readParcelable resolves the stored Intent's class through this class loader.
        action.intent = parcel.readParcelable(IntentAction$$Parcelable.class.getClassLoader());
        return action;
    }

    private IntentAction.CustomIntentAction readIntentAction$CustomIntentAction(Parcel parcel) {
        return new IntentAction.CustomIntentAction();
    }

    public IntentAction$$Parcelable(IntentAction intentAction) {
        this.intentAction = intentAction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (intentAction == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeIntentAction(intentAction, parcel, flags);
        }
    }

    private void writeIntentAction(IntentAction action, Parcel parcel, int flags) {
        parcel.writeInt(action.componentType);
        if (action.intentAction == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeIntentAction$CustomIntentAction(action.intentAction, parcel, flags);
        }
        parcel.writeString(action.deeplink);
        parcel.writeParcelable(action.intent, flags);
    }

    /**
     * Writes nothing, so the marker written by writeIntentAction is the whole record of the custom
     * action.
     */
    private void writeIntentAction$CustomIntentAction(IntentAction.CustomIntentAction customIntentAction, Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        // 0 means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public IntentAction getParcel() {
        // Null when the parcel carried the -1 marker.
        return intentAction;
    }

    public static final class IntentActionParcelableCreator implements Parcelable.Creator<IntentAction$$Parcelable> {
        @SuppressWarnings({
            "unchecked"
        })
        @Override
        public IntentAction$$Parcelable createFromParcel(Parcel parcel) {
            return new IntentAction$$Parcelable(parcel);
        }

        @Override
        public IntentAction$$Parcelable[] newArray(int size) {
            return new IntentAction$$Parcelable[size];
        }
    }
}
