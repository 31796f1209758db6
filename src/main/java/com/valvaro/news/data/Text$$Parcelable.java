/*
 * Wraps a Text for an Android Parcel. It writes a presence int (-1 for null, 1 otherwise), then
 * text, showViewFullArticle, alignment and the inherited viewType. The Parcel constructor reads
 * them back in the same order, and getParcel returns the wrapped object.
 */
package com.valvaro.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Text$$Parcelable implements Parcelable, ParcelWrapper<Text> {

private Text text$$0;

public static final TextCreator CREATOR = new TextCreator();

public Text$$Parcelable(Parcel parcel) {
text$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_news_data_Text(parcel);
}

public Text$$Parcelable(Text text) {
text$$0 = text;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
if (text$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_news_data_Text(text$$0, parcel, flags);
}
}

/**
 * The order must match the writer. The boolean is stored as an int, 1 for true and 0 for false,
 * and only 1 reads back as true.
 */
private Text readcom_valvaro_news_data_Text(Parcel parcel) {
Text text = new Text();
text.text = parcel.readString();
text.showViewFullArticle = parcel.readInt() == 1;
text.alignment = parcel.readInt();
text.viewType = parcel.readInt();
return text;
}

private void writecom_valvaro_news_data_Text(Text text, Parcel parcel, int flags) {
parcel.writeString(text.text);
parcel.writeInt(text.showViewFullArticle ? 1 : 0);
parcel.writeInt(text.alignment);
parcel.writeInt(text.viewType);
}

@Override
public int describeContents() {
return 0;
}

@Override
public Text getParcel() {
return text$$0;
}

public static final class TextCreator implements Parcelable.Creator<Text$$Parcelable> {
@Override
public Text$$Parcelable createFromParcel(Parcel parcel) {
return new Text$$Parcelable(parcel);
}

@Override
public Text$$Parcelable[] newArray(int size) {
return new Text$$Parcelable[size];
}
}
}
