/*
 * Moves a CabInfoSummaryModel, with its nested CarInfo and that object's list of Info entries,
 * through an Android Parcel. writeToParcel writes a presence marker and then, through nested
 * helpers, the title and ETA strings, the optional CarInfo and the two int fields. The Parcel
 * constructor used by CREATOR reads them back through the matching read helpers. Each write helper
 * is mirrored by a read helper, and the two must keep the same field order, since Parcel data
 * carries no field names.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CabInfoSummaryModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<CabInfoSummaryModel> {
    private CabInfoSummaryModel cabInfoSummaryModel;

    public CabInfoSummaryModel$$Parcelable(Parcel parcel) {
        cabInfoSummaryModel = parcel.readInt() == -1 ? null : readCabInfoSummaryModel(parcel);
    }

    public CabInfoSummaryModel$$Parcelable(CabInfoSummaryModel cabInfoSummaryModel) {
        this.cabInfoSummaryModel = cabInfoSummaryModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A -1 marker records a null model; 1 means the model's fields follow.
        if (cabInfoSummaryModel == null)
            parcel.writeInt(-1);
        else {
            parcel.writeInt(1);
            writeCabInfoSummaryModel(cabInfoSummaryModel, parcel, flags);
        }
    }

    private void writeCabInfoSummaryModel(CabInfoSummaryModel cabInfoSummaryModel, Parcel parcel, int flags) {
        parcel.writeString(cabInfoSummaryModel.displayTitle);
        parcel.writeString(cabInfoSummaryModel.etaText);
        // carInfo sits between etaText and the int fields, so its marker and body must be read
        // back at exactly that point.
        if (cabInfoSummaryModel.carInfo == null)
            parcel.writeInt(-1);
        else {
            parcel.writeInt(1);
            writeCarInfo(cabInfoSummaryModel.carInfo, parcel, flags);
        }
        parcel.writeInt(cabInfoSummaryModel.icServiceType);
        parcel.writeInt(cabInfoSummaryModel.icCabType);
    }

    private void writeCarInfo(CarInfo CarInfo, Parcel parcel, int flags) {
        // infoList is written as its size, or -1 for null, and each element then gets its own 1 or
        // -1 marker. A list with one entry writes 1, 1, iconId, title, content.
        if (CarInfo.infoList == null)
            parcel.writeInt(-1);
        else {
            parcel.writeInt(CarInfo.infoList.size());
            for (CarInfo.Info Info : CarInfo.infoList) {
                if (Info == null)
                    parcel.writeInt(-1);
                else {
                    parcel.writeInt(1);
                    writeInfo(Info, parcel, flags);
                }
            }
        }
        parcel.writeString(CarInfo.title);
    }

    private void writeInfo(CarInfo.Info Info, Parcel parcel, int flags) {
        // Info is flattened as iconId, title, content, and readInfo reads the same three in this
        // order.
        parcel.writeInt(Info.iconId);
        parcel.writeString(Info.title);
        parcel.writeString(Info.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CabInfoSummaryModel getParcel() {
        return cabInfoSummaryModel;
    }

    public static final Creator<CabInfoSummaryModel$$Parcelable> CREATOR = new Creator<CabInfoSummaryModel$$Parcelable>() {
        public CabInfoSummaryModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CabInfoSummaryModel$$Parcelable(parcel);
        }

        public CabInfoSummaryModel$$Parcelable[] newArray(int size) {
            return new CabInfoSummaryModel$$Parcelable[size];
        }
    };

    private CabInfoSummaryModel readCabInfoSummaryModel(Parcel parcel) {
        CabInfoSummaryModel cabInfoSummaryModels = new CabInfoSummaryModel();
        cabInfoSummaryModels.displayTitle = parcel.readString();
        cabInfoSummaryModels.etaText = parcel.readString();
        // Only -1 gives a null carInfo; any other marker is followed by a CarInfo body.
        int carInfoFlag = parcel.readInt();
        if (carInfoFlag == -1) {
            cabInfoSummaryModels.carInfo = null;
        } else {
            CarInfo CarInfo = readCarInfo(parcel);
            cabInfoSummaryModels.carInfo = CarInfo;
        }
        cabInfoSummaryModels.icServiceType = parcel.readInt();
        cabInfoSummaryModels.icCabType = parcel.readInt();
        return cabInfoSummaryModels;
    }

    private CarInfo readCarInfo(Parcel parcel) {
        ArrayList<CarInfo.Info> list = null;
        CarInfo carInfo = new CarInfo();
        int size = parcel.readInt();
        // A negative size leaves infoList null, while size 0 gives an empty list, so null and
        // empty stay distinct.
        if (size >= 0) {
            list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(parcel.readInt() == -1 ? null : readInfo(parcel));
            }
        }
        carInfo.infoList = list;
        // The title follows the whole list, so the loop above must consume every element first.
        carInfo.title = parcel.readString();
        return carInfo;
    }

    private CarInfo.Info readInfo(Parcel parcel) {
        CarInfo.Info info = new CarInfo.Info();
        info.iconId = parcel.readInt();
        info.title = parcel.readString();
        info.content = parcel.readString();
        return info;
    }

}
