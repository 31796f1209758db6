/*
 * Parceler wrapper that carries one State.StateData through an Android Parcel: a marker of -1 for
 * null or 1 for present, then stateName, stateId and stateIsSelected. The Parcel constructor reads
 * them back in that order and getParcel returns the entry.
 */
package com.valvaro.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class State$StateData$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<State.StateData> {

    private State.StateData stateData;

    /**
     * Only -1 is read as null; any other leading int is taken as the start of an entry.
     */
    public State$StateData$$Parcelable(Parcel parcel) {
        stateData = parcel.readInt() == -1 ? null : readStateData(parcel);
    }

    public State$StateData$$Parcelable(State.StateData stateData) {
        this.stateData = stateData;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (stateData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeStateData(stateData, parcel, flags);
        }
    }

    private State.StateData readStateData(Parcel parcel) {
        State.StateData result = new State.StateData();
        result.stateName = parcel.readString();
        result.stateId = parcel.readInt();
        result.stateIsSelected = parcel.readInt();
        return result;
    }

    /**
     * Order here is shared with writeStateData in State$$Parcelable, so a reordered or added field
     * must be mirrored there and in both readers.
     */
    private void writeStateData(State.StateData data, Parcel parcel, int flags) {
        parcel.writeString(data.stateName);
        parcel.writeInt(data.stateId);
        parcel.writeInt(data.stateIsSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public State.StateData getParcel() {
        return stateData;
    }

    /**
     * CREATOR is the static field Android reads to recreate the wrapper.
     */
    public static final StateDataCreator CREATOR = new StateDataCreator();

    public static final class StateDataCreator implements Parcelable.Creator<State$StateData$$Parcelable> {
        @Override
        public State$StateData$$Parcelable createFromParcel(Parcel parcel) {
            return new State$StateData$$Parcelable(parcel);
        }

        @Override
        public State$StateData$$Parcelable[] newArray(int size) {
            return new State$StateData$$Parcelable[size];
        }
    }

}
