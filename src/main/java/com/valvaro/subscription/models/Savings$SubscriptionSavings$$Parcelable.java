/*
 * Wraps a single SubscriptionSavings so it can travel through an Android Parcel on its own,
 * outside a Savings list. writeToParcel writes a -1 or 1 presence marker, then the boolean flag as
 * an int and four strings. The Parcel constructor, reached through CREATOR, reads them back in the
 * same order. The field layout matches the item helpers in Savings$$Parcelable, so both wrappers
 * encode an item identically.
 */
package com.valvaro.subscription.models;

public class Savings$SubscriptionSavings$$Parcelable
    implements android.os.Parcelable,
    org.parceler.ParcelWrapper<com.valvaro.subscription.models.Savings.SubscriptionSavings> {

  private com.valvaro.subscription.models.Savings.SubscriptionSavings wrappedSubscriptionSavings;
  /**
   * Android finds this static field by the name CREATOR; the nested class name can differ, but the
   * field name cannot.
   */
  public static final Savings$SubscriptionSavings$$Parcelable.SubscriptionParcelableCreator
      CREATOR = new Savings$SubscriptionSavings$$Parcelable.SubscriptionParcelableCreator();

  @SuppressWarnings("UnusedDeclaration")
  public Savings$SubscriptionSavings$$Parcelable
      (com.valvaro.subscription.models.Savings.SubscriptionSavings wrapped) {
    wrappedSubscriptionSavings = wrapped;
  }

  /**
   * A leading -1 restores a null item and reads nothing further for it.
   */
  public Savings$SubscriptionSavings$$Parcelable(android.os.Parcel parcel) {
    wrappedSubscriptionSavings =
        ((parcel.readInt() == -1) ? null :
          readcom_valvaro_subscription_models_Savings$SubscriptionSavings(parcel));
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedSubscriptionSavings == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_subscription_models_Savings$SubscriptionSavings(wrappedSubscriptionSavings, parcel, flags);
    }
  }

  /**
   * Read order is flag, price, subtitle, icon, title, matching the write helper below; any change
   * must be made on both sides and in the copies inside Savings$$Parcelable.
   */
  private com.valvaro.subscription.models.Savings.SubscriptionSavings readcom_valvaro_subscription_models_Savings$SubscriptionSavings
      (android.os.Parcel parcel) {
    com.valvaro.subscription.models.Savings.SubscriptionSavings subscriptionSavings;
    subscriptionSavings = new com.valvaro.subscription.models.Savings.SubscriptionSavings();
    // Only an int of 1 becomes true; 0 or any other value gives false.
    subscriptionSavings.categoryLimitReachedAlert = (parcel.readInt()==1)?true:false;
    subscriptionSavings.price = parcel.readString();
    subscriptionSavings.subtitle = parcel.readString();
    subscriptionSavings.icon = parcel.readString();
    subscriptionSavings.title = parcel.readString();
    return subscriptionSavings;
  }

  private void writecom_valvaro_subscription_models_Savings$SubscriptionSavings(com.valvaro.subscription.models.Savings.SubscriptionSavings 
      subscriptionSavings, android.os.Parcel parcel, int flags) {
    parcel.writeInt((subscriptionSavings.categoryLimitReachedAlert)?1:0);
    parcel.writeString(subscriptionSavings.price);
    parcel.writeString(subscriptionSavings.subtitle);
    parcel.writeString(subscriptionSavings.icon);
    parcel.writeString(subscriptionSavings.title);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns null when the wrapper was built from a -1 marker or around a null object.
   */
  @Override
  public com.valvaro.subscription.models.Savings.SubscriptionSavings getParcel() {
    return wrappedSubscriptionSavings;
  }

  public static final class SubscriptionParcelableCreator
      implements
      android.os.Parcelable.Creator<com.valvaro.subscription.models.Savings$SubscriptionSavings$$Parcelable> {


    @Override
    public com.valvaro.subscription.models.Savings$SubscriptionSavings$$Parcelable createFromParcel(android.os.Parcel
        parcel) {
      return new com.valvaro.subscription.models.Savings$SubscriptionSavings$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.subscription.models.Savings$SubscriptionSavings$$Parcelable[] newArray(int size) {
      return new com.valvaro.subscription.models.Savings$SubscriptionSavings$$Parcelable[size];
    }
  }
}
