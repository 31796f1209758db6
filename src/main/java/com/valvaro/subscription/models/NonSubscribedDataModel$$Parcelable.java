/*
 * Wraps a NonSubscribedDataModel so that its whole tree can travel through an Android Parcel:
 * benefits, testimonials, plans, call-to-action entries and first-run screen data. writeToParcel
 * writes a presence marker and then moves down the tree through one write helper per nested type.
 * The Parcel constructor, which CREATOR calls, reads the values back in exactly the same order
 * through the matching read helpers. Each list is written as its size, or -1 when null, and each
 * object element gets its own marker; the read side rebuilds every list as an ArrayList. The only
 * state is the wrapped model, set at construction and returned by getParcel.
 */
package com.valvaro.subscription.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonSubscribedDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.NonSubscribedDataModel>
{

  /**
   * The wrapped model, which may be null; a null model is written as a lone -1 with nothing after
   * it.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel nonSubscribedDataModel$$0;

  /**
   * Rebuilds the model from data that writeToParcel wrote. Only -1 in the leading int means null,
   * so any other value leads into the full read.
   */
  public NonSubscribedDataModel$$Parcelable(android.os.Parcel parcel$$0) {
    nonSubscribedDataModel$$0 = parcel$$0.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel(parcel$$0);
  }

  /**
   * Wraps an existing model for writing. Nothing is read or copied here, so writeToParcel writes
   * the model's fields as they stand when it is called.
   */
  public NonSubscribedDataModel$$Parcelable(com.valvaro.subscription.models.NonSubscribedDataModel nonSubscribedDataModel$$2) {
    nonSubscribedDataModel$$0 = nonSubscribedDataModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // -1 marks a null value, a non-negative int a present one
    if (nonSubscribedDataModel$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel(nonSubscribedDataModel$$0, parcel$$1, flags);
    }
  }

  /**
   * Reads fields in the order writecom_valvaro_subscription_models_NonSubscribedDataModel writes
   * them: benefits, testimonials, plans, showFtue, saveImageUrl, ctas, ftue. A change to the order
   * on one side must be made on the other, or every later read takes the wrong bytes.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel readcom_valvaro_subscription_models_NonSubscribedDataModel(android.os.Parcel parcel$$2) {

    com.valvaro.subscription.models.NonSubscribedDataModel nonSubscribedDataModel$$4;

    nonSubscribedDataModel$$4 = new com.valvaro.subscription.models.NonSubscribedDataModel();

    // A negative count restores a null list, while 0 gives an empty list, so null and empty stay
    // distinct. For example, the ints 2, 1, then four strings, then -1 give a two-element list
    // whose second entry is null.
    int int$list$$0 = parcel$$2.readInt();
    java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Benefits> list$list$$0;
    if (int$list$$0 < 0) {
      list$list$$0 = null;
    } else {
      list$list$$0 = new java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Benefits>();
      int int$list$$1;
      for ( int$list$$1 = 0; int$list$$1 < int$list$$0; int$list$$1++ ) {

        com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$0;
        // Each element has its own marker, so null entries inside a list survive the round trip in
        // their positions.
        benefits$$0 = parcel$$2.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(parcel$$2);

        list$list$$0.add(benefits$$0);
      }
    }

    // The cast only widens the ArrayList to the field's declared List type.
    nonSubscribedDataModel$$4.benefits = (java.util.List<com.valvaro.subscription.models.NonSubscribedDataModel.Benefits>) list$list$$0;

    com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials testimonials$$0;
    testimonials$$0 = parcel$$2.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(parcel$$2);

    nonSubscribedDataModel$$4.testimonials = testimonials$$0;

    Plans plans$$0;
    plans$$0 = parcel$$2.readInt() == -1 ? null : readPlans(parcel$$2);

    nonSubscribedDataModel$$4.plans = plans$$0;

    // The boolean travels as an int. Only 1 reads as true, which matches the writer's 1 or 0.
    nonSubscribedDataModel$$4.showFtue = parcel$$2.readInt() == 1;

    java.lang.String saveImageUrl$$0;
    // Strings are read without a marker of their own, because Parcel.writeString and readString
    // carry null themselves.
    saveImageUrl$$0 = parcel$$2.readString();

    nonSubscribedDataModel$$4.saveImageUrl = saveImageUrl$$0;

    int int$list$$3 = parcel$$2.readInt();
    java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Ctas> list$list$$1;
    if (int$list$$3 < 0) {
      list$list$$1 = null;
    } else {
      list$list$$1 = new java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Ctas>();
      int int$list$$4;
      for ( int$list$$4 = 0; int$list$$4 < int$list$$3; int$list$$4++ ) {

        com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$0;
        ctas$$0 = parcel$$2.readInt() == -1 ? null : readCtas(parcel$$2);

        list$list$$1.add(ctas$$0);
      }
    }

    // Same count-then-marked-elements layout as benefits, with readCtas building each element.
    nonSubscribedDataModel$$4.ctas = (java.util.List<com.valvaro.subscription.models.NonSubscribedDataModel.Ctas>) list$list$$1;

    com.valvaro.subscription.models.NonSubscribedDataModel.Ftue ftue$$0;
    ftue$$0 = parcel$$2.readInt() == -1 ? null : readFtue(parcel$$2);

    nonSubscribedDataModel$$4.ftue = ftue$$0;

    return nonSubscribedDataModel$$4;
  }

  /**
   * Reads the four strings in writer order: image, thumbnail, subTitle, title. All four are
   * strings, so a swapped order would not fail; it would just put values in the wrong fields.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Benefits readcom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(android.os.Parcel parcel$$3) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$2;

    benefits$$2 = new com.valvaro.subscription.models.NonSubscribedDataModel.Benefits();

    java.lang.String image$$0;
    image$$0 = parcel$$3.readString();

    benefits$$2.image = image$$0;

    java.lang.String thumbnail$$0;
    thumbnail$$0 = parcel$$3.readString();

    benefits$$2.thumbnail = thumbnail$$0;

    java.lang.String subTitle$$0;
    subTitle$$0 = parcel$$3.readString();

    benefits$$2.subTitle = subTitle$$0;

    java.lang.String title$$0;
    title$$0 = parcel$$3.readString();

    benefits$$2.title = title$$0;

    return benefits$$2;
  }

  /**
   * The data list holds plain strings, so its elements have no -1 or 1 markers. The count is
   * followed directly by that many strings, and a null entry is kept through Parcel's own string
   * null handling.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials readcom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(android.os.Parcel parcel$$4) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials testimonials$$2;

    testimonials$$2 = new com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials();

    int int$list$$6 = parcel$$4.readInt();
    java.util.ArrayList<java.lang.String> list$list$$2;
    if (int$list$$6 < 0) {
      list$list$$2 = null;
    } else {
      list$list$$2 = new java.util.ArrayList<java.lang.String>();
      int int$list$$7;
      for ( int$list$$7 = 0; int$list$$7 < int$list$$6; int$list$$7++ ) {

        java.lang.String string$$0;
        string$$0 = parcel$$4.readString();

        list$list$$2.add(string$$0);
      }
    }

    // A negative count leaves data null, in line with the writer's -1 for a null list.
    testimonials$$2.data = (java.util.List<java.lang.String>) list$list$$2;

    java.lang.String title$$1;
    title$$1 = parcel$$4.readString();

    testimonials$$2.title = title$$1;

    return testimonials$$2;
  }

  /**
   * Reads the Data list with the usual count and per-element markers, then planTitle, matching
   * writePlans.
   */
  private Plans readPlans(android.os.Parcel parcel$$5) {

    Plans plans$$2;

    plans$$2 = new Plans();

    int int$list$$9 = parcel$$5.readInt();
    java.util.ArrayList<Plans.Data> list$list$$3;
    if (int$list$$9 < 0) {
      list$list$$3 = null;
    } else {
      list$list$$3 = new java.util.ArrayList<Plans.Data>();
      int int$list$$10;
      for ( int$list$$10 = 0; int$list$$10 < int$list$$9; int$list$$10++ ) {

        Plans.Data data$$0;
        data$$0 = parcel$$5.readInt() == -1 ? null : readPlansData(parcel$$5);

        list$list$$3.add(data$$0);
      }
    }

    plans$$2.data = (java.util.List<Plans.Data>) list$list$$3;

    java.lang.String planTitle$$0;
    planTitle$$0 = parcel$$5.readString();

    plans$$2.planTitle = planTitle$$0;

    return plans$$2;
  }

  /**
   * isDefault is an int copied as-is, while isPicked is a boolean read as true only when the int
   * is 1. The five strings between them must stay in writePlansData's order.
   */
  private Plans.Data readPlansData(android.os.Parcel parcel$$6) {

    Plans.Data data$$2;

    data$$2 = new Plans.Data();

    int isDefault$$0;
    isDefault$$0 = parcel$$6.readInt();

    data$$2.isDefault = isDefault$$0;

    java.lang.String ctaText$$0;
    ctaText$$0 = parcel$$6.readString();

    data$$2.ctaText = ctaText$$0;

    java.lang.String actualPrice$$0;
    actualPrice$$0 = parcel$$6.readString();

    data$$2.actualPrice = actualPrice$$0;

    java.lang.String labelText$$0;
    labelText$$0 = parcel$$6.readString();

    data$$2.labelText = labelText$$0;

    java.lang.String planName$$0;
    planName$$0 = parcel$$6.readString();

    data$$2.planName = planName$$0;

    java.lang.String planId$$0;
    planId$$0 = parcel$$6.readString();

    data$$2.planId = planId$$0;

    java.lang.String strikeoutPrice$$0;
    strikeoutPrice$$0 = parcel$$6.readString();

    data$$2.strikeoutPrice = strikeoutPrice$$0;

    data$$2.isPicked = parcel$$6.readInt() == 1;

    return data$$2;
  }

  /**
   * Used both for elements of the top-level ctas list and for Ftue's single cta. Its caller has
   * already read the presence marker, so this starts directly at ctaType.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Ctas readCtas(android.os.Parcel parcel$$8) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$2;

    ctas$$2 = new com.valvaro.subscription.models.NonSubscribedDataModel.Ctas();

    int ctaType$$0;
    ctaType$$0 = parcel$$8.readInt();

    ctas$$2.ctaType = ctaType$$0;

    java.lang.String ctaText$$2;
    ctaText$$2 = parcel$$8.readString();

    ctas$$2.ctaText = ctaText$$2;

    java.lang.String deeplink$$0;
    deeplink$$0 = parcel$$8.readString();

    ctas$$2.deeplink = deeplink$$0;

    java.lang.String ctaSubtext$$0;
    ctaSubtext$$0 = parcel$$8.readString();

    ctas$$2.ctaSubtext = ctaSubtext$$0;

    return ctas$$2;
  }

  /**
   * Order: cta marker and body, subtitle, borderIconUrl, iconUrl, title, content list,
   * closeIconUrl, matching writeFtue.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Ftue readFtue(android.os.Parcel parcel$$10) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Ftue ftue$$2;

    ftue$$2 = new com.valvaro.subscription.models.NonSubscribedDataModel.Ftue();

    com.valvaro.subscription.models.NonSubscribedDataModel.Ctas cta$$0;
    // The -1 or 1 marker before the nested Ctas lets a null cta come back as null.
    cta$$0 = parcel$$10.readInt() == -1 ? null : readCtas(parcel$$10);

    ftue$$2.cta = cta$$0;

    java.lang.String subtitle$$0;
    subtitle$$0 = parcel$$10.readString();

    ftue$$2.subtitle = subtitle$$0;

    java.lang.String borderIconUrl$$0;
    borderIconUrl$$0 = parcel$$10.readString();

    ftue$$2.borderIconUrl = borderIconUrl$$0;

    java.lang.String iconUrl$$0;
    iconUrl$$0 = parcel$$10.readString();

    ftue$$2.iconUrl = iconUrl$$0;

    java.lang.String title$$3;
    title$$3 = parcel$$10.readString();

    ftue$$2.title = title$$3;

    int int$list$$12 = parcel$$10.readInt();
    java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Content> list$list$$4;
    if (int$list$$12 < 0) {
      list$list$$4 = null;
    } else {
      list$list$$4 = new java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Content>();
      int int$list$$13;
      for ( int$list$$13 = 0; int$list$$13 < int$list$$12; int$list$$13++ ) {

        com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$0;
        // Each Content element is preceded by its own marker, as writeFtue writes it.
        content$$0 = parcel$$10.readInt() == -1 ? null : readcom_valvaro_subscription_models_NonSubscribedDataModel$Content(parcel$$10);

        list$list$$4.add(content$$0);
      }
    }

    ftue$$2.content = (java.util.List<com.valvaro.subscription.models.NonSubscribedDataModel.Content>) list$list$$4;

    java.lang.String closeIconUrl$$0;
    closeIconUrl$$0 = parcel$$10.readString();

    ftue$$2.closeIconUrl = closeIconUrl$$0;

    return ftue$$2;
  }

  /**
   * Reads iconUrl then text, matching the Content writer.
   */
  private com.valvaro.subscription.models.NonSubscribedDataModel.Content readcom_valvaro_subscription_models_NonSubscribedDataModel$Content(android.os.Parcel parcel$$11) {

    com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$2;

    content$$2 = new com.valvaro.subscription.models.NonSubscribedDataModel.Content();

    java.lang.String iconUrl$$2;
    iconUrl$$2 = parcel$$11.readString();

    content$$2.iconUrl = iconUrl$$2;

    java.lang.String text$$0;
    text$$0 = parcel$$11.readString();

    content$$2.text = text$$0;

    return content$$2;
  }

  /**
   * Mirror of the reader above; the field order here defines the layout. Collections follow the
   * pattern count, then a marker and body per element. For example, ctas holding one entry and one
   * null is written as 2, 1, the four Ctas values, -1.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel(com.valvaro.subscription.models.NonSubscribedDataModel nonSubscribedDataModel$$6, android.os.Parcel parcel$$13, int flags$$3) {
    if (nonSubscribedDataModel$$6.benefits == null) {
      parcel$$13.writeInt(-1);
    } else {
      // The size goes before the elements so the reader knows how many marker-and-body pairs
      // follow.
      parcel$$13.writeInt(nonSubscribedDataModel$$6.benefits.size());
      for (com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$4 : nonSubscribedDataModel$$6.benefits) {
        if (benefits$$4 == null) {
          parcel$$13.writeInt(-1);
        } else {
          parcel$$13.writeInt(1);
          writecom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(benefits$$4, parcel$$13, flags$$3);
        }
      }
    }

    if (nonSubscribedDataModel$$6.testimonials == null) {
      parcel$$13.writeInt(-1);
    } else {
      parcel$$13.writeInt(1);
      writecom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(nonSubscribedDataModel$$6.testimonials, parcel$$13, flags$$3);
    }

    if (nonSubscribedDataModel$$6.plans == null) {
      parcel$$13.writeInt(-1);
    } else {
      parcel$$13.writeInt(1);
      writePlans(nonSubscribedDataModel$$6.plans, parcel$$13, flags$$3);
    }

    // Written as 1 or 0 because the reader treats only 1 as true.
    parcel$$13.writeInt(nonSubscribedDataModel$$6.showFtue ? 1 : 0);

    // Written bare; Parcel.writeString records null itself, so no marker is needed.
    parcel$$13.writeString(nonSubscribedDataModel$$6.saveImageUrl);

    if (nonSubscribedDataModel$$6.ctas == null) {
      parcel$$13.writeInt(-1);
    } else {
      parcel$$13.writeInt(nonSubscribedDataModel$$6.ctas.size());
      for (com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$4 : nonSubscribedDataModel$$6.ctas) {
        if (ctas$$4 == null) {
          parcel$$13.writeInt(-1);
        } else {
          parcel$$13.writeInt(1);
          writeCtas(ctas$$4, parcel$$13, flags$$3);
        }
      }
    }

    if (nonSubscribedDataModel$$6.ftue == null) {
      parcel$$13.writeInt(-1);
    } else {
      parcel$$13.writeInt(1);
      writeFtue(nonSubscribedDataModel$$6.ftue, parcel$$13, flags$$3);
    }
  }

  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Benefits(com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits$$6, android.os.Parcel parcel$$14, int flags$$4) {
    parcel$$14.writeString(benefits$$6.image);

    parcel$$14.writeString(benefits$$6.thumbnail);

    parcel$$14.writeString(benefits$$6.subTitle);

    parcel$$14.writeString(benefits$$6.title);
  }

  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Testimonials(com.valvaro.subscription.models.NonSubscribedDataModel.Testimonials testimonials$$4, android.os.Parcel parcel$$15, int flags$$5) {
    // The strings are written directly with no per-element marker, which matches the Testimonials
    // reader's loop of readString calls.
    if (testimonials$$4.data == null) {
      parcel$$15.writeInt(-1);
    } else {
      parcel$$15.writeInt(testimonials$$4.data.size());
      for (java.lang.String string$$2 : testimonials$$4.data) {
        parcel$$15.writeString(string$$2);
      }
    }

    parcel$$15.writeString(testimonials$$4.title);
  }

  /**
   * Writes the Data list as count plus marked elements, then planTitle.
   */
  private void writePlans(Plans plans$$4, android.os.Parcel parcel$$16, int flags$$6) {
    if (plans$$4.data == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(plans$$4.data.size());
      for (Plans.Data data$$4 : plans$$4.data) {
        if (data$$4 == null) {
          parcel$$16.writeInt(-1);
        } else {
          parcel$$16.writeInt(1);
          writePlansData(data$$4, parcel$$16, flags$$6);
        }
      }
    }

    parcel$$16.writeString(plans$$4.planTitle);
  }

  /**
   * isDefault is written as a raw int and isPicked as 1 or 0; readPlansData depends on exactly
   * this sequence of int, five strings, int.
   */
  private void writePlansData(Plans.Data data$$6, android.os.Parcel parcel$$17, int flags$$7) {
    parcel$$17.writeInt(data$$6.isDefault);

    parcel$$17.writeString(data$$6.ctaText);

    parcel$$17.writeString(data$$6.actualPrice);

    parcel$$17.writeString(data$$6.labelText);

    parcel$$17.writeString(data$$6.planName);

    parcel$$17.writeString(data$$6.planId);

    parcel$$17.writeString(data$$6.strikeoutPrice);

    parcel$$17.writeInt(data$$6.isPicked ? 1 : 0);
  }

  /**
   * ctaType goes first as an int, followed by three strings. readCtas reads the same sequence.
   */
  private void writeCtas(com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas$$6, android.os.Parcel parcel$$19, int flags$$9) {
    parcel$$19.writeInt(ctas$$6.ctaType);

    parcel$$19.writeString(ctas$$6.ctaText);

    parcel$$19.writeString(ctas$$6.deeplink);

    parcel$$19.writeString(ctas$$6.ctaSubtext);
  }

  /**
   * The cta is marked -1 or 1 before its body, so a null cta takes one int in the stream.
   */
  private void writeFtue(com.valvaro.subscription.models.NonSubscribedDataModel.Ftue ftue$$6, android.os.Parcel parcel$$21, int flags$$11) {
    if (ftue$$6.cta == null) {
      parcel$$21.writeInt(-1);
    } else {
      parcel$$21.writeInt(1);
      writeCtas(ftue$$6.cta, parcel$$21, flags$$11);
    }

    parcel$$21.writeString(ftue$$6.subtitle);

    parcel$$21.writeString(ftue$$6.borderIconUrl);

    parcel$$21.writeString(ftue$$6.iconUrl);

    parcel$$21.writeString(ftue$$6.title);

    // The content list uses the same count and per-element marker layout as the top-level lists.
    if (ftue$$6.content == null) {
      parcel$$21.writeInt(-1);
    } else {
      parcel$$21.writeInt(ftue$$6.content.size());
      for (com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$4 : ftue$$6.content) {
        if (content$$4 == null) {
          parcel$$21.writeInt(-1);
        } else {
          parcel$$21.writeInt(1);
          writecom_valvaro_subscription_models_NonSubscribedDataModel$Content(content$$4, parcel$$21, flags$$11);
        }
      }
    }

    parcel$$21.writeString(ftue$$6.closeIconUrl);
  }

  /**
   * Two strings, iconUrl then text, as the Content reader expects.
   */
  private void writecom_valvaro_subscription_models_NonSubscribedDataModel$Content(com.valvaro.subscription.models.NonSubscribedDataModel.Content content$$6, android.os.Parcel parcel$$22, int flags$$12) {
    parcel$$22.writeString(content$$6.iconUrl);

    parcel$$22.writeString(content$$6.text);
  }

  /**
   * Returns 0: nothing written here needs special handling such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model. After reading data whose leading marker was -1, this is null.
   */
  @Override
  public com.valvaro.subscription.models.NonSubscribedDataModel getParcel() {
    return nonSubscribedDataModel$$0;
  }

  /**
   * Android finds this public static field by name when it recreates the object from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<NonSubscribedDataModel$$Parcelable> {

        @Override
        public NonSubscribedDataModel$$Parcelable[] newArray(int size) {
          // Returns an array of the requested size with every slot null.
          return new NonSubscribedDataModel$$Parcelable[size];
        }

        @Override
        public NonSubscribedDataModel$$Parcelable createFromParcel(android.os.Parcel parcel$$24) {
          // Delegates to the Parcel constructor, which reads the presence marker and then the
          // model.
          return new NonSubscribedDataModel$$Parcelable(parcel$$24);
        }

  }
}
