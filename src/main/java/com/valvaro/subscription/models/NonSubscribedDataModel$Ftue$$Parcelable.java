/*
 * Lets a single Ftue object travel through an Android Parcel, together with its nested cta and its
 * content list. writeToParcel writes a presence marker and then calls the Ftue writer, which calls
 * the Ctas and Content writers. The Parcel constructor, which CREATOR calls, reads everything back
 * in the same order through the matching readers. This class keeps its own copies of the Ctas and
 * Content read and write helpers, with the same layouts used elsewhere, so Ftue data written here
 * reads the same as the ftue part of the NonSubscribedDataModel wrapper.
 */
package com.valvaro.subscription.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonSubscribedDataModel$Ftue$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.NonSubscribedDataModel.Ftue>
{

  /**
   * The wrapped Ftue; null when built with null or read from a -1 marker.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Ftue ftue$$0;

  /**
   * Reads the leading marker; any value except -1 leads into the full Ftue read.
   */
  public NonSubscribedDataModel$Ftue$$Parcelable(android.os.Parcel parcel$$0) {
    ftue$$0 = parcel$$0.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Ftue(parcel$$0);
  }

  public NonSubscribedDataModel$Ftue$$Parcelable(com.valvaro.subscription.models.NonSubscribedDataModel.Ftue ftue$$2) {
    ftue$$0 = ftue$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // -1 marks a null value, a non-negative int a present one
    if (ftue$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel$Ftue(ftue$$0, parcel$$1, flags);
    }
  }

  /**
   * Order: cta marker and body, subtitle, borderIconUrl, iconUrl, title, content list,
   * closeIconUrl. The writer below must keep exactly this order.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Ftue readcom_valvaro_subscription_models_NonSubscribedDataModel$Ftue(android.os.Parcel parcel$$2) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Ftue ftue$$4;

    ftue$$4 = new com.valvaro.subscription.models.NonSubscribedDataModel.Ftue();

    com.valvaro.subscription.models.NonSubscribedDataModel.Ctas cta$$0;
    // The nested cta has its own -1 or 1 marker, so a null cta takes only one int.
    cta$$0 = parcel$$2.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(parcel$$2);

    ftue$$4.cta = cta$$0;

    java.lang.String subtitle$$0;
    subtitle$$0 = parcel$$2.readString();

    ftue$$4.subtitle = subtitle$$0;

    java.lang.String borderIconUrl$$0;
    borderIconUrl$$0 = parcel$$2.readString();

    ftue$$4.borderIconUrl = borderIconUrl$$0;

    java.lang.String iconUrl$$0;
    iconUrl$$0 = parcel$$2.readString();

    ftue$$4.iconUrl = iconUrl$$0;

    java.lang.String title$$0;
    title$$0 = parcel$$2.readString();

    ftue$$4.title = title$$0;

    // A negative count restores a null list, and 0 an empty one. For example, 2, 1, two strings,
    // -1 gives two entries, the second null.
    int int$list$$0 = parcel$$2.readInt();
    java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Content> list$list$$0;
    if (int$list$$0 < 0) {
      list$list$$0 = null;
    } else {
      list$list$$0 = new java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Content>();
      int int$list$$1;
      for ( int$list$$1 = 0; int$list$$1 < int$list$$0; int$list$$1++ ) {

        com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$0;
        // Every Content element has its own marker, so nulls inside the list keep their positions.
        content$$0 = parcel$$2.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Content(parcel$$2);

        list$list$$0.add(content$$0);
      }
    }

    // The cast only widens the ArrayList to the field's declared List type.
    ftue$$4.content = (java.util.List<com.valvaro.subscription.models.NonSubscribedDataModel.Content>) list$list$$0;

    java.lang.String closeIconUrl$$0;
    closeIconUrl$$0 = parcel$$2.readString();

    ftue$$4.closeIconUrl = closeIconUrl$$0;

    return ftue$$4;
  }

  /**
   * Starts at ctaType because the caller has already read the presence marker.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Ctas readcom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(android.os.Parcel parcel$$3) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$2;

    ctas$$2 = new com.valvaro.subscription.models.NonSubscribedDataModel.Ctas();

    int ctaType$$0;
    ctaType$$0 = parcel$$3.readInt();

    ctas$$2.ctaType = ctaType$$0;

    java.lang.String ctaText$$0;
    ctaText$$0 = parcel$$3.readString();

    ctas$$2.ctaText = ctaText$$0;

    java.lang.String deeplink$$0;
    deeplink$$0 = parcel$$3.readString();

    ctas$$2.deeplink = deeplink$$0;

    java.lang.String ctaSubtext$$0;
    ctaSubtext$$0 = parcel$$3.readString();

    ctas$$2.ctaSubtext = ctaSubtext$$0;

    return ctas$$2;
  }

  /**
   * Reads iconUrl then text; the caller has already read the element's marker.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Content readcom_valvaro_subscription_models_NonSubscribedDataModel$Content(android.os.Parcel parcel$$4) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$2;

    content$$2 = new com.valvaro.subscription.models.NonSubscribedDataModel.Content();

    java.lang.String iconUrl$$2;
    iconUrl$$2 = parcel$$4.readString();

    content$$2.iconUrl = iconUrl$$2;

    java.lang.String text$$0;
    text$$0 = parcel$$4.readString();

    content$$2.text = text$$0;

    return content$$2;
  }

  /**
   * Mirror of the Ftue reader. For example, a null cta and an empty content list are written as
   * -1, four strings, 0, then closeIconUrl.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Ftue(com.valvaro.subscription.models.NonSubscribedDataModel.Ftue ftue$$6, android.os.Parcel parcel$$6, int flags$$3) {
    if (ftue$$6.cta == null) {
      parcel$$6.writeInt(-1);
    } else {
      parcel$$6.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(ftue$$6.cta, parcel$$6, flags$$3);
    }

    parcel$$6.writeString(ftue$$6.subtitle);

    parcel$$6.writeString(ftue$$6.borderIconUrl);

    parcel$$6.writeString(ftue$$6.iconUrl);

    parcel$$6.writeString(ftue$$6.title);

    if (ftue$$6.content == null) {
      parcel$$6.writeInt(-1);
    } else {
      // The size is written first so the reader knows how many marker-and-body pairs follow.
      parcel$$6.writeInt(ftue$$6.content.size());
      for (com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$4 : ftue$$6.content) {
        if (content$$4 == null) {
          parcel$$6.writeInt(-1);
        } else {
          parcel$$6.writeInt(1);
          writecom_valvaro_subscription_models_NonSubscribedDataModel$Content(content$$4, parcel$$6, flags$$3);
        }
      }
    }

    parcel$$6.writeString(ftue$$6.closeIconUrl);
  }

  /**
   * One int followed by three strings, as the Ctas reader expects.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Ctas(com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$8, android.os.Parcel parcel$$8, int flags$$5) {
    parcel$$8.writeInt(ctas$$8.ctaType);

    parcel$$8.writeString(ctas$$8.ctaText);

    parcel$$8.writeString(ctas$$8.deeplink);

    parcel$$8.writeString(ctas$$8.ctaSubtext);
  }

  /**
   * Two bare strings; Parcel records a null string itself.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Content(com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$6, android.os.Parcel parcel$$10, int flags$$7) {
    parcel$$10.writeString(content$$6.iconUrl);

    parcel$$10.writeString(content$$6.text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.subscription.models.NonSubscribedDataModel.Ftue getParcel() {
    // Returns the wrapped or rebuilt Ftue, possibly null.
    return ftue$$0;
  }

  /**
   * Android looks up this public static field by name when unparcelling.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<NonSubscribedDataModel$Ftue$$Parcelable> {

        @Override
        public NonSubscribedDataModel$Ftue$$Parcelable[] newArray(int size) {
          return new NonSubscribedDataModel$Ftue$$Parcelable[size];
        }

        @Override
        public NonSubscribedDataModel$Ftue$$Parcelable createFromParcel(android.os.Parcel parcel$$12) {
          return new NonSubscribedDataModel$Ftue$$Parcelable(parcel$$12);
        }

  }
}
