/*
 * Parceler wrapper for State. After a presence marker, writeState puts the list of state entries
 * as a size (or -1 for a null list) with a marker and three fields per entry, then stateDisplay
 * and langDisplay. readState consumes the same values in the same order, and CREATOR rebuilds the
 * wrapper for Android.
 */
package com.valvaro.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class State$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<State> {

    private State state;

    public State$$Parcelable(Parcel parcel) {
        state = parcel.readInt() == -1 ? null : readState(parcel);
    }

    public State$$Parcelable(State state) {
        this.state = state;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (state == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeState(state, parcel, flags);
        }
    }

    /**
     * When present, the list comes back as an ArrayList whatever List type was written, and a -1
     * entry marker leaves a null element in place so positions stay the same.
     */
    private State readState(Parcel parcel) {
        State result = new State();
        List<State.StateData> list;
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<State.StateData>();
            for (int i = 0; i < size; i++) {
                list.add(parcel.readInt() == -1 ? null : readStateData(parcel));
            }
        }
        result.data = list;
        // These two ints follow the list, so they can only be read once every entry has been
        // consumed; for a list of one entry the stream is 1, 1, name, id, flag, then stateDisplay
        // and langDisplay.
        result.stateDisplay = parcel.readInt();
        result.langDisplay = parcel.readInt();
        return result;
    }

    private State.StateData readStateData(Parcel parcel) {
        State.StateData stateData = new State.StateData();
        stateData.stateName = parcel.readString();
        stateData.stateId = parcel.readInt();
        stateData.stateIsSelected = parcel.readInt();
        return stateData;
    }

    private void writeState(State state, Parcel parcel, int flags) {
        if (state.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(state.data.size());
            for (State.StateData stateData : state.data) {
                if (stateData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeStateData(stateData, parcel, flags);
                }
            }
        }
        parcel.writeInt(state.stateDisplay);
        parcel.writeInt(state.langDisplay);
    }

    /**
     * Same three-field layout as State$StateData$$Parcelable, so the two must change together.
     */
    private void writeStateData(State.StateData stateData, Parcel parcel, int flags) {
        parcel.writeString(stateData.stateName);
        parcel.writeInt(stateData.stateId);
        parcel.writeInt(stateData.stateIsSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public State getParcel() {
        return state;
    }

    public static final StateCreator CREATOR = new StateCreator();

    public static final class StateCreator implements Parcelable.Creator<State$$Parcelable> {
        @Override
        public State$$Parcelable createFromParcel(Parcel parcel) {
            return new State$$Parcelable(parcel);
        }

        @Override
        public State$$Parcelable[] newArray(int size) {
            return new State$$Parcelable[size];
        }
    }

}
