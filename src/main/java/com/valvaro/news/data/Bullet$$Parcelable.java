/*
 * Wraps a Bullet so it can travel through an Android Parcel as a fixed sequence of ints and
 * strings, and rebuilds it by reading the same sequence back. writeToParcel writes a presence
 * marker and then calls writeBullet, which walks the data list and recurses through
 * writeBulletData for each nested Data. The Parcel constructor mirrors this with readBullet and
 * readBulletData. The wrapped Bullet is the only state, and getParcel returns it. The Parcel
 * carries no field names, so any change to the write order must be matched on the read side.
 */
package com.valvaro.news.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Bullet$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.news.data.Bullet> {

    /**
     * Set by either constructor; null is allowed and survives a round trip as the -1 marker.
     */
    private com.valvaro.news.data.Bullet bullet;

        /**
         * Android finds this field by the name CREATOR when it unparcels the wrapper; newArray
         * only allocates an array whose slots are all null.
         */
        public static final Bullet$$Parcelable.BulletParcelableCreator CREATOR = new Bullet$$Parcelable.BulletParcelableCreator();

    public static final class BulletParcelableCreator implements Parcelable.Creator<Bullet$$Parcelable> {

                @Override
                public Bullet$$Parcelable createFromParcel(android.os.Parcel parcel) {
                    return new Bullet$$Parcelable(parcel);
                }

                @Override
                public Bullet$$Parcelable[] newArray(int size) {
                    return new Bullet$$Parcelable[size];
                }
            }

        /**
         * A leading -1 gives a null bullet and nothing more is read; any other value means
         * readBullet follows. Example: a parcel of 1, 0, 2, 5 rebuilds a Bullet with an empty data
         * list, type 2 and viewType 5.
         */
        public Bullet$$Parcelable(android.os.Parcel parcel) {
                    com.valvaro.news.data.Bullet value;
                    if (parcel.readInt() == -1) {
                                            value = null;
                                        } else {
                                            value = readBullet(parcel);
                                        }
                    this.bullet = value;
                }

        /**
         * Keeps a reference to the given Bullet without copying it, so later changes to that
         * object show up when it is written.
         */
        public Bullet$$Parcelable(com.valvaro.news.data.Bullet bullet) {
                    this.bullet = bullet;
                }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
                    // -1 marks a null value, 1 a present one
                    if (bullet == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                                            writeBullet(bullet, parcel, flags);
                                        }
                }

        /**
         * Reads fields in exactly the order writeBullet writes them: the data list, then type,
         * then the viewType inherited from Html. The result starts from the no-argument
         * constructor, so any field not read here keeps its default.
         */
        private com.valvaro.news.data.Bullet readBullet(android.os.Parcel parcel) {
                    com.valvaro.news.data.Bullet result = new com.valvaro.news.data.Bullet();
                                    java.util.List<com.valvaro.news.data.Bullet.Data> list;
                                    int size = parcel.readInt();
                                    // A negative count marks a null list, which keeps null and
                                    // empty apart: -1 yields null, while 0 yields a new empty
                                    // ArrayList.
                                    if (size < 0) {
                                            list = null;
                                        } else {
                                            list = new java.util.ArrayList<com.valvaro.news.data.Bullet.Data>();
                                                    for (int i = 0; i < size; i++) {
                                                            com.valvaro.news.data.Bullet.Data item;
                                                            // Each element has its own marker, so null entries
                                                            // keep their place; a list written as 3, 1 ..., -1,
                                                            // 1 ... reads back with its middle entry null.
                                                            if (parcel.readInt() == -1) {
                                                            item = null;
                                                        } else {
                                                            item = readBulletData(parcel);
                                                        }
                                                            list.add(item);
                                                        }
                                        }
                                    result.data = list;
                                    result.type = parcel.readInt();
                                    result.viewType = parcel.readInt();
                                    return result;
                }

        /**
         * Rebuilds one Data node: first its child list, with each non-null child read by calling
         * this method again, then its text and type. Each nesting level adds one stack frame. This
         * is the same body layout that Bullet$Data$$Parcelable reads and writes.
         */
        private com.valvaro.news.data.Bullet.Data readBulletData(android.os.Parcel parcel) {
                    java.util.List<com.valvaro.news.data.Bullet.Data> list;
                    com.valvaro.news.data.Bullet.Data data = new com.valvaro.news.data.Bullet.Data();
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
                                    data.data = list;
                                    data.text = parcel.readString();
                                    data.type = parcel.readInt();
                                    return data;
                }

        private void writeBullet(com.valvaro.news.data.Bullet bullet, android.os.Parcel parcel, int flags) {
                    if (bullet.data == null) {
                                            parcel.writeInt(-1);
                                        } else {
                                            // The count comes first so the reader knows how many
                                            // marker-and-body pairs follow. Example: two childless
                                            // Data items with text "a" and type 1 are written as
                                            // 2, 1, -1, "a", 1, 1, -1, "a", 1.
                                            parcel.writeInt(bullet.data.size());
                                                    for (com.valvaro.news.data.Bullet.Data data : bullet.data) {
                                                            if (data == null) {
                                                            parcel.writeInt(-1);
                                                        } else {
                                                            parcel.writeInt(1);
                                                                                    writeBulletData(data, parcel, flags);
                                                                                }
                                                        }
                                        }
                                    parcel.writeInt(bullet.type);
                                    parcel.writeInt(bullet.viewType);
                }

        /**
         * Writes one node depth first: its children, each preceded by a marker and written by
         * calling this method again, come before its own text and type, in the order
         * readBulletData expects.
         */
        private void writeBulletData(com.valvaro.news.data.Bullet.Data data, android.os.Parcel parcel, int flags) {
                    if (data.data == null) {
                                            parcel.writeInt(-1);
                                        } else {
                                            parcel.writeInt(data.data.size());
                                                    for (com.valvaro.news.data.Bullet.Data child : data.data) {
                                                            if (child == null) {
                                                            parcel.writeInt(-1);
                                                        } else {
                                                            parcel.writeInt(1);
                                                                                    writeBulletData(child, parcel, flags);
                                                                                }
                                                        }
                                        }
                                    parcel.writeString(data.text);
                                    parcel.writeInt(data.type);
                }

        @Override
        public int describeContents() {
                    return 0;
                }

        @Override
        public com.valvaro.news.data.Bullet getParcel() {
                    return bullet;
                }
    }
