/*
 * Wraps a Table so it can travel in an Android Parcel: writeToParcel flattens the table, its rows
 * and their columns depth first, and the Parcel constructor rebuilds them in the same order. Each
 * nullable object and list is preceded by an int, where -1 means null. Rows and columns use the
 * same layout as Table$Row$$Parcelable and Table$Col$$Parcelable. viewType is inherited, since
 * Table does not declare it. getParcel returns the wrapped table.
 */
package com.valvaro.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class Table$$Parcelable implements Parcelable, ParcelWrapper<Table> {

private Table table$$0;

public static final TableCreator CREATOR = new TableCreator();

public Table$$Parcelable(Parcel parcel) {
// Only -1 means null. Any other leading int is taken as a present table whose fields follow.
table$$0 = parcel.readInt() == -1 ? null : readcom_valvaro_news_data_Table(parcel);
}

public Table$$Parcelable(Table table) {
table$$0 = table;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
if (table$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_news_data_Table(table$$0, parcel, flags);
}
}

/**
 * Fields are read in the same order writecom_valvaro_news_data_Table writes them: showCta, rows,
 * viewType. Changing one order without the other misreads every later value.
 */
private Table readcom_valvaro_news_data_Table(Parcel parcel) {
ArrayList<Table.Row> list = null;
Table table = new Table();
table.showCta = parcel.readInt();
// a negative size marks a null list
int size = parcel.readInt();
// A size of 0 gives an empty ArrayList rather than null, so empty and missing row lists stay
// distinct after a round trip.
if (size >= 0) {
list = new ArrayList<>();
for (int i = 0; i < size; i++) {
// Each element carries its own marker, so null rows inside the list are kept in place instead of
// being dropped.
list.add(parcel.readInt() == -1 ? null : readcom_valvaro_news_data_Table$Row(parcel));
}
}
table.rows = list;
table.viewType = parcel.readInt();
return table;
}

private Table.Row readcom_valvaro_news_data_Table$Row(Parcel parcel) {
ArrayList<Table.Col> list = null;
Table.Row row = new Table.Row();
row.rowType = parcel.readInt();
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

private void writecom_valvaro_news_data_Table(Table table, Parcel parcel, int flags) {
parcel.writeInt(table.showCta);
// For example, a table with showCta 1, one row of rowType 2 whose cols are [null, c], and viewType
// 0 is written as 1 (present), 1, 1 (size), 1 (row present), 2, 2 (size), -1, 1, then c.text,
// c.alignment and finally 0.
if (table.rows == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(table.rows.size());
for (Table.Row row : table.rows) {
if (row == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writecom_valvaro_news_data_Table$Row(row, parcel, flags);
}
}
}
parcel.writeInt(table.viewType);
}

private void writecom_valvaro_news_data_Table$Row(Table.Row row, Parcel parcel, int flags) {
parcel.writeInt(row.rowType);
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
public Table getParcel() {
return table$$0;
}

/**
 * Android looks up this public static CREATOR field to unparcel the wrapper. createFromParcel
 * defers to the Parcel constructor.
 */
public static final class TableCreator implements Parcelable.Creator<Table$$Parcelable> {
@Override
public Table$$Parcelable createFromParcel(Parcel parcel) {
return new Table$$Parcelable(parcel);
}

@Override
public Table$$Parcelable[] newArray(int size) {
return new Table$$Parcelable[size];
}
}
}
