/*
 * Lets OfflineLoadingDialog.DialogState travel inside a Bundle as the Parceler wrapper for that
 * enum. writeToParcel stores only the constant's name as a string, and the Parcel constructor,
 * reached through CREATOR, looks that name up again. Only the name crosses the Parcel, so the
 * title, subtitle and icon on the reading side come from the enum constant itself.
 */
package com.zalreto.ui.offlinecabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OfflineLoadingDialog$DialogState$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.zalreto.ui.offlinecabs.OfflineLoadingDialog.DialogState> {

        private com.zalreto.ui.offlinecabs.OfflineLoadingDialog.DialogState dialogState;

        /**
         * Android needs a public static CREATOR field to rebuild this Parcelable when the Bundle
         * is read back.
         */
        public static final DialogStateCreator CREATOR = new DialogStateCreator();

        public OfflineLoadingDialog$DialogState$$Parcelable(Parcel parcel) {
                String name = parcel.readString();
                // A null string gives back a null state. A name that matches no constant, for
                // example after a constant is renamed between writing and reading, makes
                // Enum.valueOf throw IllegalArgumentException.
                dialogState = name == null ? null : (com.zalreto.ui.offlinecabs.OfflineLoadingDialog.DialogState) Enum.valueOf(com.zalreto.ui.offlinecabs.OfflineLoadingDialog.DialogState.class, name);
        }
    
        public OfflineLoadingDialog$DialogState$$Parcelable(com.zalreto.ui.offlinecabs.OfflineLoadingDialog.DialogState state) {
                dialogState = state;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(dialogState == null ? null : ((com.zalreto.ui.offlinecabs.OfflineLoadingDialog.DialogState) dialogState).name());
        }

        @Override
        public int describeContents() {
                return 0;
        }

        @Override
        public com.zalreto.ui.offlinecabs.OfflineLoadingDialog.DialogState getParcel() {
                return dialogState;
        }

        public static final class DialogStateCreator implements Parcelable.Creator<OfflineLoadingDialog$DialogState$$Parcelable> {
                @Override
                public OfflineLoadingDialog$DialogState$$Parcelable createFromParcel(Parcel parcel) {
                        return new OfflineLoadingDialog$DialogState$$Parcelable(parcel);
                }

                @Override
                public OfflineLoadingDialog$DialogState$$Parcelable[] newArray(int size) {
                        return new OfflineLoadingDialog$DialogState$$Parcelable[size];
                }
        }
    }
