/*
 * Wraps a single Table.Col for an Android Parcel. The column is written as a presence int (-1 for
 * null, 1 otherwise), then its text string and alignment int. The Parcel constructor reads them
 * back in that same order. getParcel returns the wrapped column, which may be null.
 */
package com.valvaro.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Table$Col$$Parcelable implements Parcelable, ParcelWrapper<Table.Col> {

private Table.Col col$$0;

public static final ColCreator CREATOR = new ColCreator();

public Table$Col$$Parcelable(Parcel parcel) {
// Only -1 yields null. Any other value means that text and alignment follow.
col$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_news_data_Table$Col(parcel);
}

public Table$Col$$Parcelable(Table.Col col) {
col$$0 = col;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
if (col$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_news_data_Table$Col(col$$0, parcel, flags);
}
}

/**
 * The read order, text then alignment, must match the write order below or the fields swap.
 */
private Table.Col readcom_valvaro_news_data_Table$Col(Parcel parcel) {
Table.Col col = new Table.Col();
col.text = parcel.readString();
col.alignment = parcel.readInt();
return col;
}

private void writecom_valvaro_news_data_Table$Col(Table.Col col, Parcel parcel, int flags) {
parcel.writeString(col.text);
parcel.writeInt(col.alignment);
}

@Override
public int describeContents() {
return 0;
}

@Override
public Table.Col getParcel() {
return col$$0;
}

public static final class ColCreator implements Parcelable.Creator<Table$Col$$Parcelable> {
@Override
public Table$Col$$Parcelable createFromParcel(Parcel parcel) {
return new Table$Col$$Parcelable(parcel);
}

@Override
public Table$Col$$Parcelable[] newArray(int size) {
return new Table$Col$$Parcelable[size];
}
}
}
