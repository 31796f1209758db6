/*
 * Moves a BusFeedbackData object, which holds a list of BusFeedbackReason entries, through an
 * Android Parcel. Each level of nesting has its own presence marker: one for the whole object, a
 * count (or -1) for the list, and -1 or 1 before each element. Each reason is written as a
 * nullable long id, a message, an int isSelected value and a boolean sent as 1 or 0. The private
 * read methods walk this layout in exactly the order the write methods produce it.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.BusFeedbackData> {

    private BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData$$0;

    public static final BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable.Creator$$1 CREATOR = new BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable.Creator$$1();

    public BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable(Parcel parcel$$7) {
        busFeedbackData$$0 = parcel$$7.readInt() == -1 ? null : readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BusFeedbackData(parcel$$7);
    }

    public BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable(BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData$$2) {
        busFeedbackData$$0 = busFeedbackData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$8, int flags) {
        if (busFeedbackData$$0 == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BusFeedbackData(busFeedbackData$$0, parcel$$8, flags);
        }
    }

    private BusCancellationDetailsResponseModel.BusFeedbackData readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BusFeedbackData(Parcel parcel$$9) {
        BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData$$1 = new BusCancellationDetailsResponseModel.BusFeedbackData();
        // A negative count restores a null list. An empty list is written as 0 and comes back as
        // an empty ArrayList, so null and empty stay distinct.
        int int$$0 = parcel$$9.readInt();
        ArrayList<BusFeedbackReason> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<>();
            for (int int$$1 = 0; int$$1 < int$$0 ; int$$1++) {
                // Each element carries its own marker, so a null entry keeps its position in the
                // list.
                list$$0.add(parcel$$9.readInt() == -1 ? null : readcom$valvaro$bus$mvp$model$cancellation$BusFeedbackReason(parcel$$9));
            }
        }
        busFeedbackData$$1.reasonsList = list$$0;
        return busFeedbackData$$1;
    }

    private BusFeedbackReason readcom$valvaro$bus$mvp$model$cancellation$BusFeedbackReason(Parcel parcel$$10) {
        // The id has its own presence int: a negative value means null and no long follows,
        // otherwise the long comes next. The writer uses -1 and 1.
        Long long$$0 = parcel$$10.readInt() < 0 ? null : parcel$$10.readLong();
        String string$$1 = parcel$$10.readString();
        // isSelected travels as a plain int, matching the writer's writeInt.
        int int$$2 = parcel$$10.readInt();
        // collectText comes back true only for 1; the writer emits 1 or 0.
        boolean boolean$$0 = parcel$$10.readInt() == 1;
        // The reason is built through its four-argument constructor, so the argument order must
        // match that constructor as well as the parcel order.
        BusFeedbackReason busFeedbackReason$$0 = new BusFeedbackReason(long$$0, string$$1, int$$2, boolean$$0);
        return busFeedbackReason$$0;
    }

    private void writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BusFeedbackData(BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData$$3, Parcel parcel$$11, int flags) {
        if (busFeedbackData$$3.reasonsList == null) {
            parcel$$11.writeInt(-1);
        } else {
            // Example: a list of a reason followed by null is written as 2, then 1 and that
            // reason's fields, then -1 with nothing after it.
            parcel$$11.writeInt(busFeedbackData$$3.reasonsList.size());
            for (BusFeedbackReason busFeedbackReason : busFeedbackData$$3.reasonsList) {
                if (busFeedbackReason == null) {
                    parcel$$11.writeInt(-1);
                }else {
                    parcel$$11.writeInt(1);
                    writecom$valvaro$bus$mvp$model$cancellation$BusFeedbackReason(busFeedbackReason, parcel$$11, flags);
                }
            }
        }
    }

    private void writecom$valvaro$bus$mvp$model$cancellation$BusFeedbackReason(BusFeedbackReason busFeedbackReason$$1, Parcel parcel$$12, int flags) {
        // For a null id only -1 is written, so the reader must not try to read a long in that
        // case.
        if (busFeedbackReason$$1.id == null) {
            parcel$$12.writeInt(-1);
        } else {
            parcel$$12.writeInt(1);
            parcel$$12.writeLong(busFeedbackReason$$1.id.longValue());
        }
        parcel$$12.writeString(busFeedbackReason$$1.msg);
        parcel$$12.writeInt(busFeedbackReason$$1.isSelected);
        parcel$$12.writeInt(busFeedbackReason$$1.collectText ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.BusFeedbackData getParcel() {
        return busFeedbackData$$0;
    }

    static public class Creator$$1 implements Parcelable.Creator<BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable> {
        @Override
        public BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable(parcel$$5);
        }

        @Override
        public BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$BusFeedbackData$$Parcelable[size];
        }
    }
}
