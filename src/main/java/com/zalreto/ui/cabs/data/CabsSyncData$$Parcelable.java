/*
 * Moves a CabsSyncData through a Parcel: an optional connected account, four locality lists, a
 * product list, an enabled flag and two strings. writeData and readData walk the fields in one
 * shared order: account, localities, enabled, favourite localities, token, home localities, office
 * localities, products, syncId. A change to one method must be made to the other. Nested objects
 * are written inline by writeConnectedAccount, writeLocality and writeProduct, each behind a -1 or
 * 1 presence marker. Lists are written as a size, or -1 for null, followed by the marked elements.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class CabsSyncData$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Creator<CabsSyncData$$Parcelable> CREATOR = new Creator<CabsSyncData$$Parcelable>() {
        @Override
        public CabsSyncData$$Parcelable createFromParcel(Parcel parcel) {
            return new CabsSyncData$$Parcelable(parcel);
        }

        @Override
        public CabsSyncData$$Parcelable[] newArray(int size) {
            return new CabsSyncData$$Parcelable[size];
        }
    };

    private CabsSyncData data;

    public CabsSyncData$$Parcelable(CabsSyncData data) {
        this.data = data;
    }

    public CabsSyncData$$Parcelable(Parcel parcel) {
        // A -1 marker means the wrapped object was null, and no fields are read.
        data = parcel.readInt() == -1 ? null : readData(parcel);
    }

    @Override
    public Object getParcel() {
        return getData();
    }

    public CabsSyncData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    private CabsSyncData readData(Parcel parcel) {
        CabsSyncData data = new CabsSyncData();
        // The account has its own presence marker. On -1, readConnectedAccount is skipped, its
        // three ints are not consumed, and the field stays null.
        data.connectedAccount = parcel.readInt() == -1 ? null : readConnectedAccount(parcel);
        // A negative size restores a null list, and 0 restores an empty one. This rule is the same
        // for all five lists below.
        int localitiesSize = parcel.readInt();
        data.localities = localitiesSize < 0
                ? null : new ArrayList<CabsSyncData.Locality>();
        if (data.localities != null) {
            // Every element is preceded by a marker. Null entries are added as null, so the list
            // keeps its original length and positions.
            for (int _i = 0; _i < localitiesSize; _i++) {
                CabsSyncData.Locality elem = parcel.readInt() == -1 ?
                        null : readLocality(parcel);
                data.localities.add(elem);
            }
        }
        // enabled sits between two lists in the stream, so it has to be read here to stay aligned
        // with writeData.
        data.enabled = parcel.readInt() == 1;
        int favouriteLocalitiesSize = parcel.readInt();
        data.favouriteLocalities = favouriteLocalitiesSize < 0
                ? null : new ArrayList<CabsSyncData.Locality>();
        if (data.favouriteLocalities != null) {
            for (int _i = 0; _i < favouriteLocalitiesSize; _i++) {
                CabsSyncData.Locality elem = parcel.readInt() == -1 ?
                        null : readLocality(parcel);
                data.favouriteLocalities.add(elem);
            }
        }
        // The token lies between the favourite and home lists in the stream.
        data.token = parcel.readString();
        int homeLocalitiesSize = parcel.readInt();
        data.homeLocalities = homeLocalitiesSize < 0
                ? null : new ArrayList<CabsSyncData.Locality>();
        if (data.homeLocalities != null) {
            for (int _i = 0; _i < homeLocalitiesSize; _i++) {
                CabsSyncData.Locality elem = parcel.readInt() == -1 ?
                        null : readLocality(parcel);
                data.homeLocalities.add(elem);
            }
        }
        int officeLocalitiesSize = parcel.readInt();
        data.officeLocalities = officeLocalitiesSize < 0
                ? null : new ArrayList<CabsSyncData.Locality>();
        if (data.officeLocalities != null) {
            for (int _i = 0; _i < officeLocalitiesSize; _i++) {
                CabsSyncData.Locality elem = parcel.readInt() == -1 ?
                        null : readLocality(parcel);
                data.officeLocalities.add(elem);
            }
        }
        int productsSize = parcel.readInt();
        data.products = productsSize < 0
                ? null : new ArrayList<CabsSyncData.Product>();
        if (data.products != null) {
            for (int _i = 0; _i < productsSize; _i++) {
                CabsSyncData.Product elem = parcel.readInt() == -1 ?
                        null : readProduct(parcel);
                data.products.add(elem);
            }
        }
        // syncId is the last value written, so reading it ends this object's part of the parcel.
        data.syncId = parcel.readString();
        return data;
    }

    private CabsSyncData.ConnectedAccount readConnectedAccount(Parcel parcel) {
        CabsSyncData.ConnectedAccount data = new CabsSyncData.ConnectedAccount();
        // The three flags come in the order linked, verified, active. Each is true only when the
        // int is exactly 1.
        data.linked = parcel.readInt() == 1;
        data.verified = parcel.readInt() == 1;
        data.active = parcel.readInt() == 1;
        return data;
    }

    private CabsSyncData.Locality readLocality(Parcel parcel) {
        CabsSyncData.Locality data = new CabsSyncData.Locality();
        data.name = parcel.readString();
        // The coordinates are not next to each other; the order is name, latitude, city, area,
        // longitude. Reading a string where a double was written would shift every later value.
        data.latitude = parcel.readDouble();
        data.city = parcel.readString();
        data.area = parcel.readString();
        data.longitude = parcel.readDouble();
        return data;
    }

    private CabsSyncData.Product readProduct(Parcel parcel) {
        CabsSyncData.Product data = new CabsSyncData.Product();
        // A product is four strings in the order id, name, code, imageUrl, matching writeProduct.
        data.id = parcel.readString();
        data.name = parcel.readString();
        data.code = parcel.readString();
        data.imageUrl = parcel.readString();
        return data;
    }

    private void writeData(CabsSyncData data, Parcel parcel, int flags) {
        // The account marker is written even when the account is null, so the reader always finds
        // an int at this position.
        if (data.connectedAccount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeConnectedAccount(data.connectedAccount, parcel, flags);
        }
        if (data.localities == null) {
            parcel.writeInt(-1);
        } else {
            // Example: localities [A, null] is written as 2, 1, A's five values, -1.
            // readLocalities reads it back as A followed by null.
            parcel.writeInt(data.localities.size());
            for (CabsSyncData.Locality localitie : data.localities) {
                if (localitie == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeLocality(localitie, parcel, flags);
                }
            }
        }
        // enabled is written as 1 or 0 between the localities and favouriteLocalities lists, where
        // readData expects it.
        parcel.writeInt(data.enabled ? 1 : 0);
        if (data.favouriteLocalities == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.favouriteLocalities.size());
            for (CabsSyncData.Locality localitie : data.favouriteLocalities) {
                if (localitie == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeLocality(localitie, parcel, flags);
                }
            }
        }
        // The token is written after the favourite list and before the home list.
        parcel.writeString(data.token);
        if (data.homeLocalities == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.homeLocalities.size());
            for (CabsSyncData.Locality localitie : data.homeLocalities) {
                if (localitie == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeLocality(localitie, parcel, flags);
                }
            }
        }
        if (data.officeLocalities == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.officeLocalities.size());
            for (CabsSyncData.Locality localitie : data.officeLocalities) {
                if (localitie == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeLocality(localitie, parcel, flags);
                }
            }
        }
        // Products use the same size-then-marked-elements scheme as the locality lists, with
        // writeProduct for each present element.
        if (data.products == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.products.size());
            for (CabsSyncData.Product product : data.products) {
                if (product == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeProduct(product, parcel, flags);
                }
            }
        }
        // syncId is written last, matching the final read in readData.
        parcel.writeString(data.syncId);
    }

    private void writeConnectedAccount(CabsSyncData.ConnectedAccount data, Parcel parcel, int flags) {
        // These must stay in the same order as readConnectedAccount.
        parcel.writeInt(data.linked ? 1 : 0);
        parcel.writeInt(data.verified ? 1 : 0);
        parcel.writeInt(data.active ? 1 : 0);
    }

    private void writeLocality(CabsSyncData.Locality data, Parcel parcel, int flags) {
        // The field order here must match readLocality exactly, including where the two doubles
        // sit between the strings.
        parcel.writeString(data.name);
        parcel.writeDouble(data.latitude);
        parcel.writeString(data.city);
        parcel.writeString(data.area);
        parcel.writeDouble(data.longitude);
    }

    private void writeProduct(CabsSyncData.Product data, Parcel parcel, int flags) {
        parcel.writeString(data.id);
        parcel.writeString(data.name);
        parcel.writeString(data.code);
        parcel.writeString(data.imageUrl);
    }
}
