/*
 * Wraps a Savings object so it can pass through an Android Parcel, flattening its scalar fields
 * and its list of SubscriptionSavings items into a fixed sequence of ints and strings.
 * writeToParcel writes a presence marker and then calls the private write helpers. The Parcel
 * constructor, reached through CREATOR, reads the same marker and rebuilds the object with the
 * matching read helpers. The read and write helpers share no state, but they must visit fields in
 * identical order, because a Parcel carries no field names. getParcel returns the wrapped object,
 * which is null when the marker read back was -1.
 */
package com.valvaro.subscription.models;

public class Savings$$Parcelable
    implements android.os.Parcelable,
    org.parceler.ParcelWrapper<com.valvaro.subscription.models.Savings> {

  /**
   * The object being carried; it may be null, which is encoded as a single -1 int with no fields
   * after it.
   */
  private com.valvaro.subscription.models.Savings wrappedSavings;
  /**
   * Android looks up this static field by name to rebuild instances from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Savings$$Parcelable.Creator CREATOR =
      new Savings$$Parcelable.Creator();

  @SuppressWarnings("UnusedDeclaration")
  public Savings$$Parcelable(com.valvaro.subscription.models.Savings wrapped) {
    wrappedSavings = wrapped;
  }

  /**
   * Mirror of writeToParcel: a leading -1 means a null Savings was written and nothing more
   * follows for it.
   */
  public Savings$$Parcelable(android.os.Parcel parcel) {
    wrappedSavings =
        ((parcel.readInt() == -1) ? null :
          readcom_valvaro_subscription_models_Savings(parcel));
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedSavings == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_subscription_models_Savings(wrappedSavings, parcel, flags);
    }
  }

  /**
   * Reads fields in exactly the order writecom_valvaro_subscription_models_Savings writes them;
   * reordering either side shifts every later value onto the wrong field.
   */
  private com.valvaro.subscription.models.Savings readcom_valvaro_subscription_models_Savings
      (android.os.Parcel parcel) {
    com.valvaro.subscription.models.Savings savings;
    savings = new com.valvaro.subscription.models.Savings();
    savings.totalSavingsTitle = parcel.readString();
    savings.totalSavingsAmount = parcel.readString();
    savings.categoryLimitText = parcel.readString();
    savings.limitReachedAlertText = parcel.readString();
    // Booleans travel as ints, and only 1 reads as true, so any other value yields false.
    savings.overallLimitReachedAlert = (parcel.readInt()==1)?true:false;
    savings.savingsTitle = parcel.readString();
    // A count of -1 restores a null list and 0 an empty one. For example, a list [item, null]
    // reads as count 2, then marker 1 followed by the item's five values, then marker -1.
    int count = parcel.readInt();
    java.util.List<com.valvaro.subscription.models.Savings.SubscriptionSavings> list;
    if (count < 0) {
      list = null;
    } else {
      list =
          new java.util.ArrayList<com.valvaro.subscription.models.Savings.SubscriptionSavings>();
      for (int index = 0; index
          < count; index++) {
        com.valvaro.subscription.models.Savings.SubscriptionSavings value;
        value =
            ((parcel.readInt() == -1) ? null :
              readcom_valvaro_subscription_models_Savings$SubscriptionSavings(parcel));
        list .add(value);
      }
    }
    savings.subscriptionSavings = list;
    return savings;
  }

  private com.valvaro.subscription.models.Savings.SubscriptionSavings
      readcom_valvaro_subscription_models_Savings$SubscriptionSavings(android.os.Parcel
      parcel) {
    com.valvaro.subscription.models.Savings.SubscriptionSavings subscriptionSavings;
    subscriptionSavings = new com.valvaro.subscription.models.Savings.SubscriptionSavings();
    subscriptionSavings.categoryLimitReachedAlert = (parcel.readInt()==1)?true:false;
    subscriptionSavings.price = parcel.readString();
    subscriptionSavings.subtitle = parcel.readString();
    subscriptionSavings.icon = parcel.readString();
    subscriptionSavings.title = parcel.readString();
    return subscriptionSavings;
  }

  /**
   * Writes the five scalar fields first and the list last; the read helper depends on this exact
   * sequence.
   */
  private void writecom_valvaro_subscription_models_Savings(com.valvaro.subscription.models.Savings
      savings, android.os.Parcel parcel, int flags) {
    parcel.writeString(savings.totalSavingsTitle);
    parcel.writeString(savings.totalSavingsAmount);
    parcel.writeString(savings.categoryLimitText);
    parcel.writeString(savings.limitReachedAlertText);
    parcel.writeInt((savings.overallLimitReachedAlert)?1:0);
    parcel.writeString(savings.savingsTitle);
    // A -1 count separates a null list from an empty one, which writes 0.
    if (savings.subscriptionSavings == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(savings.subscriptionSavings.size());
      for (com.valvaro.subscription.models.Savings.SubscriptionSavings 
          item: savings.subscriptionSavings) {
        // Each element gets its own presence marker, so null entries keep their position through
        // the round trip.
        if (item == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_subscription_models_Savings$SubscriptionSavings((item), parcel, flags);
        }
      }
    }
  }

  private void writecom_valvaro_subscription_models_Savings$SubscriptionSavings
      (com.valvaro.subscription.models.Savings.SubscriptionSavings subscriptionSavings,
      android.os.Parcel parcel, int flags) {
    parcel.writeInt((subscriptionSavings.categoryLimitReachedAlert)?1:0);
    parcel.writeString(subscriptionSavings.price);
    parcel.writeString(subscriptionSavings.subtitle);
    parcel.writeString(subscriptionSavings.icon);
    parcel.writeString(subscriptionSavings.title);
  }

  /**
   * Returning 0 declares that no file descriptors are among the written contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.subscription.models.Savings getParcel() {
    return wrappedSavings;
  }

  public static final class Creator
      implements android.os.Parcelable.Creator<com.valvaro.subscription.models.Savings$$Parcelable> {


    @Override
    public com.valvaro.subscription.models.Savings$$Parcelable createFromParcel(android.os.Parcel
        parcel) {
      return new com.valvaro.subscription.models.Savings$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.subscription.models.Savings$$Parcelable[] newArray(int size) {
      return new com.valvaro.subscription.models.Savings$$Parcelable[size];
    }
  }
}
