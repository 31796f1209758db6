/*
 * Wraps one Table.Row for an Android Parcel. A leading int of -1 marks a null row. Otherwise the
 * row is written as its rowType, a column count, and each column with its own null marker. This is
 * the same row layout Table$$Parcelable uses inside a table. The Parcel constructor reads it back
 * through the matching read methods, and getParcel returns the result.
 */
package com.valvaro.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class Table$Row$$Parcelable implements Parcelable, ParcelWrapper<Table.Row> {

private Table.Row row$$0;

public static final RowCreator CREATOR = new RowCreator();

public Table$Row$$Parcelable(Parcel parcel) {
// Only -1 means null. Any other value is read as a present row.
row$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_news_data_Table$Row(parcel);
}

public Table$Row$$Parcelable(Table.Row row) {
row$$0 = row;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
if (row$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_news_data_Table$Row(row$$0, parcel, flags);
}
}

/**
 * Fields are read in write order: rowType, the cols size, then one marker and body per column. The
 * cols list always comes back as an ArrayList.
 */
private Table.Row readcom_valvaro_news_data_Table$Row(Parcel parcel) {
ArrayList<Table.Col> list = null;
Table.Row row = new Table.Row();
row.rowType = parcel.readInt();
// a negative size marks a null list
int size = parcel.readInt();
if (size >= 0) {
list = new ArrayList<>();
for (int i = 0; i < size; i++) {
list.add(parcel.readInt() == -1 ? null : readcom_valvaro_news_data_Table$Col(parcel));
}
}
row.cols = list;
return row;
}

private Table.Col readcom_valvaro_news_data_Table$Col(Parcel parcel) {
Table.Col col = new Table.Col();
col.text = parcel.readString();
col.alignment = parcel.readInt();
return col;
}

private void writecom_valvaro_news_data_Table$Row(Table.Row row, Parcel parcel, int flags) {
parcel.writeInt(row.rowType);
// For example, cols [c, null] writes 2, then 1 with c.text and c.alignment, then -1. A null cols
// writes just -1, and an empty cols writes 0.
if (row.cols == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(row.cols.size());
for (Table.Col col : row.cols) {
if (col == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_news_data_Table$Col(col, parcel, flags);
}
}
}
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
public Table.Row getParcel() {
return row$$0;
}

public static final class RowCreator implements Parcelable.Creator<Table$Row$$Parcelable> {
@Override
public Table$Row$$Parcelable createFromParcel(Parcel parcel) {
return new Table$Row$$Parcelable(parcel);
}

@Override
public Table$Row$$Parcelable[] newArray(int size) {
return new Table$Row$$Parcelable[size];
}
}
}
