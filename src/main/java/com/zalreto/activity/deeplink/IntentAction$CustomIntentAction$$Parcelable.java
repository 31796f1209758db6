/*
 * Moves an IntentAction.CustomIntentAction through a Parcel with a single int marker, -1 for null
 * and 1 for present. No fields follow the marker, so reading back a present value always builds a
 * fresh base CustomIntentAction. CREATOR lets the platform rebuild the wrapper from a Parcel.
 * Writer and reader must stay symmetrical, so any field stored later has to be added to
 * writeCustomIntentAction and readCustomIntentAction in the same order.
 */
package com.zalreto.activity.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// Parcelable wrapper around an IntentAction.CustomIntentAction.
public class IntentAction$CustomIntentAction$$Parcelable implements Parcelable, ParcelWrapper<IntentAction.CustomIntentAction> {
    private IntentAction.CustomIntentAction customIntentAction;
    public static final CustomIntentActionParcelableCreator CREATOR = new CustomIntentActionParcelableCreator();

    public IntentAction$CustomIntentAction$$Parcelable(Parcel parcel) {
        // Any value other than -1 counts as present.
        this.customIntentAction = parcel.readInt() == -1 ? null : readCustomIntentAction(parcel);
    }

    private IntentAction.CustomIntentAction readCustomIntentAction(Parcel parcel) {
        IntentAction.CustomIntentAction action = new IntentAction.CustomIntentAction();
        return action;
    }

    public IntentAction$CustomIntentAction$$Parcelable(IntentAction.CustomIntentAction customIntentAction) {
        this.customIntentAction = customIntentAction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (customIntentAction == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomIntentAction(customIntentAction, parcel, flags);
        }
    }

    /**
     * Empty body, because the marker written before this call is the entire serialized form.
     */
    private void writeCustomIntentAction(IntentAction.CustomIntentAction action, Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public IntentAction.CustomIntentAction getParcel() {
        // Null when the parcel carried the -1 marker.
        return customIntentAction;
    }

    public static final class CustomIntentActionParcelableCreator implements Parcelable.Creator<IntentAction$CustomIntentAction$$Parcelable> {
        @SuppressWarnings({
            "unchecked"
        })
        @Override
        public IntentAction$CustomIntentAction$$Parcelable createFromParcel(Parcel parcel) {
            return new IntentAction$CustomIntentAction$$Parcelable(parcel);
        }

        @Override
        public IntentAction$CustomIntentAction$$Parcelable[] newArray(int size) {
            // The platform uses this when unparceling arrays, and its elements start as null.
            return new IntentAction$CustomIntentAction$$Parcelable[size];
        }
    }
}
