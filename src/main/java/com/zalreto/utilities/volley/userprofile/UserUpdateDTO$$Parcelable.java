/*
 * Wraps a UserUpdateDTO so it can be passed through an Android Parcel; the class implements both
 * Parcelable and Parceler's ParcelWrapper. writeToParcel writes a presence marker and then the
 * fields in a fixed order. The Parcel constructor, reached through CREATOR, reads the marker and
 * then the fields back in that same order. getParcel returns the wrapped object, or null when null
 * was written.
 */
package com.zalreto.utilities.volley.userprofile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UserUpdateDTO$$Parcelable implements Parcelable, ParcelWrapper<UserUpdateDTO> {
/**
 * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
 */
public static final UserUpdateDTOCreator CREATOR = new UserUpdateDTOCreator();
private UserUpdateDTO userUpdateDTO$$0;

public  UserUpdateDTO$$Parcelable(android.os.Parcel parcel) {
// Any marker other than -1 counts as present, so the 1 written by writeToParcel leads to a full
// field read.
this.userUpdateDTO$$0 = parcel.readInt() == -1 ? null : readUserUpdateDTO(parcel);
}

public  UserUpdateDTO$$Parcelable(UserUpdateDTO dto) {
this.userUpdateDTO$$0 = dto;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
// -1 marks a null wrapped object
if (userUpdateDTO$$0 == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
writeUserUpdateDTO(userUpdateDTO$$0, parcel, flags);
}
}

/**
 * Reads must follow exactly the order of writeUserUpdateDTO: a long, three strings, the boolean as
 * an int, then an int. Swapping two reads would shift every later value into the wrong field.
 */
private UserUpdateDTO readUserUpdateDTO(android.os.Parcel parcel) {
UserUpdateDTO dto = new UserUpdateDTO();
dto.delay = parcel.readLong();
dto.updateDescription = parcel.readString();
dto.samText = parcel.readString();
dto.upgradeTitle = parcel.readString();
// Only 1 becomes true, matching the 1 or 0 written for the boolean.
dto.showOnWifiOnly = parcel.readInt() == 1;
dto.updateType = parcel.readInt();
return dto;
}

private void writeUserUpdateDTO(UserUpdateDTO dto, android.os.Parcel parcel, int flags) {
parcel.writeLong(dto.delay);
parcel.writeString(dto.updateDescription);
parcel.writeString(dto.samText);
parcel.writeString(dto.upgradeTitle);
parcel.writeInt(dto.showOnWifiOnly ? 1 : 0);
parcel.writeInt(dto.updateType);
}

@Override
public UserUpdateDTO getParcel() {
return userUpdateDTO$$0;
}

public static final class UserUpdateDTOCreator implements Parcelable.Creator<UserUpdateDTO$$Parcelable> {
@Override
public UserUpdateDTO$$Parcelable createFromParcel(Parcel parcel) {
return new UserUpdateDTO$$Parcelable(parcel);
}

@Override
public UserUpdateDTO$$Parcelable[] newArray(int size) {
return new UserUpdateDTO$$Parcelable[size];
}
}
}
