/*
 * Makes ChatHeadData an Android Parcelable for Parceler through a wrapper object. An int marker is
 * written first: -1 for a null value, 1 followed by the six string fields otherwise. Reading
 * checks the marker and rebuilds the fields in the same fixed order, and CREATOR is the entry
 * point Android uses to recreate the wrapper.
 */
package com.valvaro.zomato.chathead;

import android.os.Parcelable;

public class ChatHeadData$$Parcelable
    implements android.os.Parcelable,
    org.parceler.ParcelWrapper<ChatHeadData>
{

  private ChatHeadData chatHeadData;

  public ChatHeadData$$Parcelable(android.os.Parcel parcel) {
    // The -1 marker yields null; any other value means the six strings follow.
    chatHeadData = (parcel.readInt() == -1)?null:readChatHeadData(parcel);
  }

  public ChatHeadData$$Parcelable(ChatHeadData chatHeadData) {
    this.chatHeadData = chatHeadData;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (chatHeadData == null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      writeChatHeadData(chatHeadData, parcel, flags);
    }
  }

  /**
   * Fields must be read in exactly the order writeChatHeadData writes them, or the values would
   * land in the wrong fields.
   */
  private ChatHeadData readChatHeadData(android.os.Parcel parcel) {
    ChatHeadData data = new ChatHeadData();
    data .websiteUrl = parcel .readString();
    data .chatheadPopupImplentation = parcel .readString();
    data .packageName = parcel .readString();
    data .title = parcel .readString();
    data .iconImgUrl = parcel .readString();
    data .chatheadPopupRemoveImplentation = parcel .readString();
    return data;
  }

  private void writeChatHeadData(ChatHeadData chatHeadData, android.os.Parcel parcel, int flags) {
    parcel .writeString(chatHeadData.websiteUrl);
    parcel .writeString(chatHeadData.chatheadPopupImplentation);
    parcel .writeString(chatHeadData.packageName);
    parcel .writeString(chatHeadData.title);
    parcel .writeString(chatHeadData.iconImgUrl);
    parcel .writeString(chatHeadData.chatheadPopupRemoveImplentation);
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel contains no file descriptors.
    return 0;
  }

  @Override
  public ChatHeadData getParcel() {
    return chatHeadData;
  }

  /**
   * Android finds this static field by name to unparcel the wrapper, via the Parcel constructor.
   */
  public final static Parcelable.Creator<ChatHeadData$$Parcelable> CREATOR = new Parcelable.Creator<ChatHeadData$$Parcelable>() {


    @Override
    public ChatHeadData$$Parcelable[] newArray(int size) {
      return new ChatHeadData$$Parcelable[size] ;
    }

    @Override
    public ChatHeadData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new ChatHeadData$$Parcelable(parcel);
    }

  }
  ;
}
