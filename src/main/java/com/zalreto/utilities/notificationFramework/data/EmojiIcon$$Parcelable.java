/*
 * Wraps an EmojiIcon as an Android Parcelable. writeToParcel emits a presence flag followed by
 * iconId, drawableId and url. The Parcel constructor, reached via CREATOR, reads those values back
 * in the same order into a fresh EmojiIcon.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class EmojiIcon$$Parcelable implements Parcelable, ParcelWrapper<EmojiIcon> {

	private EmojiIcon emojiIcon;

	public EmojiIcon$$Parcelable(EmojiIcon emojiIcon) {
		this.emojiIcon = emojiIcon;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (emojiIcon == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeEmojiIcon(emojiIcon, parcel, flags);
		}
	}

	/**
	 * Writes two ints and then a string; the reading constructor depends on exactly this order.
	 */
	private void writeEmojiIcon(EmojiIcon icon, Parcel parcel, int flags) {
		parcel.writeInt(icon.iconId);
		parcel.writeInt(icon.drawableId);
		parcel.writeString(icon.url);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public EmojiIcon getParcel() {
		return emojiIcon;
	}

	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Parcelable.Creator<EmojiIcon$$Parcelable> {
		@Override
		public EmojiIcon$$Parcelable createFromParcel(Parcel parcel) {
			return new EmojiIcon$$Parcelable(parcel);
		}

		@Override
		public EmojiIcon$$Parcelable[] newArray(int size) {
			return new EmojiIcon$$Parcelable[size];
		}
	}

	public EmojiIcon$$Parcelable(Parcel parcel) {
		// A leading -1 marks a null value
		if (parcel.readInt() != -1) {
			EmojiIcon icon = new EmojiIcon();
			icon.iconId = parcel.readInt();
			icon.drawableId = parcel.readInt();
			icon.url = parcel.readString();
			emojiIcon = icon;
		}
	}
}
