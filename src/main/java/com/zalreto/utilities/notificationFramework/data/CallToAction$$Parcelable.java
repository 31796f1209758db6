/*
 * Flattens a CallToAction into an Android Parcel and rebuilds it from one, through the
 * ParcelWrapper interface from org.parceler. writeToParcel walks the action and its nested
 * IntentAction in a fixed order. The Parcel constructor, reached through CREATOR, reads the same
 * values back in that same order. Each nullable object is preceded by an int flag, -1 for null and
 * 1 for present, so the reader knows whether to descend. IntentAction fields are read and set only
 * through IntentActionAccessors.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.IntentActionAccessors;

import org.parceler.ParcelWrapper;

public class CallToAction$$Parcelable implements Parcelable, ParcelWrapper<CallToAction> {

	/**
	 * The wrapped value may be null, in which case the parcel holds only the int -1.
	 */
	private CallToAction callToAction;

	public CallToAction$$Parcelable(CallToAction callToAction) {
		this.callToAction = callToAction;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (callToAction == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeCallToAction(callToAction, parcel, flags);
		}
	}

	/**
	 * The write order here must match the Parcel constructor exactly, because Parcel data carries
	 * no field names. Reordering a write, or adding one without the matching read, shifts every
	 * later value. The boolean is stored as 1 or 0.
	 */
	private void writeCallToAction(CallToAction action, Parcel parcel, int flags) {
		parcel.writeInt(action.iconId);
		parcel.writeInt(action.actionType);
		if (action.intentAction == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeIntentAction(action.intentAction, parcel, flags);
		}
		parcel.writeInt(action.drawableId);
		parcel.writeInt(action.cancelNotification ? 1 : 0);
		parcel.writeString(action.iconUrl);
		parcel.writeString(action.text);
	}

	/**
	 * Writes the component type, a presence flag for the custom action, the deeplink string, and
	 * then the Intent as a nested Parcelable, in the order readIntentAction expects.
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

	private void writeCustomIntentAction(IntentAction.CustomIntentAction customIntentAction, Parcel parcel, int flags) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CallToAction getParcel() {
		return callToAction;
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Parcelable.Creator<CallToAction$$Parcelable> {
		@Override
		public CallToAction$$Parcelable createFromParcel(Parcel parcel) {
			return new CallToAction$$Parcelable(parcel);
		}

		@Override
		public CallToAction$$Parcelable[] newArray(int size) {
			return new CallToAction$$Parcelable[size];
		}
	}

	public CallToAction$$Parcelable(Parcel parcel) {
		// A leading -1 marks a null value
		if (parcel.readInt() != -1) {
			CallToAction action = new CallToAction();
			action.iconId = parcel.readInt();
			action.actionType = parcel.readInt();
			// Mirrors the flag written by writeCallToAction: anything other than -1 means
			// IntentAction data follows. On -1, intentAction keeps its default of null.
			if (parcel.readInt() != -1) {
				action.intentAction = readIntentAction(parcel);
			}
			action.drawableId = parcel.readInt();
			// Only the value 1 maps to true, which matches the 1/0 encoding on the write side.
			action.cancelNotification = parcel.readInt() == 1;
			action.iconUrl = parcel.readString();
			action.text = parcel.readString();
			callToAction = action;
		}
	}

	private IntentAction readIntentAction(Parcel parcel) {
		IntentAction intentAction = IntentActionAccessors.newIntentAction();
		IntentActionAccessors.setComponentType(intentAction, parcel.readInt());
		IntentAction.CustomIntentAction customIntentAction = null;
		if (parcel.readInt() != -1) {
			customIntentAction = readCustomIntentAction(parcel);
		}
		IntentActionAccessors.setCustomAction(intentAction, customIntentAction);
		IntentActionAccessors.setDeeplink(intentAction, parcel.readString());
		// This wrapper's class loader is passed so the nested Intent can be unmarshalled. The cast
		// expects the writer to have stored an Intent or null at this position.
		IntentActionAccessors.setIntent(intentAction, ((Intent) parcel.readParcelable(CallToAction$$Parcelable.class.getClassLoader())));
		return intentAction;
	}

	private IntentAction.CustomIntentAction readCustomIntentAction(Parcel parcel) {
		IntentAction.CustomIntentAction customIntentAction = new IntentAction.CustomIntentAction();
		return customIntentAction;
	}
}
