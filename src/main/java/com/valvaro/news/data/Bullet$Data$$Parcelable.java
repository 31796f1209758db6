/*
 * Moves a single Bullet.Data tree through an Android Parcel. writeToParcel writes a presence
 * marker and then calls writeBulletData, which writes each node's child list before its own text
 * and type and recurses into every non-null child. The Parcel constructor reverses this through
 * readBulletData. The wrapped root node is the only state, and the reads must follow the write
 * order exactly.
 */
package com.valvaro.news.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Bullet$Data$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.news.data.Bullet.Data> {

    /**
     * Root of the tree; it may be null, in which case it is written as the single -1 marker.
     */
    private com.valvaro.news.data.Bullet.Data data;

        /**
         * Android looks this field up by the name CREATOR; createFromParcel only runs the Parcel
         * constructor.
         */
        public static final Bullet$Data$$Parcelable.BulletDataParcelableCreator CREATOR = new Bullet$Data$$Parcelable.BulletDataParcelableCreator();

    public static final class BulletDataParcelableCreator implements Parcelable.Creator<Bullet$Data$$Parcelable> {

                @Override
                public Bullet$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
                    return new Bullet$Data$$Parcelable(parcel);
                }

                @Override
                public Bullet$Data$$Parcelable[] newArray(int size) {
                    return new Bullet$Data$$Parcelable[size];
                }
            }

        /**
         * Example: 1, 1, 1, -1, "x", 0, "root", 2 gives a root with text "root" and type 2 whose
         * list holds one leaf with a null child list, text "x" and type 0.
         */
        public Bullet$Data$$Parcelable(android.os.Parcel parcel) {
                    com.valvaro.news.data.Bullet.Data value;
                    if (parcel.readInt() == -1) {
                                            value = null;
                                        } else {
                                            value = readBulletData(parcel);
                                        }
                    this.data = value;
                }

        public Bullet$Data$$Parcelable(com.valvaro.news.data.Bullet.Data data) {
                    this.data = data;
                }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
                    // -1 marks a null value, 1 a present one
                    if (data == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                                            writeBulletData(data, parcel, flags);
                                        }
                }

        /**
         * A negative count gives a null child list and 0 gives an empty one. Each child then
         * carries its own -1 or 1 marker, so null children keep their positions. The recursion
         * goes one frame deeper for each nesting level.
         */
        private com.valvaro.news.data.Bullet.Data readBulletData(android.os.Parcel parcel) {
                    java.util.List<com.valvaro.news.data.Bullet.Data> list;
                    com.valvaro.news.data.Bullet.Data result = new com.valvaro.news.data.Bullet.Data();
                                    int size = parcel.readInt();
                                    if (size < 0) {
                                            list = null;
                                        } else {
                                            list = new java.util.ArrayList<com.valvaro.news.data.Bullet.Data>();
                                                    for (int i = 0; i < size; i++) {
                                                            com.valvaro.news.data.Bullet.Data item;
                                                            if (parcel.readInt() == -1) {
                                                            item = null;
                                                        } else {
                                                            item = readBulletData(parcel);
                                                        }
                                                            list.add(item);
                                                        }
                                        }
                                    result.data = list;
                                    result.text = parcel.readString();
                                    result.type = parcel.readInt();
                                    return result;
                }

        /**
         * Writes a count (or -1 for a null list), then a marker and body for each child, then text
         * and type. The loop variable named data is a child node and shadows the wrapper field of
         * the same name.
         */
        private void writeBulletData(com.valvaro.news.data.Bullet.Data value, android.os.Parcel parcel, int flags) {
                    if (value.data == null) {
                                            parcel.writeInt(-1);
                                        } else {
                                            parcel.writeInt(value.data.size());
                                                    for (com.valvaro.news.data.Bullet.Data data : value.data) {
                                                            if (data == null) {
                                                            parcel.writeInt(-1);
                                                        } else {
                                                            parcel.writeInt(1);
                                                                                    writeBulletData(data, parcel, flags);
                                                                                }
                                                        }
                                        }
                                    parcel.writeString(value.text);
                                    parcel.writeInt(value.type);
                }

        @Override
        public int describeContents() {
                    return 0;
                }

        @Override
        public com.valvaro.news.data.Bullet.Data getParcel() {
                    return data;
                }
    }
